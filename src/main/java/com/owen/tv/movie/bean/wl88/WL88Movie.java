/*
 * Converts one decoded video record into the shared ThirdVideo summary and ThirdVideoDetail models
 * for the given ThirdSource. Both methods translate the numeric type code into a display label
 * with the same four cases, but they differ in the fallback. The detail method also flattens plays
 * into a single play line and numbers the episodes by position.
 */
package com.owen.tv.movie.bean.wl88;

import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.BaseBean;

public class WL88Movie implements BaseBean {
    public String videoId;
    public String imgUrl;
    public String title;
    public String introduction;
    public String category;
    public boolean del;
    public String area;
    public String year;
    /**
     * Code read by both conversions: 1, 3, 4 and 5 map to fixed labels, and other values use a
     * fallback.
     */
    public int type;

    public String director; // 导演
    public String actor; // 演员

    public List<Play> plays;


    public static class Play implements BaseBean{
        public String playUrl;
        public String episode;
        public String source;
    }
    public ThirdVideo toThirdVideo(ThirdSource thirdSource) {
        ThirdVideo thirdVideo = new ThirdVideo();
        thirdVideo.source = thirdSource;
        thirdVideo.id = videoId;
        thirdVideo.name = title;
        thirdVideo.last = year;
        thirdVideo.note = area;
        // Unmatched codes show the number itself, e.g. type 2 gives "2".
        if(type == 3){
            thirdVideo.type = "电影";
        }else if(type == 4){
            thirdVideo.type = "综艺";
        }else if(type == 1){
            thirdVideo.type = "电视剧";
        }else if(type == 5){
            thirdVideo.type = "动漫";
        }else {
            thirdVideo.type = String.valueOf(type);
        }
        thirdVideo.pic = imgUrl;
        return thirdVideo;
    }

    public ThirdVideoDetail toThirdVideoDetail(ThirdSource thirdSource) {
        ThirdVideoDetail thirdVideoDetail = new ThirdVideoDetail();
        thirdVideoDetail.source = thirdSource;

        thirdVideoDetail.id = videoId;
        thirdVideoDetail.name = title;
        thirdVideoDetail.last = year;
        thirdVideoDetail.area = area;
        thirdVideoDetail.director = director;
        thirdVideoDetail.actor = actor;
        thirdVideoDetail.pic = imgUrl;
        thirdVideoDetail.des = introduction;

        if(type == 3){
            thirdVideoDetail.type = "电影";
        }else if(type == 4){
            thirdVideoDetail.type = "综艺";
        }else if(type == 1){
            thirdVideoDetail.type = "电视剧";
        }else if(type == 5){
            thirdVideoDetail.type = "动漫";
        }else {
            // Unlike toThirdVideo, an unmatched code falls back to the category string rather than
            // the number.
            thirdVideoDetail.type = category;
        }

        if (CollectionUtils.isNotEmpty(plays)) {
            // 初始化数据
            thirdVideoDetail.playSourceList = new ArrayList<>();
            // 同样的源都放到一个容器中
            PlaySourceList source = new PlaySourceList();

            // A single untitled line holds every play, whatever each play's source field says.
            source.playSources = new ArrayList<>();
            thirdVideoDetail.playSourceList.add(source);

            for (int i = 0; i < plays.size(); i++) {
                Play play = plays.get(i);
                PlaySource playSource = new PlaySource();
                playSource.url = play.playUrl;
                // Episode titles come from position, not from Play.episode: the third play is
                // titled "3".
                playSource.title = String.valueOf(i + 1);
                // The play's source value is kept as the entry id.
                playSource.id = play.source;
                source.playSources.add(playSource);
            }
        }

        return thirdVideoDetail;
    }

}
