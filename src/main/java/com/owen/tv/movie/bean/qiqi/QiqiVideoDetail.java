/*
 * Copies a detail record field by field into ThirdVideoDetail and turns the numeric id into a
 * string. brief becomes the description, subCategory the type and msg the note. No play sources
 * are set, and score is not carried over.
 */
package com.owen.tv.movie.bean.qiqi;

import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import unnamed.Bean;

public class QiqiVideoDetail implements Bean {

    public int id;
    public String videoName;
    public String area;
    public String actor;
    public String director;
    public String year;
    public String msg;
    public String videoCover;
    public String subCategory;
    public String score;
    public String brief;

    public ThirdVideoDetail toThirdVideoDetail(ThirdSource thirdSource) {
        ThirdVideoDetail thirdVideoDetail = new ThirdVideoDetail();
        thirdVideoDetail.source = thirdSource;
        thirdVideoDetail.id = String.valueOf(id);
        thirdVideoDetail.pic = videoCover;
        thirdVideoDetail.name = videoName;
        thirdVideoDetail.area = area;
        thirdVideoDetail.actor = actor;
        thirdVideoDetail.director = director;
        thirdVideoDetail.year = year;
        thirdVideoDetail.des = brief;
        thirdVideoDetail.type = subCategory;
        thirdVideoDetail.note = msg;
        return thirdVideoDetail;
    }
}
