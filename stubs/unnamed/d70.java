// Stand-in for RxEasyHttp's GET request under its obfuscated name (not served): GetRequest
// implements it, x being header and U execute.
package unnamed;

public interface d70 {

    d70 x(String key, String value);

    ApiCall U(ResponseCallback<String> callback);
}
