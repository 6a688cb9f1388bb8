/*
 * Holds one list entry and maps it to a ThirdVideo, carrying the id, name, cover and vod_continu
 * as the note; hits, price and the other URL fields are left out.
 */
package com.owen.tv.movie.bean.movie91;

import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;

import unnamed.JsonBean;

public class Movie91Movie implements JsonBean {

    public String vod_continu;
    public int vod_hits;
    public String vod_id;
    public String vod_name;
    public String vod_pic;
    public String vod_pic_upload;
    public String vod_price;
    public String vod_url_self;

    public ThirdVideo toThirdVideo(ThirdSource source) {
        ThirdVideo video = new ThirdVideo();
        video.source = source;
        video.id = vod_id;
        video.name = vod_name;
        // vod_continu fills note here, just as it does in Movie91Details.
        video.note = vod_continu;
        video.pic = vod_pic;
        return video;
    }
}
