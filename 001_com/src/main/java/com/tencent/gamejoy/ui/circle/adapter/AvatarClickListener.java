/*
 * Handles a click on a dynamic item's avatar by opening a screen chosen by the item's type, then
 * reporting a statistics event. The view holder is read from the clicked view's tag, so the
 * adapter must tag each avatar with its holder.
 */
package com.tencent.gamejoy.ui.circle.adapter;

import TelreZo.TUserDynamic;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.circle.PhotoSortActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.video.UserVideosActivity;

class AvatarClickListener implements View.OnClickListener{
	
	final PersonDynamicAdapter adapter;
	
	AvatarClickListener(PersonDynamicAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		if(v instanceof AvatarImageView){
			PersonDynamicAdapter.DynamicViewHolder holder = (PersonDynamicAdapter.DynamicViewHolder) v.getTag();
			if (holder == null) {
				return;
			}
			TUserDynamic dynamic = holder.dynamic;
			if (dynamic == null) {
				return;
			}
			String code = "";
			// Type 1 opens the photo screen, 0 the user's videos, 2 a web page built from the
			// adapter's extra source; any other type returns before anything is reported.
			switch (dynamic.type) {
			case 1:
				PhotoSortActivity.launch(adapter.context, adapter.uin);
				code = "pic";
				break;
			case 0:
				UserVideosActivity.start(adapter.context, adapter.sourceId , adapter.uin, adapter.isSelf());
				code = "video";
				break;
			case 2:
				String url = adapter.appendParams(adapter.sourceExtra);
				SubWebViewActivity.start(adapter.context, url);
				code = "topic";
				break;

			default:
				return;
			}
			// The report carries the holder's position and the code set above, e.g. "video" for
			// type 0.
			if (adapter.context != null) {
				MainLogicCtrl.statics.reportActivityEventFull(adapter.context, holder.position, code, "200", new String[] {adapter.statCode});
			}	
		}
	}
}
