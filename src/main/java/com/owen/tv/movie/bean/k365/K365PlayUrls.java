/*
 * Holds a list of gateways, each pairing an integer display with a string value; it has no
 * behaviour of its own.
 */
package com.owen.tv.movie.bean.k365;

import java.util.List;

import unnamed.BaseBean;

/**
 * 播放地址
 */
public class K365PlayUrls implements BaseBean {
    /**
     * gateways : [{"display":1,"value":"XXXX"}]
     */
    public List<GatewaysBean> gateways;

    public static class GatewaysBean implements BaseBean {
        /**
         * display : 1
         * value XXXX
         */
        public int display;
        public String value;
    }
}
