package info.zalvevan.fbsp.event;

/**
 * Outcome of a payment started from an order: 1 paid, 0 left or failed, -1 the result query failed.
 */
public class LivePayEvent {

    private int type;

    public LivePayEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
