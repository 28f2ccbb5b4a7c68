/*
 * Commission summary with one long for each money amount, a long type and date, and a String
 * last-cash date. Getters return the stored long values untouched, so, unlike
 * AddOrderContent.getOrderRealePrice, no price formatting happens here and callers must format
 * amounts themselves. No method sums the parts, so the combined customer-and-partner amount is
 * whatever was set, not something computed from the two separate fields.
 */
package info.zalvevan.fbsp.model;

public class FindCommissionByCommissionStatus {

    /**
     * All money fields are long, so amounts are held as whole numbers with no fractional part.
     */
    private long commissionCustomerMoney;
    private long commissionPartnerMoney;
    private long commissionCustomerAndPartnerMoney;
    /**
     * Several names carry a triple m that the getters and setters repeat, so renaming a field
     * means renaming its accessors and every caller.
     */
    private long commmissionLiveMoney;
    private long commissionsMoney;
    /**
     * commissionType is a long code, not an enum, and it reads 0 until set.
     */
    private long commissionType;
    private long commissionDate;
    private long commmissionPartnerRefereesMoney;
    private long commmissionSuckMoney;
    /**
     * A String, unlike the long commissionDate above, so the two dates cannot be compared without
     * parsing.
     */
    private String lastCashDate;
    private long commissionBringUp;
    /**
     * commissionBringUp and commissionOnWithdrawal are further long amounts, set and read like the
     * rest.
     */
    private long commissionOnWithdrawal;

    public long getCommissionCustomerMoney() {
        return commissionCustomerMoney;
    }

    public void setCommissionCustomerMoney(long commissionCustomerMoney) {
        this.commissionCustomerMoney = commissionCustomerMoney;
    }

    public long getCommissionPartnerMoney() {
        return commissionPartnerMoney;
    }

    public void setCommissionPartnerMoney(long commissionPartnerMoney) {
        this.commissionPartnerMoney = commissionPartnerMoney;
    }

    public long getCommissionCustomerAndPartnerMoney() {
        return commissionCustomerAndPartnerMoney;
    }

    public void setCommissionCustomerAndPartnerMoney(long commissionCustomerAndPartnerMoney) {
        this.commissionCustomerAndPartnerMoney = commissionCustomerAndPartnerMoney;
    }

    public long getCommmissionLiveMoney() {
        return commmissionLiveMoney;
    }

    public void setCommmissionLiveMoney(long commmissionLiveMoney) {
        this.commmissionLiveMoney = commmissionLiveMoney;
    }

    public long getCommissionsMoney() {
        return commissionsMoney;
    }

    public void setCommissionsMoney(long commissionsMoney) {
        this.commissionsMoney = commissionsMoney;
    }

    public long getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(long commissionType) {
        this.commissionType = commissionType;
    }

    public long getCommissionDate() {
        return commissionDate;
    }

    public void setCommissionDate(long commissionDate) {
        this.commissionDate = commissionDate;
    }

    public long getCommmissionPartnerRefereesMoney() {
        return commmissionPartnerRefereesMoney;
    }

    public void setCommmissionPartnerRefereesMoney(long commmissionPartnerRefereesMoney) {
        this.commmissionPartnerRefereesMoney = commmissionPartnerRefereesMoney;
    }

    public long getCommmissionSuckMoney() {
        return commmissionSuckMoney;
    }

    public void setCommmissionSuckMoney(long commmissionSuckMoney) {
        this.commmissionSuckMoney = commmissionSuckMoney;
    }

    public String getLastCashDate() {
        return lastCashDate;
    }

    public void setLastCashDate(String lastCashDate) {
        this.lastCashDate = lastCashDate;
    }

    public long getCommissionBringUp() {
        return commissionBringUp;
    }

    public void setCommissionBringUp(long commissionBringUp) {
        this.commissionBringUp = commissionBringUp;
    }

    public long getCommissionOnWithdrawal() {
        return commissionOnWithdrawal;
    }

    public void setCommissionOnWithdrawal(long commissionOnWithdrawal) {
        this.commissionOnWithdrawal = commissionOnWithdrawal;
    }
}
