/*
 * Holds the four fields of a switch-partner row; all four also appear with the same names and
 * types in PartnerUserBySearch.
 */
package info.zalvevan.fbsp.model;

/**
 * A partner row of the switch-partner list.
 */
public class SwitchPartner {
    /**
     * No id is kept, so a row cannot be matched back to a partner by id from this object alone.
     */
    private String username;
    private String mobile;
    private String userAddress;
    /**
     * Free text, null until set.
     */
    private String remarks;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
