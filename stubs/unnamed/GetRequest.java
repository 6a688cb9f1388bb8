// Stand-in for RxEasyHttp's GET request (com.zhouyou.http, not served), under the app's name; d70
// is its obfuscated name (x = header, U = execute).
package unnamed;

import okhttp3.RequestBody;

public class GetRequest extends OkgoWrapperRequestEasy<GetRequest> implements d70 {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody body() {
        return null;
    }

    @Override
    public GetRequest x(String key, String value) {
        return header(key, value);
    }

    @Override
    public ApiCall U(ResponseCallback<String> callback) {
        return execute(callback);
    }
}
