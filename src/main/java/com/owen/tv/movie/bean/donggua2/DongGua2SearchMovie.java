/*
 * Holds one search-result row as public string fields and maps part of it onto a ThirdVideo tagged
 * with the caller's source.
 */
package com.owen.tv.movie.bean.donggua2;

import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideo;

import unnamed.BaseBean;
import unnamed.Logger;

public class DongGua2SearchMovie implements BaseBean {

	public String vod_id;
	public String vod_name;
	public String vod_pic;
	public String vod_title;
	public String vod_area;
	public String vod_actor;
	public String vod_language;
	public String vod_type;
	public String vod_year;
	public String vod_douban_score;
	public String vod_director;

	/**
	 * Year goes into last and area into note, while language, actor, director, title and score are
	 * not carried over; any exception is logged and null is returned.
	 */
	public ThirdVideo toThirdVideo(ThirdSource s) {
		try {
			ThirdVideo video = new ThirdVideo();
			video.source = s;
			video.id = vod_id;
			video.name = vod_name;
			video.last = vod_year;
			video.note = vod_area;
			video.type = vod_type;
			video.pic = vod_pic;
			return video;
		} catch (Exception e) {
			Logger.log(e);
		}
		return null;
	}
}
