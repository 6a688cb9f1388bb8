package com.owen.tv.movie.api.thirdres.dxiong.bean;

import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;

import unnamed.ApiBean;
import unnamed.DateUtils;

/**
 * Search result item for one movie, with a conversion into the app's ThirdVideo list model.
 */
public class DxiongSearchMovie implements ApiBean {
    public long id;
    public String name;
    public String tag;
    public String areaName;
    public String language;
    public String content;
    public String coverImageV;
    public String director;
    public long updateTime;

    /**
     * areaName becomes note and content becomes type. tag, language and director are not copied.
     */
    public ThirdVideo toThirdVideo(ThirdSource source){
        ThirdVideo video=new ThirdVideo();
        video.source = source;
        video.id = String.valueOf(this.id);
        video.name = this.name;
        video.note = this.areaName;
        video.type = this.content;
        video.pic = this.coverImageV;
        // updateTime is passed to formatDate unscaled, unlike the seconds-based value in
        // FMSearchByContentScoll.
        video.last = DateUtils.formatDate(this.updateTime,"yyyy-MM-dd");
        return video;
    }
}
