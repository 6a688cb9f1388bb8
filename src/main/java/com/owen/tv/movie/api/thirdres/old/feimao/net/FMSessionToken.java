package com.owen.tv.movie.api.thirdres.old.feimao.net;

import unnamed.ApiBean;

/**
 * Session token pair with their expiry values, plus an isLogouting flag.
 */
public class FMSessionToken implements ApiBean {

    public String accessToken;
    public long accessTokenExpired;
    public String refreshToken;
    public long refreshTokenExpired;
    public boolean isLogouting;
}
