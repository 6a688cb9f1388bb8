/*
 * Holds a named rule set: an id and name, a list of per-channel rules and one rule for the detail
 * page. Each channel rule names a channel and its url and carries group rules, which can nest
 * through subGroupRules. Channel and group rules implement Parcelable, so a channel rule with its
 * group rule list can be written to a Parcel and rebuilt. Each Parcel constructor must read fields
 * in exactly the order its writeToParcel writes them.
 */
package com.owen.tv.movie.v256cc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseBean;

public class TabChannelRes implements BaseBean {

	/**
	 * 规则ID
	 */
	public int id;
	/**
	 * 规则名称
	 */
	public String name;
	/**
	 * 频道规则
	 */
	public List<ChannelRulesBean> channelRules;

	/**
	 * 详情规则
	 */
	public DetailRuleBean detailRule;

	/**
	 * Uses the same six field names as MovieDetail_V256CC, one string per detail field.
	 */
	public static class DetailRuleBean implements BaseBean {
		public String title;//标题
		public String subTitle;//副标题
		public String cover;//封面
		public String rate;//评分
		public String info;
		public String summary;
	}

	public static class ChannelRulesBean implements BaseBean, Parcelable {

		public String channel;
		public String url;
		public List<GroupRuleListBean> groupRuleList;

		/**
		 * Fields named type, title and img parallel Group_V256CC, and movieTitle, movieUrl,
		 * movieCover and movieRate parallel the title, url, cover and rate of Movie_V256CC.
		 */
		public static class GroupRuleListBean implements BaseBean, Parcelable {

			public int type;
			public String title;
			public String movieList;
			public String movieTitle;
			public String movieUrl;
			public String movieCover;
			public String movieRate;
			public String img;
			public List<GroupRuleListBean> subGroupRules;//子分组

			public int describeContents() {
				return 0;
			}

			/**
			 * Writes type first, then six strings; GroupRuleListBean(Parcel) reads them back in
			 * this same order, so a new field must go into both methods at the same position.
			 */
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeInt(this.type);
				dest.writeString(this.title);
				dest.writeString(this.movieList);
				dest.writeString(this.movieTitle);
				dest.writeString(this.movieUrl);
				dest.writeString(this.movieCover);
				dest.writeString(this.movieRate);
			}

			public GroupRuleListBean() {
			}

			public GroupRuleListBean(Parcel in) {
				this.type = in.readInt();
				this.title = in.readString();
				this.movieList = in.readString();
				this.movieTitle = in.readString();
				this.movieUrl = in.readString();
				this.movieCover = in.readString();
				this.movieRate = in.readString();
			}

			public static final Parcelable.Creator<GroupRuleListBean> CREATOR = new Parcelable.Creator<GroupRuleListBean>() {
				@Override
				public GroupRuleListBean createFromParcel(Parcel source) {
					return new GroupRuleListBean(source);
				}

				@Override
				public GroupRuleListBean[] newArray(int size) {
					return new GroupRuleListBean[size];
				}
			};
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.channel);
			dest.writeString(this.url);
			// writeList writes each element together with its type, so readList in the Parcel
			// constructor can rebuild GroupRuleListBean objects through their CREATOR; a null list
			// is written as a negative length and reads back as the empty ArrayList created there.
			dest.writeList(this.groupRuleList);
		}

		public ChannelRulesBean() {
		}

		public ChannelRulesBean(Parcel in) {
			this.channel = in.readString();
			this.url = in.readString();
			this.groupRuleList = new ArrayList<GroupRuleListBean>();
			// The class loader lets the Parcel find GroupRuleListBean's CREATOR while
			// unmarshalling each element.
			in.readList(this.groupRuleList, GroupRuleListBean.class.getClassLoader());
		}

		public static final Creator<ChannelRulesBean> CREATOR = new Creator<ChannelRulesBean>() {
			@Override
			public ChannelRulesBean createFromParcel(Parcel source) {
				return new ChannelRulesBean(source);
			}

			@Override
			public ChannelRulesBean[] newArray(int size) {
				return new ChannelRulesBean[size];
			}
		};
	}
}
