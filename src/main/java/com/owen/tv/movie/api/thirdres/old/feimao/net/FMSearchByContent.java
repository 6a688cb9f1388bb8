package com.owen.tv.movie.api.thirdres.old.feimao.net;

import com.owen.tv.movie.bean.ThirdVideo;

import java.util.List;

import unnamed.ApiBean;

/**
 * Search result: a type, a total count and the list of ThirdVideo items.
 */
public class FMSearchByContent implements ApiBean {

    public int type;
    public int total;

    public List<ThirdVideo> videoList;
}
