/*
 * Wraps a "show more" panel view, built by reflection from the builder's class, and forwards the
 * panel's response-state choices to the controller. It also opens the panel whenever the system
 * volume changes. The volume receiver is registered in setVideoBuilder and unregistered in
 * onDestroy. If the view cannot be built, initView returns before any listener is attached, and
 * the null check in onVolumeChanged makes volume events do nothing.
 */
package com.tencent.wegame.videoplayer.common.ViewModel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.tencent.wegame.videoplayer.common.IVideoController;
import com.tencent.wegame.videoplayer.common.VideoBaseViewModel;
import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.ViewInterface.IVideoShowMoreViewInterface;
import com.tencent.wegame.videoplayer.common.config.UIconfig;

import java.lang.reflect.Constructor;

public class VideoShowMoreViewModel extends VideoBaseViewModel {

	IVideoShowMoreViewInterface showMoreView;
	private MyVolumeReceiver volumeReceiver;

	public VideoShowMoreViewModel(Context context, VideoBuilder builder,
			IVideoController controller) {
		super(context, builder, controller);

		initView(context, builder);
	}

	@Override
	public View getView() {
		return (View) showMoreView;
	}

	private void initView(Context context, VideoBuilder builder) {
		if (showMoreView == null) {
			try {
				Constructor constructor = builder.showMoreViewClass
						.getDeclaredConstructor(new Class[] { Context.class });

				constructor.setAccessible(true);

				this.showMoreView = (IVideoShowMoreViewInterface) constructor
						.newInstance(new Object[] { this.mContext });

			} catch (Exception e) {
				e.printStackTrace();
				// Returning here leaves showMoreView null, so neither the builder nor the listener
				// is set on it.
				return;
			}
		}

		showMoreView.setVideoBuilder(builder);
		showMoreView
				.setVideoShowMoreViewListener(new IVideoShowMoreViewInterface.VideoShowMoreViewListener() {
					@Override
					public void onTimeSelected(long time) {

					}

					@Override
					public void onResponseState(UIconfig.RESPANSESTATE state) {
						// The picked state goes straight to the controller's setResponseState when
						// a controller is present.
						if (mController != null) {
							mController.setResponseState(state);
						}
					}
				});
	}

	public void onVolumeChanged() {
		if (null != showMoreView) {
			showMoreView.showMorePanel();
		}
	}

	@Override
	public void setVideoBuilder(VideoBuilder builder) {
		super.setVideoBuilder(builder);

		registerVolumeReceiver();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		unregisterVolumeReceiver();
	}

	private class MyVolumeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context mContext, Intent intent) {
			// Repeats the filter's action check before opening the panel.
			if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
				onVolumeChanged();
			}
		}
	}

	private void registerVolumeReceiver() {
		// The null check makes repeated setVideoBuilder calls register only one receiver; a failed
		// registration is swallowed and still leaves the field set.
		if (volumeReceiver == null) {
			volumeReceiver = new MyVolumeReceiver();

			IntentFilter vc = new IntentFilter();

			vc.addAction("android.media.VOLUME_CHANGED_ACTION");

			try {
				mContext.registerReceiver(volumeReceiver, vc);
			} catch (Exception e) {
			}
		}
	}

	private void unregisterVolumeReceiver() {
		if (volumeReceiver != null) {
			try {
				mContext.unregisterReceiver(volumeReceiver);
			} catch (Exception e) {

			}

			// Cleared so that a later setVideoBuilder can register a fresh receiver.
			volumeReceiver = null;
		}
	}
}
