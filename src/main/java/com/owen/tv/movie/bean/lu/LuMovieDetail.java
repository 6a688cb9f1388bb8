/*
 * Maps a Lu detail response, made of separate info, des and playdata lists, into a
 * ThirdVideoDetail. toThirdVideoDetail takes metadata from the first info entry and the
 * description from the first des entry. It then calls toPlaySourceList to turn each playdata group
 * into a titled line of episodes. It returns null when info has no entries.
 */
package com.owen.tv.movie.bean.lu;

import android.text.TextUtils;

import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.JsonBean;

public class LuMovieDetail implements JsonBean {

    public static class LuDes implements JsonBean {

        public String content;

    }

    public List<LuMovieInfo> info;

    public List<LuDes> des;

    public List<LuPlaydata> playdata;

    private List<PlaySourceList> toPlaySourceList() {
        List<PlaySourceList> listList = new ArrayList<>();
        for (LuPlaydata luPlaydata : playdata) {
            PlaySourceList list = new PlaySourceList();
            list.title = luPlaydata.origin;
            if (!TextUtils.isEmpty(list.title)) {
                // Strips every "origin" substring from the title, e.g. "originABC" becomes "ABC";
                // a null or empty origin is left as it is.
                list.title = list.title.replace("origin", "");
            }
            list.playSources = new ArrayList<>();
            for (LuPlaydata.LuLink ls : luPlaydata.link) {
                PlaySource ps = new PlaySource();
                ps.title = ls.num;
                ps.url = ls.reallink;
                // Every Lu episode is given type 0.
                ps.type = 0;
                list.playSources.add(ps);
            }
            // Groups with no links are dropped, so no empty line is shown.
            if (!list.playSources.isEmpty()) {
                // Each match is inserted at index 0, so several 还看 groups end up in reverse
                // arrival order, while all other groups keep input order.
                if ("还看".equals(list.title))
                    listList.add(0, list);// 放在第一位
                else
                    listList.add(list);
            }
        }
        return listList;
    }

    public ThirdVideoDetail toThirdVideoDetail(ThirdSource source) {
        // Only the first info entry is used; with none, no detail is built and null is returned.
        if (CollectionUtils.isNotEmpty(info)) {
            LuMovieInfo movieInfo = info.get(0);
            ThirdVideoDetail detail = new ThirdVideoDetail();
            detail.id = movieInfo.v_id;
            detail.name = movieInfo.v_name;
            detail.actor = movieInfo.v_actor;
            detail.director = movieInfo.v_director;
            detail.pic = movieInfo.v_pic;
            detail.year = movieInfo.v_publishyear;

            // des is optional; without it detail.des stays unset.
            if (CollectionUtils.isNotEmpty(des)) {
                detail.des = des.get(0).content;
            }

            detail.lang = "";
            detail.area = "";
            detail.type = "";
            detail.playSourceList = toPlaySourceList();
            detail.source = source;
            return detail;
        }
        return null;
    }

    public static class LuPlaydata implements JsonBean {

        public String origin;
        public List<LuLink> link;

        public static class LuLink implements JsonBean {
            public String num;
            public String reallink;
        }
    }

}
