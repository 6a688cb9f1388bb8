/*
 * Models a detail response whose episodes arrive as resources, each holding play URL hashes per
 * display value. From it the class builds both a list item and a full detail. Both conversions
 * share the note rule (episode counts for multi-episode titles, first display name otherwise) and
 * the date rule (update time, else release year). The detail conversion also regroups the
 * per-episode resources into one play line per display value, and getActors supplies the joined
 * actor names.
 */
package com.owen.tv.movie.bean.k365;

import android.util.SparseArray;

import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseBean;
import unnamed.DateUtils;

/**
 * 影片详情
 */
public class K365MovieDetail implements BaseBean {

    public String id;
    public String title;
    public String verticalCover;
    public String horizontalCover;
    public String location;
    public CategoryBean category;
    public List<String> classifications;
    public List<String> tags;
    /**
     * Compared with resourceCount: when the two are equal the note shows this total, otherwise it
     * shows resourceCount as progress.
     */
    public int episodesCount;
    public int resourceCount;
    public int updateState;
    public String summary;
    public long releaseTime;
    public int releaseYear;
    public long createdAt;
    public long updatedAt;
    public boolean isSerial;
    public List<ActorBean> actors;
    public List<ResourcesBean> resources;

    public static class CategoryBean implements BaseBean {
        public String id;
        public String name;
    }

    public static class ActorBean implements BaseBean {
        public String name;
        public String avatar;
        public String role;
    }

    public static class ResourcesBean implements BaseBean {
        public String id;
        public int episode;
        public List<PlayUrlBean> data;

        /**
         * display is the grouping key for play lines; displayName titles the line and, with a "P"
         * suffix, forms the note for single-episode titles; hash becomes the play url.
         */
        public static class PlayUrlBean implements BaseBean {
            public int display;
            public String hash;
            public String displayName;
        }
    }

    /**
     * Joins actor names with a full-width comma, so actors A and B give "A，B"; a null list gives
     * an empty string.
     */
    private String getActors() {
        if (actors != null) {
            StringBuilder sb = new StringBuilder();
            for (ActorBean a : actors) {
                if (sb.length() > 0) {
                    sb.append("，");
                }
                sb.append(a.name);
            }
            return sb.toString();
        }
        return "";
    }

    public ThirdVideo toThirdVideo(ThirdSource s) {
        ThirdVideo video = new ThirdVideo();
        video.source = s;
        video.id = id;
        video.name = title;
        // Type prefers the category name, then the first classification, else empty.
        if (category != null) {
            video.type = category.name;
        } else if (classifications != null && !classifications.isEmpty()) {
            video.type = classifications.get(0);
        } else {
            video.type = "";
        }
        // More than one episode is treated as a series: 12 of 12 gives "全12集", while 12 episodes
        // with 8 resources gives "更新至8集".
        if (episodesCount > 1) {//暂时可以这样去判断是多集
            video.note = (episodesCount == resourceCount ? "全" : "更新至") + (episodesCount == resourceCount ? episodesCount : resourceCount) + "集";
        } else {
            // Otherwise the first display name of the first resource gets a "P" suffix, e.g.
            // "1080" gives "1080P"; a missing level at any step gives an empty note.
            if (resources == null || resources.isEmpty() || resources.get(0).data == null || resources.get(0).data.isEmpty()) {
                video.note = "";
            } else {
                video.note = resources.get(0).data.get(0).displayName + "P";
            }
        }
        // A positive updatedAt is formatted as yyyy-MM-dd; otherwise last falls back to the
        // release year, which reads "0" when that is unset too.
        if (updatedAt > 0) {
            video.last = DateUtils.formatDate(updatedAt, "yyyy-MM-dd");
        } else {
            video.last = String.valueOf(releaseYear);
        }
        video.pic = verticalCover;
        return video;
    }

    /**
     * Unlike the list item, type joins all classifications with "/" and ignores category, and the
     * in-progress note reads "更新至第N集".
     */
    public ThirdVideoDetail toThirdVideoDetail(ThirdSource s) {
        ThirdVideoDetail video = new ThirdVideoDetail();
        video.source = s;
        video.id = id;
        video.name = title;
        StringBuilder sb = new StringBuilder();
        if (classifications != null) {
            for (String t : classifications) {
                if (sb.length() > 0) {
                    sb.append("/");
                }
                sb.append(t);
            }
        }
        video.type = sb.toString();
        if (episodesCount > 1) {//暂时可以这样去判断是多集
            video.note = (episodesCount == resourceCount ? "全" : "更新至第") + (episodesCount == resourceCount ? episodesCount : resourceCount) + "集";
        } else {
            if (resources == null || resources.isEmpty() || resources.get(0).data == null || resources.get(0).data.isEmpty()) {
                video.note = "";
            } else {
                video.note = resources.get(0).data.get(0).displayName + "P";
            }
        }
        if (updatedAt > 0) {
            video.last = DateUtils.formatDate(updatedAt, "yyyy-MM-dd");
        } else {
            video.last = String.valueOf(releaseYear);
        }
        video.pic = verticalCover;
        video.area = location;
        video.lang = "";
        video.des = summary;
        video.year = String.valueOf(releaseYear);
        // state repeats the note computed above, so it must be assigned after the note branch.
        video.state = video.note;
        video.actor = getActors();
        video.director = "";
        // Lines are built only when the first resource has data; later resources with null data
        // are skipped inside the loop.
        if (resources != null && !resources.isEmpty() && resources.get(0).data != null) {
            video.playSourceList = new ArrayList<>();
            // Maps each display value to its line, so every display gets one PlaySourceList, added
            // to the result in first-seen order.
            SparseArray<PlaySourceList> cache = new SparseArray<>();
            // 按 display 分组为播放线路
            for (ResourcesBean pu : resources) {
                // A resource without a data list adds nothing.
                if (pu.data == null) continue;
                for (ResourcesBean.PlayUrlBean p : pu.data) {
                    // Two resources for episodes 1 and 2, each with displays 1 and 2, give two
                    // lines of two sources each; a line takes its title from the first displayName
                    // seen for that display.
                    PlaySourceList psl = cache.get(p.display);
                    if (psl == null) {
                        psl = new PlaySourceList();
                        psl.title = p.displayName;
                        psl.playSources = new ArrayList<>();
                        cache.put(p.display, psl);
                        video.playSourceList.add(psl);
                    }
                    PlaySource ps = new PlaySource();
                    ps.id = pu.id;
                    ps.url = p.hash;
                    // The episode number becomes the source title, and each source keeps the
                    // resource id.
                    ps.title = String.valueOf(pu.episode);
                    psl.playSources.add(ps);
                }
            }
            cache.clear();
        }
        return video;
    }

}
