/*
 * Holds a parsed search response and maps each hit to a ThirdVideo, dropping names that the app
 * config marks for filtering.
 */
package com.owen.tv.movie.bean.zzzfun;

import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.Model;

/**
 * 搜索结果
 */
public class ZFUNSearchResult implements Model {

    public int errorCode;
    public String errorMsg;
    public List<DataBean> data;

    public static class DataBean implements Model {

        public String videoId;
        public String videoClass;
        public String videoName;
        public String videoremarks;
        public String videoImg;
    }

    /**
     * Returns null for null or empty data, but an empty list when every hit is filtered out;
     * callers must handle both.
     */
    public List<ThirdVideo> toThirdVideoList(ThirdSource source) {
        if (data == null || data.isEmpty())
            return null;
        List<ThirdVideo> videoList = new ArrayList<>(data.size());
        for (DataBean bean : data) {
            ThirdVideo video = new ThirdVideo();
            video.source = source;
            video.id = bean.videoId;
            video.name = bean.videoName;
            // The mapping crosses names: videoClass goes to note and videoremarks to type.
            video.note = bean.videoClass;
            video.type = bean.videoremarks;
            video.pic = bean.videoImg;
            // Filtered hits are skipped after being built, so the list can be shorter than
            // data.size().
            if (AppConfig.getConfig().isHotMovieFilter(video.name))
                continue;
            videoList.add(video);
        }
        return videoList;
    }

}
