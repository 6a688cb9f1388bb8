// Stand-in for RxEasyHttp's HttpHeaders (com.zhouyou.http, not served): the headers that
// unnamed.HttpRequestBuilder.addHeaders adds to every request.
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }
}
