/*
 * Declares nothing, so only the type itself carries meaning.
 */
package info.zalvevan.fbsp.event;

public class ShoppingGoodsEvent {
}
