/*
 * End-of-list footer card built in code as a full-width, centered TextView with 12dp vertical
 * padding and no icon. Its text comes from a FlowDataListEnd item.
 */
package com.tencent.gamejoy.ui.cards;

import android.content.Context;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.cards.impl.hf.FlowDataListEnd;
import com.tencent.qqgame.chatgame.utils.DensityUtil;

public class ListEndCard extends ICard {

	public ListEndCard(Context context) {
		super(context);
	}

	@Override
	protected void initView() {
		super.initView();

		// Assigned during the super constructor; the field has no initializer, so the value
		// survives. This replaces any inflated view.
		textView = new TextView(context);
		textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(context.getResources().getColor(R.color.CT3));
		textView.setTextSize(14.0f);
		textView.setPadding(0, DensityUtil.dip2px(context, 12), 0,  DensityUtil.dip2px(context, 12));
		view = textView;
	}

	@Override
	public void setData(Object data) {
		super.setData(data);

		// Data of any other type is stored, but the displayed text is left as it was.
		if (data instanceof FlowDataListEnd) {
			FlowDataListEnd end = (FlowDataListEnd) data;
			textView.setText(end.text);
		}
	}

	private TextView textView;

}
