/*
 * Holds the recipient name, phone and address for sending goods back, as three unchecked strings.
 */
package info.zalvevan.fbsp.model;

/**
 * Where returned goods are sent.
 */
public class ReturnAddress {
    private String returnUserName;
    private String returnPhone;
    /**
     * Shares its name with the class but holds only the address text, not the whole record.
     */
    private String returnAddress;

    public String getReturnUserName() {
        return returnUserName;
    }

    public void setReturnUserName(String returnUserName) {
        this.returnUserName = returnUserName;
    }

    public String getReturnPhone() {
        return returnPhone;
    }

    public void setReturnPhone(String returnPhone) {
        this.returnPhone = returnPhone;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }
}
