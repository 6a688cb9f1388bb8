/*
 * Holds one decoded search or recommendation result and maps it to the shared ThirdVideo list
 * model. Only some fields are copied: the int id is turned into text, the tag becomes the type,
 * the update title becomes the note, and the year goes into last.
 */
package com.owen.tv.movie.bean.xiaocao;

import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;

import unnamed.BaseBean;

/**
 * 搜索电影｜搜索类型｜推荐电影
 */
public class XiaoCaoSearch implements BaseBean {

    public int id; //电影id

    public int type_id; //类型ID
    public int type_pid; //子类ID
    public String vod_name; //电影标题
    public String vod_from_id; //来源id
    public int vod_serial; // 连载状态
    public String vod_tag; // 电影类型
    public String vod_actor; // 主演
    public String vod_director; // 导演
    public String vod_area; // 地区
    public String vod_pic; // 封面地址
    public int source_id; // 源id
    public double vod_douban_score; // 评分
    public String collection_new_title; // 更新到第N集
    public String remarks;
    public int is_selected;
    public String vod_year; // 上映时间
    public int vod_total; // 总集数
    public int vod_isend; // 是否完结
    public int is_best; // 是否推荐
    public int icon_type; // 角标类型

    /**
     * Fields such as score, serial state and source id are not carried over.
     */
    public ThirdVideo toThirdVideo(ThirdSource thirdSource) {
        ThirdVideo thirdVideo = new ThirdVideo();
        thirdVideo.id = String.valueOf(id);
        thirdVideo.name = vod_name;
        thirdVideo.pic = vod_pic;
        thirdVideo.note = collection_new_title;
        thirdVideo.type = vod_tag;
        thirdVideo.last = vod_year;
        thirdVideo.source = thirdSource;
        return thirdVideo;
    }
}
