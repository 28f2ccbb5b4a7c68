/*
 * Bank binding record with the bank name, card number, cardholder, sub-bank and an int bind
 * status, all as plain fields with getters and setters.
 */
package info.zalvevan.fbsp.model;

public class GetBankInfo {

    private String bank;
    /**
     * The card number is kept as a String, so leading zeros and long digit runs survive; nothing
     * here masks it.
     */
    private String bankCard;
    /**
     * Int status code that reads 0 until set.
     */
    private int bankCardBindStatus;
    private String cardholder;
    private String subBank;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public int getBankCardBindStatus() {
        return bankCardBindStatus;
    }

    public void setBankCardBindStatus(int bankCardBindStatus) {
        this.bankCardBindStatus = bankCardBindStatus;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public String getSubBank() {
        return subBank;
    }

    public void setSubBank(String subBank) {
        this.subBank = subBank;
    }
}
