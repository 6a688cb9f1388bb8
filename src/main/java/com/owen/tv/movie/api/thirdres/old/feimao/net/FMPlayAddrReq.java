package com.owen.tv.movie.api.thirdres.old.feimao.net;

import unnamed.ApiBean;

/**
 * Play-address request keyed by video id, type and info id.
 */
public class FMPlayAddrReq implements ApiBean {
    public int vodId;
    public int type;
    public int vodInfoId;
}
