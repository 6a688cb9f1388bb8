package unnamed;

import java.util.Map;

public interface MediaRequestFilter {

    boolean accept(ProxyServer.Request request, String url);

    ProxyServer.Response execute(ProxyServer.Request request, String url, Map<String, String> headers, Map<String, String> map);
}
