/*
 * Summary entry for a video found at a third-party source, keeping a reference to that source.
 * Videos sort in the order that ThirdSource.compareTo gives their sources, and toString includes
 * the source's own string.
 */
package com.owen.tv.movie.bean;

import androidx.annotation.NonNull;

import unnamed.BaseBean;

/**
 * 第三方资源电影列表
 */
public class ThirdVideo implements BaseBean, Comparable<ThirdVideo> {

    public String last;
    public String id;
    public String tid;
    public String name;
    public String type;
    public String note;
    public String pic;

    public ThirdSource source;//影视资源来源站点

    @Override
    @NonNull
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("last=" + this.last);
        sb.append(" ,id=" + this.id + " ,tid=" + this.tid);
        sb.append(" ,name=" + this.name);
        sb.append(" ,type=" + this.type);
        sb.append(" ,note=" + this.note);
        sb.append(" ,pic=" + this.pic + " ,source=" + this.source);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public int compareTo(ThirdVideo o) {
        // A video whose own source is null compares as smaller. Otherwise, if only the other's
        // source is null, it compares as larger; when both sources are present they are compared
        // by ThirdSource order.
        if (this.source == null) {
            return -1;
        }
        if (o.source == null) {
            return 1;
        }
        return this.source.compareTo(o.source);
    }
}
