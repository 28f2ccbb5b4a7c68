package info.zalvevan.fbsp.model;

/**
 * Reply of the cart check-state update; the caller reads nothing from it.
 */
public class UpdateGoodsCart {
}
