/*
 * Turns one detail record from a collection-site response into a ThirdVideoDetail for the given
 * source. Scalar fields are copied across, and vod_play_url is parsed into play lines: lines are
 * separated by "$$$", episodes by "#", and each episode is written as "title$url". For sources of
 * type TYPE_CAI_JI, episodes whose URL is not a direct m3u8 or mp4 link are dropped unless the
 * source is the exempt one.
 */
package com.owen.tv.movie.bean.caiji;

import android.text.TextUtils;

import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.ArrayList;

import unnamed.BaseBean;
import unnamed.Logger;

public class CaiJiMovieDetail implements BaseBean {

    public long vod_id;
    public long type_id;
    public String vod_name;
    public String vod_sub;
    public String vod_class;
    public String vod_pic;
    public String vod_actor; // 主演
    public String vod_director;
    public String vod_remarks; // 备注
    public String vod_area;
    public String vod_lang;
    public String vod_year;
    public String vod_state;
    public String vod_duration;
    public String vod_time;
    public String vod_douban_score;
    public String vod_content;
    public String vod_play_url;
    public String type_name;

    public ThirdVideoDetail toThirdVideoDetail(ThirdSource ts) {
        ThirdVideoDetail detail = new ThirdVideoDetail();
        detail.source = ts;
        detail.id = String.valueOf(vod_id);

        // This writes ThirdVideoDetail.pic, not the hidden ThirdVideo.pic.
        detail.pic = vod_pic;
        detail.name = vod_name;
        detail.area = vod_area;
        detail.lang = vod_lang;
        detail.actor = vod_actor;
        detail.director = vod_director;
        detail.year = vod_year;
        detail.des = vod_content;
        // A missing part is left out; for example, "Drama" and "Action" give "Drama,Action", and
        // "Drama" alone gives "Drama".
        detail.type = TextUtils.isEmpty(vod_class) ? type_name
                : TextUtils.isEmpty(type_name) ? vod_class : type_name + "," + vod_class;
        detail.note = vod_remarks;
        detail.state = vod_state;
        // The duration stands in only for missing remarks.
        if (TextUtils.isEmpty(detail.note)) detail.note = vod_duration;
        // A parse error is logged and the detail is still returned, possibly with a partial
        // playSourceList. An empty vod_play_url leaves playSourceList null.
        try {
            if (!TextUtils.isEmpty(vod_play_url)) {
                detail.playSourceList = new ArrayList<>();
                String[] sourceList = vod_play_url.split("\\$\\$\\$");
                for (int i = 0; i < sourceList.length; i++) {
                    String sourceItem = sourceList[i];
                    // Empty segments are skipped but still use up a number, so titles can have
                    // gaps: "a$$$$$$b" gives 线路1 and 线路3.
                    if (!TextUtils.isEmpty(sourceItem)) {
                        PlaySourceList pl = new PlaySourceList();
                        pl.title = "线路" + (i + 1);
                        pl.playSources = new ArrayList<>();
                        String[] playSplit = sourceItem.split("#");
                        for (String s : playSplit) {
                            // An episode without "$" has no URL and is skipped.
                            String[] ps = s.split("\\$");
                            // Parts after the second are ignored, so "E1$u$x" keeps "u" as the
                            // URL.
                            if (ps.length < 2) continue;
                            // 来源 1130 的地址全部保留，其余只保留 m3u8/mp4 直链
                            boolean isPlay = ts.id == 1130 || ps[1].endsWith(".m3u8") || ps[1].endsWith(".mp4");
                            // Sources of other types keep every episode. With TYPE_CAI_JI,
                            // "E1$a.m3u8#E2$b.html" keeps only E1.
                            if (ts.type == ThirdSource.TYPE_CAI_JI && !isPlay) continue;
                            PlaySource playSource = new PlaySource();
                            playSource.title = ps[0];
                            playSource.url = ps[1];
                            pl.playSources.add(playSource);
                        }
                        // A line is added even when all its episodes were dropped, leaving it with
                        // an empty playSources list.
                        detail.playSourceList.add(pl);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("toThirdVideoDetail", e);
        }

        return detail;
    }
}
