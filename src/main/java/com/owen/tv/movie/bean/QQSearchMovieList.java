/*
 * Holds one page of video search results as a head block plus a list of items, each of which
 * formats its raw fields into display text. getItemType reports actor or movie from idType, and
 * getCover picks or builds a poster address on the first call, then stores it in cover so later
 * calls return the stored value.
 */
package com.owen.tv.movie.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.BaseBean;
import unnamed.CategoryItem;

/**
 * 腾讯视频 - 电影列表bean
 */
public class QQSearchMovieList implements BaseBean {

    public List<ItemBean> item;
    public Head head;

    public static class Head implements BaseBean {
        public int error;
        public int mix;
        public int num;
        public String key;
        public String report;
        public String ab_result;
        public String qid;
        public String result_type;
    }

    public static class ItemBean implements BaseBean, CategoryItem {

        public static final int ITEM_TYPE_MOVIE = 0;
        public static final int ITEM_TYPE_ACTOR = 1;

        public String ar;
        public String sn; // 类型
        public String cover;
        public String id;
        public int idType;
        public int itemType;
        public String url;
        public String word;
        public String et;
        public String title;
        public String pa; // 主演
        public String tt;
        public String dc; // 封面图地址
        /**
         * The JSON key is "class", a Java keyword, so the annotation maps it onto classX.
         */
        @SerializedName("class")
        public String classX;
        public String pd;
        public int da;
        public int ee; // 更新至几集
        public int te; // 共多少集

        @Override
        public int getItemType() {
            return isActorType() ? ITEM_TYPE_ACTOR : ITEM_TYPE_MOVIE;
        }

        public boolean isActorType() {// idType==17为演员
            return idType == 17;
        }

        /**
         * Builds the label from ee and te. For example, ee=10 and te=10 give "全10集", ee=5 and
         * te=20 give "更新至5集/共20集", and ee=0 and te=20 give "共20集".
         */
        public String getEpisode() {
            String append = "";
            if (te != 0) {
                append = (ee == te ? "全" : "共") + te + "集";
            }
            return (ee <= 0 || ee == te) ? append : "更新至" + ee + "集/" + append;
        }

        public String getStarring() {//主演
            return !TextUtils.isEmpty(pa) ? "主演：" + pa : "";
        }

        public String getTypes() {
            return !TextUtils.isEmpty(sn) ? "类型：" + sn : "";
        }

        /**
         * A non-empty cover is returned as is. Otherwise a non-empty dc is rewritten: for idType 3
         * only "/v2/" becomes "/v1/", and for other types the "hori" path part is dropped and "_p"
         * is inserted after id before the extension. When dc is empty and idType is not 3, the
         * address is built from id's first character and id plus "_p.jpg". If no branch applies,
         * cover stays null or empty.
         */
        public String getCover() {
            if (TextUtils.isEmpty(cover)) { //优先取cover
                if (TextUtils.isEmpty(dc)) {
                    if (idType != 3) {
                        if (!TextUtils.isEmpty(id)) {
                            cover = "https://i.gtimg.cn/qqlive/img/jpgcache/files/qqvideo/" + id.charAt(0) + "/" + id + "_p.jpg";
                        }

                    }
                } else {
                    if (idType == 3) cover = dc.replace("/v2/", "/v1/");
                    else {
                        if (dc.contains("/hori/")) {
                            cover = dc.replace("/hori/", "/").replace(id + ".", id + "_p.");
                        } else {
                            cover = dc.replace("hori/", "/").replace(id + ".", id + "_p.");
                        }
                    }
                }
            }
            return cover;
        }
    }
}
