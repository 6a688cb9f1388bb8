/*
 * Converts a detail response into ThirdVideoDetail. Descriptive fields are copied one to one, and
 * vod_urlArr is gathered into a single untitled play-source group. vod_title feeds both note and
 * state, and vod_use_content becomes the description. vod_addtime, vod_scroe, vod_douban_name and
 * cid are not used by the conversion.
 */
package com.owen.tv.movie.bean.nangua;

import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.ArrayList;
import java.util.List;

import unnamed.Bean;
import unnamed.CollectionUtils;

public class NanguaMovieDetails implements Bean {

    public String vod_id;
    public String vod_title;
    public String vod_name;
    public String vod_addtime;
    public String vod_pic;
    public String vod_scroe;
    public String vod_year;
    public String vod_actor;
    public String vod_area;
    public String vod_douban_name;
    public String vod_director;
    public String vod_use_content;
    public String cid;

    /**
     * Each entry becomes one episode; a null or empty list leaves playSourceList unset.
     */
    public List<VodUrlArrBean> vod_urlArr;

    public static class VodUrlArrBean implements Bean {
        /**
         * vod_key becomes the episode title and vod_play its URL; vod_val is not read by the
         * conversion.
         */
        public String vod_key;
        public String vod_play;
        public String vod_val;
    }

    public ThirdVideoDetail toThirdVideoDetail(ThirdSource thirdSource) {
        ThirdVideoDetail thirdVideoDetail = new ThirdVideoDetail();
        thirdVideoDetail.source = thirdSource;
        thirdVideoDetail.id = vod_id;
        thirdVideoDetail.name = vod_name;
        thirdVideoDetail.pic = vod_pic;
        thirdVideoDetail.director = vod_director;
        thirdVideoDetail.actor = vod_actor;
        thirdVideoDetail.des = vod_use_content;
        thirdVideoDetail.note = vod_title;
        thirdVideoDetail.year = vod_year;
        thirdVideoDetail.area = vod_area;
        thirdVideoDetail.state = vod_title;

        if (CollectionUtils.isNotEmpty(vod_urlArr)) {
            thirdVideoDetail.playSourceList=new ArrayList<>();
            PlaySourceList playSourceList = new PlaySourceList();
            playSourceList.playSources = new ArrayList<>();
            // The group is attached before the loop fills it, and because it is the same list
            // object, the entries added afterwards still show up in the detail.
            thirdVideoDetail.playSourceList.add(playSourceList);
            for (VodUrlArrBean e : vod_urlArr) {
                PlaySource playSource = new PlaySource();
                playSource.title = e.vod_key;
                playSource.url = e.vod_play;
                playSourceList.playSources.add(playSource);
            }
        }
        return thirdVideoDetail;
    }
}
