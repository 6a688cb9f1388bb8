/*
 * Container for the list of third-party sources and the list of jx API entries.
 */
package com.owen.tv.movie.bean;

import java.util.List;

import unnamed.BaseBean;

public class ThirdSourceList implements BaseBean {
    public List<ThirdSource> thirdResList;
    public List<ThirdSourceJxApi> jxApiList;
}
