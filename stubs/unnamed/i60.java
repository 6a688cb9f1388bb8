// Stand-in for RxEasyHttp's ApiException under its obfuscated name (not served): the same error as
// ApiError, which e60 callbacks receive.
package unnamed;

public class i60 extends ApiError {

    public i60(Throwable throwable, int code) {
        super(throwable, code);
    }

    static i60 of(ApiError error) {
        return error instanceof i60 ? (i60) error : new i60(error.getCause(), error.getCode());
    }
}
