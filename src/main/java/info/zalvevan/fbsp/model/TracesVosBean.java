/*
 * Records one step of a shipment trace: the station description text and its acceptance time as a
 * raw long, neither formatted here.
 */
package info.zalvevan.fbsp.model;

public class TracesVosBean {
    private String acceptStation;
    private long acceptTime;

    public String getAcceptStation() {
        return acceptStation;
    }

    public void setAcceptStation(String acceptStation) {
        this.acceptStation = acceptStation;
    }

    public long getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(long acceptTime) {
        this.acceptTime = acceptTime;
    }
}
