// Stand-in for RxEasyHttp's EasyHttp.get (com.zhouyou.http, not served), under the app's name: a
// GET request on the client of HttpRequestBuilder. k50.n is the same call under obfuscated names.
package unnamed;

public final class HttpRequest {

    private HttpRequest() {
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
