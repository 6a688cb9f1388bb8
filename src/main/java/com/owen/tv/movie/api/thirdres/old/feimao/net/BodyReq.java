/*
 * A plain holder of a request body's two strings, key and data, each filled through its own
 * setter.
 */
package com.owen.tv.movie.api.thirdres.old.feimao.net;

import unnamed.ApiBean;

/**
 * Request body: the encrypted key next to the payload encrypted with it. The counterpart of
 * BodyRep.
 */
public class BodyReq implements ApiBean {

    public String key;
    public String data;

    public void setKey(String key) {
        this.key = key;
    }

    public void setData(String data) {
        this.data = data;
    }
}
