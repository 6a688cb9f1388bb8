/*
 * Wraps a parsed list of Movie2 entries. getData returns the field as it is, so it may be null
 * whenever hasData is false.
 */
package com.owen.tv.movie.bean;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.JsonBean;

public class MovieDatas2 implements JsonBean {
    public List<Movie2> data;

    public List<Movie2> getData() {
        return data;
    }

    /**
     * Reports whether the Movie2 list is non-empty.
     */
    public boolean hasData() {
        return !CollectionUtils.isEmpty(data);
    }
}
