package stubserver;

/**
 * Part of the stand-in for the app's REST server (see StubServer): one endpoint. It computes its
 * result from the request and the shared state; the result goes out as the envelope's "result".
 * Throw ApiError for a business error.
 */
public interface Route {
    Object handle(Request request) throws Exception;
}
