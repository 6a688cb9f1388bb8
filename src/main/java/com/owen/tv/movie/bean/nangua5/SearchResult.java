/*
 * Turns a search response into ThirdVideo items, each id being the source's baseUri joined to the
 * entry's relative vod_url. Entries whose name the app config flags through isHotMovieFilter are
 * skipped.
 */
package com.owen.tv.movie.bean.nangua5;

import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.Bean;
import unnamed.CollectionUtils;

public class SearchResult implements Bean {

    public int status;
    public String info;
    public List<DataBean> data;

    public static class DataBean implements Bean {
        public String vod_name;
        public String vod_url;
        public String vod_title;
    }

    /**
     * True only when data is neither null nor empty.
     */
    public boolean hasDatas() {
        return CollectionUtils.isNotEmpty(data);
    }

    /**
     * Returns null when data is null or empty, but returns an empty list when every entry is
     * filtered out.
     */
    public List<ThirdVideo> toThirdVideos(ThirdSource source){
        if (hasDatas()){
            List<ThirdVideo>list=new ArrayList<>();
            for (DataBean e:data){
                ThirdVideo thirdVideo=new ThirdVideo();
                thirdVideo.source=source;
                // This is plain concatenation, so the separator must already be in one part: base
                // "abc/" and vod_url "v/9" give "abc/v/9".
                thirdVideo.id=source.baseUri +e.vod_url;
                thirdVideo.name=e.vod_name;
                thirdVideo.note =e.vod_title;

                if (AppConfig.getConfig().isHotMovieFilter(e.vod_name)){
                    continue;
                }
                list.add(thirdVideo);
            }
            return list;
        }
        return null;
    }
}
