/*
 * Converts a search hit into a ThirdVideo and turns update_time, a count of seconds, into a
 * yyyy-MM-dd string for the last field. Any failure, such as a null or non-numeric update_time, is
 * logged, and null is returned instead of a partly filled item.
 */
package com.owen.tv.movie.bean.qiqi;

import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;

import java.util.Date;

import unnamed.Bean;
import unnamed.DateUtils;
import unnamed.Logger;

public class QiqiSearchVideo implements Bean {

    public String update_time;
    public String videoName;
    public String year;
    public int id;
    public String score;
    public String msg;

    public String starName;
    public String vod_class;
    public String tags;
    public String imgh;
    public String videoCover;
    public String tag;
    public String subCategory;

    public ThirdVideo toThirdVideo(ThirdSource thirdSource) {
        try {
            ThirdVideo thirdVideo = new ThirdVideo();
            thirdVideo.source = thirdSource;
            thirdVideo.id = String.valueOf(id);
            thirdVideo.name = videoName;
            // Multiplying by 1000 turns the seconds into the milliseconds Date expects: 86400
            // becomes 86400000, one day after the epoch.
            thirdVideo.last = DateUtils.format(new Date(Long.parseLong(update_time) * 1000), "yyyy-MM-dd");
            thirdVideo.note = msg;
            thirdVideo.type = vod_class;
            thirdVideo.pic = videoCover;
            return thirdVideo;
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }
}
