/*
 * Holds one movie's details and turns them into a ThirdVideoDetail. Scalar fields are copied one
 * to one. The play data is regrouped: each DatasBean is one episode with several play infos, and
 * the conversion builds one PlaySourceList per play-info position, holding every episode's URL at
 * that position.
 */
package com.owen.tv.movie.api.thirdres.dxiong.bean;

import android.text.TextUtils;
import android.util.SparseArray;

import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiBean;

public class DxiongDetail implements ApiBean {
    public long movieId;
    public String name;
    public String coverImageVertical;
    public String actors;
    public String director;
    public String language;
    public String profile;
    public String contentTypeNames;
    public String parentTypeName;
    public String screen;
    public String year;
    /**
     * Each entry is one episode: a term and its list of play infos.
     */
    public List<DatasBean> playDatas;

    /**
     * language goes into lang and screen into note. playSourceList is left unassigned when
     * playDatas is null.
     */
    public ThirdVideoDetail toThirdVideoDetail(ThirdSource source) {
        ThirdVideoDetail detail = new ThirdVideoDetail();
        detail.source = source;
        detail.id = String.valueOf(movieId);
        detail.name = name;
        detail.actor = actors;
        detail.director = director;
        detail.des = profile;
        detail.year = year;
        detail.pic = coverImageVertical;
        detail.note = screen;
        detail.type = contentTypeNames;
        detail.lang = language;

        if(playDatas!=null){
            detail.playSourceList = new ArrayList<>();
            // Keyed by play-info index and shared across all episodes, so the i-th play info of
            // every episode lands in the same list.
            SparseArray<PlaySourceList> sparseArray = new SparseArray<>();
            for(DatasBean datasBean:playDatas){
                List<DatasBean.PlayInfoBean> list = datasBean.playInfo;
                if (list != null) {
                    int size = list.size();
                    // iterate backwards so lines are numbered from the last play info
                    for (int i = size - 1; i >= 0; i--) {
                        PlaySourceList pslist = sparseArray.get(i);
                        DatasBean.PlayInfoBean infoBean = datasBean.playInfo.get(i);
                        if (pslist == null) {
                            pslist = new PlaySourceList();
                            // The title is set once per index, from the episode that first reaches
                            // it. For example, with size 3, index 2 gets 1 and index 0 gets 3,
                            // each followed by that format name in parentheses.
                            pslist.title = "线路" + (size - i) + "(" + infoBean.videoFormatName + ")";
                            pslist.playSources = new ArrayList<>();
                            // Lists are appended in creation order, so the first episode's highest
                            // index comes first in playSourceList.
                            detail.playSourceList.add(pslist);
                            sparseArray.put(i, pslist);
                        }
                        PlaySource playSource = new PlaySource();
                        // An episode with term "5" is titled "5"; an empty or null term falls back
                        // to the format name, such as the name given in videoFormatName.
                        playSource.title = TextUtils.isEmpty(datasBean.term)?infoBean.videoFormatName:datasBean.term;
                        playSource.url = infoBean.playURL;
                        pslist.playSources.add(playSource);
                    }
                }
            }
        }
        return detail;
    }

    public static class DatasBean implements ApiBean {
        public String term;
        public List<PlayInfoBean> playInfo;

        public static class PlayInfoBean implements ApiBean {
            public String videoFormat;
            public String videoFormatName;
            public String playURL;
        }
    }
}
