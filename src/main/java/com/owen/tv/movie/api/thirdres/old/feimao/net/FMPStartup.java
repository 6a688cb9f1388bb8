package com.owen.tv.movie.api.thirdres.old.feimao.net;

import unnamed.ApiBean;

/**
 * Startup result: access and refresh tokens with expiry values, user, brand, package and
 * invitation details, and a verification flag.
 */
public class FMPStartup implements ApiBean {

    public String accessToken;
    public long accessTokenExpired;
    public int brandId;
    public int userId;
    public String refreshToken;
    public long refreshTokenExpired;
    public String invitationCode;
    public String packageId;
    public boolean tobeVerified;

}
