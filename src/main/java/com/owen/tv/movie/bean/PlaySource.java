package com.owen.tv.movie.bean;

import unnamed.JsonBean;
import unnamed.StringUtils;

public class PlaySource implements JsonBean {
    public String id;
    public String url;
    public String title;

    public int type;

    /**
     * Builds "{title=... ,url=... ,type=N}". How title and url are placed depends on
     * StringUtils.appendAndSwap.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("{");

        String tag1 = "title=";
        StringBuilder builder = StringUtils.appendAndSwap(StringUtils.newBuilder(tag1), title, buffer, " ,url=");
        builder = StringUtils.appendAndSwap(builder, url, buffer, " ,type=").append(type);
        buffer.append(builder.toString());
        buffer.append("}");

        return buffer.toString();
    }
}
