/*
 * List item data tagged with type 5, carrying the footer text ListEndCard shows. The constructor
 * always overwrites the default text, even with null.
 */
package com.tencent.gamejoy.ui.cards.impl.hf;

import android.content.Context;

import com.tencent.gamejoy.model.ric.IFlowData;

public class FlowDataListEnd extends IFlowData {

	/**
	 * 列表结束的文本
	 */
	public String text = "盖楼的事业永不能停";

	public FlowDataListEnd(String str) {
		setType(5);
		text = str;
	}

	@Override
	public void onUpdate(Context context, Object object) {

	}

}
