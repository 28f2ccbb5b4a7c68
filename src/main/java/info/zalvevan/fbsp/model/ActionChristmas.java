package info.zalvevan.fbsp.model;

/**
 * A promotion (reply of the active list and of the date update).
 */
public class ActionChristmas {
    private int id;
    /** days left: -1 the date needs updating, 0 ended, 1 to 7 a day of the promotion */
    private int countDown;
    /** end time in ms, sent back with the promotion order */
    private long endDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
