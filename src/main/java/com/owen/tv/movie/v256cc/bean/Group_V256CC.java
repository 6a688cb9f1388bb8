/*
 * Describes one section of a channel page: an optional title and image, a type code from the
 * constants below, and either a flat movie list or, for the linkage type, sub-groups that each
 * carry their own movies. BaseChannelFragment_V256CC reads type to pick the section's adapter, and
 * toString follows the same split.
 */
package com.owen.tv.movie.v256cc.bean;

import androidx.annotation.NonNull;

import java.util.List;

import unnamed.BaseBean;

/**
 * 分组
 **/
public class Group_V256CC implements BaseBean {

	public static final int TYPE_HORIZONTAL_SCROLL = 1;//水平滚动布局
	public static final int TYPE_VERTICAL_GRID = 2;//垂直网格布局
	public static final int TYPE_HORIZONTAL_SCROLL_COMING = 3;//即将上映
	public static final int TYPE_HORIZONTAL_SCROLL_LINKAGE = 4;//水平联动滚动布局
	public static final int TYPE_HORIZONTAL_SCROLL_ONE_PLUS_N = 5;//水平滚动布局
	public static final int TYPE_HORIZONTAL_SCROLL_OVERFLOW = 6;//水平横向滚动布局
	public static final int TYPE_HORIZONTAL_SCROLL_STARRING = 7;//水平横向滚动布局
	public static final int TYPE_HORIZONTAL_SCROLL_BANNER = 8;//水平横向滚动布局
	public static final int TYPE_HORIZONTAL_SCROLL_SMALL = 9;//水平横向滚动布局

	public String title;//标题
	public String img;//图片
	public List<Movie_V256CC> movies;//一组电影
	public List<Group_V256CC> subGroups;//子分组
	public int type;//分组的类型：1：一行一个，横向滚动，2：一行多个（6个），垂直滚动
	public int imgRes;

	@Override
	@NonNull
	public String toString() {
		// Linkage groups keep their content in subGroups rather than movies, so that list is
		// printed instead.
		if (type == TYPE_HORIZONTAL_SCROLL_LINKAGE) {
			return title + " ," + img + " ," + subGroups;
		} else {
			return title + " ," + img + " ," + movies;
		}
	}
}
