/*
 * Holds the text fields shown for one video's detail and prints them as a brace-wrapped,
 * comma-separated list of name=value pairs.
 */
package com.owen.tv.movie.v256cc.bean;

import androidx.annotation.NonNull;

import unnamed.BaseBean;

/**
 * 视频详情实体
 **/
public class MovieDetail_V256CC implements BaseBean {

	public String title;//标题
	public String subTitle;//副标题
	public String cover;//封面
	public String rate;//评分
	public String info;
	public String summary;

	@Override
	@NonNull
	public String toString() {
		// Null fields print as the text null, because string concatenation converts them.
		StringBuffer buffer = new StringBuffer();
		buffer.append("{");
		buffer.append("title=" + title);
		buffer.append(" ,").append("subTitle=" + subTitle);
		buffer.append(" ,").append("cover=" + cover);
		buffer.append(" ,").append("rate=" + rate);
		buffer.append(" ,").append("info=" + info);
		buffer.append(" ,").append("summary=" + summary);
		return buffer.append("}").toString();
	}
}
