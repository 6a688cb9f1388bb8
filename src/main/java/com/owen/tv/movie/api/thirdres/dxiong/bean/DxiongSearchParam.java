package com.owen.tv.movie.api.thirdres.dxiong.bean;

import unnamed.ApiBean;

/**
 * Search request for a name, starting at page 1 with 18 results per page by default.
 */
public class DxiongSearchParam implements ApiBean {
    public String name;
    public int page=1;
    public int size=18;

    public DxiongSearchParam(String name){
        this.name=name;
    }
}
