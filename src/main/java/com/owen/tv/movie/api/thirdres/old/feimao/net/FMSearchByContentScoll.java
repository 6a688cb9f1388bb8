/*
 * Search result item with a nested image holder, converted into the app's ThirdVideo model.
 */
package com.owen.tv.movie.api.thirdres.old.feimao.net;

import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;

import unnamed.ApiBean;
import unnamed.DateUtils;

public class FMSearchByContentScoll implements ApiBean {

    public long id;
    public int type;
    public String topOneType;
    public String name;
    public VodImgRsBean vodImgRs;
    public long upTimeStr;

    public ThirdVideo toThirdVideo(ThirdSource source) {
        ThirdVideo video = new ThirdVideo();
        video.id = String.valueOf(id);
        video.name = name;
        // A missing image object gives an empty string rather than null.
        video.pic = vodImgRs!=null?vodImgRs.verticalLarge:"";
        video.type = topOneType;
        // upTimeStr is in seconds
        video.last = DateUtils.formatDate((upTimeStr*1000),"yyyy-MM-dd");
        video.source = source;
        return video;
    }

    public static class VodImgRsBean implements ApiBean {
        public String verticalLarge;
    }
}
