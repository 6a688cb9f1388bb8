/*
 * One playable entry with id, title, url and an integer type. toString shows title, url and type
 * but leaves out id.
 */
package com.owen.tv.movie.bean;

import unnamed.JsonBean;

public class PlaySource implements JsonBean {
    public String id;
    public String url;
    public String title;

    public int type;

    /**
     * Builds "{title=... ,url=... ,type=N}".
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append("{");

        buffer.append("title=" + title);
        buffer.append(" ,url=" + url);
        buffer.append(" ,type=" + type);
        buffer.append("}");

        return buffer.toString();
    }
}
