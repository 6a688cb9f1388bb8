/*
 * Detail record wrapping a payloads.info object; its getters turn info fields into display text
 * for cover, base info, actors, subtitle and summary. Each getter that reads info checks hasDatas
 * first, so a missing payloads or info gives null or an empty string instead of failing. List-like
 * fields arrive as bracketed quoted strings and are stripped of brackets and quotes before
 * display. getRate always returns null.
 */
package com.owen.tv.movie.bean;

import android.text.TextUtils;

import unnamed.CollectionUtils;
import unnamed.JsonBean;

public class QQDetailByType3 implements JsonBean {
    public PayloadsBean payloads;

    /**
     * Returns the cover field unchanged, or null when hasDatas fails.
     */
    public String getCover() {
        if (hasDatas()) {
            return payloads.info.cover;
        }
        return null;
    }

    public String getRate() {
        return null;
    }

    /**
     * Joins language, area, publish time, tv_station and type in that order. A separator is added
     * only once text exists, so none leads or trails. For example, language "English", area "US"
     * and tv_station ["X"] give "English · US · X".
     */
    public String getBaseInfo() {
        StringBuilder infoStr = new StringBuilder();
        if (hasDatas()) {
            if (!TextUtils.isEmpty(payloads.info.language)) {
                infoStr.append(payloads.info.language);
            }
            if (!TextUtils.isEmpty(payloads.info.area_name)) {
                if (infoStr.length() > 0) {
                    infoStr.append(" · ");
                }
                infoStr.append(payloads.info.area_name);
            }
            if (!TextUtils.isEmpty(payloads.info.net_publish_time)) {
                if (infoStr.length() > 0) {
                    infoStr.append(" · ");
                }
                infoStr.append(payloads.info.net_publish_time);
            }
            if (!TextUtils.isEmpty(payloads.info.tv_station)) {
                if (infoStr.length() > 0) {
                    infoStr.append(" · ");
                }
                infoStr.append(payloads.info.tv_station
                        .replace("[", "")
                        .replace("]", "")
                        .replace("\"", ""));
            }
            if (!TextUtils.isEmpty(payloads.info.type_name)) {
                if (infoStr.length() > 0) {
                    infoStr.append(" · ");
                }
                infoStr.append(payloads.info.type_name);
            }
        }
        return infoStr.toString();
    }

    /**
     * Director, presenter and stars follow the same joining rule, each stripped of brackets and
     * quotes. Commas inside a field stay, so stars ["A","B"] give "A,B".
     */
    public String getActors() {
        StringBuilder infoStr = new StringBuilder();
        if (hasDatas()) {
            if (CollectionUtils.isNotEmpty(payloads.info.director)) {
                infoStr.append(payloads.info.director
                        .replace("[", "").replace("]", "")
                        .replace("\"", ""));
            }

            if (CollectionUtils.isNotEmpty(payloads.info.presenter)) {
                if (infoStr.length() > 0) {
                    infoStr.append(" · ");
                }
                infoStr.append(payloads.info.presenter
                        .replace("[", "").replace("]", "")
                        .replace("\"", ""));
            }

            if (CollectionUtils.isNotEmpty(payloads.info.stars)) {
                if (infoStr.length() > 0) {
                    infoStr.append(" · ");
                }
                infoStr.append(payloads.info.stars
                        .replace("[", "").replace("]", "")
                        .replace("\"", ""));
            }
        }
        return infoStr.toString();
    }

    /**
     * The English title field serves as the subtitle; it is null without data.
     */
    public String getSubtitle() {
        if (hasDatas()) {
            return payloads.info.title_en;
        }
        return null;
    }

    public String getSummary() {
        if (hasDatas()) {
            return payloads.info.description;
        }
        return null;
    }

    /**
     * Guard shared by every getter that reads payloads.info, since either level may be absent in
     * the parsed JSON.
     */
    private boolean hasDatas() {
        return payloads != null && payloads.info != null;
    }

    public static class PayloadsBean implements JsonBean {
        public InfoBean info;

        public static class InfoBean implements JsonBean {
            public String id;
            public String title;
            public String title_en;
            public String cover;
            public String type_name;
            public String area_name;
            public String language;
            public String description;
            public String net_publish_time;
            public String tv_station;
            public String director;
            public String presenter;
            public String stars;
        }
    }
}
