/*
 * Stores one played movie as a LitePal row: which movie and source it is, display text, and the
 * last playback state (play-source url and title, tab and item indexes, position and duration).
 * The static get fills only the identity and display fields from a ThirdVideoDetail; playback
 * fields and lastDateTime are left for the caller to set before saving. Three in-memory-only
 * fields support list display through CategoryItem, and several deprecated fields are still kept
 * as columns.
 */
package com.owen.tv.movie.dao;

import com.owen.tv.movie.bean.ThirdVideoDetail;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import unnamed.CategoryItem;
import unnamed.Model;

/**
 * 播放记录
 */
public class PlayHistory extends LitePalSupport implements Model, CategoryItem {
    /**
     * movieId together with sourceId is what get copies from detail.id and detail.source.id, so
     * both are set on every instance that get produces.
     */
    public String movieId;
    public int sourceId;
    /**
     * Deprecated but still a column, and get still writes the source title into it.
     */
    @Deprecated
    public String sourceTitle;
    @Deprecated
    public String detailUrl;
    /**
     * jxUrl and the current play-source url and title are not touched by get and stay null until
     * the caller assigns them.
     */
    public String jxUrl;
    public String curPlaySourceUrl;
    public String curPlaySourceTitle;
    /**
     * The four int playback fields start at 0 from get; the caller must set them to record where
     * playback stopped.
     */
    public int curTabIndex;
    public int curIndex;
    /**
     * Deprecated long time; get does not set it, so it stays 0 on new instances.
     */
    @Deprecated
    public long lastModifiedTime;
    public int curPosition;
    public int duration;
    public String cover;
    public String title;
    public String subTitle;
    public String actors;
    public String summary;
    public String score;
    public String infos;
    /**
     * Text timestamp that, unlike in Collection.get, is not filled by get here, so a new instance
     * keeps null until assigned.
     */
    public String lastDateTime;
    /**
     * Ignored by LitePal, so these values are not stored and read back as 0, null or false after a
     * reload.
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

    public int getCurIndex() {
        return curIndex;
    }

    public String getCurPlaySourceTitle() {
        return curPlaySourceTitle;
    }

    public String getCurPlaySourceUrl() {
        return curPlaySourceUrl;
    }

    public int getCurPosition() {
        return curPosition;
    }

    public int getCurTabIndex() {
        return curTabIndex;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getDuration() {
        return duration;
    }

    public String getInfos() {
        return infos;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getJxUrl() {
        return jxUrl;
    }

    public String getLastDateTime() {
        return lastDateTime;
    }

    @Deprecated
    public long getLastModifiedTime() {
        return lastModifiedTime;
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

    @Deprecated
    public String getSourceTitle() {
        return sourceTitle;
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

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }

    public void setCurPlaySourceTitle(String curPlaySourceTitle) {
        this.curPlaySourceTitle = curPlaySourceTitle;
    }

    public void setCurPlaySourceUrl(String curPlaySourceUrl) {
        this.curPlaySourceUrl = curPlaySourceUrl;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public void setCurTabIndex(int curTabIndex) {
        this.curTabIndex = curTabIndex;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public void setJxUrl(String jxUrl) {
        this.jxUrl = jxUrl;
    }

    public void setLastDateTime(String lastDateTime) {
        this.lastDateTime = lastDateTime;
    }

    @Deprecated
    public void setLastModifiedTime(long lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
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

    @Deprecated
    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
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
     * Returns an unsaved instance; detail.source must be non-null since both its id and title are
     * read. score is fixed to an empty string and infos and actors come from the detail's string
     * helpers.
     */
    public static PlayHistory get(ThirdVideoDetail detail) {
        PlayHistory h = new PlayHistory();
        // detailUrl is set to an empty string rather than left null, so stored rows from get never
        // hold null there.
        h.detailUrl = "";
        h.cover = detail.pic;
        h.title = detail.name;
        h.subTitle = detail.note;
        h.score = "";
        h.infos = detail.getInfosStr();
        h.actors = detail.getActorsStr();
        h.summary = detail.des;
        h.movieId = detail.id;
        h.sourceId = detail.source.id;
        h.sourceTitle = detail.source.title;
        return h;
    }

}
