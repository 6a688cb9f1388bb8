// Stand-in for RxEasyHttp's SimpleCallBack under its obfuscated name (not served): the same
// callback as ResponseCallback, with d = onError and g = onSuccess.
package unnamed;

public abstract class e60<T> extends ResponseCallback<T> {

    public abstract void d(i60 error);

    public abstract void g(T data);

    @Override
    public final void onError(ApiError error) {
        d(i60.of(error));
    }

    @Override
    public final void onSuccess(T data) {
        g(data);
    }
}
