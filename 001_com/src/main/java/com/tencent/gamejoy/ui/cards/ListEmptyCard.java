/*
 * Empty-state card built in code rather than from a layout. It is a full-width, centered TextView
 * with an icon above the text and 80dp of padding above and below. Its text comes from a
 * FlowDataListEmpty item.
 */
package com.tencent.gamejoy.ui.cards;

import android.content.Context;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.cards.impl.hf.FlowDataListEmpty;
import com.tencent.qqgame.chatgame.utils.DensityUtil;

public class ListEmptyCard extends ICard {

	public ListEmptyCard(Context context) {
		super(context);
	}

	@Override
	protected void initView() {
		super.initView();

		// Assigned while the super constructor is still running. This works because the field has
		// no initializer to reset it afterwards. getLayoutId stays 0, so super.initView inflates
		// nothing.
		textView = new TextView(context);
		textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.listview_empty_iocn, 0,	0);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(context.getResources().getColor(R.color.CT3));
		textView.setTextSize(14.0f);
		// Padding between the top icon and the text.
		textView.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.D2));
		textView.setPadding(0, DensityUtil.dip2px(context, 80), 0,  DensityUtil.dip2px(context, 80));
		view = textView;
	}

	@Override
	public void setData(Object data) {
		super.setData(data);

		// Data of any other type is still stored by super.setData, but the text stays unchanged.
		if (data instanceof FlowDataListEmpty) {
			FlowDataListEmpty empty = (FlowDataListEmpty) data;
			textView.setText(empty.text);
		}
	}

	private TextView textView;

}
