/*
 * Stores a favourite movie as a LitePal row, keyed by the movie id and the numeric id of its
 * source, with display text, cover and a save timestamp. The static get builds an unsaved instance
 * from a ThirdVideoDetail; the three ignored columns exist only in memory for list display through
 * CategoryItem.
 */
package com.owen.tv.movie.dao;

import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.Date;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import unnamed.CategoryItem;
import unnamed.DateUtils;
import unnamed.Model;

/**
 * 电影收藏
 */
public class Collection extends LitePalSupport implements Model, CategoryItem {
    public String movieId;
    public int sourceId;
    public String title;
    public String subTitle;
    public String score;
    public String actors;
    public String infos;
    public String cover;
    public String summary;
    public String lastDateTime;
    /**
     * Fields marked ignore are not mapped to table columns by LitePal, so their values are lost
     * after a reload and default to 0, null or false.
     */
    @Column(ignore = true)
    public int itemType;
    @Column(ignore = true)
    public String itemTitle;
    @Column(ignore = true)
    public boolean isDisabled;

    public String getActors() {
        return actors;
    }

    public String getCover() {
        return cover;
    }

    public String getInfos() {
        return infos;
    }

    /**
     * Reads the in-memory itemType, which get never sets, so a fresh instance reports 0 until the
     * caller assigns it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLastDateTime() {
        return lastDateTime;
    }

    public String getMovieId() {
        return movieId;
    }

    public String getScore() {
        return score;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public void setLastDateTime(String lastDateTime) {
        this.lastDateTime = lastDateTime;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds but does not save the row; the caller must persist it. detail.source must be non-null
     * because its id is read directly. score is always set to an empty string, and infos and
     * actors come from the detail's string helpers.
     */
    public static Collection get(ThirdVideoDetail detail) {
        Collection c = new Collection();
        c.cover = detail.pic;
        c.title = detail.name;
        c.subTitle = detail.note;
        c.score = "";
        c.infos = detail.getInfosStr();
        c.actors = detail.getActorsStr();
        c.summary = detail.des;
        c.movieId = detail.id;
        c.sourceId = detail.source.id;
        // Stamps the current local time as text in the form year-month-day hour:minute:second, for
        // example 2 o'clock and 5 seconds past on the first of a month reading like "...-01
        // 02:00:05".
        c.lastDateTime = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
        return c;
    }

}
