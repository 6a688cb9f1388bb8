/*
 * Wraps a parsed list of Movie. hasData checks only data, so a payload that fills just subjects
 * reports no data.
 */
package com.owen.tv.movie.bean;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.JsonBean;

public class MovieDatas implements JsonBean {
    public List<Movie> data;
    public List<Movie> subjects;

    public List<Movie> getData() {
        return data;
    }

    public boolean hasData() {
        return !CollectionUtils.isEmpty(data);
    }
}
