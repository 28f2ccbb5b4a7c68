/*
 * Empty class: its type alone is all an instance conveys.
 */
package info.zalvevan.fbsp.event;

public class LiveGoodsEvent {
}
