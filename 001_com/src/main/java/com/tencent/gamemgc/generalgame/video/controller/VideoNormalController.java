/*
 * Drives a paged video list. getHost reads the tag id and builds a VideoListAdapter, exitStarted
 * builds a VideoManagerImpl for that id and attaches two listeners, and exitResumed starts the
 * first loadMore. Results come back on the listeners and reach the adapter through mainHandler, so
 * every adapter insert and notify posted here runs on the main thread. notStarted is the shared
 * gate: refreshes are dropped until the first resume has started loading, and that first load
 * happens only once.
 */
package com.tencent.gamemgc.generalgame.video.controller;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gamemgc.generalgame.home.bean.ZoneTemplateModule;
import com.tencent.gamemgc.generalgame.video.VideoConstant;
import com.tencent.gamemgc.generalgame.video.adapter.VideoListAdapter;
import com.tencent.gamemgc.generalgame.video.bean.VideoItemBean;
import com.tencent.gamemgc.generalgame.video.bean.VideoTableBean;

import java.util.List;

/**
 * 视频列表
 */
public class VideoNormalController extends VideoController {

	private static String logTag = "VideoNormalController";

	/**
	 * Bound to the main looper in the constructor, so its posts run on the UI thread whichever
	 * thread calls a listener.
	 */
	protected Handler mainHandler;

	// 首次加载前为true,首次加载后才允许刷新
	protected boolean notStarted = true;

	public VideoNormalController() {
		mainHandler = new Handler(Looper.getMainLooper());
	}

	@Override
	protected void exitStarted() {
		// Needs appId from getHost. The later refresh, loadPermitted and loadMore calls all go to
		// the manager built here.
		manager = new VideoManagerImpl(identity, new VideoManager.VideoParamsBean(null, Integer.valueOf(appId)));

		manager.setLoadListener(loadListener2);

		manager.setDataListener(dataListener);
	}

	@Override
	protected void getHost() {
		Object[] datas = getArguments();
		// The tag id comes only from a third argument. With two or fewer arguments, appId keeps
		// its inherited value.
		if (datas.length > 2) {
			appId = ((ZoneTemplateModule) datas[2]).getTagId();
		}

		adapter4 = new VideoListAdapter(getContext(), identity);
	}

	@Override
	public void onRefreshStart() {
		// A pull-to-refresh that comes before the first resume, or before a manager exists, is
		// ignored so it cannot run ahead of the initial loadMore.
		if (!notStarted && manager != null) {
			manager.refresh();
		}
	}

	@Override
	public void registerListeners() {
		if (manager != null) {
			manager.loadPermitted();
		}
	}


	@Override
	public void exitResumed() {
		// Clears the gate before loading so later resumes do not start another first page. The
		// manager must already exist from exitStarted.
		if (notStarted) {
			notStarted = false;
			manager.loadMore();
		}
	}

	private VideoManager.VideoLoadListener dataListener = new VideoManager.VideoLoadListener() {

		@Override
		public void onDataInitialized(boolean needShow) {
            ((VideoListAdapter) adapter4).setLoading(false);
			if (VideoConstant.DEBUG) {
				VideoConstant.logDebug(logTag, "单个播放器初始化完成" + "needShow=" + needShow);
			}
			if (needShow) {
				((VideoListAdapter) adapter4).showPlaying();
			} else {
				((VideoListAdapter) adapter4).hidePlaying();
			}
			postUpdateFunc();

		}

		@Override
		public void onDataChanged() {
            ((VideoListAdapter) adapter4).setLoading(false);
			postUpdateFunc();
		}

		@Override
		public void onDataSubmit(int errorcode) {
		}

		private void postUpdateFunc() {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					((VideoListAdapter) adapter4).notifyDataSetChanged();
				}
			});
		}

		@Override
		public void onLoadFinished(int state, List<VideoItemBean> lives,
				List<VideoTableBean> tables, List<VideoItemBean> top) {
		}

		@Override
		public void onLoadStarted(boolean isLivePlaying) {
		}

		@Override
		public void insertList(List<VideoItemBean> newList, int headId) {
		}
	};

	private VideoManager.VideoLoadListener loadListener2 = new VideoManager.VideoLoadListener() {

		@Override
		public void onLoadFinished(int state, final List<VideoItemBean> lives,
				final List<VideoTableBean> tables, final List<VideoItemBean> top) {
            ((VideoListAdapter) adapter4).setLoading(false);
			if (VideoConstant.DEBUG) {
				VideoConstant.logDebug(logTag, "onLoadFinished: here is started download data ");
				VideoConstant.logDebug(logTag, "onLoadFinished,normal load data return, state=" + state + ", live=" + (lives != null ? lives.size() : 0) + ", top=" + (top != null ? top.size() : 0));
			}
			if (state == VideoConstant.SUCCESS) {
				mainHandler.post(new Runnable() {
					public void run() {
						((VideoListAdapter) adapter4).insert(lives);
					}
				});
			} else if (state == VideoConstant.FAIL) {
				// On failure nothing is inserted, but a redraw is posted so the adapter shows
				// setLoading(false). Any other state only clears loading.
				mainHandler.post(new Runnable() {
					public void run() {
						((VideoListAdapter) adapter4).notifyDataSetChanged();
					}
				});
			}
		}

		@Override
		public void insertList(final List<VideoItemBean> items, final int videoId) {
			if (VideoConstant.DEBUG) {
				VideoConstant.logDebug(logTag, items != null ? "items" + items.size() : "items null");
			}
			// Null or empty batches are skipped. Non-empty ones are posted to the main thread
			// for insertion.
			if (items != null && items.size() > 0) {
				mainHandler.post(new Runnable() {
					public void run() {
						((VideoListAdapter) adapter4).insert(items);
					}
				});
			}
		}

		@Override
		public void onDataChanged() {
		}

		@Override
		public void onDataSubmit(int errorcode) {
		}

		@Override
		public void onDataInitialized(boolean needShow) {
		}

		@Override
		public void onLoadStarted(boolean isLivePlaying) {
		}
	};
}
