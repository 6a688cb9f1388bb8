/*
 * Holds one search hit and maps it to a ThirdVideo whose id is the source's detail URL with this
 * numeric id appended.
 */
package com.owen.tv.movie.bean.mengmiandaxia;

import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;

import unnamed.JsonBean;

public class MMDXSearchResult implements JsonBean {

    public int id;
    public String name;
    public String actor;
    public String year;
    public String title;
    public String director;
    public String area;
    public int cate_id;
    public String cover;

    public ThirdVideo toThirdVideo(ThirdSource source) {
        ThirdVideo video = new ThirdVideo();
        video.source = source;
        // Plain concatenation: a detailUrl ending in "?id=" and id 42 give a url ending in
        // "?id=42".
        video.id = source.detailUrl + this.id;
        video.last = year;
        video.name = name;
        video.note = title;
        video.type = area;
        return video;
    }
}
