/*
 * Drives the top banner area of the video page. exitStarted builds a VideoManagerImpl for appId
 * and registers dataListener as its top-video listener; onRefreshStart then asks it for the banner
 * and exitResumed asks for live data. Results land in a VideoTopAdapter: onLoadFinished sets the
 * top item and onDataChanged posts a redraw to the main thread. Refresh and resume call manager
 * directly, so exitStarted has to have run first.
 */
package com.tencent.gamemgc.generalgame.video.controller;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;
import com.tencent.gamemgc.generalgame.video.VideoConstant;
import com.tencent.gamemgc.generalgame.video.adapter.VideoTopAdapter;
import com.tencent.gamemgc.generalgame.video.bean.VideoItemBean;
import com.tencent.gamemgc.generalgame.video.bean.VideoTableBean;

import java.util.List;

public class VideoTopController extends VideoController {
	private static String logTag = "VideoTopController";
	protected Handler mainHandler;
	public VideoTopController() {
		mainHandler = new Handler(Looper.getMainLooper());

	}

	@Override
	protected void onInit() {
		super.onInit();
	}

	@Override
	protected void onRefreshStart() {
		manager.loadBanner();
	}

	@Override
	public void registerListeners() {
	}

	@Override
	public void exitResumed() {
		manager.loadLive();
	}

	@Override
	protected void exitStarted() {
		manager = new VideoManagerImpl(identity, new VideoManager.VideoParamsBean(null, Integer.valueOf(appId)));
		manager.setTopVideoListener(dataListener);
	}

	private VideoManager.VideoLoadListener dataListener = new VideoManager.VideoLoadListener() {

		@Override
		public void insertList(List<VideoItemBean> newList, int headId) {

		}

		@Override
		public void onDataInitialized(boolean needShow) {
			if (VideoConstant.DEBUG) {
				VideoConstant.logDebug(logTag, "顶部广告初始化完成");
			}
		}

		@Override
		public void onDataChanged() {
			if (VideoConstant.DEBUG) {
				VideoConstant.logDebug(logTag, "顶部广告开始更新");
			}
			postUpdateFunc();
		}

		private void postUpdateFunc() {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					adapter4.notifyDataSetChanged();
				}
			});
		}

		@Override
		public void onDataSubmit(int errorcode) {

		}

		@Override
		public void onLoadFinished(int state, List<VideoItemBean> lives,
								   List<VideoTableBean> tables, List<VideoItemBean> top) {
			// Only the first item of a successful, non-empty result becomes the top item. An empty
			// or failed load leaves the previous top item in place. No redraw is posted here.
			if (state == VideoConstant.SUCCESS && lives != null && !lives.isEmpty()) {
				((VideoTopAdapter) adapter4).setTopItem(lives.get(0));
			}

		}

		@Override
		public void onLoadStarted(boolean isLivePlaying) {

		}
	};

	@Override
	protected void getHost() {
		Object[] datas = getArguments();
		// As in the list controller, the tag id is read only from a third argument.
		if (datas.length > 2) {
			appId = ((ZoneTemplateModule) datas[2]).getTagId();
		}

		adapter4 = new VideoTopAdapter(getContext());
	}

}
