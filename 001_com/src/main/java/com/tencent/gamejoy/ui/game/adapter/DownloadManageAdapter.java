/*
 * Drives an expandable list with up to two groups: items still downloading and items already
 * downloaded. The hosting activity hands in both lists through setData, and the adapter reads and
 * edits those same lists in place. getGroupCount renumbers the GroupType constants so that only
 * non-empty groups get positions, and getChildView and getGroupView match positions against those
 * numbers. Each bound row registers its view holder by package name, so later progress and state
 * callbacks can update visible rows without rebinding. Menu, dialog and delete helpers change the
 * lists, call notifyDataSetChanged, and then report the new counts back through
 * activity.updateCounts.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.qqdownloader.data.APKFileInfo;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.qqdownloader.data.SoftUpdateInfo;
import com.tencent.gamejoy.ui.game.GameManagerActivity;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.IconImageView;
import com.tencent.gamejoy.ui.global.widget.PopupContextMenu;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * UI实现,关注正在下载, 已下载列表
 */
public class DownloadManageAdapter extends BaseExpandableListAdapter {

	static final String TAG = DownloadManageAdapter.class.getName();

	private static final DecimalFormat INTEGER_FORMAT = new DecimalFormat("##0");

	/**
	 * Logical groups of the list; the index is the group's current position in the widget, or -1
	 * when the group is hidden.
	 */
	enum GroupType {
		/** 下载中 **/
		LOADING(0), 
		/** 已完成 **/
		LOADED(1);

		private GroupType(int type) {
			this.index = type;
		}
		
		/**
		 * Enum constants are shared by the whole process, so this index is shared by every adapter
		 * instance and changes each time getGroupCount runs.
		 */
		void setIndex(int index) {
			this.index = index;
		}

		int getIndex() {
			return index;
		}

		private int index = 0;
	};

	private LayoutInflater inflater = null;

	/**
	 * Cleared by release; the list and menu helpers below call methods on it without a null check.
	 */
	GameManagerActivity activity = null;

	boolean hasPendingRefresh = false;

	PopupContextMenu contextMenu = null;

	private View headerView = null;
	private View footerView = null;

	/**
	 * Stays null until setData runs, while loadedList starts empty; getChildrenCount and
	 * getGroupCount guard against null.
	 */
	List loadingList = null;
	List loadedList = new ArrayList();
	
	/**
	 * When set, it receives an empty message with what 0 after a finished download moves from the
	 * loading list to the loaded list.
	 */
	private Handler notifyHandler = null;

	/**
	 * Maps package name to the holder of the row that last bound it. Entries are not removed when
	 * a row is recycled, so the holder's url must be checked before use. ConcurrentHashMap rejects
	 * null keys, so an item with a null packageName cannot be bound.
	 */
	Map loadingHolders = new ConcurrentHashMap();
	Map loadedHolders = new ConcurrentHashMap();
	public boolean isEnabled = true;

	/**
	 * Caches the child views of a downloaded row; getChildView fills it from the inflated layout.
	 */
	static class LoadedViewHolder {
		String url;
		View itemView;
		IconImageView icon;
		TextView nameText;
		TextView unusedText1;
		TextView unusedText2;
		TextView statusText;
		TextView buttonLabel;
		Button actionButton;

		/**
		 * Detaches the holder from its row and drops the click listener, so the row and the holder
		 * no longer refer to each other.
		 */
		public void recycle() {

			if (itemView != null) {
				itemView.setTag(null);
				itemView = null;
			}

			if (actionButton != null) {
				actionButton.setOnClickListener(null);
				actionButton.setTag(null);
			}

			icon = null;
			nameText = null;
			unusedText1 = null;
			unusedText2 = null;
			statusText = null;
			buttonLabel = null;
			url = null;
		}
	}

	static class LoadingViewHolder {
		String url = "";
		View itemView = null;
		IconImageView icon = null;
		TextView nameText = null;		
		ProgressBar progressBar = null;
		TextView speedText = null;
		TextView sizeText = null;
		TextView buttonLabel = null;
		Button actionButton = null;
		int index = -1;

		public void recycle() {
			if (itemView != null) {
				itemView.setTag(null);
				itemView = null;
			}

			if (actionButton != null) {
				actionButton.setOnClickListener(null);
				actionButton.setTag(null);
			}

			icon = null;
			nameText = null;
			sizeText = null;
			url = null;
		}
	}

	/**
	 * The inflater is fetched at once from the activity, so activity must be non-null here.
	 */
	public DownloadManageAdapter(GameManagerActivity activity) {
		this.activity = activity;
		getInflater();
	}

	/**
	 * Loaded rows carry their ApkDownloadInfo as the tag, and loading rows carry a
	 * LoadingViewHolder whose url is looked up by package. Returns true whenever an item is found,
	 * even if openGameDetail then does nothing for that listType.
	 */
	public boolean onItemClick(View view) {
		Object viewTag = view.getTag();
		ApkDownloadInfo apkDownloadInfo = null;
		if (viewTag != null) {
			if (viewTag instanceof ApkDownloadInfo) {
				apkDownloadInfo = (ApkDownloadInfo) viewTag;
			} else if (viewTag instanceof LoadingViewHolder) {
				LoadingViewHolder viewHolder = (LoadingViewHolder) viewTag;
				apkDownloadInfo = MainLogicCtrl.download.getDownloadInfoByPackage(viewHolder.url);
			}
		}

		boolean handled = false;
		if (apkDownloadInfo != null) {
			handled = true;
			openGameDetail(apkDownloadInfo);
		}
		return handled;
	}

	/**
	 * The view id tells the two row kinds apart: 10 is given to loading buttons and loading rows,
	 * and 20 is given to loaded rows in getChildView. Returns false when the package no longer has
	 * download info.
	 */
	public boolean onItemButtonClick(View view) {
		Object viewTag = view.getTag();
		boolean handled = false;
		if (viewTag != null && viewTag instanceof LoadingViewHolder && view.getId() == 10) {
			// loading item button's id is 10
			LoadingViewHolder viewHolder = (LoadingViewHolder) viewTag;

			String url = viewHolder.url;

			ApkDownloadInfo apkDownloadInfo = MainLogicCtrl.download.getDownloadInfoByPackage(url);
			if (apkDownloadInfo == null) {
				handled = false;
			} else {

				showLoadingItemMenu(apkDownloadInfo);

				handled = true;
			}
		} else if (viewTag != null && viewTag instanceof ApkDownloadInfo && view.getId() == 20) {
			// loaded item button's id is 20
			ApkDownloadInfo apkDownloadInfo = (ApkDownloadInfo) viewTag;
			showLoadedItemMenu(apkDownloadInfo);

			handled = true;
		}
		return handled;
	}

	/**
	 * Updates only the row that currently shows this package; a holder that was recycled for
	 * another package fails the url check.
	 */
	final void updateProgress(ApkDownloadInfo info, int totalsize, int curSize) {
		if (info != null && !TextUtils.isEmpty(info.packageName)) {
			LoadingViewHolder holder = (LoadingViewHolder) loadingHolders.get(info.packageName);
			if (holder != null && info.packageName.equals(holder.url)) {
				// The bar position comes from the item's own fields, while the size text below
				// uses the curSize and totalsize arguments.
				int progress = TContext.calcListDownloadingProgressDefault(info.downloadedSize, info.retryCount, info.getEffectiveTotalSize(), info.getApkMd5(), null);
				holder.progressBar.setProgress(progress);
				holder.speedText.setText(Tools.BaseTool.formatFileSizeShort(info.speed) + "/s");
				holder.sizeText.setText(Tools.BaseTool.formatFileSizeShort(curSize) + "/" + Tools.BaseTool.formatFileSize(totalsize));
			}
		}
	}

	/**
	 * Two paths, depending on whether a loading row for the package is on screen. After that,
	 * category 3 moves the item into the loaded list, and category 999 removes it from the loaded
	 * list and deletes its file.
	 */
	void onDownloadStateChange(ApkDownloadInfo info) {
		if (info == null) {
			return;
		}

		RLog.verbose("test", " onDownloadStateChange:" + info.packageName);
		LoadingViewHolder holder = (LoadingViewHolder) loadingHolders.get(info.packageName);
		// Example: a row first bound to package A and then reused for B stays in the map under A
		// with url B, so a callback for A skips it.
		if (holder != null && info.packageName.equals(holder.url)) {
			if (info.getCategory() == 2) {
				holder.speedText.setText("已暂停");
			} else if (info.getCategory() == 0) {
				holder.speedText.setText("等待中");
			}

			// The button state here comes from getCategoryCode, whereas getChildView passes
			// getCategory.
			int state = info.getCategoryCode();
			updateButton(info, holder.actionButton, holder.progressBar, state, info.packageName);
			RLog.verbose("test", "state:" + state + " info.state:" + info.getCategory() + " url:" + info.packageName);

			if (info != null) {
				// The patch-failure dialog appears only when the update info is a patch update and
				// patchLevel is at least 2; its retry listener gets this adapter, the holder and
				// both info objects.
				if (info.getCategory() == 999) {
					SoftUpdateInfo tmpInfo = MainLogicCtrl.apkUpdate.getSoftUpdateInfo(info.getApkMd5());
					if (tmpInfo != null && tmpInfo.mIsPatchUpdate && info.patchLevel >= 2) {
						UIToolsAssitant.DialogHelper.showPatchFailDialog(activity, info, new RetryDownloadClickListener(this, holder, tmpInfo, info));
					}
				}
			}
		} else {

			// No visible loading row: categories 6, 3 and 5 ask the activity to rebuild its lists.
			if (info.getCategory() == 6
					|| info.getCategory() == 3
					|| info.getCategory() == 5) {
				activity.refreshList();
			}
			LoadedViewHolder loadedHolder = (LoadedViewHolder) (loadedHolders.get(info.packageName));
			if (loadedHolder != null) {
				try {
					// 仅在列表项仍显示该应用时更新按钮
					String name = loadedHolder.nameText.getText().toString();
					if (info.appName.equals(name)) {
						updateButton(info, loadedHolder.actionButton, null, info.getCategory(), info.packageName);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

		// 删除正在下载的文件 并转换成已下载
		if (info.getCategory() == 3) {

			// The loop breaks right after the single remove, so the index shift from the removal
			// does not skip any item.
			for (int i = 0; i < loadingList.size(); i++) {
				ApkDownloadInfo temp = (ApkDownloadInfo) loadingList.get(i);
				if (temp.packageName.equals(info.packageName)) {
					loadingList.remove(temp);
					if (info.listType == 0) {
						loadedList.add(0, temp);
					} else if (info.listType == 2) {
						// listType 2 items go after the leading run of items that have listType 0
						// and category 3. Example: [A(0,3), B(0,3), C(2,5)] inserts at 2; if every
						// item matches, the item is appended at the end.
						int firstCacheDownloaded = -1;
						int cacheIndex = 0;
						for (cacheIndex = 0; cacheIndex < loadedList.size(); cacheIndex++) {
							ApkDownloadInfo item = (ApkDownloadInfo) loadedList.get(cacheIndex);
							if (item.listType != 0 || item.getCategory() != 3) {
								firstCacheDownloaded = cacheIndex;
								break;
							}
						}
						if (firstCacheDownloaded == -1)
							firstCacheDownloaded = loadedList.size();
						loadedList.add(firstCacheDownloaded, temp);
					}
					notifyDataSetChanged();
					// Notifies the activity's handler after the adapter itself has been refreshed.
					if (notifyHandler != null) {
						notifyHandler.sendEmptyMessage(0);
					}
					break;
				}
			}
		}

		// Removes the first loaded entry for the package, then deletes the downloaded file whether
		// or not a list entry was found.
		if (info.getCategory() == 999) {
			for (int i = 0; i < loadedList.size(); i++) {
				ApkDownloadInfo loadedItem = (ApkDownloadInfo) loadedList.get(i);
				if (loadedItem.packageName.equals(info.packageName)) {
					loadedList.remove(loadedItem);
					notifyDataSetChanged();
					break;
				}
			}

			File file = new File(info.getFilePath());
			if (file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * Null arguments become empty lists so later size() calls are safe. The caller's list objects
	 * are kept, not copied, so edits here and clear() in release also change the caller's lists.
	 */
	public void setData(List loadingList, List loadedList) {
		if (loadedList == null)
			loadedList = new ArrayList();
		if (loadingList == null)
			loadingList = new ArrayList();

		this.loadingList = loadingList;
		this.loadedList = loadedList;
	}

	/**
	 * Lazily fetches the layout inflater from the activity, which release sets to null.
	 */
	private LayoutInflater getInflater() {
		if (inflater == null) {
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		return inflater;
	}

	/**
	 * Child data is read straight from loadingList and loadedList, so neither this nor getChildId
	 * is used for binding.
	 */
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	/**
	 * Returns convertView unchanged (possibly null) when the group or position does not match a
	 * current list entry. The view id (10 loading, 20 loaded) records which layout a recycled view
	 * holds.
	 */
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		RLog.debug("Benson", "Download Adapter [groupPosition=" + groupPosition + "] [childPosition=" + childPosition + "]");

		View view = null;

		if (convertView != null) {
			view = convertView;
		}

		if (groupPosition == GroupType.LOADING.getIndex()) {
			if (loadingList != null && loadingList.size() > 0 && childPosition < loadingList.size()) {

				// downing item button's id is 10
				ApkDownloadInfo apk = (ApkDownloadInfo) loadingList.get(childPosition);

				// A recycled view of the other layout (id 20) is replaced by a fresh loading
				// layout.
				if (convertView == null || view.getId() != 10) {
					convertView = getInflater().inflate(R.layout.local_soft_download_list_item_loading, null);
					convertView.setId(10);
				}

				LoadingViewHolder loading_new;
				Object tag = convertView.getTag();
				// Reuses the holder stored in the tag, or builds one and stores it on the row.
				if (tag != null && tag instanceof LoadingViewHolder) {
					loading_new = (LoadingViewHolder) tag;
				} else {
					loading_new = new LoadingViewHolder();
					loading_new.itemView = convertView;
					loading_new.icon = (IconImageView) convertView.findViewById(R.id.loading_software_icon);
					loading_new.nameText = (TextView) convertView.findViewById(R.id.loading_software_item_name);					
					loading_new.progressBar = (ProgressBar) convertView.findViewById(R.id.download_progressbar);
					loading_new.speedText = (TextView) convertView.findViewById(R.id.TextView_loading_data_speed);
					loading_new.sizeText = (TextView) convertView.findViewById(R.id.TextView_loading_data);
					loading_new.buttonLabel = (TextView) convertView.findViewById(R.id.tv_btnlabel);
					loading_new.actionButton = (Button) convertView.findViewById(R.id.install_button);
					loading_new.itemView = convertView;
					convertView.setTag(loading_new);
				}
				loading_new.url = apk.packageName;
				// Registers the holder so updateProgress and onDownloadStateChange can find this
				// row by package.
				loadingHolders.put(apk.packageName, loading_new);

				// When the item matches TContext.currentGameInfo, icon URL and ids are copied into
				// the shared item, changing it for every later reader.
				if (TContext.currentGameInfo != null && apk.apkMd5.equals(TContext.currentGameInfo.runPkgName)) {
					apk.iconUrl = Tools.getAvaiableIconUrl(TContext.currentGameInfo);
					apk.startTime = TContext.currentGameInfo.svcGameId;
					apk.pauseTime = TContext.currentGameInfo.gameId;
					apk.updateTime = TContext.currentGameInfo.gameId;
				}

				// Gives the button id 10 so onItemButtonClick recognises it as a loading button.
				loading_new.actionButton.setId(10); // download button's id is 10.
				if (apk.apkMd5.equals(DLApp.getCurrentProcessName(DLApp.getAppContext()))) {
					loading_new.icon.setImageResource(R.drawable.icon);
				} else {
					loading_new.icon.setAsyncImageUrl(apk.iconUrl);
				}

				int state = apk.getCategory();

				RLog.verbose(TAG, "state:" + state + " item.url" + apk.packageName);

				updateButton(apk, loading_new.actionButton, loading_new.progressBar, state, apk.packageName);
				// The button's tag is the holder, so its listener can read the package through
				// holder.url.
				loading_new.actionButton.setTag(loading_new);
				loading_new.actionButton.setOnClickListener(loadingButtonListener);
				loading_new.nameText.setText(apk.appName);

				if (state == 2) {
					loading_new.speedText.setText("已暂停");
				} else if (state == 0) {
					loading_new.speedText.setText("等待中");
				}

				// 通过下载大小和总大小更新ui
				loading_new.sizeText.setText(Tools.BaseTool.formatFileSizeShort(apk.retryCount) + "/" + Tools.BaseTool.formatFileSize(apk.getEffectiveTotalSize()));

				view = convertView;
			}
		} else if (groupPosition == GroupType.LOADED.getIndex()) {
			if (loadedList != null && loadedList.size() > 0 && childPosition < loadedList.size()) {

				ApkDownloadInfo apk = (ApkDownloadInfo) loadedList.get(childPosition);

				// A recycled loading view (id 10) is replaced by a fresh loaded layout with id 20.
				if (convertView == null || convertView.getId() != 20) {
					convertView = getInflater().inflate(R.layout.local_soft_download_list_item_loaded, null);
					// loaded item button's id is 20
					convertView.setId(20);
				}

				Object tag = convertView.getTag();

				LoadedViewHolder loaded;
				if (tag instanceof LoadedViewHolder) {
					loaded = (LoadedViewHolder) tag;
				} else {
					loaded = new LoadedViewHolder();

					loaded.itemView = convertView;
					loaded.icon = (IconImageView) convertView.findViewById(R.id.loaded_software_icon);
					loaded.nameText = (TextView) convertView.findViewById(R.id.loaded_software_item_name);
					loaded.statusText = (TextView) convertView.findViewById(R.id.TextView_installed_status);
					loaded.actionButton = (Button) convertView.findViewById(R.id.install_button);
					loaded.buttonLabel = (TextView) convertView.findViewById(R.id.tv_btnlabel);
					loaded.buttonLabel.setVisibility(View.GONE);
					loaded.actionButton.setTag(apk);
					convertView.setTag(loaded);
				}

				if (TContext.currentGameInfo != null && apk.apkMd5.equals(TContext.currentGameInfo.runPkgName)) {
					apk.iconUrl = Tools.getAvaiableIconUrl(TContext.currentGameInfo);
					apk.startTime = TContext.currentGameInfo.svcGameId;
					apk.pauseTime = TContext.currentGameInfo.gameId;
					apk.updateTime = TContext.currentGameInfo.gameId;
				}

				// Registers this holder under the package so onDownloadStateChange can update its
				// button.
				loadedHolders.put(apk.packageName, loaded);
				
				loaded.url = apk.packageName;

				APKFileInfo localApkFileInfo = null;
				// Only installed items look up local APK file info; when that gives an icon
				// drawable it wins over the built-in icon or the async URL.
				if (apk.installed) {
					localApkFileInfo = MainLogicCtrl.download.getApkFileInfo(apk.getFilePath());
				}

				if (localApkFileInfo != null && localApkFileInfo.icon != null) {
					loaded.icon.setImageDrawable(localApkFileInfo.icon);
				} else {
					if (apk.apkMd5.equals(DLApp.getCurrentProcessName(DLApp.getAppContext()))) {
						loaded.icon.setImageResource(R.drawable.icon);
					} else {
						loaded.icon.setAsyncImageUrl(apk.iconUrl);
					}
				}

				loaded.nameText.setText(apk.appName);

				// Categories 5 and 11 share launchClickListener, 3 uses installClickListener, and
				// 6 clears the listener. Any other category leaves button and status as the
				// recycled view had them.
				if (apk.getCategory() == 5) {
					loaded.actionButton.setVisibility(View.VISIBLE);
					loaded.actionButton.setText(R.string.button_launch);
					loaded.actionButton.setOnClickListener(launchClickListener);
					loaded.statusText.setText(R.string.text_installed);
				} else if (apk.getCategory() == 3) {
					loaded.actionButton.setVisibility(View.VISIBLE);
					loaded.actionButton.setText(R.string.button_install);
					loaded.actionButton.setOnClickListener(installClickListener);
					loaded.statusText.setText(R.string.text_need_install);
				} else if (apk.getCategory() == 6) {
					loaded.actionButton.setVisibility(View.VISIBLE);
					loaded.actionButton.setText(R.string.button_installing);
					loaded.actionButton.setOnClickListener(null);
					loaded.statusText.setText(R.string.text_installing);
				} else if (apk.getCategory() == 11) {
					loaded.actionButton.setVisibility(View.VISIBLE);
					loaded.actionButton.setText(R.string.button_redownload);
					loaded.actionButton.setOnClickListener(launchClickListener);
					loaded.statusText.setText(R.string.button_redownload);
				}
				// Replaces the holder tag with the item itself, which onItemClick and
				// onItemButtonClick read for loaded rows.
				convertView.setTag(apk);

				view = convertView;
			}
		}

		return view;
	}

	/**
	 * Counts come straight from the list for whichever GroupType currently has this position;
	 * unmatched positions give 0.
	 */
	public int getChildrenCount(int groupPosition) {
		int childrenCount = 0;
		if (groupPosition == GroupType.LOADING.getIndex()) {
			if (loadingList != null) {
				childrenCount = loadingList.size();
			}
		} else if (groupPosition == GroupType.LOADED.getIndex()) {
			if (loadedList != null) {
				childrenCount = loadedList.size();
			}
		}
		return childrenCount;
	}
	
	public Object getGroup(int groupPosition) {
		return null;
	}

	/**
	 * 获取组列表
	 */
	public int getGroupCount() {
		// Besides counting, this assigns GroupType positions, so it must run before positions are
		// compared in the view methods.
		boolean hasLoading = loadingList != null && loadingList.size() > 0;
		boolean hasLoaded = loadedList != null && loadedList.size() > 0;
		int groupCount = 0;
		ArrayList<GroupType> validGroupList = new ArrayList<GroupType>();
		if (hasLoading) {
			validGroupList.add(GroupType.LOADING);
			groupCount++;
		}

		if (hasLoaded) {
			validGroupList.add(GroupType.LOADED);
			groupCount++;
		}

		// Both groups are first marked hidden so an emptied group cannot keep an old position.
		GroupType.LOADING.setIndex(-1);
		GroupType.LOADED.setIndex(-1);

		// Example: loading empty and three loaded items gives LOADED index 0 and LOADING -1, so
		// position 0 binds loaded rows.
		for (int i = 0; i < validGroupList.size(); i++) {
			GroupType groupType = validGroupList.get(i);
			groupType.setIndex(i);
		}
		return groupCount;
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Inflates a new header every time instead of reusing convertView; the title shows the group's
	 * label and its current item count.
	 */
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View convertViewNew = null;
		if (groupPosition == GroupType.LOADING.getIndex()) {
			convertViewNew = getInflater().inflate(R.layout.local_soft_download_title_group_view, null);
			TextView tv = (TextView) convertViewNew.findViewById(R.id.TextView_content);
			if (activity != null && tv != null) {
				tv.setText(activity.getString(R.string.local_soft_loading) + "(" + (loadingList != null ? loadingList.size() : 0) + ")");
			}
			TextView del = (TextView) convertViewNew.findViewById(R.id.TextView_del);
			del.setOnClickListener(groupDeleteListener);
			// The GroupType tag tells the shared groupDeleteListener which group's delete link was
			// pressed.
			del.setTag(GroupType.LOADING);

		} else if (groupPosition == GroupType.LOADED.getIndex()) {
			convertViewNew = getInflater().inflate(R.layout.local_soft_download_title_group_view, null);
			View gapView = convertViewNew.findViewById(R.id.soft_download_title_top);
			// The spacer above the downloaded header is shown only when a loading group sits above
			// it.
			boolean hasLoading = loadingList != null && loadingList.size() != 0;
			if (hasLoading) {
				gapView.setVisibility(View.VISIBLE);
			} else {
				gapView.setVisibility(View.GONE);
			}
			TextView tv = (TextView) convertViewNew.findViewById(R.id.TextView_content);
			tv.setText(activity.getString(R.string.download_manager_list_loaded) + "(" + (loadedList != null ? loadedList.size() : 0) + ")");
			TextView del = (TextView) convertViewNew.findViewById(R.id.TextView_del);
			del.setOnClickListener(groupDeleteListener);
			del.setTag(GroupType.LOADED);
		}
		return convertViewNew;
	}

	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	Handler refreshHandler = new GroupRefreshHandler(this);

	/**
	 * Sets progress and button text for a state code. progressBar is null for loaded rows, and
	 * each use is guarded.
	 */
	private void updateButton(ApkDownloadInfo item, Button button, ProgressBar progressBar, int state, String url) {
		int progress = TContext.calcListDownloadingProgressDefault(item.downloadedSize, item.retryCount, item.getEffectiveTotalSize(), item.getApkMd5(), null);
		if (progressBar != null) {
			progressBar.setProgress(progress);
		}

		// Re-enabled first because state 8 disables it and a view can be reused for another state.
		button.setEnabled(true);

		switch (state) {
		case 2: {
			button.setText(R.string.button_continue);
		}
			break;
		case 0: {
			button.setText(R.string.button_waiting);
		}
			break;
		case 1: {
			button.setText(R.string.button_pause);
		}
			break;
		case 4:
		case 9: {
			button.setText(R.string.button_retry);
			if (progressBar != null) {
				progressBar.setProgress(0);
			}
		}
			break;
		// Codes 3, 5 and 6 do not set text; they ask the activity to refresh, which can happen
		// while a row is being bound.
		case 3:
		case 5: {
			activity.refreshList();
		}
			break;
		// Code 8 is the only state that leaves the button disabled.
		case 8: {
			button.setText(R.string.button_merge);
			button.setEnabled(false);
		}
			break;
		case 6: {
			activity.refreshList();
		}
			break;
		case 11: {
			button.setText(R.string.button_redownload);
			if (progressBar != null) {
				progressBar.setProgress(0);
			}
		}
			break;
		}
	}

	/**
	 * 删除已安装应用
	 */
	void removeLoadedItem(ApkDownloadInfo item) {
		// The list entry and download record are removed only when TContext.installApk returns
		// false for this item.
		if (!TContext.installApk(item)) {
			for (int i = 0; i < loadedList.size(); i++) {
				ApkDownloadInfo loadedItem = (ApkDownloadInfo) loadedList.get(i);

				if (loadedItem.packageName.equals(item.packageName)) {
					loadedList.remove(loadedItem);
					break;
				}
			}

			MainLogicCtrl.download.deleteDownload(item);

			notifyDataSetChanged();

			activity.updateCounts(loadingList, loadedList);
		}
	}

	private View.OnClickListener installClickListener = new DownloadItemClickListener(this);

	private View.OnClickListener launchClickListener = new DownloadActionClickListener(this);

	/**
	 * 显示正在下载菜单
	 */
	private void showLoadingItemMenu(ApkDownloadInfo apk) {
		// Dismisses any menu still open before building a new one, so at most one loading menu is
		// shown.
		if (contextMenu != null) {
			contextMenu.dismiss();
		}

		contextMenu = new PopupContextMenu(activity);

		int itemId = 0;
		// Example: category 2 gives continue, cancel and, for listType 0 items not installed,
		// detail. Categories without a case add only cancel and possibly detail.
		switch (apk.getCategory()) {
		case 0:
		case 1: {
			itemId = R.string.pause_download;
			break;
		}
		case 2: {
			itemId = R.string.continue_downloading;
			break;
		}
		case 4:
		case 11: {
			itemId = R.string.restart_downloading;
			break;
		}
		}
		if (itemId != 0)
			contextMenu.addItem(itemId);

		contextMenu.addItem(R.string.cancel_download);

		// The detail entry matches openGameDetail, which acts only for listType 0.
		if (apk.listType == 0 && !apk.installed) {
			contextMenu.addItem(R.string.see_game_detail);
		}

		contextMenu.setOnContextMenuSelectListener(new DownloadMenuSelectListener(this, apk));
		contextMenu.show(activity.findViewById(R.id.local_soft_download_list_view));
	}

	/**
	 * Cancels the download, deletes its file, removes the first matching list entry, deletes the
	 * download record and updates the activity's counts.
	 */
	final void deleteLoadingItem(ApkDownloadInfo item) {
		MainLogicCtrl.download.cancelDownload(item, false);
		File file = new File(item.getFilePath());
		if (file.exists()) {
			file.delete();
		}

		for (int i = 0; i < loadingList.size(); i++) {
			ApkDownloadInfo downloadItem = (ApkDownloadInfo) loadingList.get(i);

			if (downloadItem.packageName.equals(item.packageName)) {
				loadingList.remove(downloadItem);
				notifyDataSetChanged();
				break;
			}

		}

		MainLogicCtrl.download.deleteDownload(item);

		notifyDataSetChanged();
		activity.updateCounts(loadingList, loadedList);
	}
	
	private View.OnClickListener groupDeleteListener = new DownloadGroupClickListener(this);
	

	/**
	 * Does nothing on a null or empty list.
	 */
	final void deleteAllLoading() {
		if (loadingList == null || loadingList.size() == 0) {
			return;
		}

		for (int i = 0; i < loadingList.size(); i++) {
			ApkDownloadInfo item = (ApkDownloadInfo) loadingList.get(i);
			MainLogicCtrl.download.cancelDownload(item, false);
			File file = new File(item.getFilePath());
			if (file.exists()) {
				file.delete();
			}
			MainLogicCtrl.download.deleteDownload(item);
		}

		// The list is cleared once after the loop; removing inside the index loop would skip
		// entries.
		loadingList.clear();
		notifyDataSetChanged();
		activity.updateCounts(loadingList, loadedList);
	}

	/**
	 * 确认删除全部任务
	 */
	final void confirmDeleteAllTasks() {
		// Builds a two-button confirmation; the chosen action is left to the two listener objects,
		// which receive this adapter and the dialog.
		AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
		configuration.message = "确定删除所有下载任务吗？";
		configuration.okButtonResIds[0] =  R.string.str_ok;
		configuration.cancelButtonResIds[0] = R.string.str_cancel;

		final AlertDialogCustom dialog = new AlertDialogCustom(activity, R.style.dialog, configuration);
		dialog.showDoubleButton(new ClearDownloadsConfirmListener(this, dialog), new CancelClearDialogListener(this, dialog));
		dialog.show();
	}

	/**
	 * 显示已下载菜单
	 */
	private void showLoadedItemMenu(ApkDownloadInfo apk) {
		// Items with a listType other than 0 get a menu with no entries.
		contextMenu = new PopupContextMenu(activity);		
		if (apk.listType == 0) {			
			if (apk.getCategory() == 5) {
				contextMenu.addItem(R.string.pop_menu_reinstall_app);// 重装
			} else {
				contextMenu.addItem(R.string.pop_menu_install_app);// 安装
			}
			contextMenu.addItem(R.string.pop_menu_delete_file);
			if (apk.getCategory() == 5) {
				contextMenu.addItem(R.string.pop_menu_launch_app);// 启动
			}
			// Hides the detail entry when apkMd5 equals DLApp.packageName and startTime is 0.
			boolean isSelfWithoutGameId = DLApp.packageName.equals(apk.apkMd5) && apk.startTime == 0;

			if (!isSelfWithoutGameId) {
				contextMenu.addItem(R.string.see_game_detail);
			}
		}
		contextMenu.setOnContextMenuSelectListener(new MenuItemSelectListener(this, apk));
		contextMenu.show(activity.findViewById(R.id.local_soft_download_list_view));
	}

	/** 下载中列表项目点击事件 */

	private View.OnClickListener loadingButtonListener = new LoadingActionClickListener(this);

	/**
	 * Public so other code can post to it; release sets it to null, as it does progressHandler and
	 * refreshHandler.
	 */
	public Handler stateHandler = new DownloadProgressHandler(this);

	public void setNotifyHandler(Handler handler) {
		this.notifyHandler = handler;
	}

	public Handler progressHandler = new NotifyRefreshHandler(this);

	/*
	 * 显示确认删除对话框
	 */
	private void confirmDeleteFile(final ApkDownloadInfo apk) {
		// Category 3 selects the APK-file title and text; any other category selects the
		// download-task wording.
		String content = "";
		int titleId = 0;
		if (apk.category == 3) {
			content = activity.getString(R.string.delete_apk_file_dialog_content);
			titleId = R.string.dlg_tile_del_apk;
		} else {
			content = activity.getString(R.string.delete_download_file_dialog_content);
			titleId = R.string.dlg_tile_del_download_task;
		}
		// The SOFTWARE_NAME placeholder in the resource text is replaced with the app name.
		content = content.replace("SOFTWARE_NAME", apk.appName);

		AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
		configuration.titleResId = titleId;
		configuration.contentLayoutResId = R.layout.delete_downloadinfo_dialog;

		final AlertDialogCustom dialog = new AlertDialogCustom(activity, R.style.dialog, configuration);
		dialog.showDoubleButton(new DeleteFileConfirmListener(this, apk, dialog),
				new DeleteFileCancelListener(this, apk, dialog));
		TextView tvContent = (TextView) dialog.findViewById(R.id.TextView_dialog_content);
		tvContent.setText(content);
		// If show throws, the dialog is dismissed and the exception printed.
		try{
			dialog.show();
		} catch (Exception e){
			(dialog).dismiss();
			e.printStackTrace();
		}
	}

	/**
	 * 删除已完成项
	 */
	final void deleteLoadedItem(final ApkDownloadInfo apk) {
		// Reports the statistics event before either branch runs.
		MainLogicCtrl.statics.reportEventWithValue(2110, 1);
		File file = new File(apk.getFilePath());
		// Missing file: shows a toast and drops the entry and its record at once, with no
		// confirmation dialog; otherwise deletion waits for the dialog.
		if (!file.exists()) {
			TContext.showFileNotExistToast(activity, file);

			for (int i = 0; i < loadedList.size(); i++) {
				ApkDownloadInfo loadedItem = (ApkDownloadInfo) loadedList.get(i);

				if (loadedItem.packageName.equals(apk.packageName)) {
					loadedList.remove(loadedItem);
					notifyDataSetChanged();
					break;
				}
			}

			MainLogicCtrl.download.deleteDownload(apk);
			activity.updateCounts(loadingList, loadedList);
			return;
		}
		confirmDeleteFile(apk);
	}

	/**
	 * 打开游戏安装管理详细页面
	 * 
	 * @param item
	 */
	final void openGameDetail(ApkDownloadInfo item) {
		// Only listType 0 items open the detail page; an installed item with startTime 0 does
		// nothing, and the other listType branches are empty.
		if (item.listType == 0) {
			
			if ((item.installed == true && item.startTime == 0)){
			} else {
				MainLogicCtrl.statics.reportActivityEventFull(activity, 0, item.apkMd5, "417", new String[] { "03" });
				// getUpdateTime is passed; getChildView sets updateTime to the current game's
				// gameId when the item matches that game.
				QQGameDetailActivity.start(activity, item.getUpdateTime());
			}
		} else if(item.listType == 2){
		
		} else if (item.listType == 4){
		} else if (item.listType == 8){
		}
	}

	/**
	 * Same two-button pattern as confirmDeleteAllTasks, with a different message; a failing show
	 * dismisses the dialog and prints the exception.
	 */
	public void confirmDeleteAllPackages() {
		AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
		config.message = "确定删除所有安装包吗？";
		config.okButtonResIds[0] = R.string.str_ok;
		config.cancelButtonResIds[0] = R.string.str_cancel;


		final AlertDialogCustom dialog = new AlertDialogCustom(activity, R.style.dialog, config);
		dialog.showDoubleButton(new ClearAllConfirmListener(this, dialog), new CancelClickListener(this, dialog));
		try{
			dialog.show();
		} catch (Exception e){
			e.printStackTrace();
			dialog.dismiss();
		}
	}

	/**
	 * After this runs the adapter must not bind rows again: the holder maps, inflater and activity
	 * are null.
	 */
	public void release() {
		if (loadingHolders != null) {
			LoadingViewHolder holder;
			// The update clause runs recycle after each next(), so every holder in the map is
			// recycled once.
			for (Iterator i = loadingHolders.values().iterator(); i.hasNext(); holder.recycle()) {
				holder = (LoadingViewHolder) i.next();
			}
			loadingHolders.clear();
			loadingHolders = null;
		}
		if (loadedHolders != null) {
			LoadedViewHolder holder;
			for (Iterator i = loadedHolders.values().iterator(); i.hasNext(); holder.recycle()) {
				holder = (LoadedViewHolder) i.next();
			}
			loadedHolders.clear();
			loadedHolders = null;
		}
		inflater = null;
		activity = null;
		// These are the caller's lists, so clearing them empties them for the caller too.
		if (loadingList != null) {
			loadingList.clear();
			loadingList = null;
		}
		if (loadedList != null) {
			loadedList.clear();
			loadedList = null;
		}
		notifyHandler = null;
		progressHandler = null;
		refreshHandler = null;
		stateHandler = null;
		loadingButtonListener = null;
		launchClickListener = null;
		installClickListener = null;
		loadedList = null;
	}
}
