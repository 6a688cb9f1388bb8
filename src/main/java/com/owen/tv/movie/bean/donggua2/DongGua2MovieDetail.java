/*
 * Holds one title's detail fields as public strings and converts them into a ThirdVideoDetail for
 * the given source. Metadata is copied field by field. Play lines come from splitting vod_play and
 * vod_url on "$$$" in parallel, so each player code pairs with one URL group, and each group is
 * split by CRLF into "title$url" episodes. Parsing runs inside a try block, so malformed text ends
 * parsing and keeps the lines already added.
 */
package com.owen.tv.movie.bean.donggua2;

import com.owen.tv.movie.bean.PlaySource;
import com.owen.tv.movie.bean.PlaySourceList;
import com.owen.tv.movie.bean.ThirdSource;
import com.owen.tv.movie.bean.ThirdVideoDetail;

import java.util.ArrayList;

import unnamed.BaseBean;
import unnamed.Logger;

public class DongGua2MovieDetail implements BaseBean {

	public static final String TAG = "DongGua2MovieDetail";

	public String vod_id;
	public String vod_pic;
	public String vod_name;
	public String vod_area;
	public String vod_actor;
	public String vod_title;
	public String vod_content;
	public String vod_url;
	public String vod_play;
	public String vod_server;
	public String vod_language;
	public String vod_type;
	public String vod_year;
	public String vod_douban_score;
	public String vod_director;
	public String updated_at;

	/**
	 * Maps the player codes qq, iqiyi and mgtv to display labels; any other code is returned
	 * unchanged as the line title.
	 */
	private String getTitle(String play) {
		String tv = play;
		switch (play) {
			case "qq":
				tv = "Q糖";
				break;
			case "iqiyi":
				tv = "奇视";
				break;
			case "mgtv":
				tv = "芒播";
				break;
		}
		return tv;
	}

	public ThirdVideoDetail toThirdVideoDetail(ThirdSource s) {
		ThirdVideoDetail video = new ThirdVideoDetail();
		video.source = s;
		video.id = vod_id;
		video.pic = vod_pic;
		video.name = vod_name;
		video.area = vod_area;
		video.actor = vod_actor;
		video.director = vod_director;
		video.year = vod_year;
		video.des = vod_content;
		video.type = vod_type;
		video.note = updated_at;
		try {
			Logger.log(TAG, vod_play);
			Logger.log(TAG, vod_url);
			// Part i of play names the line whose episodes are in part i of urls; if play has
			// fewer parts, the lookup below throws and the catch keeps the lines built so far.
			String[] play = vod_play.split("\\$\\$\\$");
			String[] urls = vod_url.split("\\$\\$\\$");
			video.playSourceList = new ArrayList<>();
			for (int i = 0; i < urls.length; i++) {
				PlaySourceList psl = new PlaySourceList();
				psl.title = getTitle(play[i]);
				psl.playSources = new ArrayList<>();
				// Each episode is "title$url", e.g. "EP1$abc" gives title EP1 and url abc; an
				// entry without "$" throws at uu[1] and ends parsing.
				String[] us = urls[i].split("\\r\\n");
				for (String u : us) {
					String[] uu = u.split("\\$");
					PlaySource ps = new PlaySource();
					ps.title = uu[0];
					ps.url = uu[1];
					psl.playSources.add(ps);
				}
				video.playSourceList.add(psl);
			}
		} catch (Exception e) {
			Logger.log(TAG, e);
		}
		return video;
	}

}
