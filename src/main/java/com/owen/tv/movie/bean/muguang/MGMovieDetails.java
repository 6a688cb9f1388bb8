/*
 * Maps a video detail record into the shared ThirdVideoDetail model, turning the numeric vid into
 * the string id. When srcList is present, its entries become one play-source group, and each
 * name/url pair becomes one PlaySource in list order.
 */
package com.owen.tv.movie.bean.muguang;

import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.ArrayList;
import java.util.List;

import unnamed.Bean;
import unnamed.Logger;

public class MGMovieDetails implements Bean {

    public long vid;
    public String title;
    public String vod_pic;
    public String remark;
    /**
     * Only null skips the play group; in that case playSourceList is left as it was on the new
     * ThirdVideoDetail.
     */
    public List<SrcListBean> srcList;

    public static class SrcListBean implements Bean {
        public String name;
        public String url;
    }

    public ThirdVideoDetail toThirdVideoDetail(ThirdSource thirdSource) {
        ThirdVideoDetail thirdVideoDetail = new ThirdVideoDetail();
        thirdVideoDetail.source = thirdSource;
        thirdVideoDetail.id = String.valueOf(vid);
        thirdVideoDetail.pic = vod_pic;
        thirdVideoDetail.name = title;
        thirdVideoDetail.des = remark;

        try {
            if (srcList != null) {
                // Even an empty srcList yields one group with no entries, because only null is
                // checked.
                thirdVideoDetail.playSourceList = new ArrayList<>();
                PlaySourceList playSourceList = new PlaySourceList();
                // The single group always gets this fixed title.
                playSourceList.title = "线路1";
                playSourceList.playSources = new ArrayList<>();
                for (SrcListBean e : srcList) {
                    PlaySource playSource = new PlaySource();
                    playSource.title = e.name;
                    playSource.url = e.url;
                    playSourceList.playSources.add(playSource);
                }
                thirdVideoDetail.playSourceList.add(playSourceList);
            }
        } catch (Exception e) {
            // A failure while building is logged and the detail is still returned with whatever
            // play list was built so far.
            Logger.error("toThirdVideoDetail", e);
        }
        return thirdVideoDetail;
    }
}
