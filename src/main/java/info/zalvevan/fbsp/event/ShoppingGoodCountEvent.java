/*
 * Empty class whose instances carry no data beyond their type.
 */
package info.zalvevan.fbsp.event;

public class ShoppingGoodCountEvent {
}
