/*
 * Carries a resolved playback address with its request headers, plus an optional second address
 * with its own header set. Instances are built through the static get factories and then extended
 * by chaining addHeader. hasData tells callers whether a usable address was found, and clear
 * resets every field. equals and hashCode cover all four fields, so results with the same
 * addresses and headers compare equal.
 */
package com.owen.tv.movie.bean;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.JsonBean;

public class LoadPlayUrlResult implements JsonBean {
    public String playUrl;
    public String playUrl2;
    public HashMap<String, String> headers = new HashMap<>();
    public HashMap<String, String> headers2 = new HashMap<>();

    public LoadPlayUrlResult() {

    }

    /**
     * Copies field references only: the new object shares both header maps with sourceData, so a
     * header put on one shows up on the other.
     */
    public LoadPlayUrlResult(LoadPlayUrlResult sourceData) {
        this.playUrl = sourceData.playUrl;
        this.playUrl2 = sourceData.playUrl2;
        this.headers = sourceData.headers;
        this.headers2 = sourceData.headers2;
    }

    public static LoadPlayUrlResult get(String playUrl) {
        return get(playUrl, null);
    }

    /**
     * A non-null headers map is copied into a new HashMap, so later changes to the caller's map do
     * not reach the result. With null, the empty default map is kept.
     */
    public static LoadPlayUrlResult get(String playUrl, Map<String, String> headers) {
        LoadPlayUrlResult result = new LoadPlayUrlResult();
        result.playUrl = playUrl;
        if (headers != null) {
            result.headers = new HashMap<>(headers);
        }
        return result;
    }

    /**
     * Skips null or empty values and returns this, so calls chain, e.g. get(url).addHeader(k, v).
     */
    public LoadPlayUrlResult addHeader(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            headers.put(key, value);
        }
        return this;
    }

    /**
     * Looks only at playUrl; a result holding just playUrl2 reports false.
     */
    public boolean hasData() {
        return !TextUtils.isEmpty(playUrl);
    }

    /**
     * Sets the header maps to null rather than emptying them, so equals and hashCode then treat
     * both maps as null.
     */
    public void clear() {
        this.playUrl = null;
        this.headers = null;

        this.playUrl2 = null;
        this.headers2 = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || LoadPlayUrlResult.class != o.getClass()) return false;
        LoadPlayUrlResult that = (LoadPlayUrlResult) o;
        if (playUrl != null ? !playUrl.equals(that.playUrl) : that.playUrl != null) return false;
        if (playUrl2 != null ? !playUrl2.equals(that.playUrl2) : that.playUrl2 != null)
            return false;
        if (headers != null ? !headers.equals(that.headers) : that.headers != null) return false;
        return headers2 != null ? headers2.equals(that.headers2) : that.headers2 == null;
    }

    @Override
    public int hashCode() {
        int result = playUrl != null ? playUrl.hashCode() : 0;
        result = 31 * result + (playUrl2 != null ? playUrl2.hashCode() : 0);
        result = 31 * result + (headers != null ? headers.hashCode() : 0);
        result = 31 * result + (headers2 != null ? headers2.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LoadPlayUrlResult{"
                + "playUrl='" + this.playUrl + '\''
                + ", playUrl2='" + this.playUrl2 + '\''
                + ", headers=" + this.headers
                + ", headers2=" + this.headers2
                + '}';
    }
}
