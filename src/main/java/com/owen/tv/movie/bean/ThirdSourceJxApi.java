/*
 * Holds a jxUrl together with the headers that go with it.
 */
package com.owen.tv.movie.bean;

import java.util.Map;

import unnamed.BaseBean;

public class ThirdSourceJxApi implements BaseBean {
    public String jxUrl;
    public Map<String, String> headers;
}
