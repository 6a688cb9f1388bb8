/*
 * Holds a parsed play-address response: error code, message, and data with the playable address,
 * neighbouring-episode fields and the episode list.
 */
package com.owen.tv.movie.bean.zzzfun;

import java.util.List;

import unnamed.Model;

/**
 * 播放地址
 */
public class ZFUNPlayUrl implements Model {

    public int errorCode;
    public String errorMsg;
    public DataBean data;

    public static class DataBean implements Model {

        public String videoname;
        public String vip;
        public String videoxml;
        public String now;
        public String next;
        public String videoplayurl;
        public List<VideoSetsBean> videoSets;

        /**
         * Each entry pairs a playid with its ji label, the same pair that ZFUNDetails turns into a
         * PlaySource.
         */
        public static class VideoSetsBean implements Model {
            public String playid;
            public String ji;
        }

    }
}
