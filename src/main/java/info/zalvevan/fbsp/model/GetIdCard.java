/*
 * Identity card record with two image URL strings and an int status, each behind a plain getter
 * and setter; nothing checks the form of the URLs.
 */
package info.zalvevan.fbsp.model;

public class GetIdCard {

    private String idCardUrl;
    private String conIdCardUrl;
    /**
     * Int status code that reads 0 until set.
     */
    private int idCardStatus;

    public String getIdCardUrl() {
        return idCardUrl;
    }

    public void setIdCardUrl(String idCardUrl) {
        this.idCardUrl = idCardUrl;
    }

    public String getConIdCardUrl() {
        return conIdCardUrl;
    }

    public void setConIdCardUrl(String conIdCardUrl) {
        this.conIdCardUrl = conIdCardUrl;
    }

    public int getIdCardStatus() {
        return idCardStatus;
    }

    public void setIdCardStatus(int idCardStatus) {
        this.idCardStatus = idCardStatus;
    }
}
