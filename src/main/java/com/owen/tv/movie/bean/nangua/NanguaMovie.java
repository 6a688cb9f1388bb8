/*
 * Turns a search list record into a ThirdVideo. The numeric category code t_id becomes a readable
 * type label, and one note is chosen from progress, score or area. Only name, type, note, id, pic
 * and last are filled; the other fields are not used here.
 */
package com.owen.tv.movie.bean.nangua;

import android.text.TextUtils;

import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;

import unnamed.Bean;

public class NanguaMovie implements Bean {
    public String collect_id;
    public String d_play_num;
    public String d_total;
    public boolean is_collect;
    public boolean is_end;
    public String t_id;
    public String vod_actor;
    public String vod_addtime;
    public String vod_area;
    public String vod_continu;
    public String vod_director;
    public String vod_douban_name;
    public String vod_id;
    public String vod_name;
    public String vod_pic;
    public String vod_scroe;
    public String vod_year;

    public ThirdVideo toThirdVideo(ThirdSource thirdSource) {
        ThirdVideo thirdVideo = new ThirdVideo();
        thirdVideo.source = thirdSource;
        thirdVideo.name = vod_name;
        //1 电影 2 电视剧 3 综艺 4动漫
        if (TextUtils.equals(t_id, "1")) {
            thirdVideo.type = "电影";
        } else if (TextUtils.equals(t_id, "2")) {
            thirdVideo.type = "电视剧";
        } else if (TextUtils.equals(t_id, "3")) {
            thirdVideo.type = "综艺";
        } else if (TextUtils.equals(t_id, "4")) {
            thirdVideo.type = "动漫";
        } else {
            // Unknown codes, including null, pass through unchanged as the type.
            thirdVideo.type = t_id;
        }
        // Progress wins when neither count is "0": vod_continu "12" and d_total "24" give the note
        // "12/24". A null on either side counts as non-zero, since TextUtils.equals treats null as
        // unequal to "0".
        if (!TextUtils.equals(vod_continu, "0") && !TextUtils.equals(d_total, "0")) {
            thirdVideo.note = vod_continu + "/" + d_total;
        } else {
            // Otherwise a score other than "0.0" is shown, such as "8.1"; failing that, the area
            // is used.
            if (!TextUtils.equals(vod_scroe, "0.0")) {
                thirdVideo.note = vod_scroe;
            } else {
                thirdVideo.note = vod_area;
            }
        }

        thirdVideo.id = vod_id;
        thirdVideo.pic = vod_pic;
        // The add time string becomes the last-update field unchanged.
        thirdVideo.last = vod_addtime;
        return thirdVideo;
    }
}
