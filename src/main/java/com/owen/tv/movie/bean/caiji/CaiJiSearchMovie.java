/*
 * Converts one search hit from a collection-site list into a ThirdVideo tied to the given source.
 */
package com.owen.tv.movie.bean.caiji;

import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;

import unnamed.BaseBean;
import unnamed.Logger;

public class CaiJiSearchMovie implements BaseBean {

    public long vod_id;
    public long type_id;
    public String vod_name;
    public String vod_en;
    public String vod_time;
    public String type_name;
    public String vod_remarks;
    public String vod_play_from;

    /**
     * vod_time goes into last and vod_remarks into note. vod_en, vod_play_from and type_id are not
     * carried over.
     */
    public ThirdVideo toThirdVideo(ThirdSource ts) {
        try {
            ThirdVideo td = new ThirdVideo();
            td.source = ts;
            td.id = String.valueOf(vod_id);
            td.name = vod_name;
            td.last = vod_time;
            td.note = vod_remarks;
            td.type = type_name;
            return td;
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }
}
