package com.tencent.qqgame.chatgame.ui.ganggroup;

import TelreZo.TUnitBaseInfo;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.core.data.DataModel;

/**
 * A tapped game opens the groups that match it, by the game's package name.
 */
class GroupGameItemClickListener implements AdapterView.OnItemClickListener {
	final GroupGameListLayout layout;

	GroupGameItemClickListener(GroupGameListLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TUnitBaseInfo game = (TUnitBaseInfo) parent.getItemAtPosition(position);
		if (game != null) {
			DataModel.getPlatformFactory().openUrl(layout.getContext(), game.runPkgName);
		}
	}
}
