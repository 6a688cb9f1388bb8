// Stand-in for RxEasyHttp's GET request (com.zhouyou.http, not served), under the app's name.
package unnamed;

import okhttp3.RequestBody;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody body() {
        return null;
    }
}
