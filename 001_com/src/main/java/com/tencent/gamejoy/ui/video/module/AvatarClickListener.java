/*
 * Opens the uploader's profile page when a card's avatar is tapped. The video record is read from
 * the tapped view's tag, and the click is reported with the owning card's report code and
 * position.
 */
package com.tencent.gamejoy.ui.video.module;

import TelreZo.TPopVideoInfo;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

class AvatarClickListener implements View.OnClickListener
{
	final VideoShowCard card;
	AvatarClickListener(VideoShowCard card)
	{
		this.card = card;
	}
	@Override
	public void onClick(View v) {
		TPopVideoInfo videoInfo = (TPopVideoInfo)v.getTag();
		// Taps on views with no tag, or with a record that has no inner video, do nothing.
		if(videoInfo!=null && videoInfo.videoInfo!=null){
			PersonCenterActivity.start(this.card.getContext(), videoInfo.uid);
			MainLogicCtrl.statics.reportActivityEventFull((TActivity) this.card.getContext(), this.card.reportPosition, videoInfo.gamePkgName + "_"+videoInfo.videoInfo.videoId, "1217", new String[] { this.card.reportCode });
		}
		
	}
}
