/*
 * Describes one third-party video source: its kind, taken from the type constants, its request
 * flags, its priority levels, and the extraction rules for search and detail pages held in the
 * nested SearchRules and DetailRules. Identity rests only on id: equals and hashCode both use it,
 * so hash-based sets and maps keep one entry per id. Sorting uses selfSelectLevel when it is
 * positive and level otherwise, in ascending order, with id breaking ties.
 */
package com.owen.tv.movie.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

import unnamed.BaseBean;

/**
 * 第三方资源
 */
public class ThirdSource implements BaseBean, Comparable<ThirdSource> {

    public static final int TYPE_CAI_JI = 0; //采集站
    public static final int TYPE_CAI_JI_JX = 4; //采集站解析线
    public static final int TYPE_JX = 3; //解析线路
    public static final int TYPE_APP_API = 5; //第三方APP
    public static final int TYPE_CAI_JI_JSON = 6; //采集json格式接口

    public int id;
    public String title;
    public int type;
    public String playUrl;
    public String apiUrl;
    public String baseUri;
    public int level; // 优先级
    /**
     * When positive, this replaces level in compareTo; zero or negative falls back to level.
     */
    public int selfSelectLevel; // 自选优先级优先使用自选
    public String detailUrl;
    public String playListUrl;
    public String updateDate; // 更新时间
    public String subtitle; // 子标题
    public int uaType; // ua类型
    public boolean isPost; // 是否使用POST请求
    public boolean isWdEncode; // 是否使用WD编码
    public boolean isCookieUrl; // 是否cookie播放
    public boolean isNoRandomIp; // 是否不使用随机ip
    public boolean isSex;

    public boolean isTest; // 是否为测试线路
    public boolean isJx;//是否为解析线路

    public DetailRules detailRules;
    public SearchRules searchRules;

    @Override
    public boolean equals(@Nullable Object obj) {
        // Two sources with the same id are equal whatever their other fields hold; hashCode
        // returns id to stay consistent with this.
        if (obj instanceof ThirdSource)
            return this.id == ((ThirdSource) obj).id;
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints only selected fields; uaType, most boolean flags and the rule objects are left
        // out.
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("id=");
        sb.append(id);
        sb.append(" ,title=" + title);
        sb.append(" ,baseUri=" + this.baseUri);
        sb.append(" ,apiUrl=" + this.apiUrl + " ,type=" + this.type);
        sb.append(" ,level=" + this.level);
        sb.append(" ,detailUrl=" + this.detailUrl);
        sb.append(" ,playUrl=" + this.playUrl);
        sb.append(" ,playListUrl=" + this.playListUrl + " ,isWdEncode=" + this.isWdEncode);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public int compareTo(ThirdSource o) {
        // Example: A has level 5 and selfSelectLevel 0, and B has level 2 and selfSelectLevel 8. A
        // compares at 5 and B at 8, so A sorts first. Equal levels fall back to id, so only the
        // same id yields 0.
        int thisLevel = selfSelectLevel <= 0 ? level : selfSelectLevel;
        int otherLevel = o.selfSelectLevel <= 0 ? o.level : o.selfSelectLevel;
        int r = Integer.compare(thisLevel, otherLevel);
        return r == 0 ? Integer.compare(id, o.id) : r;
    }

    /**
     * Per-field extraction rule strings for a search result list, plus extra request headers.
     */
    public static class SearchRules implements BaseBean {
        public String searchListRules;
        public String searchItemPicRules;
        public String searchItemTitleRules;
        public String searchItemNoteRules;
        public String searchItemTypeRules;
        public String searchItemUpdateDateRules;
        public String searchItemDetailUrlRules;
        public Map<String, String> headers;
    }

    public static class DetailRules implements BaseBean {
        public String picRules;
        public String nameRules;
        public String yearRules;
        public String areaRules;
        public String langRules;
        public String actorRules;
        public String stateRules;
        public String typeRules;
        public String desRules;
        public String directorRules;

        public boolean isPlayListSort; // 是否需要对详情页线路进行排序
        public List<PlayListRules> playListRules;
        public Map<String, String> headers;

        /**
         * Rules for one play line: its title, where its episode list is, and each episode's URL
         * and title.
         */
        public static class PlayListRules implements BaseBean {
            public String lineTitle;
            public String playUrlListRules;

            public String playUrlItemUrlRules;
            public String playUrlItemTitleRules;
        }
    }
}
