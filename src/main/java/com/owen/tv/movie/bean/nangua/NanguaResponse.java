/*
 * Wraps a response that carries a numeric code, a message and a data object whose only field is
 * response_key.
 */
package com.owen.tv.movie.bean.nangua;

import unnamed.Bean;

public class NanguaResponse implements Bean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean implements Bean {
        public String response_key;
    }
}
