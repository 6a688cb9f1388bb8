// Stand-in for RxEasyHttp's EasyHttp.get (com.zhouyou.http, not served), under the app's name: a
// GET request on the client of HttpRequestBuilder.
package unnamed;

public final class HttpRequest {

    private HttpRequest() {
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
