package stubserver;

/**
 * Part of the stand-in for the app's REST server (see StubServer). Every class in package
 * stubserver whose name ends in "Api" and that implements this interface is found when the
 * server starts and registers its endpoints, e.g. {@code StubServer.route("/goods/cart/addCart", req -> ...)}.
 */
public interface StubApi {
    void register();
}
