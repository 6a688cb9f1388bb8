/*
 * Models a detail response with one nested list of per-player URL entries and converts it to a
 * ThirdVideoDetail. Metadata is copied directly. Play lines come only from vod_url_with_player,
 * where each entry with a non-empty url becomes one line named by its position. Episode parsing
 * sits in a try block, so a bad entry stops parsing and the detail keeps the lines added before
 * it.
 */
package com.owen.tv.movie.bean.k1080;

import android.text.TextUtils;

import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseBean;
import unnamed.Logger;

/**
 * 影片详情
 */
public class K1080MovieDetail implements BaseBean {
    /**
     * Numeric id, stored as its decimal string in the converted detail.
     */
    public long vod_id;
    public String vod_name;
    public String type_name;
    /**
     * 分类
     */
    public String vod_class;
    public String vod_pic;
    public String vod_lang;
    public String vod_year;
    public String vod_area;
    public String vod_remarks;
    public String vod_actor;
    public String vod_director;
    public String vod_content;
    public String vod_play_from;
    public String vod_play_server;
    public String vod_play_note;
    public String vod_time_add;
    public String parse_url;
    public List<VodUrlWithPlayerBean> vod_url_with_player;

    /**
     * One player entry; toThirdVideoDetail reads only its url.
     */
    public static class VodUrlWithPlayerBean implements BaseBean {
        public String code;
        public String link_features;
        public String url;
        public String un_link_features;
        public String name;
        public String headers;
        public String user_agent;
        public String parse_api;
    }

    public ThirdVideoDetail toThirdVideoDetail(ThirdSource s) {
        ThirdVideoDetail video = new ThirdVideoDetail();
        video.source = s;
        video.id = String.valueOf(vod_id);
        video.pic = vod_pic;
        video.name = vod_name;
        video.area = vod_area;
        video.lang = vod_lang;
        video.actor = vod_actor;
        video.director = vod_director;
        video.year = vod_year;
        video.des = vod_content;
        video.type = vod_class;
        video.note = vod_remarks;
        try {
            // A null list leaves playSourceList unset rather than empty.
            if (vod_url_with_player != null) {
                video.playSourceList = new ArrayList<>();
                for (int i = 0; i < vod_url_with_player.size(); i++) {
                    VodUrlWithPlayerBean playerBean = vod_url_with_player.get(i);
                    if (!TextUtils.isEmpty(playerBean.url)) {
                        PlaySourceList psl = new PlaySourceList();
                        // Titles use the index in the full list, so skipped entries leave gaps:
                        // urls only at entries 0 and 2 give 线路1 and 线路3.
                        psl.title = "线路" + (i + 1);
                        psl.playSources = new ArrayList<>();
                        // Episodes are '#'-separated "name$url" pairs, so "EP1$a#EP2$b" yields two
                        // sources; a pair without '$' throws at uu[1] and ends parsing.
                        String[] us = playerBean.url.split("#");
                        for (String u : us) {
                            String[] uu = u.split("\\$");
                            PlaySource ps = new PlaySource();
                            ps.title = uu[0];
                            ps.url = uu[1];
                            psl.playSources.add(ps);
                        }
                        video.playSourceList.add(psl);
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("toThirdVideoDetail", e);
        }
        return video;
    }
}
