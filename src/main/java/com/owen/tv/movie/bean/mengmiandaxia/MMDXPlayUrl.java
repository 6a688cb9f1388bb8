/*
 * Holds a play-address response with url and ftn5 string fields.
 */
package com.owen.tv.movie.bean.mengmiandaxia;

import unnamed.JsonBean;

public class MMDXPlayUrl implements JsonBean {

    public String url;
    public String ftn5;

}
