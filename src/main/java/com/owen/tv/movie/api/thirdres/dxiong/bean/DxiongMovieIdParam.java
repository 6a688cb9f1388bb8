package com.owen.tv.movie.api.thirdres.dxiong.bean;

import unnamed.ApiBean;

/**
 * Movie-id parameters with page and size; lineCode keeps its default of "1".
 */
public class DxiongMovieIdParam implements ApiBean {
    public long movieID;
    public String lineCode="1";
    public int page=0;
    public int size=0;

    /**
     * Parsed with Long.parseLong, so a null or non-numeric id throws NumberFormatException.
     */
    public DxiongMovieIdParam(String movieId,int page,int size){
        this(Long.parseLong(movieId),page,size);
    }

    public DxiongMovieIdParam(long movieID,int page,int size){
        this.movieID=movieID;
        this.page=page;
        this.size=size;
    }
}
