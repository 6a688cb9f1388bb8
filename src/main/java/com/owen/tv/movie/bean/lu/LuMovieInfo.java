/*
 * Holds one Lu catalogue entry and maps it to a ThirdVideo for lists. Only id, name and publish
 * year are carried over, type and note are set to empty strings, and no picture is copied.
 */
package com.owen.tv.movie.bean.lu;

import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;

import unnamed.JsonBean;

public class LuMovieInfo implements JsonBean {

    public String v_id;

    public String v_name;

    public String v_pic;

    public String v_reweek;

    public String v_publishyear;

    public String v_state;

    public String v_total;

    public String v_tvs;

    /**
     * 评分
     */
    public String v_douban;

    public String v_spic;
    public String v_director;
    public String v_actor;

    public ThirdVideo toThirdVideo(ThirdSource source) {
        ThirdVideo video = new ThirdVideo();
        video.id = v_id;
        video.name = v_name;
        // The publish year fills the last field.
        video.last = v_publishyear;
        video.type = "";
        video.note = "";
        video.source = source;
        return video;
    }
}
