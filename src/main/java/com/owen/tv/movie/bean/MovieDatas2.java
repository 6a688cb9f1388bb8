package com.owen.tv.movie.bean;

import java.util.List;

import unnamed.DimenUtils;
import unnamed.JsonBean;

public class MovieDatas2 implements JsonBean {
    public List<Movie2> data;

    public List<Movie2> getData() {
        return data;
    }

    /**
     * Reports whether DimenUtils sees the Movie2 list as non-empty.
     */
    public boolean hasData() {
        return !DimenUtils.isEmpty(data);
    }
}
