package info.zalvevan.fbsp.model;

/**
 * Reply of the cart batch delete; the caller reads nothing from it.
 */
public class DeleteBatchCart {
}
