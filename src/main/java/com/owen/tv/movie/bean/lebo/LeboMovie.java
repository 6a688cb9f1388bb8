/*
 * Holds one Lebo list entry and maps it to a ThirdVideo, packing videoId, videoType and name into
 * one '#'-joined id.
 */
package com.owen.tv.movie.bean.lebo;

import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;

import unnamed.JsonBean;

public class LeboMovie implements JsonBean {
    public String source;

    /**
     * 视频ID
     */
    public String videoId;

    public int videoType;

    public String name;

    public String actor;

    public String lable;

    public String time;

    public String doubanScore;

    public String coverImgUrl;

    public ThirdVideo toThirdVideo(ThirdSource source) {
        ThirdVideo video = new ThirdVideo();
        video.source = source;
        // Example: videoId "12", videoType 2 and name "A" give the id "12#2#A".
        video.id = videoId + "#" + videoType + "#" + name;
        video.name = name;
        video.note = lable;
        video.last = time;
        video.pic = coverImgUrl;
        return video;
    }
}
