// Stand-in for RxEasyHttp's POST request (com.zhouyou.http, not served): made by
// HttpRequestBuilder.post, it sends a JSON body (upJson, jsonBody).
package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String json = "";

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String value) {
        json = value;
        return this;
    }

    public PostRequest jsonBody(String value) {
        return upJson(value);
    }

    @Override
    protected RequestBody body() {
        return RequestBody.create(JSON, json);
    }
}
