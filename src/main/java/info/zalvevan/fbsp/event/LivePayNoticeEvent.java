package info.zalvevan.fbsp.event;

/**
 * Posted when a payment starts in a live room, so the room handles the LivePayEvent that follows.
 * fast is true for a fast (shortcut) goods payment.
 */
public class LivePayNoticeEvent {

    private boolean fast;

    public LivePayNoticeEvent() {
    }

    public LivePayNoticeEvent(boolean fast) {
        this.fast = fast;
    }

    public boolean isFast() {
        return fast;
    }
}
