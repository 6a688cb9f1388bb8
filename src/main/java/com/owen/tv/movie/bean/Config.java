/*
 * Holds remote settings parsed from JSON, mostly keyword lists used to decide whether a title
 * matches a filter. The list getters replace a missing list with an empty one and store it back in
 * the field. Callers therefore never see null, and later calls return the same list object.
 * isHomeHotMovieFilter and isHotMovieFilter go through those getters and match by substring.
 * isSexFilter reads its field directly and needs an exact match.
 */
package com.owen.tv.movie.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonBean;

public class Config implements JsonBean {
    public String download;
    public String piracy_hint;
    public Msg msg;
    public String zfbqr;
    public String wxqr;
    public String sha1;
    public long splashAdDelayMillis;
    public int splashAdCount;
    public List<JxDelay> jx_delays;
    public List<String> jx_filters;
    public List<String> hot_filters;
    public List<String> home_hot_filters;
    public List<String> cookieUrls;
    public List<String> sex_filters;
    public List<String> bde4_urls;

    /**
     * The four getters below follow the same pattern: a list the JSON left null is created on the
     * first call, so anything the caller adds to it stays in the field.
     */
    public List<String> getBde4Urls() {
        if (bde4_urls == null) {
            bde4_urls = new ArrayList<>();
        }
        return bde4_urls;
    }

    public List<String> getHomeHotFilters() {
        if (home_hot_filters == null) {
            home_hot_filters = new ArrayList<>();
        }
        return home_hot_filters;
    }

    public List<String> getHotFilters() {
        if (hot_filters == null) {
            hot_filters = new ArrayList<>();
        }
        return hot_filters;
    }

    public List<JxDelay> getJxDelays() {
        if (jx_delays == null) {
            jx_delays = new ArrayList<>();
        }
        return jx_delays;
    }

    public List<String> getJxFilters() {
        if (jx_filters == null) {
            jx_filters = new ArrayList<>();
        }
        return jx_filters;
    }

    /**
     * True when text is non-empty and equals or contains any entry, e.g. entry "abc" matches
     * "xabcx". An empty entry matches every non-empty text, because contains("") is true. Null or
     * empty text always gives false.
     */
    public boolean isHomeHotMovieFilter(String text) {
        List<String> filters = getHomeHotFilters();
        for (String str : filters) {
            if (!TextUtils.isEmpty(text) && (TextUtils.equals(text, str) || text.contains(str))) {
                return true;
            }
        }
        return false;
    }

    public boolean isHotMovieFilter(String text) {
        List<String> filters = getHotFilters();
        for (String str : filters) {
            if (!TextUtils.isEmpty(text) && (TextUtils.equals(text, str) || text.contains(str))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the two methods above, this matches only whole strings and never creates sex_filters,
     * so a missing list just yields false.
     */
    public boolean isSexFilter(String text) {
        List<String> filters = sex_filters;
        if (filters == null || TextUtils.isEmpty(text)) {
            return false;
        }
        return filters.contains(text);
    }

    public static class Msg implements JsonBean {
        public String title;
        public String text;
        public int mode;
        public boolean isFinish;
        public boolean isShouldCancel;
        public String version;
    }

    public static class JxDelay implements JsonBean {
        public long delay_millis;
        public String contains_content;
    }
}
