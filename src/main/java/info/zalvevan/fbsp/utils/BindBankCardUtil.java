package info.zalvevan.fbsp.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Bank card helpers of the bind card and partner forms.
 */
public class BindBankCardUtil {

    /** Issuer identification numbers (the first six digits of a card) of the larger banks. */
    private static final Map<String, String> BIN = new HashMap<>();

    static {
        bin("中国工商银行", "622202", "622203", "622208", "621225", "621226", "621227", "621288", "955880");
        bin("中国农业银行", "622848", "622845", "622846", "622847", "622849", "622841", "621282", "621336");
        bin("中国建设银行", "622700", "621700", "621284", "622280", "436742", "436745", "622166");
        bin("中国银行", "621661", "621662", "621663", "621666", "621667", "621668", "621669", "456351", "601382");
        bin("交通银行", "622260", "622261", "622262", "405512", "601428", "622258", "622259");
        bin("招商银行", "622588", "621483", "621485", "621486", "622575", "622576", "410062", "622580", "622609");
        bin("中国民生银行", "622622", "622615", "622617", "622618", "622619", "415599");
        bin("兴业银行", "622908", "622909", "438588", "622901", "622902");
        bin("平安银行", "622155", "622156", "622157", "621626", "622986", "622989");
        bin("浦发银行", "622521", "622522", "622523", "456418", "621792", "622516", "622517", "622518");
        bin("华夏银行", "622630", "622631", "622632", "622633");
        bin("中国光大银行", "622660", "622661", "622662", "622663", "622664", "622665", "622666", "622667", "622668", "622669");
        bin("广发银行", "622568", "621462", "622558", "622559", "622560");
        bin("中信银行", "622690", "622691", "622692", "622696", "622698", "622998", "622999");
        bin("北京银行", "621468", "602969", "622851", "622852", "622853");
        bin("中国邮政储蓄银行", "621098", "622150", "622151", "622181", "622188", "955100", "621095");
    }

    private static void bin(String bank, String... prefixes) {
        for (String p : prefixes) {
            BIN.put(p, bank);
        }
    }

    /**
     * The bank that issued the card whose digits start at offset, found from its first six digits.
     * "" when unknown or fewer than six digits are given.
     */
    public static String getNameOfBank(char[] cardNumber, int offset) {
        if (cardNumber == null || cardNumber.length - offset < 6) {
            return "";
        }
        String bank = BIN.get(new String(cardNumber, offset, 6));
        return bank == null ? "" : bank;
    }

    /** The last four digits of the card number, all of it when shorter; "" for null. */
    public static String getCardTailNum(String cardNumber) {
        if (cardNumber == null) {
            return "";
        }
        String card = cardNumber.trim();
        return card.length() <= 4 ? card : card.substring(card.length() - 4);
    }
}
