/*
 * Extends the video summary with detail fields and a list of play lines, and builds two display
 * strings lazily. getActorsStr and getInfosStr each join their non-empty parts with a separator
 * and store the result in their backing field. A stored non-empty value is returned as is, so
 * later changes to the fields are not reflected.
 */
package com.owen.tv.movie.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

import unnamed.BaseBean;

public class ThirdVideoDetail extends ThirdVideo implements BaseBean {

    public String area; // 国家/地区
    public String lang; // 语言
    public String year; // 年份
    public String state; // 状态
    public String actor; // 主演
    public String director; // 导演
    public String des; // 电影描述
    /**
     * Because this field hides ThirdVideo.pic, code that holds the object as a ThirdVideo reads
     * the parent field, which stays null when only this one is set.
     */
    public String pic; // 海报，遮蔽父类同名字段
    public String actorsStr; // 演员列表string
    public String infosStr; // 电影其它信息string
    public List<PlaySourceList> playSourceList;

    /**
     * Example: director "A" and actor "B" give "A | B", and actor alone gives "B". When both are
     * empty, the result is "" and is rebuilt on the next call.
     */
    public String getActorsStr() {
        if (!TextUtils.isEmpty(actorsStr)) return actorsStr;
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(director)) sb.append(director);
        if (!TextUtils.isEmpty(actor)) {
            if (sb.length() > 0) sb.append(" | ");
            sb.append(actor);
        }
        return actorsStr = sb.toString();
    }

    /**
     * Joins type, lang, area and year in that order with " · ". For example, type "Drama" and lang
     * "English", with the rest empty, give "Drama · English".
     */
    public String getInfosStr() {
        if (!TextUtils.isEmpty(infosStr)) return infosStr;
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(type)) sb.append(type);
        if (!TextUtils.isEmpty(lang)) {
            if (!TextUtils.isEmpty(sb.toString())) sb.append(" · ");
            sb.append(lang);
        }
        if (!TextUtils.isEmpty(area)) {
            if (!TextUtils.isEmpty(sb.toString())) sb.append(" · ");
            sb.append(area);
        }
        if (!TextUtils.isEmpty(year)) {
            if (!TextUtils.isEmpty(sb.toString())) sb.append(" · ");
            sb.append(year);
        }
        return infosStr = sb.toString();
    }

    @NonNull
    @Override
    public String toString() {
        // Lists its own fields instead of calling the parent's toString, so the detail fields are
        // printed alongside the inherited ones and pic shows the hiding field.
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("last=" + this.last);
        sb.append(" ,id=" + this.id + " ,tid=" + this.tid);
        sb.append(" ,name=" + this.name);
        sb.append(" ,type=" + this.type);
        sb.append(" ,note=" + this.note);
        sb.append(" ,pic=" + this.pic);
        sb.append(" ,lang=" + this.lang);
        sb.append(" ,area=" + this.area);
        sb.append(" ,year=" + this.year);
        sb.append(" ,state=" + this.state);
        sb.append(" ,actor=" + this.actor);
        sb.append(" ,director=" + this.director + " ,des=" + this.des + " ,source=" + this.source);
        sb.append("}");
        return sb.toString();
    }
}
