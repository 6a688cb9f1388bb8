package com.owen.tv.movie.bean;

import androidx.annotation.NonNull;

import unnamed.BaseBean;
import unnamed.StringUtils;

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
        // The source is printed last through ThirdSource.toString.
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        StringBuilder localStringBuilder = StringUtils.appendAndSwap(StringUtils.newBuilder("last="), this.last, sb, " ,id=");
        localStringBuilder = StringUtils.appendAndSwap(StringUtils.appendAndSwap(localStringBuilder, this.id, sb, " ,tid="), this.tid, sb, " ,name=");
        localStringBuilder = StringUtils.appendAndSwap(StringUtils.appendAndSwap(localStringBuilder, this.name, sb, " ,type=")
                , this.type, sb, " ,note=");
        sb.append(StringUtils.appendAndSwap(StringUtils.appendAndSwap(localStringBuilder, this.note, sb, " ,pic=")
                , this.pic, sb, " ,source=").append(this.source).toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Sources are ordered by their ThirdSource priority and then id.
     */
    @Override
    public int compareTo(ThirdVideo o) {
        // A null source on this side sorts first, and is checked before the other side.
        if (this.source == null) {
            return -1;
        }
        if (o.source == null) {
            return 1;
        }
        return this.source.compareTo(o.source);
    }
}
