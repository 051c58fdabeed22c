/*
 * Builds rows for user search results, each showing the face image and qqNickName of a
 * TSimpleUserInfo. Rows are recycled through a Holder stored as the view tag, and a null item
 * hides its row instead of removing it.
 */
package com.tencent.gamejoy.ui.friend;

import TelreZo.TSimpleUserInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

public class SearchFriendResultAdapter extends SafeAdapter {
	public static class Holder {
		public AvatarImageView avatar;
		public TextView nameView;
		public TSimpleUserInfo item;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = convertView;
		Holder holder = null;
		if (itemView == null) {
			itemView = LayoutInflater.from(DLApp.getAppContext()).inflate(
					R.layout.item_search_friend_result, null);
			holder = new Holder();
			holder.avatar = (AvatarImageView) itemView.findViewById(R.id.friend_list_avatar);
			// Runs only when the row is inflated; recycled rows keep the setting.
			holder.avatar.setForeground(null);
			holder.nameView = (TextView) itemView.findViewById(R.id.friend_list_friend_name);
			itemView.setTag(holder);
		}
		TSimpleUserInfo item = (TSimpleUserInfo) getItem(position);
		// Read back from the tag so fresh and recycled rows take the same path.
		holder = (Holder) itemView.getTag();
		if (item != null) {
			// Reset to VISIBLE because a recycled row may have been set GONE for a null item.
			itemView.setVisibility(View.VISIBLE);
			holder.avatar.setAsyncImageUrl(item.face);
			holder.nameView.setText(item.qqNickName);
		} else {
			itemView.setVisibility(View.GONE);
		}
		// Assigned even when null, so a recycled row drops the item it showed before.
		holder.item = item;
		return itemView;
	}
}
