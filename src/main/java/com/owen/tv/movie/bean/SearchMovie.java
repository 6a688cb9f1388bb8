/*
 * Plain search result record whose getItemType always returns 0, so every instance reports the
 * same item type.
 */
package com.owen.tv.movie.bean;

import unnamed.BaseBean;
import unnamed.CategoryItem;

public class SearchMovie implements BaseBean, CategoryItem {

    public String img;
    public String title;
    public String sub_title;
    public String id;
    public String url;
    public String episode;
    public String type;
    public String year;

    @Override
    public int getItemType() {
        return 0;
    }
}
