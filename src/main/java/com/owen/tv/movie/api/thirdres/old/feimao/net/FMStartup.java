package com.owen.tv.movie.api.thirdres.old.feimao.net;

import unnamed.ApiBean;

/**
 * Startup data: a captcha code and an invitation string.
 */
public class FMStartup implements ApiBean {

    public String captchaCode;
    public String invitation;

}
