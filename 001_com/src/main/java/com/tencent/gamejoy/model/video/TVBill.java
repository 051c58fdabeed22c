package com.tencent.gamejoy.model.video;

public class TVBill implements Comparable {
	public boolean selected;
	public long billId;
	public String channelName;
	public String title;    // 节目名
	public String subTitle;

	public String picUrl;
	public long startTime;  //开始时间
	public long endTime;

	public int type;


	public TVBill() {
		type = 2;
	}


	/**
	 * Throws ClassCastException unless another is a TVBill.
	 */
	@Override
	public int compareTo(Object another) {
		TVBill tvBill = (TVBill) another;
		return compareStartTime(tvBill);
	}


	/**
	 * Later starts sort first. Take this at 200 and another at 100: the result is
	 * negative, so this sorts ahead.
	 */
	public int compareStartTime(TVBill tvBill) {
		return tvBill.startTime < startTime ? -1 : (tvBill.startTime == startTime ? 0 : 1);
	}


	@Override
	public String toString() {
		return "节目：title:" + title + " subTitle:" + subTitle + " startTime:" + startTime;
	}
}
