/*
 * Holds one search hit with a numeric id and converts it into a ThirdVideo tagged with the
 * caller's source.
 */
package com.owen.tv.movie.bean.k1080;

import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;

import unnamed.BaseBean;
import unnamed.Logger;

public class K1080SearchMovie implements BaseBean {

    public long vod_id;
    public String vod_name;
    public String vod_time_add;
    public String vod_remarks;
    public String vod_pic;

    /**
     * The id becomes its decimal string, vod_time_add goes into last and vod_remarks into note; a
     * failure is logged and gives null.
     */
    public ThirdVideo toThirdVideo(ThirdSource source) {
        try {
            ThirdVideo video = new ThirdVideo();
            video.source = source;
            video.id = String.valueOf(vod_id);
            video.name = vod_name;
            video.last = vod_time_add;
            video.note = vod_remarks;
            video.pic = vod_pic;
            return video;
        } catch (Exception e) {
            Logger.log(e);
        }
        return null;
    }
}
