/*
 * Maps one decoded movie or series record into the app's shared ThirdVideo and ThirdVideoDetail
 * models, tagging each with the ThirdSource passed in. toThirdVideo copies only list-level fields,
 * while toThirdVideoDetail also builds play lines. Film-level stream URLs take priority. Only when
 * both are empty are the per-episode URLs in episode_set grouped into one line per resolution.
 * Neither method keeps state between calls, so each returns a fresh object.
 */
package com.owen.tv.movie.bean.ttys1080;

import android.text.TextUtils;
import android.util.SparseArray;

import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseBean;
import unnamed.CollectionUtils;

public class TtysMovie implements BaseBean {

    public String id;
    public String name;
    public String title;
    public String release_time;

    public float  rating;
    public String small_banner;
    public String thumbnail;
    public String description;

    //播放地址
    public String              hls_movie_url_720;
    public String              hls_movie_url_1080;

    public TvCategoryBean tv_category;

    //剧集
    public List<EpisodeSetBean> episode_set;

    /**
     * Category block carried with the record; neither conversion method reads it.
     */
    public static class TvCategoryBean implements BaseBean {
        public String id;
        public String code;
        public String desc;
    }

    /**
     * One episode. Either URL may be empty, and an empty one is skipped, so that episode is absent
     * from that resolution's line.
     */
    public static class EpisodeSetBean implements BaseBean {
        public String episode_id;
        public String hls_tv_url_720;
        public String hls_tv_url_1080;
    }

    /**
     * Builds the lightweight list entry: title goes into type and release_time into last, and no
     * picture is set here.
     */
    public ThirdVideo toThirdVideo(ThirdSource thirdSource) {
        ThirdVideo thirdVideo = new ThirdVideo();
        thirdVideo.source = thirdSource;

        thirdVideo.id = id;
        thirdVideo.name = name;
        thirdVideo.type = title;
        thirdVideo.last = release_time;

        return thirdVideo;
    }

    public ThirdVideoDetail toThirdVideoDetail(ThirdSource thirdSource) {
        ThirdVideoDetail thirdVideoDetail = new ThirdVideoDetail();
        thirdVideoDetail.source = thirdSource;

        thirdVideoDetail.id = id;
        thirdVideoDetail.name = name;
        thirdVideoDetail.type = title;
        thirdVideoDetail.pic = thumbnail;
        thirdVideoDetail.des = description;

        // Episode URLs are used only when both film URLs are empty. If episode_set is also empty,
        // playSourceList stays null rather than becoming an empty list.
        if (TextUtils.isEmpty(hls_movie_url_720) && TextUtils.isEmpty(hls_movie_url_1080)) {
            if (CollectionUtils.isNotEmpty(episode_set)) {
                thirdVideoDetail.playSourceList = new ArrayList<>();
                // Keyed by resolution index (0 = 720P, 1 = 1080P), so every episode for the same
                // resolution lands in one line. Lines are added to the result in first-seen order:
                // if the first episode has only a 1080 URL, the 1080P line comes first.
                SparseArray<PlaySourceList> playSourceListMap = new SparseArray<>();
                for (EpisodeSetBean episodeSetBean : episode_set) {

                    // Example: episodes E1 (720 and 1080) and E2 (720 only) give a 720P line [E1,
                    // E2] and a 1080P line [E1].
                    for (int i = 0; i < 2; i++) {
                        if (i == 0 && TextUtils.isEmpty(episodeSetBean.hls_tv_url_720)) {
                            continue;
                        }
                        if (i == 1 && TextUtils.isEmpty(episodeSetBean.hls_tv_url_1080)) {
                            continue;
                        }
                        PlaySourceList playSourceList = playSourceListMap.get(i);
                        if (playSourceList == null) {
                            playSourceList = new PlaySourceList();
                            playSourceList.title = i == 0 ? "720P" : "1080P";
                            playSourceList.playSources = new ArrayList<>();
                            playSourceListMap.put(i, playSourceList);
                            thirdVideoDetail.playSourceList.add(playSourceList);
                        }
                        PlaySource playSource = new PlaySource();
                        playSource.id = "";
                        playSource.url = i == 0 ? episodeSetBean.hls_tv_url_720 : episodeSetBean.hls_tv_url_1080;
                        playSource.title = episodeSetBean.episode_id;
                        playSourceList.playSources.add(playSource);
                    }

                }
                // The map is local and only indexes lines the result already holds, so clearing it
                // drops nothing from the output.
                playSourceListMap.clear();
            }
        } else {

            // Each non-empty film URL becomes its own single-entry line, 720P before 1080P.
            // episode_set is ignored on this path.
            thirdVideoDetail.playSourceList = new ArrayList<>();

            if (!TextUtils.isEmpty(hls_movie_url_720)) {
                PlaySourceList playSourceList = new PlaySourceList();
                playSourceList.title = "720P";
                playSourceList.playSources = new ArrayList<>();
                PlaySource playSource = new PlaySource();
                playSource.id = "";
                playSource.url = hls_movie_url_720;
                playSource.title = "720P";
                playSourceList.playSources.add(playSource);
                thirdVideoDetail.playSourceList.add(playSourceList);
            }

            if (!TextUtils.isEmpty(hls_movie_url_1080)) {
                PlaySourceList playSourceList = new PlaySourceList();
                playSourceList.title = "1080P";
                playSourceList.playSources = new ArrayList<>();
                PlaySource playSource = new PlaySource();
                playSource.id = "";
                playSource.url = hls_movie_url_1080;
                playSource.title = "1080P";
                playSourceList.playSources.add(playSource);
                thirdVideoDetail.playSourceList.add(playSourceList);
            }

        }

        return thirdVideoDetail;
    }
}
