package com.owen.tv.movie.api.thirdres.old.feimao.net;

import unnamed.ApiBean;

/**
 * Paged wrapper: page size, current page and a typed data payload.
 */
public class FMPageDataReq<T> implements ApiBean {
    public int pageSize;
    public int currentPage;
    public T data;
}
