/*
 * Callbacks a payment flow reports to: one for success and one for failure.
 */
package info.zalvevan.fbsp.pay;

public interface PayListener {
    void paySuccess();
    void payFailed();
}
