/*
 * Observer that, on a match-game data update, treats the payload as a CheckGameInfo and copies its
 * fields into the given CreateGroupLayout. It then refreshes that layout's game label, icon and
 * create button.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.bean.CheckGameInfo;
import com.tencent.qqgame.chatgame.core.data.observer.MatchGameDataObserver;

class CheckGameInfoObserver extends MatchGameDataObserver {

	final CreateGroupLayout layout;

	CheckGameInfoObserver(CreateGroupLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onDataUpdate(Object object) {
		// The cast throws ClassCastException if an update carries any other type.
		final CheckGameInfo info = (CheckGameInfo) object;
		layout.gameId = info.packageName;
		layout.selectedGameName = info.name;
		// selectedGamePackage receives info.url, and the icon two lines below loads from that
		// value.
		layout.selectedGamePackage = info.url;
		layout.matchGameText.setText(layout.selectedGameName);
		layout.matchGameIcon.setAsyncImageUrl(layout.selectedGamePackage);
		layout.matchGameIcon.setVisibility(View.VISIBLE);
		layout.updateCreateButton();
	}


}
