/*
 * Holds one video entry, as the movie lists of Group_V256CC carry it, with plain string fields and
 * a toString that prints each field as a name=value pair.
 */
package com.owen.tv.movie.v256cc.bean;

import androidx.annotation.NonNull;

import unnamed.BaseBean;

/**
 * 视频实体
 **/
public class Movie_V256CC implements BaseBean {
	public String title;//标题
	public String subTitle;//副标题
	public String cover;//封面
	public String rate;//评分
	public String url;
	public String starring;//主演
	public String episode;//剧集
	public String time;//上映时间

	@Override
	@NonNull
	public String toString() {
		// The printed order differs from the declaration order: time comes right after subTitle
		// and before url.
		StringBuffer buffer = new StringBuffer();
		buffer.append("{");
		buffer.append(" title=" + title);
		buffer.append(" ,subTitle=" + subTitle);
		buffer.append(" ,time=" + time);
		buffer.append(" ,url=" + url);
		buffer.append(" ,cover=" + cover);
		buffer.append(" ,rate=" + rate);
		buffer.append(" ,starring=" + starring);
		buffer.append(" ,episode=" + episode);
		return buffer.append(" }").toString();
	}
}
