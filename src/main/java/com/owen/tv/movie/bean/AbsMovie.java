/*
 * Abstract base that gives Movie and Movie2 one set of accessors for id, cover, title, rate and
 * url.
 */
package com.owen.tv.movie.bean;

import unnamed.JsonBean;

public abstract class AbsMovie implements JsonBean {
    public abstract String getId();

    public abstract String getCover();

    public abstract String getTitle();

    public abstract String getRate();

    public abstract String getUrl();
}
