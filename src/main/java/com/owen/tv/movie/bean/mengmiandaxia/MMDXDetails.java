/*
 * Models a detail response with a data block and a srcList block, and converts data into a
 * ThirdVideoDetail. The caller's detailUrl becomes the detail id. Each entry of data.list becomes
 * a numbered line, and its episodes carry an id and a title but no url.
 */
package com.owen.tv.movie.bean.mengmiandaxia;

import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonBean;

public class MMDXDetails implements JsonBean {

    public DataBean data;
    public SrcListBean srcList;

    public static class DataBean implements JsonBean {

        public String name;
        public String title;
        public int cate_id;
        public String year;
        public String area;
        public String director;
        public String actor;
        public String score;
        public String describe;
        public String cover;
        public List<String> hide_src;
        /**
         * Each ListBean is one playback line; its key is not read during conversion.
         */
        public List<ListBean> list;

        public static class ListBean implements JsonBean {

            public String key;
            public List<ValueBean> value;

            public static class ValueBean implements JsonBean {

                public int id;
                public String src;
                public String title;
            }
        }
    }

    public static class SrcListBean implements JsonBean {

        public String qq;
        public String youku;
        public String iqiyi;
        public String weiyun;
        public String site;
        public String jisuyun;
    }

    public ThirdVideoDetail toThirdVideoDetail(ThirdSource source, String detailUrl) {
        // Without data, no detail is built and null is returned.
        if (data != null) {
            ThirdVideoDetail detail = new ThirdVideoDetail();
            detail.source = source;
            detail.id = detailUrl;
            detail.name = data.name;
            detail.actor = data.actor;
            detail.director = data.director;
            detail.area = data.area;
            detail.des = data.describe;
            detail.year = data.year;
            detail.pic = data.cover;
            // The title field goes to note, not name.
            detail.note = data.title;

            detail.playSourceList = new ArrayList<>();
            for (int roadIndex = 0; roadIndex < data.list.size(); roadIndex++) {
                DataBean.ListBean listBean = data.list.get(roadIndex);
                PlaySourceList list = new PlaySourceList();
                // Lines are titled by position, e.g. roadIndex 0 gives 线路1.
                list.title = "线路" + (roadIndex + 1);
                list.playSources = new ArrayList<>();
                for (DataBean.ListBean.ValueBean valueBean : listBean.value) {
                    PlaySource playSource = new PlaySource();
                    // Only the integer episode id is kept, as text; src is not copied, so url
                    // stays unset here.
                    playSource.id = String.valueOf(valueBean.id);
                    playSource.title = valueBean.title;
                    list.playSources.add(playSource);
                }
                detail.playSourceList.add(list);
            }

            return detail;
        }
        return null;
    }
}
