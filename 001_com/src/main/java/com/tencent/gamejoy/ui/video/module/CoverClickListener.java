/*
 * Opens a video's detail page when a card's cover image is tapped, using the video record stored
 * as the tapped view's tag. The click is reported with the owning card's report code and position,
 * under a key that joins the game package, an underscore and the video id.
 */
package com.tencent.gamejoy.ui.video.module;

import TelreZo.TPopVideoInfo;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.video.detail.VideoDetailActivity;

class CoverClickListener implements View.OnClickListener
{
	final VideoShowCard card;
	CoverClickListener(VideoShowCard card)
	{
		this.card = card;
	}
	@Override
	public void onClick(View v) 
	{
		TPopVideoInfo videoInfo = (TPopVideoInfo)v.getTag();
		if(videoInfo!=null && videoInfo.videoInfo!=null){
			VideoDetailActivity.showVideoDetail(this.card.getContext(), videoInfo.videoInfo.videoId,videoInfo.uid,videoInfo.userNick);
			MainLogicCtrl.statics.reportActivityEventFull((TActivity) this.card.getContext(), this.card.reportPosition, videoInfo.gamePkgName + "_"+videoInfo.videoInfo.videoId, "200", new String[] { this.card.reportCode });
		}
	}
	
}
