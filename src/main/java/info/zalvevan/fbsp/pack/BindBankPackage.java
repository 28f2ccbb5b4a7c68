/*
 * Declares a POST to the bank-card binding path, with four strings describing the card and an int
 * status as parameters; no reply type is declared.
 */
package info.zalvevan.fbsp.pack;

import info.zalvevan.fbsp.FbspHttpPackage;

import io.cess.comm.http.HttpMethod;
import io.cess.comm.http.annotation.HttpPackageMethod;
import io.cess.comm.http.annotation.HttpPackageUrl;
import io.cess.comm.http.annotation.HttpParam;

/**
 * Binds the user's bank card.
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/auth/bindBankCard")
public class BindBankPackage extends FbspHttpPackage {
    @HttpParam
    private String cardholder;

    /**
     * Kept as a String, so leading zeros or spaces pass through unchanged.
     */
    @HttpParam
    private String bankCard;

    @HttpParam
    private String bank;

    @HttpParam
    private String subBank;

    /**
     * Same name and int type as GetUserDetailed's status, whose note gives the range 0 to 3; an
     * unset value holds 0.
     */
    @HttpParam
    private int bankCardBindStatus;

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getSubBank() {
        return subBank;
    }

    public void setSubBank(String subBank) {
        this.subBank = subBank;
    }

    public int getBankCardBindStatus() {
        return bankCardBindStatus;
    }

    public void setBankCardBindStatus(int bankCardBindStatus) {
        this.bankCardBindStatus = bankCardBindStatus;
    }
}
