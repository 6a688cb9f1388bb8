/*
 * Holds a decoded play-address response: a status code and message, an auth string, and a data
 * block with two URLs.
 */
package com.owen.tv.movie.bean.xiaoxiao;

import unnamed.BaseBean;

public class XiaoMoviePlayUrl implements BaseBean{

    public String errmsg;
    public int retcode;
    public String xxx_api_auth;

    public DataBean data;

    public static class DataBean implements BaseBean{
        public String httpurl;
        public String plt3url;
    }
}
