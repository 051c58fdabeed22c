/*
 * Decides, per game, whether to show the gift animation, the back-button overlay, or nothing,
 * using flags stored in the global preference. checkAndShow builds the per-game keys and reads the
 * judge flag. While that flag is 0 and inArea holds, it asks the server for gift info; otherwise
 * it goes straight to the overlay check. A reply with a positive count sets the flag to 1 and
 * launches GuideAnimationActivity. A reply with no gift falls back to the overlay check, which
 * shows GuideActivity at most once per game id and only after entry from the splash.
 */
package com.tencent.gamemgc.generalgame.guide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.JumpMGCMgr;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.configuration.BoundPreference;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.MsgListener;
import com.tencent.gamemgc.generalgame.jump.AdJumpHelper;

/**
 * 判断是否展示礼包动画或引导浮层
 * 如果是首次进入游戏，且有礼包，则显示礼包动画
 * 无礼包时展示引导图，第二次就不展示
 */
public class JudgeShowGuide {
	/**
	 * These keys belong to this instance. Each checkAndShow overwrites them for
	 * the current game id.
	 */
	private String giftShownKey;
	private String judgeKey;
	BoundPreference preference;
	Context context;
	GameIdentity identity;
	/**
	 * Defaults to true. It is read again when the reply arrives, so a false set before or after
	 * checkAndShow still blocks the display.
	 */
	boolean inArea = true;
	/**
	 * 首次进入时请求礼包数据，否则判断是否显示引导浮层
	 */
	public void checkAndShow(Context context, GameIdentity identity) {
		ALog.debug("guide", "guide调用了isShowGuide");
		this.context = context;
		preference = MGCContext.getPreferenceProvider().getGlobalPreference();
		this.identity = identity;
		giftShownKey = "gift_HaveShowGuide" + identity.getGameId();
		judgeKey = "JudgeShowGuide" + identity.getGameId();
		int judge = preference.getInt(judgeKey, 0);
		ALog.debug("guide", "guide是否首次进入的key:ONLY_SHOW_GIFT_KEY=" + judgeKey + "judge=" + judge);
		if (judge == 0 && inArea) {
			requestGiftAndShow(identity);
		} else {
			showGuideIfFirstTime();
			ALog.debug("guide", "guide浮层不显示，不是首次进入,或isInArea=" + inArea);
		}
	}


	public void setInArea(boolean inArea) {
		this.inArea = inArea;
	}
	final void showGuideIfFirstTime() {
		// 从外部进入且未显示过引导时，显示引导浮层
		if (JumpMGCMgr.isFromSplash() && !preference.getBoolean(giftShownKey, false) && inArea) {
			startGuideActivity();
			// Set only after the activity is started, so the overlay appears at most once per game
			// id.
			preference.putBoolean2(giftShownKey, true);
		}
	}

	private void requestGiftAndShow(GameIdentity identity) {
		GiftGuideHelper helper  = new GiftGuideHelper();
		// Only the app id is sent; buildRequest puts it in the request as lsybgameid.
		Long[] input = {identity.getSybGameAppId()};
		helper.send(input);
		helper.sendWithListener(new MsgListener<GuideEntry>() {
			@Override
			public void onSuccess(GuideEntry result) {
				// A null entry counts as zero gifts and takes the overlay path.
				int count = 0;
				String url = null;
				if (result != null) {
					count = result.count;
					url = result.giftUrl;
				}
				if (count > 0) {
					showAnimation(url);
				} else {
					// 无有效礼包, 没有过显示引导图，则显示引导图，第二次就不用显示
					showGuideIfFirstTime();
				}
			}

			@Override
			public void onError(int errCode, String errMsg) {
				// 请求失败时不显示
			}
		});
	}

	/**
	 * 需要显示时才先进行这步
	 */
	private void showAnimation(String giftUrl) {
		// The flag is read again at reply time, so a second reply for the same game finds 1 and
		// shows nothing.
		int judge = preference.getInt(judgeKey, 0);
		// 如果是首次进入，且标志位没有标记。则显示礼包动画
		if (context != null && judge == 0 && inArea) {
			SharedPreferences.Editor editor = preference.newEditor();
			editor.putInt(judgeKey, 1);
			// commit writes synchronously, so the flag is stored before the animation activity
			// starts.
			editor.commit();
			ALog.debug("guide", "guide浮层显示，满足条件");
			if (identity != null && giftUrl != null) {
				AdJumpHelper help = new AdJumpHelper(context);
				help.buildGiftUrl(identity, giftUrl.trim());
			}
			Intent intent = new Intent(context, GuideAnimationActivity.class);
			intent.putExtra("gift_url", giftUrl);
			intent.putExtra("gameId", identity.getGameId());
			context.startActivity(intent);
		}
	}

	private void startGuideActivity() {
		if (context != null) {
			Intent entry_activity = new Intent(context, GuideActivity.class);
			// show_type 0 makes GuideActivity show its back layout.
			entry_activity.putExtra("show_type", 0);
			context.startActivity(entry_activity);
		}
	}
}
