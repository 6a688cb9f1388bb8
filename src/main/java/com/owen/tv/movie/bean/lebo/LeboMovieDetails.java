/*
 * Parses a Lebo detail response whose video list holds one entry per playback line, and converts
 * it to a ThirdVideoDetail. Metadata comes from the first entry only. Each entry becomes a
 * numbered PlaySourceList, built from its videoUrls JSON string, which getVideoUrls decodes on
 * each call.
 */
package com.owen.tv.movie.bean.lebo;

import android.text.TextUtils;

import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.ArrayList;
import java.util.List;

import unnamed.GsonUtil;
import unnamed.JsonBean;

public class LeboMovieDetails implements JsonBean {
    public static class LeboVideo implements JsonBean {
        public String source;

        /**
         * 视频ID
         */
        public String videoId;

        public int videoType;

        public String name;

        public String actor;

        public String lable;

        public String time;

        /**
         * 导演
         */
        public String director;

        public String doubanScore;

        public String coverImgUrl;

        public String coverHImgUrl;

        public String introduction;

        /**
         * Raw JSON array text, not a parsed list; read it through getVideoUrls.
         */
        public String videoUrls;

        // videoUrls 是 JSON 字符串，解析为列表；为空时返回 null
        public List<LeboVideoUrl> getVideoUrls() {
            if (!TextUtils.isEmpty(videoUrls)) {
                return GsonUtil.parseList(videoUrls, LeboVideoUrl.class);
            }
            return null;
        }
    }

    public static class LeboVideoUrl implements JsonBean {
        public String num;

        public String link;

        public String id;

        public String m3u8PlayUrl;
    }

    public List<LeboVideo> video;

    public ThirdVideoDetail toThirdVideoDetail(ThirdSource source) {
        // Precondition: video must hold at least one entry, and the first one supplies the id,
        // name, credits and cover for the whole detail.
        LeboVideo leboVideo = video.get(0);
        ThirdVideoDetail detail = new ThirdVideoDetail();
        detail.source = source;
        // Same id layout as LeboMovie.toThirdVideo, so a list entry and its detail get equal ids
        // when their fields match.
        detail.id = leboVideo.videoId + "#" + leboVideo.videoType + "#" + leboVideo.name;
        detail.name = leboVideo.name;
        detail.actor = leboVideo.actor;
        detail.director = leboVideo.director;
        detail.area = "";
        detail.des = leboVideo.introduction;
        detail.year = leboVideo.time;
        detail.pic = leboVideo.coverImgUrl;
        detail.note = "";
        detail.type = leboVideo.lable;
        detail.lang = "";
        detail.playSourceList = new ArrayList<>();
        for (int i = 0; i < video.size(); i++) {
            leboVideo = video.get(i);
            PlaySourceList list = new PlaySourceList();
            // Lines are numbered from 1, e.g. the third entry (i = 2) is titled 线路3.
            list.title = "线路" + (i + 1);
            list.playSources = new ArrayList<>();
            for (LeboVideoUrl videoUrl : leboVideo.getVideoUrls()) {
                PlaySource playSource = new PlaySource();
                // 可直接播放的链接原样使用，否则拼成 id#videoType#source
                if (!TextUtils.isEmpty(videoUrl.link) && (videoUrl.link.contains(".m3u8") || videoUrl.link.contains(".mp4"))) {
                    playSource.url = videoUrl.link;
                } else {
                    // The fallback uses this entry's own videoType and source, not the first
                    // entry's, e.g. url id "7", type 1 and source "s1" give "7#1#s1".
                    playSource.url = videoUrl.id + "#" + leboVideo.videoType + "#" + leboVideo.source;
                }
                // The episode label comes from num, whichever url form was chosen.
                playSource.title = videoUrl.num;
                list.playSources.add(playSource);
            }
            detail.playSourceList.add(list);
        }
        return detail;
    }
}
