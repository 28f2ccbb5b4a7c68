package info.zalvevan.fbsp.event;

/**
 * WeChat Pay result: 1 paid, 0 failed or cancelled.
 */
public class WXPayEvent {

    private int type;

    public WXPayEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
