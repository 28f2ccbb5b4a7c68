package info.zalvevan.fbsp.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The bind-card form names the bank from the first six digits and shows only the card's tail. */
public class BindBankCardUtilTest {

    @Test
    public void bankFromIssuerDigits() {
        assertEquals("中国工商银行", BindBankCardUtil.getNameOfBank("6222021234567890123".toCharArray(), 0));
        assertEquals("招商银行", BindBankCardUtil.getNameOfBank("622588".toCharArray(), 0));
        assertEquals("", BindBankCardUtil.getNameOfBank("62220".toCharArray(), 0));
        assertEquals("", BindBankCardUtil.getNameOfBank("1234567890".toCharArray(), 0));
    }

    @Test
    public void tailOfCardNumber() {
        assertEquals("0123", BindBankCardUtil.getCardTailNum("6222021234567890123"));
        assertEquals("12", BindBankCardUtil.getCardTailNum("12"));
    }
}
