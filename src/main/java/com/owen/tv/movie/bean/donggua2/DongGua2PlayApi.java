/*
 * Plain data holder pairing a player name with its URL.
 */
package com.owen.tv.movie.bean.donggua2;

import unnamed.BaseBean;

public class DongGua2PlayApi implements BaseBean {

	public String name;
	public String url;
}
