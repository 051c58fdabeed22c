/*
 * Fallback card whose view is a full-width View of height zero, so an item it is given occupies no
 * visible space.
 */
package com.tencent.gamejoy.ui.cards;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

public class UnKnownCard extends ICard {
	public UnKnownCard(Context context) {
		super(context);
	}

	@Override
	protected void initView() {
		super.initView();

		View view = new View(context);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, 0);
		view.setLayoutParams(params);
		this.view = view;
	}
}
