/*
 * Topic card that shows the plain title, overwriting the '#'-wrapped title TopicCard.setData set.
 */
package com.tencent.gamejoy.ui.circle.friendDynamic.views;

import android.content.Context;

public class BBSCard extends TopicCard {

	public BBSCard(Context context) {
		super(context);
	}

	@Override
	public void setData(Object data) {
		super.setData(data);
		titleView.setText(dynamic.title);
	}
}
