/*
 * Detailed movie record parsed from JSON, with helpers that turn its lists and nested objects into
 * display text. getActors and getBaseInfo build their strings once and cache them in mActors and
 * mBaseInfo. They recompute only while the cached value is empty, so changing the source fields
 * after the first call does not change their output. getBaseInfo uses getListStr to join each list
 * with slashes. getScore prefers the nested rating over ratingStr.
 */
package com.owen.tv.movie.bean;

import android.text.TextUtils;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.JsonBean;

public class MovieDetail implements JsonBean {
    public RatingBean rating;
    public String ratingStr;
    public String title;
    public String original_title;
    public String subtype;
    public List<String> genres;
    public String episodes_count;
    public String summary;
    public String mainland_pubdate;
    public String mobile_url;
    public String alt;
    public List<String> countries;
    public List<String> aka;
    public List<String> languages;
    public List<String> pubdates;
    public List<String> durations;
    public String pubdate;
    public String year;
    public String id;
    public List<String> tags;
    public ImagesBean images;
    public List<ActorBean> casts;
    public List<ActorBean> directors;

    // cached display strings
    public String mActors;
    public String mBaseInfo;

    /**
     * Lists each director followed by " · ", then the casts joined by "/". For example, directors
     * [A] and casts [B, C] give "A · B/C". Directors [A] with no casts keep the trailing
     * separator: "A · ". A null name appends "null".
     */
    public String getActors() {
        if (TextUtils.isEmpty(mActors)) {
            StringBuffer buffer = new StringBuffer();
            if (!CollectionUtils.isEmpty(directors)) {
                String split = " · ";
                for (ActorBean actor : directors) {
                    buffer.append(actor.name);
                    buffer.append(split);
                }
            }

            if (!CollectionUtils.isEmpty(casts)) {
                int size = casts.size();
                int last = size - 1;
                String split = "/";
                for (int i = 0; i < size; i++) {
                    ActorBean actorBean = casts.get(i);
                    buffer.append(actorBean.name);
                    if (i != last) {
                        buffer.append(split);
                    }
                }
            }

            mActors = buffer.toString();
        }
        return mActors;
    }

    /**
     * Appends genres, durations, episode count, languages and pubdates in that order. Each
     * non-empty part except pubdates is followed by a separator. For example, genres [Drama,
     * Romance], durations [120] and languages [English] give "Drama/Romance · 120 · English · "
     * before trimming.
     */
    public String getBaseInfo() {
        if (TextUtils.isEmpty(mBaseInfo)) {
            StringBuffer buffer = new StringBuffer();
            String split = " · ";

            String genre = getListStr(genres);
            if (!TextUtils.isEmpty(genre)) {
                buffer.append(genre);
                buffer.append(split);
            }

            String durations = getListStr(this.durations);
            if (!TextUtils.isEmpty(durations)) {
                buffer.append(durations);
                buffer.append(split);
            }
            if (!TextUtils.isEmpty(episodes_count)) {
                // The episode count is wrapped in fixed literal text on both sides.
                buffer.append("共" + episodes_count + "集");
                buffer.append(split);
            }
            String languages = getListStr(this.languages);
            if (!TextUtils.isEmpty(languages)) {
                buffer.append(languages);
                buffer.append(split);
            }

            String pubdate = getListStr(pubdates);
            if (!TextUtils.isEmpty(pubdate)) {
                buffer.append(pubdate);
            }

            final String result = buffer.toString();
            // Removes one trailing separator, which is left whenever pubdates is empty and an
            // earlier part was added. The example above ends as "Drama/Romance · 120 · English".
            if (!TextUtils.isEmpty(result) && result.endsWith(split)) {
                int length = buffer.length();
                buffer.delete(length - split.length(), length);
            }

            mBaseInfo = buffer.toString();
        }
        return mBaseInfo;
    }

    /**
     * Joins elements with "/" using their string form, e.g. [a, b, c] gives "a/b/c". A null or
     * empty list gives null, not an empty string, and getBaseInfo then skips that part.
     */
    public String getListStr(List list) {
        if (!CollectionUtils.isEmpty(list)) {
            StringBuilder builder = new StringBuilder();
            int size = list.size();
            int last = size - 1;
            String split = "/";
            for (int i = 0; i < size; i++) {
                builder.append(list.get(i));
                if (i != last) {
                    builder.append(split);
                }
            }
            return builder.toString();
        }
        return null;
    }

    /**
     * A present rating object wins even when its average is 0, which gives "0.0". ratingStr is
     * used only when rating is null.
     */
    public String getScore() {
        if (rating != null) {
            return String.valueOf(rating.average);
        }
        if (!TextUtils.isEmpty(ratingStr)) {
            return ratingStr;
        }
        return "";
    }

    /**
     * A value containing an ASCII "(" is returned unchanged. Otherwise it is wrapped in full-width
     * parentheses, e.g. "2019" becomes "（2019）".
     */
    public String getYear() {
        if (TextUtils.isEmpty(year)) {
            return "";
        }
        if (year.contains("(")) {
            return year;
        }
        return "（" + year + "）";
    }

    public static class RatingBean implements JsonBean {
        public double average;
        public String stars;
        public int min;
        public int max;
    }

    public static class ImagesBean implements JsonBean {
        public String small;
        public String large;
        public String medium;
    }

    public static class ActorBean implements JsonBean {
        public String id;
        public String name;
        public String alt;
        public String name_en;
        public AvatarsBean avatars;

        public static class AvatarsBean implements JsonBean {
            public String small;
            public String large;
            public String medium;
        }
    }
}
