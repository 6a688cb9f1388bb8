/*
 * Wraps a decoded list or detail response: status fields plus a data block that holds either one
 * record or a list of records.
 */
package com.owen.tv.movie.bean.xiaoxiao;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.BaseBean;

public class XiaoMovieResult implements BaseBean{

    public String errmsg;
    public int retcode;

    public MovieData data;

    /**
     * Both checks return false when data is null, so callers need not test it first.
     */
    public boolean hasVodrow() {
        return data != null && CollectionUtils.isNotEmpty(data.vodrow);
    }

    public boolean hasVodrows() {
        return data != null && CollectionUtils.isNotEmpty(data.vodrows);
    }

    public class MovieData implements BaseBean {
        public XiaoMovieDetail vodrow;
        public List<XiaoMovieDetail> vodrows;
    }
}
