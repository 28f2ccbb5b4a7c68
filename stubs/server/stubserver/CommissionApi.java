package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the app's REST server (see StubServer): commissions (the account's
 * /order/com endpoints). State "commissions" {id, userId (who earns it), ordersNo, goodsId,
 * commissionType, commissionState, commissionPartnerName, userName, commissionDate,
 * commissionMoney (1/10000 yuan, as Util.priceJudge1 reads it)}: type 1 customer, 2 partner, 3 store support (a partner's customer), 4
 * live, 5 partner referral, 6 new fans; state 1 earned, 2 withdrawable, 3 withdrawn, 4 lost, 5 in
 * withdrawal. The app's tabs ask by state: 1 all earnings (1, 2, 3, 5), 2 withdrawable, 3
 * withdrawn (3, 5), 4 lost. A withdrawal takes everything withdrawable, once a month, to a bound
 * bank card; State "withdrawals" {userId, amount, time}.
 */
public class CommissionApi implements StubApi {
    private static final String[] TYPE_FIELDS = {"commissionCustomerMoney", "commissionPartnerMoney",
            "commissionCustomerAndPartnerMoney", "commmissionLiveMoney", "commmissionPartnerRefereesMoney", "commmissionSuckMoney"};

    @Override
    public void register() {
        // FindCommissionByCommissionStatusPack: the sums of the tab's commissions by type.
        StubServer.route("/order/com/findCommissionByCommissionStatus", req -> {
            String userId = req.requireUser().getString("userId");
            int tab = req.params().getIntValue("commissionState");
            JSONObject sums = new JSONObject(true);
            long total = 0;
            for (String field : TYPE_FIELDS)
                sums.put(field, 0L);
            for (JSONObject commission : mine(req, userId)) {
                long money = commission.getLongValue("commissionMoney");
                if (inTab(commission, tab)) {
                    int type = commission.getIntValue("commissionType");
                    if (type >= 1 && type <= TYPE_FIELDS.length)
                        sums.put(TYPE_FIELDS[type - 1], sums.getLongValue(TYPE_FIELDS[type - 1]) + money);
                    total += money;
                }
                if (commission.getIntValue("commissionState") == 5)
                    sums.put("commissionOnWithdrawal", sums.getLongValue("commissionOnWithdrawal") + money);
                if (commission.getIntValue("commissionState") == 3)
                    sums.put("commissionBringUp", sums.getLongValue("commissionBringUp") + money);
            }
            sums.put("commissionsMoney", total);
            sums.put("commissionOnWithdrawal", sums.getLongValue("commissionOnWithdrawal"));
            sums.put("commissionBringUp", sums.getLongValue("commissionBringUp"));
            JSONObject last = lastWithdrawal(req, userId);
            sums.put("commissionDate", last == null ? 0 : last.getLongValue("time"));
            sums.put("lastCashDate", last != null && thisMonth(last.getLongValue("time")) ? "1" : "0");
            return sums;
        });
        // GetCommissionPack: withdraws everything withdrawable. The answer is the bank card's
        // status ("0" none, "1" under review, "2" refused), or "3" once withdrawn.
        StubServer.route("/order/com/getCommission", req -> {
            JSONObject user = req.requireUser();
            String userId = user.getString("userId");
            int card = user.getIntValue("bankCardBindStatus");
            if (card != 3)
                return String.valueOf(card);
            JSONObject last = lastWithdrawal(req, userId);
            if (last != null && thisMonth(last.getLongValue("time")))
                throw new ApiError(-170001, "本月已提现");
            long amount = 0;
            for (JSONObject commission : mine(req, userId))
                if (commission.getIntValue("commissionState") == 2) {
                    commission.put("commissionState", 5);
                    amount += commission.getLongValue("commissionMoney");
                }
            if (amount == 0)
                throw new ApiError(-170002, "没有可提现的佣金");
            JSONObject withdrawal = new JSONObject(true);
            withdrawal.put("userId", userId);
            withdrawal.put("amount", amount);
            withdrawal.put("time", System.currentTimeMillis());
            req.state().list("withdrawals").add(withdrawal);
            return "3";
        });
        // FindByCommissionTypePack: the tab's commissions of one type, newest first.
        StubServer.route("/order/com/findByCommissionType", req -> {
            String userId = req.requireUser().getString("userId");
            int tab = req.params().getIntValue("commissionState");
            int type = req.params().getIntValue("commissionType");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject commission : mine(req, userId))
                if (inTab(commission, tab) && commission.getIntValue("commissionType") == type)
                    rows.add(commission);
            rows.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("commissionDate")).reversed());
            return Shop.page(rows, req);
        });
    }

    private static List<JSONObject> mine(Request req, String userId) {
        return Account.where(req.state(), "commissions", "userId", userId);
    }

    private static boolean inTab(JSONObject commission, int tab) {
        int state = commission.getIntValue("commissionState");
        switch (tab) {
            case 1:
                return Arrays.asList(1, 2, 3, 5).contains(state);
            case 3:
                return state == 3 || state == 5;
            default:
                return state == tab;
        }
    }

    private static JSONObject lastWithdrawal(Request req, String userId) {
        JSONObject last = null;
        for (JSONObject withdrawal : Account.where(req.state(), "withdrawals", "userId", userId))
            if (last == null || withdrawal.getLongValue("time") > last.getLongValue("time"))
                last = withdrawal;
        return last;
    }

    private static boolean thisMonth(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) && then.get(Calendar.MONTH) == now.get(Calendar.MONTH);
    }
}
