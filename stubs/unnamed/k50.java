// Stand-in for RxEasyHttp's EasyHttp under its obfuscated name (not served): n is HttpRequest.get.
package unnamed;

public final class k50 {

    private k50() {
    }

    public static GetRequest n(String url) {
        return HttpRequest.get(url);
    }
}
