/*
 * No fields or methods; an instance signals only through its type.
 */
package info.zalvevan.fbsp.event;

public class OrderBackEvent {
}
