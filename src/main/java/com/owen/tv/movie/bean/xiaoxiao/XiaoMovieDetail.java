/*
 * Converts one decoded video record into the shared ThirdVideo and ThirdVideoDetail models.
 * Private helpers join the actor, director and tag lists into display strings. getPlaySources
 * turns playlist into play entries whose id and URL are the play index rather than a stream
 * address. toThirdVideo uses only the first tag and the cover fallback, while toThirdVideoDetail
 * fills in every joined string and wraps the playlist entries in one titled line. Each call builds
 * new objects from the current field values.
 */
package com.owen.tv.movie.bean.xiaoxiao;

import android.text.TextUtils;

import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.BaseBean;

public class XiaoMovieDetail implements BaseBean {

    public String cateid;
    public String subtitle;
    public String areaid;
    public String coverpic;
    public String coverpic2;
    public String vodid;
    public String createtime;
    public String updatetime;
    public String title;
    public String intro;
    public String episode_status; // 播放状态
    public String episode_statustext;
    public String scorenum;
    public String catename;
    public String areaname;
    public String yearname;

    public String episode_total;

    public List<PlayBean> playlist;

    public List<PlayBean> playlist2;

    public List<PlayBean> playlist3;

    public List<PlayBean> playlist4;

    public List<PlayBean> playlist5;

    public List<PlayBean> downlist;

    public List<TagBean> tags;

    public List<TagBean> actor_tags; // 主演

    public List<TagBean> director_tags; // 导演

    public static class PlayBean implements BaseBean {
        public int playindex;
        public String play_name;
        public int view_price;

    }

    public static class TagBean implements BaseBean {
        public String tagid;
        public String tagname;
        public String itemcount;
        public String tagtype;
    }

    /**
     * Joins actor names with "/", e.g. tags A and B give "A/B". A null or empty list gives the
     * empty string, never null.
     */
    private String getActors() {
        String actors = "";
        if (CollectionUtils.isNotEmpty(actor_tags)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < actor_tags.size(); i++) {
                TagBean tagBean = actor_tags.get(i);
                if (i != 0) {
                    stringBuilder.append("/");
                }
                stringBuilder.append(tagBean.tagname);
            }
            actors = stringBuilder.toString();
        }
        return actors;

    }

    /**
     * Same join as getActors, but over director_tags.
     */
    private String getDirectors() {
        String directors = "";
        if (CollectionUtils.isNotEmpty(director_tags)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < director_tags.size(); i++) {
                TagBean tagBean = director_tags.get(i);
                if (i != 0) {
                    stringBuilder.append("/");
                }
                stringBuilder.append(tagBean.tagname);
            }
            directors = stringBuilder.toString();
        }
        return directors;
    }

    /**
     * Joins with " · " instead of "/": tags X and Y give "X · Y". Null or empty input gives "".
     */
    private String getTags() {
        String ts = "";
        if (CollectionUtils.isNotEmpty(tags)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < tags.size(); i++) {
                TagBean tagBean = tags.get(i);
                if (i != 0) {
                    stringBuilder.append(" · ");
                }
                stringBuilder.append(tagBean.tagname);
            }
            ts = stringBuilder.toString();
        }
        return ts;
    }

    /**
     * Returns null, not an empty list, when playlist is null or empty. For each entry the play
     * index becomes both id and URL as text, e.g. playindex 2 gives id and url "2", so the url
     * holds an index and not a stream address.
     */
    public List<PlaySource> getPlaySources() {
        List<PlaySource> playSources = null;
        if (CollectionUtils.isNotEmpty(playlist)) {
            playSources = new ArrayList<>(playlist.size());
            for (PlayBean playBean : playlist) {
                PlaySource playSource = new PlaySource();
                playSource.id = String.valueOf(playBean.playindex);
                playSource.title = playBean.play_name;
                playSource.url = String.valueOf(playBean.playindex);
                playSources.add(playSource);
            }
        }
        return playSources;
    }

    /**
     * Works on the list passed in rather than on a field. The id and URL are the play index
     * followed by "XX2", e.g. 7 gives "7XX2". Returns null for a null or empty list.
     */
    public List<PlaySource> getPlaySources2(List<PlayBean> playlist) {
        List<PlaySource> playSources = null;
        if (CollectionUtils.isNotEmpty(playlist)) {
            playSources = new ArrayList<>(playlist.size());
            for (PlayBean playBean : playlist) {
                PlaySource playSource = new PlaySource();
                playSource.id = playSource.url = playBean.playindex + "XX2";
                playSource.title = playBean.play_name;
                playSources.add(playSource);
            }
        }
        return playSources;
    }

    public ThirdVideo toThirdVideo(ThirdSource thirdSource) {
        ThirdVideo thirdVideo = new ThirdVideo();
        thirdVideo.id = vodid;
        thirdVideo.last = updatetime;
        thirdVideo.name = title;
        thirdVideo.source = thirdSource;
        thirdVideo.note = episode_statustext;
        // Type and tid come only from the first tag. With no tags, both are the empty string.
        thirdVideo.type = CollectionUtils.isNotEmpty(tags) ? tags.get(0).tagname : "";
        thirdVideo.tid = CollectionUtils.isNotEmpty(tags) ? tags.get(0).tagid : "";
        // coverpic2 is used only when coverpic is null or empty.
        thirdVideo.pic = TextUtils.isEmpty(coverpic) ? coverpic2 : coverpic;
        return thirdVideo;
    }

    public ThirdVideoDetail toThirdVideoDetail(ThirdSource thirdSource) {
        ThirdVideoDetail thirdVideoDetail = new ThirdVideoDetail();
        thirdVideoDetail.id = vodid;
        thirdVideoDetail.name = title;
        thirdVideoDetail.pic = TextUtils.isEmpty(coverpic) ? coverpic2 : coverpic;
        thirdVideoDetail.area = areaname;
        thirdVideoDetail.year = yearname;
        thirdVideoDetail.des = intro;
        thirdVideoDetail.note = episode_statustext;
        // note and state both carry the status text, and lang receives scorenum.
        thirdVideoDetail.state = episode_statustext;
        thirdVideoDetail.lang = scorenum;
        thirdVideoDetail.director = getDirectors();
        thirdVideoDetail.actor = getActors();
        thirdVideoDetail.type = getTags();

        thirdVideoDetail.playSourceList = new ArrayList<>();

        // Only playlist feeds this single line. If playlist is empty, the line is still added, but
        // its playSources is null.
        PlaySourceList playSourceList = new PlaySourceList();
        playSourceList.title = "线路一";

        playSourceList.playSources = getPlaySources();
        thirdVideoDetail.playSourceList.add(playSourceList);

        thirdVideoDetail.source = thirdSource;

        return thirdVideoDetail;
    }
}
