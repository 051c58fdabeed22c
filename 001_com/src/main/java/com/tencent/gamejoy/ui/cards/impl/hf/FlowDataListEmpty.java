/*
 * List item data tagged with type 4, carrying the message ListEmptyCard displays. The constructor
 * always replaces the default text with its argument, including null. onUpdate does nothing.
 */
package com.tencent.gamejoy.ui.cards.impl.hf;

import android.content.Context;

import com.tencent.gamejoy.model.ric.IFlowData;

public class FlowDataListEmpty extends IFlowData {

	/**
	 * 显示空列表
	 */
	public String text = "这个频道还没被外星人发现，快来占个坑！";

	/**
	 * 显示空列表
	 */
	public FlowDataListEmpty(String str) {
		setType(4);
		text = str;
	}

	@Override
	public void onUpdate(Context context, Object object) {

	}
}
