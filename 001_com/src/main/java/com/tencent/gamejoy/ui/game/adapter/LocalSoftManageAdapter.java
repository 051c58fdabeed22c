/*
 * List adapter for the installed apps that also appear in MyGamesManager's local game list.
 * reloadItems rebuilds the rows from the installed-app registry, and notifyDataSetChanged reruns
 * it, so every refresh reflects current installs. Each row shows icon, name, install date, size
 * and an action button. Its LocalSoftViewHolder remembers the app plus any detail record (download
 * or update info) found for it. A row tap uses that record to open the game detail screen, and a
 * long tap opens a context menu. The handler, button listener, comparators and menu listener are
 * all built with this adapter.
 */
package com.tencent.gamejoy.ui.game.adapter;

import TelreZo.TUnitBaseInfo;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.utils.DebugUtil;
import com.tencent.component.utils.MD5;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.game.CommonSoftDataManager;
import com.tencent.gamejoy.business.game.MyGamesManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.AppDetailLoadThread;
import com.tencent.gamejoy.global.utils.AppsManagerUtil;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.game.GameManagerActivity;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.PopupContextMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

public class LocalSoftManageAdapter extends BaseAdapter implements View.OnClickListener {
	private static final String TAG = "LocalSoftManageAdapter";

	public static final int externalStorageFlag = 0x00040000;

	GameManagerActivity activity = null;
	private ListView listView = null;

	/**
	 * AllApkInfo rows in display order, rebuilt by reloadItems.
	 */
	private Vector items = new Vector();

	/**
	 * Maps a package name to the AllApkInfo that getView last bound; cleared on each
	 * notifyDataSetChanged and on release.
	 */
	HashMap infoByPackage = new HashMap();
	/**
	 * When set, notifyDataSetChanged resets that package's state to -1 and clears this field.
	 */
	String lastPackage = null;
	private Set selectedPackages = new HashSet();

	int sortIndex = 0;

	/**
	 * 监听handle
	 */
	Handler handler = new LocalSoftHandler(this);

	/**
	 * Shared by every row's action button; each button's tag holds its row's AllApkInfo.
	 */
	private View.OnClickListener buttonClickListener = new LocalSoftButtonClickListener(this);

	/**
	 * 大小比较器
	 */
	 Comparator sizeComparator = new LocalSoftSizeComparator(this);

	/**
	 * 时间比较器
	 */
	 Comparator dateComparator = new LocalSoftDateComparator(this);

	/**
	 * 日期时间格式
	 */
	SimpleDateFormat dateFormat;

	public LocalSoftManageAdapter(GameManagerActivity activity, ListView listView) {
		super();
		this.activity = activity;
		this.listView = listView;
		// Install dates are formatted with the pattern from the time_format_ymd resource.
		dateFormat = new SimpleDateFormat(activity.getString(R.string.time_format_ymd));
		// Rows are loaded before the list first asks for a count.
		reloadItems();
	}

	/**
	 * Stores retCode as the app's state and toasts the app name followed by the given string
	 * resource. It then refreshes, which also reloads the rows.
	 */
	final void updateState(int retCode, int successString, AllApkInfo info) {
		info.mState = retCode;
		String str = info.mAppName + activity.getResources().getString(successString);
		activity.showToast(str);
		notifyDataSetChanged();
	}

	public boolean handleClick(View paramView) {
		Object localTag = paramView.getTag();
		LocalSoftViewHolder localViewHolder = null;
		// Only views whose tag is a LocalSoftViewHolder count. The action button's tag is an
		// AllApkInfo, so a button passed here is not handled and false is returned.
		if ((localTag != null) && ((localTag instanceof LocalSoftViewHolder))) {
			localViewHolder = (LocalSoftViewHolder) localTag;
		}
		// Order matters: a download record wins over update info, the same preference getView used
		// when it filled detailInfo.
		if ((localViewHolder != null) && ((localViewHolder.detailInfo instanceof ApkDownloadInfo))) {
			ApkDownloadInfo info = (ApkDownloadInfo) localViewHolder.detailInfo;
			QQGameDetailActivity.start(activity, info.gameId);
			return true;
		} else if ((localViewHolder != null) && ((localViewHolder.detailInfo instanceof TUnitBaseInfo))) {
			TUnitBaseInfo info = (TUnitBaseInfo) localViewHolder.detailInfo;
			QQGameDetailActivity.start(activity, info.gameId, info);
			return true;
		} else if ((localViewHolder != null) && (localViewHolder.apkInfo instanceof AllApkInfo)) {
			AllApkInfo info = (AllApkInfo) localViewHolder.apkInfo;
			// With no detail record, it shows latest_version once the update result has been
			// announced, otherwise retry_get_cloudinfo.
			if (MainLogicCtrl.apkUpdate.isUpdateNotified()) {
				activity.showToastRes(R.string.latest_version);
			} else {
				activity.showToastRes(R.string.retry_get_cloudinfo);
			}
			return true;
		}
		return false;
	}

	public boolean handleLongClick(View paramView) {
		Object localTag = paramView.getTag();
		LocalSoftViewHolder localViewHolder = null;
		if ((localTag != null) && ((localTag instanceof LocalSoftViewHolder))) {
			localViewHolder = (LocalSoftViewHolder) localTag;
		}
		// A long tap needs only the app, so the menu opens even without a detail record.
		if ((localViewHolder != null) && ((localViewHolder.apkInfo instanceof AllApkInfo))) {
			AllApkInfo info = (AllApkInfo) localViewHolder.apkInfo;
			showContextMenu(info);
			return true;
		}
		return false;
	}

	@Override
	public void notifyDataSetChanged() {
		// Pending detail loads are dropped before the rows are rebuilt.
		AppDetailLoadThread.clearQueue();
		if (this.lastPackage != null) {
			AllApkInfo last = MainLogicCtrl.apkInstalled.getApkInfo(this.lastPackage);
			if (last != null)
				last.mState = -1;
			this.lastPackage = null;
		}
		// Rows are reloaded and the package map emptied before the base notify, so the rebind that
		// follows refills the map from the new rows.
		this.reloadItems();
		infoByPackage.clear();
		super.notifyDataSetChanged();
	}

	private void showContextMenu(AllApkInfo info) {
		if (info != null) {
			PopupContextMenu pcm = new PopupContextMenu(activity);
			// This app's own package gets no modify or soft_update_deal items.
			if (DLApp.packageName.equals(info.mPackageName)) {
				// nothing
			} else {
				pcm.addItem(R.string.modify);
				pcm.addItem(R.string.soft_update_deal);
			}

			pcm.addItem(R.string.check_update);
			// set_uid appears only in debug builds on SDK levels above 7.
			if ((DebugUtil.isDebug()) && (Build.VERSION.SDK_INT > 7)) {
				pcm.addItem(R.string.set_uid);
			}
			if (DebugUtil.isDebug())
				pcm.addItem(R.string.open_info_by_settings);

			// Move items appear only when isApp2SDSupported returns 0: location 1 adds
			// apptransinde, 2 adds apptranssd, and any other value adds neither.
			if (Tools.isApp2SDSupported() == 0) {
				int location = AppsManagerUtil.getInstallLocation(MainLogicCtrl.apkInstalled.getPackageInfo(info.mPackageName), activity);
				switch (location) {
				case 1:
					pcm.addItem(R.string.apptransinde);
					break;
				case 2:
					pcm.addItem(R.string.apptranssd);
					break;
				default:
					break;
				}
			}
			if (DebugUtil.isDebug())
				pcm.addItem(R.string.open_detail_info);
			// LocalSoftMenuListener receives the chosen item together with this app; the menu is
			// anchored to the activity's header_row view.
			pcm.setOnContextMenuSelectListener(new LocalSoftMenuListener(this, info));
			pcm.show(this.activity.findViewById(R.id.header_row));
		}
	}

	public void onDataChanged() {
	}


	private void showDetailDialog(AllApkInfo info) {
		AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
		configuration.title = "应用详情页";
		configuration.contentLayoutResId = R.layout.dialog_apk_detail;
		configuration.okButtonResIds[0] = R.string.close;
		AlertDialogCustom dialog = new AlertDialogCustom(activity, R.style.Dialog, configuration);
		dialog.showSingleButton(new DetailDialogListener(this, dialog));
		TextView tv = (TextView) dialog.findViewById(R.id.apk_package_name);
		tv.setText("包名:" + info.mPackageName);
		tv = (TextView) dialog.findViewById(R.id.apk_version_code);
		tv.setText("版本号:" + info.mVersionCode);
		tv = (TextView) dialog.findViewById(R.id.apk_version_name);
		tv.setText("版本名:" + info.mVersionName);
		if ((info.mSignMd5 == null) || (info.mSignMd5.length() == 0)) {
			PackageInfo packagesInfo = MainLogicCtrl.apkInstalled.getPackageInfo(info.mPackageName);
			if (packagesInfo != null) {
				Signature[] signs = packagesInfo.signatures;
				if ((signs != null) && (signs.length > 0)) {
					info.mSignMd5 = MD5.StrMD5(signs[(signs.length - 1)].toCharsString());
				}
			}
		}
		tv = (TextView) dialog.findViewById(R.id.apk_md5);
		tv.setText("md5:" + info.mSignMd5);
		tv = (TextView) dialog.findViewById(R.id.apk_name);
		tv.setText(info.mAppName + "");
		if ((info.mFlags & 0x1) != 0) {
			tv = (TextView) dialog.findViewById(R.id.apk_system);
			tv.setText("系统软件:是");
		} else {
			tv = (TextView) dialog.findViewById(R.id.apk_system);
			tv.setText("系统软件:否");
		}
		if ((info.mFlags & 128) != 0) {
			tv = (TextView) dialog.findViewById(R.id.apk_updated_system);
			tv.setText("更新过:是");
		} else {
			tv = (TextView) dialog.findViewById(R.id.apk_updated_system);
			tv.setText("更新过:否");
		}
		dialog.show();
	}

	/**
	 * activity becomes null here, so getView and updateState must not run afterwards.
	 */
	public void release() {
		buttonClickListener = null;
		activity = null;
		listView = null;
		selectedPackages.clear();
		infoByPackage.clear();
	}

	// Keeps only installed apps that belong to the local game list, one entry per package
	private void reloadItems() {
		Vector infos = MainLogicCtrl.apkInstalled.getInstalledApps();
		ArrayList games = MyGamesManager.getInstance().getLocalGames();
		Set set = new HashSet();
		// With no local game list the set stays empty, and so does the row list.
		if (games != null) {
			for (MyGamesManager.LocalGameInfo info : (ArrayList<MyGamesManager.LocalGameInfo>) games) {
				set.add(info.packageName);
			}
		}
		// Rows are cleared even when the registry returns null, which leaves the list empty.
		this.items.clear();
		if (infos != null) {
			Set addedPackages = new HashSet();

			for (AllApkInfo info : (Vector<AllApkInfo>) infos) {
				// The first entry of a package wins; for example, installed [A, B, A again] with
				// games {A} yields [A].
				if (!addedPackages.contains(info.mPackageName) && set.contains(info.mPackageName)) {
					addedPackages.add(info.mPackageName);
					this.items.add(info);
				}
			}
		}
	}

	@Override
	public boolean hasStableIds() {
		// it indicates that "the same Object will always be returned from
		// getItem(int)." as well as "the same id will always be returned for
		// this position".
		return true;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
	    LocalSoftViewHolder holder = null; // ViewHolder
		// A new row gets its holder as tag and this adapter as click listener; recycled rows reuse
		// both.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.localsoftmanage, null);
			holder = new LocalSoftViewHolder();
			holder.icon = (AsyncImageView) convertView.findViewById(R.id.soft_img);
			holder.name = (TextView) convertView.findViewById(R.id.soft_name);
			holder.installDate = (TextView) convertView.findViewById(R.id.install_date);
			holder.size = (TextView) convertView.findViewById(R.id.apk_size);
			holder.actionButton = (Button) convertView.findViewById(R.id.soft_update_btn);
			holder.divider = convertView.findViewById(R.id.vertical_line_state);
			convertView.setTag(holder);
			convertView.setOnClickListener(this);

		} else {
			holder = (LocalSoftViewHolder) convertView.getTag();

		}
		AllApkInfo item = (AllApkInfo) items.get(position);
		if (item != null) {
			holder.apkInfo = item;
			// Icon source order: the catalogue icon URL when the game is known, else the app's own
			// icon, else the default icon.
			TUnitBaseInfo softInfo = CommonSoftDataManager.getInstance().getGameInfoByPackage(item.mPackageName);
			if (softInfo != null) {
				holder.icon.setAsyncImageUrl(Tools.getAvaiableIconUrl(softInfo));
			} else {
				Drawable drawable = item.mAppIcon;
				if (drawable != null) {
					holder.icon.setImageDrawable(drawable);
				} else {
					holder.icon.setImageResource(R.drawable.gamejoy_default_icon);
				}
			}
			holder.name.setText(item.mAppName);
			holder.name.setSelected(true);
			// getWidth is 0 for views not yet laid out, so a freshly inflated row gets screen
			// width minus 50; for example, 720 − 0 − 0 − 50 = 670.
			holder.name.setWidth(TContext.getScreenWidth((Activity) activity) - holder.icon.getWidth() - holder.actionButton.getWidth() - 50);
			ApkDownloadInfo info = MainLogicCtrl.download.getDownloadInfoById(item.mPackageName);

			TUnitBaseInfo unitInfo = MainLogicCtrl.apkUpdate.getUpdateInfo(item.mPackageName);
			holder.size.setText(TContext.formatSize(item.mOccupy));
			holder.installDate.setText(dateFormat.format(item.mInstallDate));
			holder.installDate.setTextColor(activity.getResources().getColor(R.color.text_gray_color));
			holder.actionButton.setOnClickListener(buttonClickListener);
			holder.actionButton.setEnabled(true);
			holder.size.setSelected(true);
			holder.divider.setVisibility(View.VISIBLE);
			holder.actionButton.setTag(item);
			// State 7 shows btn_installing with the button disabled; every other state shows
			// btn_uninstall, enabled.
			if (item.mState == 7) {
				holder.actionButton.setText(R.string.btn_installing);
				holder.actionButton.setEnabled(false);
			} else {
				holder.actionButton.setText(R.string.btn_uninstall);
				holder.actionButton.setEnabled(true);
			}
			if (DLApp.packageName.equals(item.mPackageName)) {
				holder.divider.setVisibility(View.INVISIBLE);// 若是自己的游戏圭则隐藏分隔线
			} else {
				holder.divider.setVisibility(View.VISIBLE);
			}
			// detailInfo is set in every branch, so a recycled row never keeps the previous app's
			// record; an empty app name gets none.
			if (item.mAppName.length() > 0) {
				if (info != null) {
					holder.detailInfo = info;
				} else if (unitInfo != null) {
					holder.detailInfo = unitInfo;
				} else {
					holder.detailInfo = null;
				}
			} else {
				holder.detailInfo = null;
			}

			// Records this package as bound, refilling the map that notifyDataSetChanged cleared.
			infoByPackage.put(item.mPackageName, item);
		}

		return convertView;
	}

	@Override
	public void onClick(View paramView) {
		handleClick(paramView);
	}
}
