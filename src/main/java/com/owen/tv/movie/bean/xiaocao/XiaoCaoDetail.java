/*
 * Converts one decoded film detail record into the shared ThirdVideoDetail model for the given
 * ThirdSource. Scalar fields are copied directly, and the vod_collection entries are flattened
 * into one play line in their original order.
 */
package com.owen.tv.movie.bean.xiaocao;

import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseBean;

/**
 * 电影详情
 */
public class XiaoCaoDetail implements BaseBean {
    public long id;             //电影ID
    public String vod_pic;//封面
    public String collection_new_title;//更新到第n集
    public String vod_name;//电影标题
    public String vod_area;//地区
    public String vod_actor;//演员
    public String vod_director;//导演
    public String vod_year;//年份
    public String vod_blurb;//简介
    public String vod_tag;//类型标签

    //播放地址
    public List<VodCollectionBean> vod_collection;

    public static class VodCollectionBean implements BaseBean {
        public int source_id; //源id
        public String vod_url; //播放地址
        public String title; //标题
    }

    public ThirdVideoDetail toThirdVideoDetail(ThirdSource thirdSource) {
        ThirdVideoDetail thirdVideoDetail = new ThirdVideoDetail();
        thirdVideoDetail.source = thirdSource;
        // The numeric id is turned into text, e.g. 1024 becomes "1024".
        thirdVideoDetail.id = String.valueOf(id);
        thirdVideoDetail.pic = vod_pic;
        thirdVideoDetail.name = vod_name;
        thirdVideoDetail.area = vod_area;
        thirdVideoDetail.actor = vod_actor;
        thirdVideoDetail.director = vod_director;
        thirdVideoDetail.year = vod_year;
        thirdVideoDetail.des = vod_blurb;
        thirdVideoDetail.type = vod_tag;
        thirdVideoDetail.note = collection_new_title;

        // A null collection leaves playSourceList null. An empty but non-null one still yields a
        // single line with no entries.
        if (vod_collection != null) {
            thirdVideoDetail.playSourceList = new ArrayList<>();
            // The line gets no title, and every entry goes into it whatever its source_id.
            PlaySourceList playSourceList = new PlaySourceList();
            playSourceList.playSources = new ArrayList<>();

            for (VodCollectionBean vodCollectionBean : vod_collection) {
                PlaySource playSource = new PlaySource();
                // The URL also serves as the entry id, so entries with the same URL share an id.
                playSource.id = playSource.url = vodCollectionBean.vod_url;
                playSource.title = vodCollectionBean.title;

                playSourceList.playSources.add(playSource);
            }
            thirdVideoDetail.playSourceList.add(playSourceList);
        }

        return thirdVideoDetail;
    }

}
