/*
 * On click, shares an invite web page through WXEventHandler. It registers the handler, builds a
 * 150 by 150 thumbnail from the app icon, shares the activity's invite URL with a fixed title and
 * summary, unregisters, then reports statistics. The thumbnail has fallbacks, and a Throwable
 * while building it leaves thumb null but still lets the share run.
 */
package com.tencent.gamejoy.ui.friend;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.tencent.component.app.ExceptionManager;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.wxshare.WXEventHandler;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;

class WxInviteClickListener implements View.OnClickListener 
{
	final RecWxFriendActivity activity;
	
	WxInviteClickListener(
		final RecWxFriendActivity activity
		){
		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Registration comes before shareWebPage and unregister comes right after it, all within
		// this one click.
		WXEventHandler.getInstance().registerWithGameId(DLApp.getAppContext(), -1L);
		Bitmap bitmap;
		Bitmap thumb;
		bitmap = BitmapFactory.decodeResource(DLApp.getAppContext().getResources(), R.drawable.icon);
		try
		{
			// The icon is first filled onto opaque white, 0xffffffff. If that returns null, the
			// raw icon is scaled instead.
			Bitmap filled = Tools.ImgTool.fillBackgroundColor(bitmap, 0xffffffff);
			if (filled != null) {
				thumb = Bitmap.createScaledBitmap(filled, 150, 150, true);
			} else {
				thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
			}
			
			// If scaling gives null, the unscaled game_icon_default drawable is used as the
			// thumbnail.
			if (thumb == null) {
				thumb = BitmapFactory.decodeResource(DLApp.getAppContext()
						.getResources(), R.drawable.game_icon_default);
			}
		}catch (Throwable throwable) {
			// The failure goes to ExceptionManager, and sharing continues with a null thumbnail.
			thumb = null;
			throwable.printStackTrace();
			ExceptionManager.getInstance().handleThrowable(throwable);
		}
		WXEventHandler.getInstance().shareWebPage(activity.getWechatInviteUrl(), "邀请您加入手游宝", "摘要：手游宝是国内最大的手游社区,　全面为您记录在游戏中的历程及各种精彩瞬间，有众多跟您志趣相投的小伙伴们一起聊天玩游戏，更有惊喜等待您的发现！亲，快来手游宝跟我一起玩游戏吧！", thumb);
		WXEventHandler.getInstance().unregister();
		MainLogicCtrl.statics.reportEventWithValue(2056, 1);
		MainLogicCtrl.statics.reportActivityEventFull(activity, 1, "", "200", new String[]{"04"});
	}
}
