// Stand-in for RxEasyHttp's ApiException (com.zhouyou.http, not served), under the app's name: the
// error a ResponseCallback receives. The app's own codes are 1000 (bad input or missing token) and
// 1001 (parse or decrypt failure); a failed request carries its HTTP status, or NETWORK when no
// answer came.
package unnamed;

public class ApiError extends Exception {

    /** No HTTP answer: connection, time-out or I/O failure. */
    public static final int NETWORK = -1;

    private final int code;

    public ApiError(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public static ApiError from(Throwable throwable) {
        if (throwable instanceof ApiError) {
            return (ApiError) throwable;
        }
        return new ApiError(throwable, NETWORK);
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return getCause() != null ? getCause().getMessage() : null;
    }
}
