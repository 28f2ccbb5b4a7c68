/*
 * Covers opening a partner through ApplyPartnerFragment and editing one through
 * UpdatePartnerFragment, checking toasts and the stub server's user records. As a store, the
 * referee is chosen on a search page whose pull-up must not use the partners' own search route. As
 * a partner, the referee row is hidden. userByMobile() finds the stored user, whose mobile carries
 * the +86 prefix the form omits.
 */
package info.zalvevan.fbsp.mine.mypartner;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import info.zalvevan.fbsp.R;
import info.zalvevan.fbsp.mine.minemessage.Jobs;
import info.zalvevan.fbsp.model.PartnerUserBySearch;

import io.cess.core.ViewActivity;
import io.cess.core.ptr.PtrRecyclerView;
import io.cess.core.ptr.PtrView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiError;
import stubserver.PartnerApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Opening a partner (choosing a referee), and editing one. */
@RunWith(RobolectricTestRunner.class)
public class PartnerJobsTest {

    private static RecyclerView rows(ViewActivity page, int id) {
        RecyclerView list = ((PtrRecyclerView) page.findViewById(id)).getView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        Jobs.settle();
        return list;
    }

    /**
     * Finds the stored user by mobile. The form takes 13900000011, and the record is looked up as
     * +8613900000011.
     */
    private static JSONObject userByMobile(String mobile) {
        return StubServer.state().find("users", "mobile", mobile);
    }

    @Test
    public void aStoresRefereeSearchLoadsMoreWithTheSameSearch() {
        Jobs.login("store01", "store1234");
        ViewActivity apply = Jobs.push(ApplyPartnerFragment.class, new Jobs.Results());
        apply.findViewById(R.id.tv_apply_partner_tuijian).performClick();
        ViewActivity referee = Jobs.open(apply);
        ((EditText) referee.findViewById(R.id.mSearch_search_edt)).setText("李");
        referee.findViewById(R.id.mSearch_start_button).performClick();
        Jobs.settle();
        // A store owner is no partner: the partners' own search is not its search.
        List<String> partnerSearches = new ArrayList<>();
        // Replaces the partners' search route with one that records its search parameter and fails
        // with ApiError, so any use of it by the store's pull-up would show up in partnerSearches.
        StubServer.route("/auth/findPartnerByPartnerAndSearch", req -> {
            partnerSearches.add(req.param("search"));
            throw new ApiError(-190001, "您不是合伙人");
        });
        try {
            Jobs.pullUp((PtrView) referee.findViewById(R.id.rcv_referee));
            Jobs.settle();
            assertEquals("[]", partnerSearches.toString());
            assertEquals(1, rows(referee, R.id.rcv_referee).getAdapter().getItemCount());
        } finally {
            // Re-registering PartnerApi in finally restores its routes even when an assertion
            // fails, so later tests do not see the failing route.
            new PartnerApi().register();
        }
    }

    @Test
    public void aStoreOpensAPartnerChoosingItsReferee() {
        Jobs.login("store01", "store1234");
        // As MyPartnerFragment's 添加 opens it.
        ViewActivity apply = Jobs.push(ApplyPartnerFragment.class, new Jobs.Results());
        // The form checks the name first; only once a name is filled does it ask for the phone.
        apply.findViewById(R.id.tv_apply_partner_commit).performClick();
        Jobs.waitForToast("请填写姓名");
        ((EditText) apply.findViewById(R.id.tv_apply_partner_name)).setText("韩梅梅");
        apply.findViewById(R.id.tv_apply_partner_commit).performClick();
        Jobs.waitForToast("请填写手机号码");

        // The referee: searched among the store's partners.
        apply.findViewById(R.id.tv_apply_partner_tuijian).performClick();
        ViewActivity referee = Jobs.open(apply);
        ((EditText) referee.findViewById(R.id.mSearch_search_edt)).setText("李");
        referee.findViewById(R.id.mSearch_start_button).performClick();
        Jobs.settle();
        RecyclerView found = rows(referee, R.id.rcv_referee);
        assertEquals(1, found.getAdapter().getItemCount());
        // Choosing the found row closes the referee page and fills the referee field with the
        // mobile and name.
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        Jobs.waitFor("referee", referee::isFinishing);
        assertEquals("+8613800000005 李伙伴", Jobs.text(apply, R.id.tv_apply_partner_tuijian));

        ((EditText) apply.findViewById(R.id.tv_apply_partner_phonenum)).setText("13900000011");
        ((EditText) apply.findViewById(R.id.tv_apply_partner_wechatnum)).setText("han-wx");
        apply.findViewById(R.id.tv_apply_partner_commit).performClick();
        Jobs.waitForToast("开通成功");
        assertTrue(apply.isFinishing());
        // The new partner is stored with the +86 prefix, storeId 3001, and the PARTNER role.
        JSONObject partner = userByMobile("+8613900000011");
        assertEquals("韩梅梅", partner.getString("backUserName"));
        assertEquals("3001", partner.getString("storeId"));
        assertTrue(partner.getJSONArray("roles").contains("PARTNER"));

        // The same phone again: refused.
        ViewActivity again = Jobs.push(ApplyPartnerFragment.class, null);
        ((EditText) again.findViewById(R.id.tv_apply_partner_name)).setText("韩梅梅");
        ((EditText) again.findViewById(R.id.tv_apply_partner_phonenum)).setText("13900000011");
        // A second application with the same phone is refused with 该手机号已是合伙人, and the page stays
        // open.
        again.findViewById(R.id.tv_apply_partner_commit).performClick();
        Jobs.waitForToast("该手机号已是合伙人");
        assertFalse(again.isFinishing());
    }

    @Test
    public void aPartnerOpensOneUnderItself() {
        Jobs.login("partner01", "pass1234");
        ViewActivity apply = Jobs.push(ApplyPartnerFragment.class, null);
        // A partner names no referee: the row is hidden.
        assertEquals(android.view.View.GONE, apply.findViewById(R.id.ll_apply_partner_tuijian).getVisibility());
        ((EditText) apply.findViewById(R.id.tv_apply_partner_name)).setText("赵伙伴");
        ((EditText) apply.findViewById(R.id.tv_apply_partner_phonenum)).setText("13900000012");
        apply.findViewById(R.id.tv_apply_partner_commit).performClick();
        Jobs.waitForToast("开通成功");
        // No referee was chosen, yet the new user records partnerRecommendId 1001.
        assertEquals("1001", userByMobile("+8613900000012").getString("partnerRecommendId"));
    }

    @Test
    public void editAPartner() {
        Jobs.login("store01", "store1234");
        // As MyPartnerFragment's 编辑信息 opens it: the row's partner.
        PartnerUserBySearch row = new PartnerUserBySearch();
        row.setId(1005);
        row.setUsername("李伙伴");
        row.setMobile("+8613800000005");
        row.setWeixin("li-wx");
        row.setUserAddress("北京市朝阳区");
        row.setRemarks("老客户介绍");
        Jobs.Results results = new Jobs.Results();
        // The form is prefilled from the row. The phone shows without +86 and cannot be edited.
        ViewActivity edit = Jobs.push(UpdatePartnerFragment.class, results, row);
        assertEquals("李伙伴", Jobs.text(edit, R.id.tv_apply_partner_name));
        assertEquals("13800000005", Jobs.text(edit, R.id.tv_apply_partner_phonenum));
        assertFalse(edit.findViewById(R.id.tv_apply_partner_phonenum).isEnabled());
        ((EditText) edit.findViewById(R.id.tv_apply_partner_wechatnum)).setText("li-wx-2");
        edit.findViewById(R.id.tv_apply_partner_commit).performClick();
        Jobs.waitForToast("修改成功");
        JSONObject partner = StubServer.state().user("1005");
        assertEquals("li-wx-2", partner.getString("weixin"));
        // Only the WeChat field was changed, and the name and remarks stay as they were on the
        // server.
        assertEquals("李伙伴", partner.getString("backUserName"));
        assertEquals("老客户介绍", partner.getString("remarks"));
    }
}
