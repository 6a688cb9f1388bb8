/*
 * Movie record whose cover and rating arrive as nested objects. Its AbsMovie getters flatten them,
 * using the normal-size picture and formatting the rating value as text.
 */
package com.owen.tv.movie.bean;

import unnamed.JsonBean;

public class Movie2 extends AbsMovie implements JsonBean {
    public String title;
    public String url;
    public String id;
    public PicBean pic;
    public RatingBean rating;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getCover() {
        return pic == null ? "" : pic.normal;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Rounds to one decimal in the default locale, e.g. 7.46 gives "7.5" and 8 gives "8.0". A
     * missing rating object gives an empty string.
     */
    @Override
    public String getRate() {
        if (rating == null) {
            return "";
        }
        return String.format("%.1f", rating.value);
    }

    @Override
    public String getUrl() {
        return url;
    }

    public static class PicBean implements JsonBean {
        public String large;
        public String normal;
    }

    public static class RatingBean implements JsonBean {
        public float value;
        public int count;
        public int max;
        public float star_count;
    }
}
