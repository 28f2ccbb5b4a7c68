/*
 * General result callback with separate no-argument success and failure methods.
 */
package info.zalvevan.fbsp.live.listener;

public interface IListener {
    void onSucces();
    void onFailure();
}
