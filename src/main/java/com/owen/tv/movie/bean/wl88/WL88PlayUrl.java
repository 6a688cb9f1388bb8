/*
 * Holds a decoded play-URL response: a list of media items with name, URL and resolution, plus a
 * source URL.
 */
package com.owen.tv.movie.bean.wl88;

import java.util.List;

import unnamed.BaseBean;

public class WL88PlayUrl implements BaseBean {
    public List<ItemsBean> items;
    public String sourceUrl;

    public static class ItemsBean implements BaseBean {
        public String mediaUrl;
        public String mediaName;
        public String resolution;

    }
}
