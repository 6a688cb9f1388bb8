/*
 * Maps a detail response into a ThirdVideoDetail by copying the vod_ fields straight across. Up to
 * two playback lines are built: 线路1 from urlArr and 线路2 from urlArr_self. In each pair, key
 * becomes the episode url and value becomes its title. The config block is parsed but not used in
 * the conversion.
 */
package com.owen.tv.movie.bean.movie91;

import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.JsonBean;

public class Movie91Details implements JsonBean {

    public String vod_actor;
    public String vod_area;
    public String vod_content;
    public String vod_continu;
    public String vod_director;
    public String vod_id;
    public String vod_language;
    public String vod_name;
    public String vod_pic;
    public String vod_type;
    public String vod_year;
    public List<UrlArrBean> urlArr;
    public List<UrlArrBean> urlArr_self;
    public ConfigBean config;

    public static class UrlArrBean implements JsonBean {

        public String value;
        public String key;
    }

    public static class ConfigBean implements JsonBean {

        public String urlArr;
        public String urlArr_self;
    }

    public ThirdVideoDetail toThirdVideoDetail(ThirdSource source) {
        ThirdVideoDetail d = new ThirdVideoDetail();
        d.source = source;
        d.id = vod_id;
        d.name = vod_name;
        d.actor = vod_actor;
        d.director = vod_director;
        d.area = vod_area;
        d.des = vod_content;
        d.year = vod_year;
        d.pic = vod_pic;
        d.note = vod_continu;
        d.type = vod_type;
        d.lang = vod_language;
        d.playSourceList = new ArrayList<>();
        // urlArr is checked only for null, so an empty list still yields an empty 线路1, while
        // urlArr_self below is skipped when empty.
        if (urlArr != null) {
            PlaySourceList line = new PlaySourceList();
            line.title = "线路1";
            line.playSources = new ArrayList<>();
            for (UrlArrBean urlBean : urlArr) {
                PlaySource playSource = new PlaySource();
                // Note the order: key holds the address and value holds the episode label.
                playSource.url = urlBean.key;
                playSource.title = urlBean.value;
                line.playSources.add(playSource);
            }

            // Added before the urlArr_self line, so 线路1 comes first whenever both exist.
            d.playSourceList.add(line);
        }

        if (CollectionUtils.isNotEmpty(urlArr_self)) {
            PlaySourceList line = new PlaySourceList();
            // Line titles are fixed, so if urlArr is null the only line is titled 线路2.
            line.title = "线路2";
            line.playSources = new ArrayList<>();
            for (UrlArrBean urlBean : urlArr_self) {
                PlaySource playSource = new PlaySource();
                playSource.url = urlBean.key;
                playSource.title = urlBean.value;
                line.playSources.add(playSource);
            }
            d.playSourceList.add(line);
        }

        return d;
    }
}
