package com.owen.tv.movie.api.thirdres.dxiong.bean;

import unnamed.ApiBean;

/**
 * Plain data holder for three string attributes; it has no behavior.
 */
public class DxiongLookupItem implements ApiBean {
    public String attribute1;
    public String attribute2;
    public String attribute3;
}
