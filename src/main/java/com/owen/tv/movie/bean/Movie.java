/*
 * Flat movie record parsed from JSON whose AbsMovie getters return its fields unchanged. star,
 * directors and casts are kept but can only be reached as public fields.
 */
package com.owen.tv.movie.bean;

import unnamed.JsonBean;

public class Movie extends AbsMovie implements JsonBean {
    public String id;
    public String title;
    public String url;
    public String cover;
    public String rate;
    public String star;
    public String[] directors;
    public String[] casts;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getCover() {
        return cover;
    }

    @Override
    public String getRate() {
        return rate;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
