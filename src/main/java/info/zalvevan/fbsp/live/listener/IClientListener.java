/*
 * Single-method click callback that carries no view or data.
 */
package info.zalvevan.fbsp.live.listener;

public interface IClientListener {
    void onClick();
}
