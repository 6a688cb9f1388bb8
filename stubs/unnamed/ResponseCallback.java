// Stand-in for RxEasyHttp's SimpleCallBack (com.zhouyou.http, not served), under the app's name:
// the callback of an HTTP request (BaseRequest.execute). onStart runs on the caller's
// thread when the request starts; onSuccess and onError run on the main thread.
package unnamed;

public abstract class ResponseCallback<T> {

    public void onStart() {
    }

    public abstract void onError(ApiError error);

    public abstract void onSuccess(T data);
}
