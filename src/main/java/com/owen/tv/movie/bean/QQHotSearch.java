/*
 * Parsed hot-search response that groups ranked entries by channel; getListInfos merges all
 * channels into one list. Gson's SerializedName maps the numeric JSON keys under mapResult onto
 * six named ChannelBean fields. errCode and msg are carried but not checked by getListInfos, so
 * callers decide how to treat an error response.
 */
package com.owen.tv.movie.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.JsonBean;

public class QQHotSearch implements JsonBean {
    public DataBean data;

    /**
     * Always returns a new, non-null list. It is empty when data or mapResult is missing.
     * Otherwise channel entries are appended in a fixed order: film (key "1"), dianshi ("2"),
     * dongman ("3"), zongyi ("10"), shaoer ("106"), jilu ("9"). Entries are shared rather than
     * copied, and a title listed in two channels appears twice. For example, film with 3 entries
     * and dianshi with 2 give 5 items, film first.
     */
    public List<DataBean.MapResultBean.ChannelBean.ListInfoBean> getListInfos() {
        ArrayList<DataBean.MapResultBean.ChannelBean.ListInfoBean> datas = new ArrayList<>();

        if (data != null && data.mapResult != null) {
            if (data.mapResult.channelFilm != null) {
                if (!CollectionUtils.isEmpty(data.mapResult.channelFilm.listInfo)) {
                    datas.addAll(data.mapResult.channelFilm.listInfo);
                }
            }

            if (data.mapResult.channelDianshi != null) {
                if (!CollectionUtils.isEmpty(data.mapResult.channelDianshi.listInfo)) {
                    datas.addAll(data.mapResult.channelDianshi.listInfo);
                }
            }

            if (data.mapResult.channelDongman != null) {
                if (!CollectionUtils.isEmpty(data.mapResult.channelDongman.listInfo)) {
                    datas.addAll(data.mapResult.channelDongman.listInfo);
                }
            }

            if (data.mapResult.channelZongyi != null) {
                if (!CollectionUtils.isEmpty(data.mapResult.channelZongyi.listInfo)) {
                    datas.addAll(data.mapResult.channelZongyi.listInfo);
                }
            }

            if (data.mapResult.channelShaoer != null) {
                if (!CollectionUtils.isEmpty(data.mapResult.channelShaoer.listInfo)) {
                    datas.addAll(data.mapResult.channelShaoer.listInfo);
                }
            }

            if (data.mapResult.channelJilu != null) {
                if (!CollectionUtils.isEmpty(data.mapResult.channelJilu.listInfo)) {
                    datas.addAll(data.mapResult.channelJilu.listInfo);
                }
            }
        }
        return datas;
    }

    public static class DataBean implements JsonBean {
        public int errCode;
        public String msg;
        public MapResultBean mapResult;

        public static class MapResultBean implements JsonBean {
            /**
             * Field order here differs from JSON key order; the key given in SerializedName, not
             * the field name, decides which value lands in each field.
             */
            @SerializedName("2")
            public ChannelBean channelDianshi;
            @SerializedName("3")
            public ChannelBean channelDongman;
            @SerializedName("1")
            public ChannelBean channelFilm;
            @SerializedName("10")
            public ChannelBean channelZongyi;
            @SerializedName("106")
            public ChannelBean channelShaoer;// 少儿
            @SerializedName("9")
            public ChannelBean channelJilu;// 纪录片

            public static class ChannelBean implements JsonBean {
                public String modifyTime;
                public String channelTitle;
                public String areaTitle;
                public List<ListInfoBean> listInfo;

                /**
                 * One ranked entry; hotLevel, trend, rankNum and dataType are taken from the JSON
                 * as plain integers and not interpreted here.
                 */
                public static class ListInfoBean implements JsonBean {
                    public int hotLevel;
                    public String title;
                    public String mark;
                    public String id;
                    public int trend;
                    public int rankNum;
                    public int dataType;
                    public List<LabelListBean> labelList;

                    public static class LabelListBean implements JsonBean {
                        public String label;
                        public String url;
                    }
                }
            }
        }
    }
}
