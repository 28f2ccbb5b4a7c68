package stubserver;

/**
 * Part of the stand-in for the app's REST server (see StubServer): a business error, answered as
 * {"code": code, "message": message, "result": result} with the HTTP status given (200 unless set).
 */
public class ApiError extends RuntimeException {
    public final long code;
    public final Object result;
    public final int status;

    public ApiError(long code, String message) {
        this(code, message, null, 200);
    }

    public ApiError(long code, String message, Object result, int status) {
        super(message);
        this.code = code;
        this.result = result;
        this.status = status;
    }
}
