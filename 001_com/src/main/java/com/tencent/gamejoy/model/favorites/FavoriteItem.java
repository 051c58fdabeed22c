/*
 * Holds one favorite entry as a stored table row built from a server ItemInfo record, along with
 * helpers that group entries by calendar day. The constructor converts the server time from
 * seconds to milliseconds. Every date helper reads that time through the default Calendar, so the
 * today, yesterday, day and month labels follow the device time zone. Identity rests on the key's
 * id, type and business type, which equals and hashCode read through getters that tolerate a null
 * key. The position, selected and location fields hold list state only and carry no column
 * annotation.
 */
package com.tencent.gamejoy.model.favorites;

import Favorite.ItemInfo;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.Action;

import java.io.Serializable;
import java.util.Calendar;

@Table(version = 1)
public class FavoriteItem implements Serializable {
	// 收藏表 item 位置样式
	public static final int START = 1;
	public static final int END = 2;
	public static final int CENTER = 3;
	public static final int SINGLE = 4;

	/**
	 * A value of -1 means the entry has no stored row id, and equals only compares _id when
	 * neither side is -1.
	 */
	@Id
	public int _id = -1;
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
	public int position = 0; // 非持久化数据 当前列表item的位置
	public boolean selected = false; // 非持久化数据 编辑状态是否选中
	public int location = SINGLE; // 非持久化数据 标记在group 中位置的样式

	public FavoriteItem() {

	}

	public FavoriteItem(ItemInfo itemInfo) {
		title = itemInfo.title;
		jumpAction = new Action(itemInfo.stJumpActionInfo);
		summary = itemInfo.sSummary;
		picUrl = itemInfo.picture;
		// utime is in seconds, and multiplying by 1000L forces long arithmetic. For example,
		// 1,700,000,000 becomes 1,700,000,000,000 ms.
		time = itemInfo.utime * 1000L;
		extDesc = itemInfo.reserv_buf;
		itemKey = new ItemKey(itemInfo.item_key);
	}

	public boolean isSameDate(FavoriteItem item) {
		if (item != null) {
			return isSameDate(item.time);
		} else {
			return false;
		}
	}

	/**
	 * Compares only day of month, month and year in the default time zone. So 23:59 on one day and
	 * 00:01 on the next give false, though they are two minutes apart.
	 */
	private boolean isSameDate(long now) {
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
	 * Shifts this.time forward by 86,400,000 ms, which is one day, and checks whether that lands
	 * on now's calendar date. An entry from 10:00 yesterday becomes 10:00 today and matches.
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
	 * Returns null rather than a label when the entry is not from today.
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

	/**
	 * Calendar.MONTH is zero-based, 0 for January through 11, which lines up with the twelve
	 * entries of monthsRes.
	 */
	public String getMonth(Context context) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(this.time);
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

	public int getItemBussinessBype() {
		if (itemKey != null) {
			return itemKey.businessType;
		} else {
			return -1;
		}
	}

	private static final int[] monthsRes = { R.string.month_1, R.string.month_2, R.string.month_3,
			R.string.month_4, R.string.month_5, R.string.month_6, R.string.month_7, R.string.month_8,
			R.string.month_9, R.string.month_10, R.string.month_11, R.string.month_12 };

	public static class ItemKey implements Serializable {
		public String id;
		public int type;
		public int businessType;
		public String subItemId;

		public ItemKey() {
		}

		public ItemKey(Favorite.ItemKey itemKey) {
			this.id = itemKey.item_id;
			this.type = itemKey.item_type;
			this.businessType = itemKey.bis_type;
			this.subItemId = itemKey.sub_item_id;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof FavoriteItem)) {
			return false;
		}
		FavoriteItem another = (FavoriteItem) o;
		// Two stored rows with the same row id are equal. If either side is -1, the check falls
		// through to the key comparison.
		if (_id != -1 && another._id != -1 && _id == another._id) {
			return true;
		}
		// TextUtils.equals treats two null ids as equal. So two items without a key (null id, type
		// -1, business type -1) count as equal.
		if (TextUtils.equals(getItemId(), another.getItemId()) && getItemType() == another.getItemType()
				&& getItemBussinessBype() == another.getItemBussinessBype()) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Uses the same three key values that the second branch of equals compares.
		int result = getItemId() != null ? getItemId().hashCode() : 0;
		result = 31 * result + getItemType();
		result = 31 * result + getItemBussinessBype();
		return result;
	}

	@Override
	public String toString() {
		return "itemId:" + getItemId() + " title:" + title + " summary:" + summary + " picUrl:"
				+ picUrl + " jumpAction:" + jumpAction;
	}
}
