package com.tencent.qqgame.chatgame.ui.relation;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamejoy.model.profile.FollowInfo;

/**
 * A tapped person: in the choose-to-follow mode the check is toggled (people already selected
 * stay as they are) and kept in the adapter's selection; then the layout's listener hears of it.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final RelationLayout layout;

	ItemClickListener(RelationLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof FollowInfo)) {
			return;
		}
		FollowInfo info = (FollowInfo) item;
		if (layout.type == 1002 && info.mIsEnableChcek) {
			info.mIsCheck = !info.mIsCheck;
			if (info.mIsCheck) {
				layout.adapter.putFollowInfo(info.daVUin, info);
			} else {
				layout.adapter.removeFollowInfo(info.daVUin);
			}
			layout.adapter.notifyDataSetChanged();
		}
		if (layout.itemClickListener != null) {
			layout.itemClickListener.onItemClick(layout.followList.indexOf(info), info);
		}
	}
}
