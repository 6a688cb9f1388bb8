/*
 * Detail record whose fields hold raw values, some as bracketed quoted lists. Its getters turn
 * them into display text for cover, base info, actors, subtitle and summary. Cover and summary
 * come from the nested c object and are null when c is missing. Base info and actors come from typ
 * and nam. getRate always returns null.
 */
package com.owen.tv.movie.bean;

import android.text.TextUtils;

import unnamed.CollectionUtils;
import unnamed.JsonBean;

public class QQDetailByType2 implements JsonBean {
    public CBean c;
    public String rec;
    public String typ;
    public String nam;

    /**
     * With no pic, the address is built from a fixed prefix, the first character of c.id and c.id
     * itself, so c.id must then be non-empty. Otherwise pic is rewritten: the "hori" segment is
     * dropped and "_big." becomes "_p.".
     */
    public String getCover() {
        if (c != null) {
            String vcoverStr;
            if (TextUtils.isEmpty(c.pic)) {
                char[] chars = c.id.toCharArray();
                vcoverStr = "https://i.gtimg.cn/qqlive/img/jpgcache/files/qqvideo/"
                        + chars[0] + "/" + c.id + "_p.jpg";
            } else {
                final String hori = "/hori/";
                if (c.pic.contains(hori)) {
                    vcoverStr = c.pic.replace(hori, "/")
                            .replace("_big.", "_p.");
                } else {
                    vcoverStr = c.pic.replace("hori/", "/")
                            .replace("_big.", "_p.");
                }
            }
            return vcoverStr;
        }
        return null;
    }

    public String getRate() {
        return null;
    }

    /**
     * Year, then typ stripped of brackets and quotes, with commas turned into separators. For
     * example, year "2020" and typ ["a","b"] give "2020 · a · b". With no year, the text starts
     * with " · ".
     */
    public String getBaseInfo() {
        StringBuilder info1 = new StringBuilder();
        if (c != null) {
            if (!TextUtils.isEmpty(c.year)) {
                info1.append(c.year);
            }
        }
        if (CollectionUtils.isNotEmpty(typ)) {
            info1.append(" · ");
            info1.append(typ.replace("[", "")
                    .replace("]", "")
                    .replace("\"", "")
                    .replace(",", " · "));
        }
        return info1.toString();
    }

    /**
     * Strips brackets and quotes but keeps commas, so ["A","B"] becomes "A,B".
     */
    public String getActors() {
        StringBuilder builder = new StringBuilder();
        if (CollectionUtils.isNotEmpty(nam)) {
            builder.append(nam.replace("[", "")
                    .replace("]", "")
                    .replace("\"", ""));
        }
        return builder.toString();
    }

    public String getSubtitle() {
        return rec;
    }

    public String getSummary() {
        if (c != null) {
            return c.description;
        }
        return null;
    }

    public static class CBean implements JsonBean {
        public String year;
        public int type;
        public String id;
        public String pic;
        public String title;
        public String description;
        public String vid;
    }
}
