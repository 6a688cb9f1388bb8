package com.owen.tv.movie.api.thirdres.old.feimao.net;

import unnamed.ApiBean;

/**
 * Generic wrapper carrying a single typed data payload.
 */
public class FMDataReq<T> implements ApiBean {
    public T data;
}
