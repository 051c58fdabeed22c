package com.tencent.gamejoy.ui.circle.component;

import android.view.View;

import com.tencent.gamejoy.model.profile.RecentPlayGameInfo;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;

/**
 * A game icon of the panel: opens the detail page of the game kept in the icon's tag.
 */
class IntegralGameIconClickListener implements View.OnClickListener {
	final IntegralRatingPanel panel;

	IntegralGameIconClickListener(IntegralRatingPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof RecentPlayGameInfo) {
			QQGameDetailActivity.start(v.getContext(), ((RecentPlayGameInfo) tag).getGameId());
		}
	}
}
