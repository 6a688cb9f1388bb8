/*
 * Holds a parsed detail response (error code, message, and one data record whose video sets each
 * contain episode entries) and turns it into the app's ThirdVideoDetail. The conversion copies the
 * scalar fields first, then walks the sets in order, building one PlaySourceList per set and one
 * PlaySource per entry. Only the data field drives the result; errorCode and errorMsg are not read
 * by the conversion.
 */
package com.owen.tv.movie.bean.zzzfun;

import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.ArrayList;
import java.util.List;

import unnamed.Model;

/**
 * 详情
 */
public class ZFUNDetails implements Model {

    public int errorCode;
    public String errorMsg;
    public DataBean data;

    public static class DataBean implements Model {

        public String videoId;
        public String videoType;
        public String videoClass;
        public String videoName;
        public String videoImg;
        public String videoremarks;
        public int videoPlayCount;
        public String up;
        public String ver;
        public String zhuifan;
        public List<VideoSetsBean> videoSets;
        public String videoDoc;

        public static class VideoSetsBean implements Model {
            public String load;
            public List<ListBean> list;

            public static class ListBean implements Model {
                public String ji;
                public String playid;
            }
        }
    }

    /**
     * Returns null when data is null; otherwise the returned detail always has a non-null
     * playSourceList, possibly empty, and carries the given source unchanged.
     */
    public ThirdVideoDetail toThirdVideoDetail(ThirdSource source) {
        if (data != null) {
            ThirdVideoDetail detail = new ThirdVideoDetail();
            detail.source = source;
            detail.id = data.videoId;
            detail.name = data.videoName;
            detail.des = data.videoDoc;
            detail.pic = data.videoImg;
            // Some fields land under different names: videoClass becomes type, videoremarks
            // becomes lang and up becomes area, so readers of ThirdVideoDetail see them there.
            detail.type = data.videoClass;
            detail.lang = data.videoremarks;
            detail.area = data.up;
            // 播放列表
            detail.playSourceList = new ArrayList<>();
            // The load text of each set becomes the title of its PlaySourceList, and every set is
            // added even when its list is missing or yields no entries; no sets give no lines.
            if (data.videoSets == null) return detail;
            for (DataBean.VideoSetsBean playList : data.videoSets) {
                PlaySourceList sourceList = new PlaySourceList();
                sourceList.title = playList.load;
                sourceList.playSources = new ArrayList<>();
                // A missing list is replaced on the bean itself, not just locally, so later reads
                // of this set see an empty list instead of null.
                if (playList.list == null) playList.list = new ArrayList<>();
                for (DataBean.VideoSetsBean.ListBean playBean : playList.list) {
                    PlaySource playSource = new PlaySource();
                    // String.valueOf on a null playid yields the text "null" rather than a null
                    // id.
                    playSource.id = String.valueOf(playBean.playid);
                    playSource.title = playBean.ji;
                    sourceList.playSources.add(playSource);
                }
                detail.playSourceList.add(sourceList);
            }
            return detail;
        }
        return null;
    }

}
