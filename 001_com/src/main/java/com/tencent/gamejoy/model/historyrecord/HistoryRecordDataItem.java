/*
 * Holds one browsing-history entry as a stored row, with extra user, game name and video fields
 * for recorded video playback, plus day-grouping helpers for the list. The constructors derive the
 * string key key_id from the item type. Types 12 and 30 combine id and scyid, type 1 combines url
 * and title, and types 20 and 10 combine url. Any other type leaves key_id empty. Date labels use
 * the default Calendar. The position, selected and location fields are list state only and carry
 * no column annotation.
 */
package com.tencent.gamejoy.model.historyrecord;

import TelreZo.TUserInfo;
import TelreZo.TVideoBaseInfo;

import android.content.Context;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.Action;

import java.io.Serializable;
import java.util.Calendar;

@Table(version = 4)
public class HistoryRecordDataItem implements Serializable {
	// item 位置样式
	public static final int START = 1;
	public static final int END = 2;
	public static final int CENTER = 3;
	public static final int SINGLE = 4;

	/**
	 * An empty string means no derived key, and equals ignores key_id when either side is empty.
	 */
	@Id(strategy = 1)
	public String key_id="";
	@Column
	public String title; // 标题
	@Column
	public String summary; // summary
	@Column
	public Action jumpAction; // 跳转
	@Column
	public String picUrl; // 图片url
	@Column
	public ItemKey itemKey; // item id 相关信息
	@Column
	public long time; // item 创建时间
	@Column
	public String extDesc; // 扩展
	
	//点播录像专用
	@Column
	public TUserInfo userinfo;
	@Column
	public String gameName;
	@Column
	public TVideoBaseInfo videoBaseInfo;
	@Column
	public long sybgameId;
	
	public int position = 0; // 非持久化数据 当前列表item的位置
	public boolean selected = false; // 非持久化数据 编辑状态是否选中
	public int location = SINGLE; // 非持久化数据 标记在group 中位置的样式

	public HistoryRecordDataItem() {

	}

	/**
	 * For example, type 12 with id "42" and scyid "7" gives key_id "12_42_7", and type 20 with url
	 * "u" gives "20_u". The jump action is built from the same type and url.
	 */
	public HistoryRecordDataItem(String title, String sSummary, long gameid,
			String picture, long utime, String url, String id, int type,
			int biz, String scyid) {
		this.title = title;
		this.jumpAction = new Action(type, url);
		this.summary = sSummary;
		this.sybgameId = gameid;
		this.picUrl = picture;
		// utime is stored unchanged and later read by Calendar.setTimeInMillis, so it must already
		// be in milliseconds.
		this.time = utime;
		this.itemKey = new ItemKey(id, type, biz, scyid);
		if (type == 12 || type == 30) {
			this.key_id = type + "_" + id + "_" + scyid;
		} else if (type == 1) {
			this.key_id = type + "_" + url+"_" +this.title ;
		} else if (type == 20) {
			this.key_id = type + "_" + url;
		} else if (type == 10) {
			this.key_id=type +"_"+url;
		}
	}
	
	/**
	 * Derives the key the same way as the shorter constructor, and also keeps the user info, game
	 * name and video base info for playback entries.
	 */
	public HistoryRecordDataItem(String title, String sSummary, long gameid,
			String picture, long utime, String url, String id, int type,
			int biz, String scyid,TUserInfo userinfo,String gameName,TVideoBaseInfo videoBaseInfo) {
		this.title = title;
		this.jumpAction = new Action(type, url);
		this.summary = sSummary;
		this.sybgameId = gameid;
		this.picUrl = picture;
		this.time = utime;
		this.itemKey = new ItemKey(id, type, biz, scyid);
		this.userinfo=userinfo;
		this.gameName=gameName;
		this.videoBaseInfo=videoBaseInfo;
		if (type == 12 || type == 30) {
			this.key_id = type + "_" + id + "_" + scyid;
		} else if (type == 1) {
			this.key_id = type + "_" + url+"_" +this.title ;
		} else if (type == 20) {
			this.key_id = type + "_" + url;
		} else if (type == 10) {
			this.key_id=type +"_"+url;
		}
	}
	
	public boolean isSameDate(HistoryRecordDataItem item) {
		if (item != null) {
			return isSameDate(item.time);
		} else {
			return false;
		}
	}

	/**
	 * 是否同一天
	 */
	private boolean isSameDate(long now) {
		// Both calendars use the default time zone. Only day of month, month and year are
		// compared, so the time of day is ignored.
		Calendar calendarDst = Calendar.getInstance();
		calendarDst.setTimeInMillis(this.time);
		int dayDst = calendarDst.get(Calendar.DAY_OF_MONTH);
		int monthDst = calendarDst.get(Calendar.MONTH);
		int yearDst = calendarDst.get(Calendar.YEAR);
		Calendar calendarSrc = Calendar.getInstance();
		calendarSrc.setTimeInMillis(now);
		int daySrc = calendarSrc.get(Calendar.DAY_OF_MONTH);
		int monthSrc = calendarSrc.get(Calendar.MONTH);
		int yearSrc = calendarSrc.get(Calendar.YEAR);
		if (dayDst == daySrc && monthDst == monthSrc && yearDst == yearSrc) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Moves this.time forward by 86,400,000 ms and tests whether the result falls on now's
	 * calendar date. An entry at 20:00 yesterday becomes 20:00 today and matches.
	 */
	private boolean isYesterDay(long now) {
		Calendar calendarDst = Calendar.getInstance();
		calendarDst.setTimeInMillis(this.time + 24 * 3600 * 1000);
		int dayDst = calendarDst.get(Calendar.DAY_OF_MONTH);
		int monthDst = calendarDst.get(Calendar.MONTH);
		int yearDst = calendarDst.get(Calendar.YEAR);
		Calendar calendarSrc = Calendar.getInstance();
		calendarSrc.setTimeInMillis(now);
		int daySrc = calendarSrc.get(Calendar.DAY_OF_MONTH);
		int monthSrc = calendarSrc.get(Calendar.MONTH);
		int yearSrc = calendarSrc.get(Calendar.YEAR);
		if (dayDst == daySrc && monthDst == monthSrc && yearDst == yearSrc) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns null instead of a label when the entry is not from today.
	 */
	public String today(Context context) {
		if (isSameDate(System.currentTimeMillis())) {
			return context.getString(R.string.today);
		} else {
			return null;
		}
	}

	public String yesterday(Context context) {
		if (isYesterDay(System.currentTimeMillis())) {
			return context.getString(R.string.yesterday);
		} else {
			return null;
		}
	}

	public int getDay() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(this.time);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		return day;
	}

	public String getMonth(Context context) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(this.time);
		// Calendar gives a zero-based month, 0 for January, which indexes monthsRes directly.
		int month = calendar.get(Calendar.MONTH);
		String mons = context.getString(monthsRes[month]);
		return mons;
	}

	public String getItemId() {
		if (itemKey != null) {
			return itemKey.id;
		} else {
			return null;
		}
	}

	public int getItemType() {
		if (itemKey != null) {
			return itemKey.type;
		} else {
			return -1;
		}
	}

	/**
	 * Returns -1 without a key, like getItemType, so keyless entries still match in equals.
	 */
	public int getItemBussinessBype() {
		if (itemKey != null) {
			return itemKey.businessType;
		} else {
			return -1;
		}
	}

	private static final int[] monthsRes = { R.string.month_1,
			R.string.month_2, R.string.month_3, R.string.month_4,
			R.string.month_5, R.string.month_6, R.string.month_7,
			R.string.month_8, R.string.month_9, R.string.month_10,
			R.string.month_11, R.string.month_12 };

	public static class ItemKey implements Serializable {
		public String id;
		public int type;
		public int businessType;
		public String subtopicId;

		public ItemKey() {
		}

		public ItemKey(String id, int type, int businessType, String subtopicId) {
			this.id = id;
			this.type = type;
			this.businessType = businessType;
			this.subtopicId = subtopicId;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof HistoryRecordDataItem)) {
			return false;
		}
		HistoryRecordDataItem another = (HistoryRecordDataItem) o;
		// Two matching, non-empty key_id values decide equality first. An empty key_id on either
		// side falls through to the key comparison.
		if (!this.key_id.equals("") && !another.key_id.equals("") && this.key_id.equals(another.key_id)) {
			return true;
		}
		// Null ids match each other. A missing itemKey gives a null id, type -1 and business type
		// -1, so two keyless entries are equal.
		if ((getItemId() == null ? another.getItemId() == null : getItemId().equals(another.getItemId()))
				&& getItemType() == another.getItemType()
				&& getItemBussinessBype() == another.getItemBussinessBype()) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Both ways of matching in equals imply the same item type, so it is the shared hash.
		return getItemType();
	}

	@Override
	public String toString() {
		return "itemId:" + getItemId() + " time:" + time + " title:" + title
				+ " summary:" + summary + " picUrl:" + picUrl + " jumpAction:"
				+ jumpAction;
	}
}
