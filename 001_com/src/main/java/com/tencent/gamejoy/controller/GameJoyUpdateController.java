/*
 * Drives the client self-update prompt. startDownload loads or builds the ApkDownloadInfo for the
 * new client URL, then calls showUpdateDialogWithMessage, which maps the download state to a
 * dialogType and either returns, shows a toast or shows the update dialog. The dialog's listeners
 * call back into promptDownload, which checks storage before starting the download, and into
 * launchClientUpdate. needCheck, saveUpdateTime and getLastUpdateTime keep the last check time in
 * SharedPreferences so that checking happens at most once per day.
 */
package com.tencent.gamejoy.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.global.activity.ClientUpdateActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.update.ClientUpdateNotifier;

public class GameJoyUpdateController
{
	static String TAG = GameJoyUpdateController.class.getSimpleName();

	boolean autoCheck = true;

	boolean skipCheck = false;

	/**
	 * Must be set before showUpdateDialogWithMessage runs with needForceUpdate false, because that
	 * path reads its state.
	 */
	ApkDownloadInfo downloadInfo;

	boolean downloading;

	private static String SP_NAME = "soft_update_time";

	/**
	 * This is only recomputed when the update is not forced, so a forced call reuses whichever
	 * value the last call left here.
	 */
	int dialogType = 9;

	public GameJoyUpdateController(GameJoy activity)
	{
		this.activity = activity;
	}

	public void startDownload(Context context, String tips, String url)
	{
		// An existing record stored for the current client URL is reused, so its saved download
		// state decides which dialog appears.
		String softUrl = TContext.newClientUrl;

		ApkDownloadInfo info = SqlAdapter.getInstance().getApkDownloadInfo(softUrl);

		if (info != null)
		{
			downloadInfo = info;
		}
		else
		{
			downloadInfo = new ApkDownloadInfo();// 正在下载的Apk信息
			downloadInfo.mUrl = softUrl;
			downloadInfo.mPackageName = activity.getPackageName();
			downloadInfo.mAppName = activity.getString(R.string.app_name);
			// The stored size is multiplied by 1024, for example 2048 becomes 2,097,152.
			downloadInfo.mInitTotalSize = TContext.newClientSize * 1024;
			// State -1 maps to dialogType 9 in showUpdateDialogWithMessage, so a freshly built
			// record always opens the standard dialog.
			downloadInfo.setState(-1);
			downloadInfo.mVersionCode = Tools.BaseTool.parseVersionCode(TContext.newVersionName);
		}
		// A non-empty url argument replaces the URL of either the loaded or the new record.
		if (!TextUtils.isEmpty(url))
		{
			downloadInfo.mUrl = url;
		}

		showUpdateDialogWithMessage(context, false, tips);
	}

	public void checkStartInfo()
	{
		if (autoCheck)
		{
			// setHandler in StartInfoCtrl sends a message at once if a refresh is already pending.
			StartInfoCtrl.setHandler(startInfoHandler);
		}
	}

	GameJoy activity;

	public Handler messageHandler = new UpdateMessageHandler(this);

	public Handler startInfoHandler = new UpdateStartInfoHandler(this);

	Runnable checkRunnable = new UpdateCheckRunnable(this);

	final void promptDownload()
	{
		// Return codes 6, 7 and 8 each select a different storage message; any other value starts
		// the download.
		int ret = MainLogicCtrl.instance.checkStorage(downloadInfo);

		if (ret == 6 || ret == 7 || ret == 8)
		{
			AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
			config.titleResId = R.string.storage_no_space_title;

			if (ret == 6)
				config.messageResId = R.string.dialog_content_storage_lower_sdcard;
			else if (ret == 7)
				config.messageResId = R.string.dialog_content_storage_lower_phone;
			else if (ret == 8)
				config.messageResId = R.string.dialog_content_sdcard_unmount;
			config.negativeButtonTextIds[0] = R.string.str_ok;

			AlertDialogCustom storageLowDlg = new AlertDialogCustom(activity, R.style.dialog, config);
			// The code is handed to the listener so the button handler knows which storage case
			// was shown.
			final int ofinalRet = ret;
			storageLowDlg.setNegativeButtonListener(
					new StorageDialogClickListener(this, storageLowDlg, ofinalRet));
			storageLowDlg.show();
		}
		else
		{
			Toast.makeText(activity, activity.getString(R.string.toast_social_soft_download), Toast.LENGTH_SHORT).show();
			// The notifier is told about the same downloadInfo object that was passed to the
			// download call.
			MainLogicCtrl.instance.startDownload(downloadInfo);
			ClientUpdateNotifier.getInstance().notifyDownload(downloadInfo);
		}
	}

	public void showUpdateDialog(final Context context, final boolean needForceUpdate)
	{
		showUpdateDialogWithMessage(context, needForceUpdate, null);
	}

	public void showUpdateDialogWithMessage(final Context context, final boolean needForceUpdate, final String message)
	{
		if (!needForceUpdate)
		{
			// State 1 gives 12, 2 or 4 gives 11, 3 gives 10, -1 gives 9, and any other state gives
			// -1.
			switch (downloadInfo.getmState())
			{
			case -1:
				dialogType = 9;
				break;
			case 1:
				dialogType = 12;
				break;
			case 2:
			case 4:
				dialogType = 11;
				break;
			case 3:
				dialogType = 10;
				break;
			default:
				dialogType = -1;
				break;
			}
		}

		final String defaultTips = TContext.updateTips;

		String changeLog = TContext.newVersionName;

		// Type -1 shows nothing at all, and type 12 shows only a fixed toast. Every other type
		// falls through to the dialog.
		switch (dialogType)
		{
		case -1:
			return;
		case 12:
			UIToolsAssitant.getInstance().showToast(context, 0, "\u606d\u559c\uff0c\u60a8\u5df2\u7ecf\u5728\u4e0b\u8f7d\u65b0\u7248\u672c");
			return;
		}

		AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
		// Passing a message switches both the title and the body text. Without one, the dialog
		// shows the default title and TContext.updateTips.
		if (message != null)
			config.title = activity.getString(R.string.channel_update_type);
		else
			config.title = activity.getString(R.string.defaultUpdateTitle);
		config.contentLayoutId = R.layout.splash_not_focus_update;
		config.positiveButtonTextIds[0] = R.string.self_update_dialog_cofirm;
		// For a forced update the negative button is labelled with the exit string instead of
		// cancel.
		if (!needForceUpdate)
			config.negativeButtonTextIds[0] = R.string.self_update_dialog_cancel;
		else
			config.negativeButtonTextIds[0] = R.string.app_exit;
		AlertDialogCustom mDialog = new AlertDialogCustom(context, R.style.dialog, config);

		mDialog.setButtonListeners(
				new UpdateConfirmListener(this, context, needForceUpdate, mDialog), new UpdateCancelListener(this,
				needForceUpdate, changeLog, mDialog, message, context));
		mDialog.setOnKeyListener(keyListener);
		TextView mtext = (TextView) mDialog.findViewById(R.id.splash_not_focus_content_text2);
		if (message != null)
			mtext.setText(message);
		else
			mtext.setText(defaultTips);

		// Any Throwable from show() is only printed, so the caller never sees a failure to display
		// the dialog.
		try
		{
			mDialog.show();
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
	}

	DialogInterface.OnKeyListener keyListener = new UpdateDialogKeyListener(this);

	void launchClientUpdate()
	{
		Bundle bundle = new Bundle();

		bundle.putInt("update_type", TContext.updateType);
		bundle.putString("update_new_client_url", TContext.newClientUrl);
		Intent i = new Intent();
		i.putExtras(bundle);
		i.setClass(activity, ClientUpdateActivity.class);

		// callerActivity is static and is set before the start, so it is visible when
		// ClientUpdateActivity runs.
		ClientUpdateActivity.callerActivity = activity;
		// A negative request code makes startActivityForResult behave like startActivity, so no
		// result comes back.
		activity.startActivityForResult(i, -1);
	}

	final boolean needCheck()
	{
		// Server time is in seconds, so it is scaled to milliseconds to match the stored value.
		long now = JceCommonData.getServerTime() * (long) 1000;

		long lastUpdateTime = getLastUpdateTime();

		LogUtil.d(TAG, "softupdate curTime=" + now + ",lastTime=" + lastUpdateTime);

		// The stored default of -1 fails the lastUpdateTime < 1 test, so a first run always
		// checks. After that, a check happens only when the day has changed.
		return lastUpdateTime < 1 || !DateUtil.isSameDay(now, lastUpdateTime);
	}

	final void saveUpdateTime(long time)
	{
		Context context = DLApp.getAppContext();
		SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong("lastUpdateTime", time);
		// commit() writes synchronously, so a following getLastUpdateTime call reads the new
		// value.
		editor.commit();
	}

	public long getLastUpdateTime()
	{
		Context context = DLApp.getAppContext();
		SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		return preferences != null ? preferences.getLong("lastUpdateTime", -1) : -1;
	}

	public void disableCheck()
	{
		skipCheck = true;
	}

}
