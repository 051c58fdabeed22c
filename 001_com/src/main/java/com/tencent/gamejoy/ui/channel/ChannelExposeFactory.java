/*
 * Gives other code one entry point for opening channel screens and requesting channel lists. The
 * open methods build explicit intents with extras and start the target activity. The request
 * methods forward their arguments and callback to the ChannelListManager singleton. getInstance
 * lazily creates one shared instance.
 */
package com.tencent.gamejoy.ui.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.list.ChannelListManager;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeActivity;
import com.tencent.gamejoy.ui.channel.information.ChannelInfoActivity;
import com.tencent.gamejoy.ui.channel.list.ChannelListActivity;

public class ChannelExposeFactory implements ChannelExposeInterface {

	/**
	 * Created on first getInstance call and then reused.
	 */
	private static ChannelExposeFactory instance = null;
	private static byte[] lock = new byte[0];

	public static ChannelExposeFactory getInstance() {
		// The outer check skips locking once the instance exists; the inner check stops two
		// threads that both saw null from each creating one.
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new ChannelExposeFactory();
				}
			}
		}
		return instance;
	}

	// *********************主频道（分区）************
	/**
	 * 打开主频道列表/分区列表
	 */
	public void openChannelList(Context context, long gameId, String gameName) {
		Intent intent = new Intent(context, ChannelListActivity.class);
		intent.putExtra(ChannelListActivity.KEY_GAME_ID, gameId);
		intent.putExtra(ChannelListActivity.KEY_GAME_NAME, gameName);
		// Starting an activity from a context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK on Android.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * 带跳转位置的打开主频道
	 */
	public void openChannelListWithTab(Context context, long gameId,
			String gameName, int channelIndex) {
		Intent intent = new Intent(context, ChannelListActivity.class);
		intent.putExtra(ChannelListActivity.KEY_GAME_ID, gameId);
		intent.putExtra(ChannelListActivity.KEY_GAME_NAME, gameName);
		// Same as openChannelList plus the index of the channel to open on.
		intent.putExtra(ChannelListActivity.KEY_CHANNEL_INDEX, channelIndex);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * 请求主频道/分区列表
	 */
	public void requestChannelList(long gameId, int type, int offset,
			int count, BaseModuleManager.ManagerCallback callback) {
		// Only forwards the arguments; the result reaches the callback.
		ChannelListManager.getInstance().sendOneGamePindaoListRequest(gameId,
				type, offset, count, callback);
	}

	/**
	 * 请求用户的频道/分区列表
	 */
	public void requestChannels(long targetUin, int timestamp, BaseModuleManager.ManagerCallback callback) {
		ChannelListManager.getInstance().loadUserGamePindaoList(targetUin,
				timestamp, callback);
	}

	// *********************分区（子频道）************
	/**
	 * 打开子频道/分区
	 */
	public void openChannelInfo(Context context, long channalId,
			String channalName) {
		Intent intent = new Intent(context, ChannelInfoActivity.class);
		intent.putExtra(ChannelInfoActivity.EXTRA_CHANNEL_NAME, channalName);
		intent.putExtra(ChannelInfoActivity.EXTRA_CHANNEL_ID, channalId);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
	
	public void openChannelHome(Context context, long channelId) {
        // Intent building is left to ChannelHomeActivity itself.
        ChannelHomeActivity.startChannelHome(context, channelId);
	}

}
