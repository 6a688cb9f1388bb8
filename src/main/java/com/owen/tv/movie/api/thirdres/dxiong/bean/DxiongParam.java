package com.owen.tv.movie.api.thirdres.dxiong.bean;

import unnamed.ApiBean;

/**
 * Generic envelope of device and app fields around a typed param payload; deviceType defaults to 2
 * and userID to 0.
 */
public class DxiongParam<T> implements ApiBean {
    public int deviceType=2;
    public String wechatId;
    public int userID = 0;
    public String devicenId;
    public String appVersion;
    public String appNameCN;
    public T param;
}
