/*
 * Screen that lists games with pending updates and drives an update check against the locally
 * installed apps. On create it shows loading and, while no update result has been announced,
 * registers dataHandler for installed-app events. Each resume reloads the list through
 * UpdatableAdapter and starts a new check when the last answer is older than two hours. Handler
 * objects built with this activity carry results back. onPause undoes the install observer added
 * in onResume, and onDestroy drops every handler and view reference. downloadAll starts or
 * installs every update that is not ignored, in one batch.
 */
package com.tencent.gamejoy.ui.game;

import TelreZo.TUnitBaseInfo;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.game.ApkInstalledManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.controller.StatusBarManager;
import com.tencent.gamejoy.global.utils.AppDetailLoadThread;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.qqdownloader.data.SoftUpdateInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.game.adapter.UpdatableAdapter;
import com.tencent.gamejoy.ui.global.widget.PopupContextMenu;
import com.tencent.gamejoy.ui.global.widget.TotalTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 手游更新
 * 
 */
public class UpdateManageActivity extends TActivity {
	static final String TAG = UpdateManageActivity.class.getName();
	public static int sortMode = -1;
	/**
	 * Static, so it is shared by all instances; while it is true, updateStatistics does nothing.
	 * It is reset in onCreate and at the end of downloadAll.
	 */
	public static boolean isDownloading = false;
	public static int maxItems = 100;
	PopupContextMenu contextMenu;
	/**
	 * Two hours: 1000 × 60 × 60 × 2 = 7,200,000 ms, the least age of the last answer before
	 * onResume asks again.
	 */
	public final static long CHECK_INTERVAL = 1000 * 60 * 60 * 2;

	private View headerView;
	private View footerView;
	private final View emptyStub = null;
	private View emptyView = null;

	private ListView listView = null;
	UpdatableAdapter adapter = null;
	private final ViewGroup containerView = null;

	boolean fromNotify = false;
	boolean refreshing = false;

	private TotalTabLayout tabLayout = null;

	private Runnable loadTask = new UpdateLoadRunnable(this);
	
	/**
	 * Given to the adapter, to ApkInstalledManager and to the install observers; downloadAll posts
	 * message 3004 to it before the batch and 3005 after it.
	 */
	private Handler uiHandler = new UpdateUiHandler(this);

	Handler refreshHandler = new UpdateRefreshHandler(this);

	/**
	 * Reply target of checkSoftUpdate in refresh and the install listener registered in
	 * requestData.
	 */
	public Handler dataHandler = new UpdateDataHandler(this);

	int totalCount, remainCount;

	// Set when an update check answers (UpdateDataHandler); 0 until the first answer.
	long lastCheckTime = 0;

	final int typeLoading = 0;
	final int typeDone = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_manage);
		// With no app context the screen closes at once, before any view, list or handler wiring
		// happens.
		if (DLApp.getAppContext() == null) {
			finish();
			return;
		}
		// Opened from a status-bar notification: the status notice is hidden now, and finish later
		// reopens the main screen if it is not running.
		fromNotify = getIntent().getBooleanExtra("from_notify", false);
		if (fromNotify) {
			StatusBarManager.getInstance().hideStatus();
		}
		isDownloading = false;
		emptyView = findViewById(R.id.emptyview);
		initHeader();
		initList();
		requestData();
	}

	private void initHeader() {
	}

	private void initList() {

		listView = (ListView) findViewById(R.id.listview);
		adapter = new UpdatableAdapter(this);
		adapter.setMode(0);
		listView.setAdapter(adapter);
		adapter.setHandler(uiHandler);
		
		listView.setOnScrollListener(new UpdateListScrollListener(this));

	}

	private void requestData() {
		RLog.info(TAG, "sendRequestData, has checkloclsoftupdate:"
				+ MainLogicCtrl.apkUpdate.isUpdateNotified());

		// Runs only until the local update check is done; while a check runs the screen does not
		// wait for the installed apps (1500) to start another.
		if (!MainLogicCtrl.apkUpdate.isUpdateNotified()) {
			showLoading();
			if (!MainLogicCtrl.apkUpdate.isUpdateChecking())
				MainLogicCtrl.apkInstalled.registerInstallListener(dataHandler);
		}

	}

	public void refresh() {
		RLog.info(TAG, "refresh");
		// refreshing blocks a second request. In this class it is cleared only when a check is
		// already running, so after a request is sent it stays true and updateStatistics returns
		// early.
		if (!this.refreshing) {
			refreshing = true;
			ApkInstalledManager.getInstance().setUiHandler(uiHandler);
			if (!MainLogicCtrl.apkUpdate.isUpdateChecking()) {
				// Every local app goes to checkSoftUpdate; the answer arrives on dataHandler.
				ArrayList allApkInfos = MainLogicCtrl.apkUpdate.getLocalApks();
				MainLogicCtrl.protocolSend.checkSoftUpdate(dataHandler, allApkInfos,
						(byte) 1);
			} else {
				refreshing = false;
			}
		}
	}

	public void refreshList() {
		hideLoading();
		// Reloads the adapter's data first, then picks the list or the empty view from the new
		// count; for example, 0 rows shows the empty view.
		adapter.loadUpdatableApps();
		adapter.notifyDataSetChanged();

		if (adapter.getCount() <= 0) {
			showEmpty(true);
		} else {
			showEmpty(false);
		}
		updateStatistics();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The install observer added here is removed again in onPause, keeping the pair balanced
		// across resumes.
		ApkInstalledManager.getInstance().setUiHandler(uiHandler);
		MainLogicCtrl.apkInstalled.addInstallObserver(uiHandler);
		if (adapter != null) {
			// adapter.onCreate here pairs with adapter.onPrepare in onPause.
			adapter.onCreate();
			refreshList();
		}

		// While lastCheckTime is still 0 the sum lies far in the past, so the first resume always
		// checks. With a last answer one hour ago, the sum is still ahead of now and no check
		// runs; at two hours plus 1 ms it runs.
		if (lastCheckTime
				+ UpdateManageActivity.CHECK_INTERVAL < System
					.currentTimeMillis()) {
			refresh();
		}

	}

	@Override
	protected void onPause() {
		MainLogicCtrl.apkInstalled.removeInstallObserver(uiHandler);
		if (adapter != null) {
			adapter.onPrepare();
		}
		super.onPause();
	}

	public void showEmpty(boolean show) {
		if (show) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The handler is cleared only when getForegroundState returns nonzero; otherwise it stays
		// attached after the screen stops.
		if (Tools.BaseTool.getForegroundState() != 0)
			ApkInstalledManager.getInstance().setUiHandler((Handler) null);
	}

	@Override
	protected void onDestroy() {
		// Marked first, so onDataUpdated ignores callbacks that arrive late.
		destroyed = true;
		MainLogicCtrl.apkInstalled.removeInstallObserver(uiHandler);
		if (AppDetailLoadThread.getInstance() != null)
			AppDetailLoadThread.getInstance().destroy();
		if (listView != null) {
			listView.setOnItemLongClickListener(null);
			listView.setAdapter(null);
			listView = null;
		}

		if (adapter != null) {
			adapter.setHandler((Handler) null);
			adapter.release();
			adapter = null;
		}

		tabLayout = null;
		// From here on the handlers are null; downloadAll checks uiHandler for null before
		// posting.
		dataHandler = null;
		refreshHandler = null;
		uiHandler = null;
		loadTask = null;
		contextMenu = null;
		footerView = null;
		headerView = null;
		emptyView = null;
		super.onDestroy();
	}

	public boolean onRefreshRequested() {
		// Always returns false; a check starts only while no update result has been announced.
		if (!MainLogicCtrl.apkUpdate.isUpdateNotified()) {
			refresh();
		}
		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		adapter.onResume();
	}

	public void updateStatistics() {
		if (this.refreshing || isDownloading)
			return;
		// For example, an update list of 5 with an update count of 3 gives totalCount 3 and
		// remainCount 2; the adapter's row count goes to updateCount.
		totalCount = MainLogicCtrl.apkUpdate.getUpdateCount();
		int version = adapter.getCount();
		remainCount = MainLogicCtrl.apkUpdate.getUpdateList().size() - totalCount;
		this.updateCount(version);
	}

	private void updateCount(int version) {
	}

	public void refreshViews() {
		if (tabLayout != null) {
			tabLayout.buildTabs();
		}
	}

	public void downloadAll(boolean install) {

		if (this.uiHandler != null) {
			this.uiHandler.sendEmptyMessage(3004);
		}
		List info = MainLogicCtrl.apkUpdate.getUpdateList();

		long totalOccupySize = 0;
		// The batch flag is set before the loop and cleared after it.
		UIToolsAssitant.getInstance().setBatchDownloading(true);
		for (int i = 0; i < info.size(); ++i) {
			TUnitBaseInfo item = (TUnitBaseInfo) info.get(i);

			// Entries that apkUpdate reports as ignored for this package and its parsed upgrade
			// version are skipped.
			if (MainLogicCtrl.apkUpdate.isIgnoredUpdate(item.runPkgName,
					Tools.BaseTool.parseInt(item.upgradeVer)))
				continue;
			SoftUpdateInfo upInfo = MainLogicCtrl.apkUpdate.getSoftUpdateInfoByGame(item);
			if ((upInfo != null) && (upInfo.mIsPatchUpdate)) {
				totalOccupySize += (item.downInfo.pkgSize - upInfo.mDiffFileSize);
			}

			// An existing download record, found by the update's download key, is used first; a
			// fresh record is built from the entry only when none exists.
			ApkDownloadInfo downloadinfo = MainLogicCtrl.download
					.getDownloadInfoByPackage(MainLogicCtrl.apkUpdate.getDownloadKey(item));
			if (downloadinfo != null) {
				// Only existing records of category 2 or 4 with a URL are acted on; others are
				// left alone, and no fresh record is built for them.
				if (((downloadinfo.getCategory() == 2) || (downloadinfo
						.getCategory() == 4))
						&& (downloadinfo != null) && (downloadinfo.url != null)) {
					// With install true the record goes to handleDownloaded instead of starting a
					// download.
					if (!install)
						UIToolsAssitant.getInstance().startDownload(this, downloadinfo);
					else
						MainLogicCtrl.download.handleDownloaded(this, downloadinfo);
				}
			} else {
				ApkDownloadInfo ds = MainLogicCtrl.download.getDownloadInfo(item);
				if ((ds != null) && (ds.url != null)) {
					if (!install)
						UIToolsAssitant.getInstance().startDownload(this, ds);
					else
						MainLogicCtrl.download.handleDownloaded(this, ds);
				}
			}
		}
		UIToolsAssitant.getInstance().setBatchDownloading(false);
		if (this.uiHandler != null) {

			this.uiHandler.sendEmptyMessage(3005);
		}
		isDownloading = false;
	}

	@Override
	public void finish() {
		// From a notification with the main screen not running, it starts GameJoy with
		// from_statuebar and posts UpdateFinishRunnable to run 500 ms later instead of finishing
		// now.
		if (fromNotify && !GameJoy.isAlive) {
			Intent intent = new Intent(this, GameJoy.class);
			intent.putExtra("from_statuebar", true);
			startActivity(intent);
			DLApp.postDelayed(new UpdateFinishRunnable(this), 500);
		} else {
			super.finish();
		}
	}

	protected void onDataUpdated() {
		if (!destroyed && adapter != null)
			adapter.notifyDataSetChanged();
	}

}
