/*
 * Runs the pre-download checks and holds a set of dialog, tip, span and list helpers for the app's
 * screens. startDownload asks MainLogicCtrl.download for a status code through dispatchDownload.
 * That method maps codes 1 to 8 to one of the DialogHelper dialogs, and the task starts only on
 * code 0. DialogHelper keeps static flags and counters that make repeat calls return early or pick
 * another dialog; reset and resetState put them back. The low-memory path queues downloads while
 * its dialog is pending, and flushPendingDownloads replays them through startDownload with a
 * switching flag and a pending state set. A night-mode overlay in a system window, a bottom patch
 * tip, click debouncing and a settings list adapter backed by shared preferences complete the
 * helpers.
 */
package com.tencent.gamejoy.global.utils;

import TelreZo.TUnitBaseInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.DataManager;
import com.tencent.gamejoy.controller.DownloadPath;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.qqdownloader.data.PatchDlFailRecord;
import com.tencent.gamejoy.qqdownloader.data.SoftUpdateInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom.Configuration;
import com.tencent.gamejoy.ui.global.widget.NoWrapTextView;
import com.tencent.gamejoy.ui.setting.SettingActivity.ListAlertItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lazily created singleton for the download entry points; most helpers here are static and need no
 * instance.
 */
public class UIToolsAssitant {

	private static String TAG = UIToolsAssitant.class.getSimpleName();
	/**
	 * Created by getInstance on the first call and set back to null by reset, so the next
	 * getInstance builds a fresh object with default field values.
	 */
	private static UIToolsAssitant instance = null;

	public static int state = -1;
	/**
	 * Set by applyNightMode when the overlay is added and set to null there when it is removed;
	 * removeNightOverlay posts its task only while this is non-null.
	 */
	public static View nightOverlayView = null;// 夜间模式遮罩,为空表示未显示

	/**
	 * Built when this class is initialised, and its constructor calls
	 * DLApp.getAppContext().getMainLooper(), so the app context must already exist at that point
	 * or the call throws a NullPointerException.
	 */
	public final static DialogHelper dialogHelper = new DialogHelper();

	private int retryCount = 0;
	private String extraText = "";

	private boolean isEnabled = true;
	/**
	 * Raw list; notifyPendingHandlers casts each element to Handler, so anything else in it throws
	 * a ClassCastException there.
	 */
	private ArrayList pendingHandlers = null;
	/**
	 * Time in ms of the last click that isClickTooFast accepted; it is static, so every caller
	 * shares one debounce window.
	 */
	private static long lastClickTime;
	private boolean batchDownloading = false;

	/**
	 * Private, so instances come only from getInstance.
	 */
	private UIToolsAssitant() {

	}

	public static UIToolsAssitant getInstance() {
		if (instance == null) {
			instance = new UIToolsAssitant();
		}
		return instance;
	}

	/**
	 * Sends an empty message with what 1 to each handler in the list, holding the instance lock so
	 * the list is read by one thread at a time; it does nothing while the list is null.
	 */
	public void notifyPendingHandlers() {
		synchronized (this) {
			if (pendingHandlers != null) {
				Iterator iterator = pendingHandlers.iterator();

				while (iterator.hasNext()) {
					Handler pending = (Handler) iterator.next();
					pending.sendEmptyMessage(1);
				}

			}
		}
	}

	/**
	 * Set by UpdateManageActivity.downloadAll for the time of its loop of downloads.
	 */
	public void setBatchDownloading(boolean batch) {
		this.batchDownloading = batch;
	}

	/**
	 * 启动下载
	 * 
	 * @param context
	 *            上下文
	 * @param dl
	 *            下载信息
	 * @return 检查通过（0）时返回启动下载的结果，否则返回检查码
	 */
	public int startDownload(final Context context, final ApkDownloadInfo dl) {
		// Context entry point: onHeavyRefresh is false, so a code-1 result shows the wifi-limit
		// prompt layout, and no refresh handler is passed to the dialogs.
		int errorCode = dispatchDownload(context, dl, false, null);
		if (errorCode == 0) {
			// Only a check result of 0 starts the task, and the value returned then comes from
			// startDownloadTask instead of the check.
			errorCode = MainLogicCtrl.download.startDownloadTask(dl);
		}
		return errorCode;
	}

	/**
	 * 在页面中启动下载
	 * 
	 * @param activity
	 *            页面Activity
	 * @param dl
	 *            下载信息
	 * 
	 * @return 检查通过（0）时返回启动下载的结果，否则返回检查码
	 */
	public int startDownload(final Activity activity, final ApkDownloadInfo dl) {
		// Activity entry point: onHeavyRefresh is true, so a code-1 result shows the not-wifi
		// layout with the clickable text that turns off wifi-only downloading.
		int errorCode = dispatchDownload(activity, dl, true, null);
		if (errorCode == 0) {
			errorCode = MainLogicCtrl.download.startDownloadTask(dl);
		}
		return errorCode;
	}

	/**
	 * 分配入口
	 * 
	 * @param context
	 *            上下文
	 * @param dl
	 *            下载信息
	 * @param onHeavyRefresh
	 *            是否是在页面进行
	 * @param handler
	 *            刷新页面的Handler
	 * @return 下载检查码
	 */
	private int dispatchDownload(final Context context, final ApkDownloadInfo dl, final boolean onHeavyRefresh,
	        final Handler handler) {

		// Code 1 shows the traffic prompt, 2 the traffic limit dialog, 3 the download-later
		// dialog, 4 no network, 5 low memory, and 6 to 8 storage. Any other value, 0 included,
		// shows nothing and is returned unchanged to the caller.
		int errorCode = MainLogicCtrl.download.getDownloadStatus(dl);

		switch (errorCode) {
			case 1 :
				// handler is null from both startDownload overloads, so the dialogs receive a null
				// source handler from this path.
				DialogHelper.showDownloadTrafficDialog(context, dl, handler, onHeavyRefresh);
				break;
			case 2 :
				// Event 2113 is reported each time, even when a traffic dialog is already marked
				// showing and the call below returns early.
				MainLogicCtrl.statics.reportEvent(2113);
				DialogHelper.showTrafficLimitDialog(context, dl, handler);
				break;

			case 3 :
				DialogHelper.showDownloadLaterDialog(context, dl);
				break;

			case 4 :
				DialogHelper.showNoNetworkDialog(context);
				break;

			case 5 :
				DialogHelper.showLowMemoryDialog(context, dl, handler);
				break;
			case 6 :
			case 7 :
			case 8 :
				// The code is passed on because showStorageDialog picks its dialog from it: 6 and
				// 7 give a one-button message, 8 gives a two-button dialog.
				DialogHelper.showStorageDialog(context, dl, handler, errorCode);
				break;

			default :
				break;
		}
		return errorCode;
	}

	/**
	 * 显示下载路径的对话框
	 * 
	 * @param context
	 *            上下文
	 * @param appName
	 *            app名称
	 * @param path
	 *            下载路径
	 */
	public static void showDownloadPathDialog(final Context context, String appName, String path) {

		// Single-button dialog with a close label and a custom content layout; the path text is
		// put into the layout's apk_detail_path view.
		AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
		config.title = "下载位置";
		config.okButtonResIds = new int[]{R.string.dialog_btn_close, -1};
		config.contentLayoutResId = R.layout.apk_path_detail_layout;
		AlertDialogCustom dialog = new AlertDialogCustom(context, R.style.dialog, config);
		dialog.showSingleButton(new DialogCancelClickListener(dialog));
		NoWrapTextView textViewPath = (NoWrapTextView) dialog.findViewById(R.id.apk_detail_path);

		textViewPath.setmScrolled(false);
	 
		textViewPath.setText(path);
		dialog.show();
	}

	/**
	 * 显示补丁升级提示
	 */
	public static void showPatchUpdateTips(long savedSpace) {

		// Does nothing when no activity is current, because both the decor view and the inflater
		// come from that activity.
		if (TContext.currentActivity != null) {

			// The bottom margin starts at 10 px and adds the height of bottom_layout when the
			// activity has one. For example, a 96 px bar gives a margin of 106, which lifts the
			// tip above the bar.
			int bottonLayerHeight = 10;

			View bottomLayer = TContext.currentActivity.findViewById(R.id.bottom_layout);
			if (bottomLayer != null) {
				bottonLayerHeight += bottomLayer.getHeight();
			}
			// The tip is added straight to the window's decor view, so it floats over the whole
			// content and not inside any one layout.
			final ViewGroup frameLayout = (ViewGroup) TContext.currentActivity.getWindow().getDecorView();
			final View patchUpdateTipsView = TContext.currentActivity.getLayoutInflater().inflate(R.layout.patch_update_tips, null);
			patchUpdateTipsView.setClickable(true);
			patchUpdateTipsView.setFocusable(true);

			String defaultText = DLApp.getAppContext().getResources().getString(R.string.patch_update_tips);
			// The SAVESIZE placeholder in the string resource is replaced with savedSpace
			// formatted by formatFileSize.
			String formatedUpdateText = defaultText.replace("SAVESIZE", Tools.BaseTool.formatFileSize(savedSpace));
			((TextView) patchUpdateTipsView.findViewById(R.id.tv_label)).setText(formatedUpdateText);
			// The close icon gets a ViewRemoveClickListener holding both the tip and its parent
			// decor view.
			patchUpdateTipsView.findViewById(R.id.iv_close).setOnClickListener(
			        new ViewRemoveClickListener(patchUpdateTipsView,frameLayout));
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
			        FrameLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.BOTTOM;
			lp.bottomMargin = bottonLayerHeight;
			frameLayout.addView(patchUpdateTipsView, lp);
			Animation anim = AnimationUtils.loadAnimation(DLApp.getAppContext(), R.anim.anim_tips_show);
			patchUpdateTipsView.startAnimation(anim);
			// PatchUpdateCountTask is posted through DLApp.post each time a tip is shown.
			DLApp.post(new PatchUpdateCountTask());
			// new Handler() binds to the calling thread's Looper, so this method must run on a
			// thread that has one, such as the UI thread. The ViewRemoveTask runs 5000 ms later.
			new Handler().postDelayed(new ViewRemoveTask(patchUpdateTipsView,frameLayout), 5000); // 5秒后隐藏
		}
	}

	/**
	 * Plays the hide animation with fillAfter set, so the view keeps the last animation frame
	 * until the ViewRemoveAnimationListener given the view acts on it.
	 */
	static void hideTipsView(final View patchUpdateTipsView) {
		Animation anim = AnimationUtils.loadAnimation(DLApp.getAppContext(), R.anim.anim_tips_hide);
		anim.setFillAfter(true);
		anim.setAnimationListener(new ViewRemoveAnimationListener(patchUpdateTipsView));
		patchUpdateTipsView.startAnimation(anim);
	}

	/**
	 * 更换夜间模式
	 * 
	 * @param isPause
	 */
	public static void applyNightMode(boolean isPause) {

		// Reads the night-mode switch from the same settings preferences file that
		// SettingListAlertAdapter uses; when the switch is off the overlay is handed to
		// removeNightOverlay with no delay.
		SharedPreferences preferences = DLApp.getAppContext().getSharedPreferences("com.tencent.gamejoy.qqdownload.settings",
		        Context.MODE_PRIVATE);
		boolean isNightModel = preferences.getBoolean("Night_Model_preference", false);
		if (isNightModel) {

			if (TContext.currentActivity != null) {
				RLog.verbose(TAG,
				        " changeNightOrDay " + TContext.currentActivity.getClass().getName() + "   " + (isPause ? " onpause" : " onresume")
				                + "  " + 1);
			}
			// On resume, state stays 0, so the overlay is enabled. On pause it comes from
			// getForegroundState, and only a result of 0 keeps the overlay; any other value
			// removes it.
			int state = 0;
			
			if (isPause) {
				state = Tools.BaseTool.getForegroundState();
			}
			RLog.verbose(TAG, " changeNightOrDay " + (isPause ? " onpause" : " onresume") + "  " + state);
	        
			boolean enableNightModel = false;
			enableNightModel = state == 0 ? true : false;
			// Overlay window params of system-overlay type with a translucent pixel format; the
			// flags are passed as a raw int and the window is anchored to the top right.
			WindowManager.LayoutParams floatingMaskParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY, 56,
			        PixelFormat.TRANSLUCENT);
			floatingMaskParams.gravity = Gravity.RIGHT | Gravity.TOP;
	        WindowManager mWindowManager = null;
	        
			Context context = DLApp.getAppContext();
			// The application context's window manager is used, so the overlay does not belong to
			// any one activity window.
			mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
			if (enableNightModel) {

				if (nightOverlayView == null) {

					// Creation is checked again inside a lock on the window manager, so two
					// callers that both saw null add only one overlay view.
					synchronized (mWindowManager) {

						if (nightOverlayView == null) {
							nightOverlayView = new View(context);
							nightOverlayView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							        ViewGroup.LayoutParams.MATCH_PARENT));
							nightOverlayView.setBackgroundColor(-1442840576);

							// A view just created is not attached, so getWindowToken returns null
							// here and the params keep their default token.
							IBinder iBinder = nightOverlayView.getWindowToken();
							if (iBinder != null) {
								floatingMaskParams.token = iBinder;
							}
							mWindowManager.addView(nightOverlayView, floatingMaskParams);
						}
					}
				} 
				else 
				{
					// An existing overlay is recoloured and given the new params through
					// updateViewLayout, and no second view is added.
					nightOverlayView.setBackgroundColor(-1442840576);
					mWindowManager.updateViewLayout(nightOverlayView, floatingMaskParams);
				}
			} 
			else 
			{
				if (nightOverlayView != null) 
				{
					// The view is removed at once and the field cleared, so the next enable builds
					// a new overlay view.
					mWindowManager.removeView(nightOverlayView);
					nightOverlayView = null;
				}
			}
		} 
		else 
		{
			removeNightOverlay(0);
		}

	}

	public static void removeNightOverlay(long timeLate) {

		if (nightOverlayView == null) {
			return;
		}

		// FloatingWindowRemoveTask runs timeLate ms later on a Handler of the calling thread, so
		// that thread needs a Looper.
		new Handler().postDelayed(new FloatingWindowRemoveTask(), timeLate);
	}

	/**
	 * Drops the singleton and calls DialogHelper.resetState to return its static flags, counters
	 * and pending state to their start values.
	 */
	public static void reset() {

		if (instance != null) {
			instance = null;
		}
		DialogHelper.resetState();

	}

	/**
	 * Returns true for a call less than 800 ms after the last accepted one. Rejected calls do not
	 * move lastClickTime: calls at 0, 500 and 900 ms give false, true, false, because 500 < 800
	 * but 900 >= 800.
	 */
	public static boolean isClickTooFast() {
		boolean mayBecauseOfMistake = false;
		long currentTime = System.currentTimeMillis();
		if ((currentTime - lastClickTime) < 800) {
			mayBecauseOfMistake = true;
		} else {
			lastClickTime = currentTime;
		}
		return mayBecauseOfMistake;
	}

	/************************************************************
	 * 内部类
	 ************************************************************/
	public static class ClickableUnderlineSpan extends ClickableSpan {

		/**
		 * Used to resolve the link colour when drawing and to build the dialog or toast on click.
		 */
		Context context;
		/**
		 * 0 opens the single-download traffic limit chooser, 1 turns off wifi-only downloading and
		 * shows a toast, and any other value does nothing on click.
		 */
		int actionType = -1;
		int linkColorRes = R.color.link_color;

		public ClickableUnderlineSpan(final Context context, int actionType) {
			this.context = context;
			this.actionType = actionType;
		}

		@Override
		public void updateDrawState(TextPaint textPaint) {
			// The super call keeps ClickableSpan's default underline; only the text colour is
			// replaced with link_color.
			super.updateDrawState(textPaint);
			textPaint.setColor(context.getResources().getColor(linkColorRes));

		}

		@Override
		public void onClick(View widget) {
			if (actionType == 0) {
				Configuration config = new Configuration();
				config.title = "单次下载流量上限";
				AlertDialogCustom dialog = new AlertDialogCustom(context, R.style.dialog, config);
				List<ListAlertItem> sizeTexts = new ArrayList<ListAlertItem>();
				sizeTexts.add(new ListAlertItem("2 M", false));
				sizeTexts.add(new ListAlertItem("5 M", false));
				sizeTexts.add(new ListAlertItem("10 M", false));
				sizeTexts.add(new ListAlertItem("无上限", true));
				// settingType 1 makes the adapter load max_download_size_preference and check rows
				// 0 to 3 against 2, 5, 10 and -1, so the item order above must match those
				// positions.
				SettingListAlertAdapter sizeAdapter = new SettingListAlertAdapter(sizeTexts, context, 1, dialog);
				dialog.showAdapterDialog(sizeAdapter, null);
				dialog.show();
			} else if (actionType == 1) {
				DataManager.getInstance().setOnlyWifiDownload(false);
				Toast.makeText(context, "设置成功，2G/3G环境也可下载", Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * URLSpan whose click calls onLinkClick instead of the default handling of the URL, and which
	 * draws in link_color with no underline; subclasses supply the action.
	 */
	public static abstract class URLSpanNoUnderline extends URLSpan {
		Context context;
		int linkColorRes = R.color.link_color;
		int flags = 0;

		public URLSpanNoUnderline(final Context context, String url) {
			super(url);
			this.context = context;
		}

		@Override
		public void updateDrawState(TextPaint textPaint) {
			// URLSpan's default link drawing is applied first, and then the colour and underline
			// are overridden.
			super.updateDrawState(textPaint);
			textPaint.setColor(context.getResources().getColor(linkColorRes));
			textPaint.setUnderlineText(false);
		}

		@Override
		public void onClick(View widget) {
			onLinkClick();
		}

		public abstract void onLinkClick();

	}

	/********************************************************************
	 * 通用对话框
	 ********************************************************************/
	public static class DialogHelper {

		/**
		 * Callback run by the single button of showMessageInfoDialog through
		 * DialogHandleClickListener.
		 */
		public interface IMessageInfoDialogHandle {
			void onConfirm();
		}

		static int stateCode = 0;
		static boolean isWifiLimitShowing = false;
		/**
		 * Set by sendMessageInfo so that one what-100 message at a time is queued; dismiss and
		 * resetState clear it.
		 */
		static boolean isMessageSent = false;
		/**
		 * Set once the patch-fail dialog opens; later calls still remove the download and save a
		 * fail record, but show no dialog.
		 */
		static boolean isPatchFailShowing = false;
		/**
		 * True selects the first-time layout in showDownloadLaterDialog; resetState sets it back
		 * to true.
		 */
		private static boolean isDownloadLaterFirstTime = true;
		/**
		 * When the first-time flag is false and this is true, showDownloadLaterDialog starts the
		 * task with no dialog.
		 */
		static boolean isSaveModeShown = false;
		static boolean isSecondaryFlag = false;
		/**
		 * True only while flushPendingDownloads runs; with a pending state of 0 or more,
		 * showLowMemoryDialog then acts on the replayed download instead of opening a dialog.
		 */
		private static boolean isSwitching = false;
		/**
		 * Guard for showNoNetworkDialog; resetState does not change it.
		 */
		static boolean isNoNetworkShowing = false;
		static boolean isStorageShowing = false;
		static boolean isUpdateShowing = false;
		/**
		 * Shared by showTrafficLimitDialog and showDownloadTrafficDialog, so at most one of the
		 * two is open at a time.
		 */
		static boolean isTrafficShowing = false;
		/**
		 * 0 selects the first low-memory dialog, which offers to clear memory; later calls show
		 * the variant whose ok button reads normal update.
		 */
		static int lowMemoryCount = 0;
		/**
		 * Downloads queued while a low-memory dialog is pending, removed from the front by
		 * flushPendingDownloads so they replay in the order they were added.
		 */
		static ArrayList pendingDownloads = new ArrayList();
		/**
		 * Set when a low-memory dialog opens; while it is true, further low-memory results only
		 * queue their download.
		 */
		static boolean isBatchPending = false;// 在挂起
		/**
		 * -1 outside a flush; flushPendingDownloads sets it to its state argument, and
		 * showLowMemoryDialog acts on the value 1.
		 */
		private static int pendingState = -1;
		static boolean isDownloadLaterShowing = false;

		/**
		 * One handler per DialogHelper, bound to the main looper: sendMessageInfo queues what 100
		 * with the text in obj, sendRefreshMessage queues 101, and dismiss drops any queued 100.
		 */
		private Handler handler = new DialogHandler(this, DLApp.getAppContext().getMainLooper());

		public void sendRefreshMessage() {
			handler.sendEmptyMessage(101);
		}

		/**
		 * 取消时调用：丢掉还没弹出的网络提示，之后的失败可再次提示
		 */
		public void dismiss() {
			handler.removeMessages(100);
			isMessageSent = false;
		}

		/**
		 * 网络断开时的弹出框<br>
		 * 
		 * @param context
		 *            上下文
		 */
		public static void showNoNetworkDialog(final Context context) {

			// Returns at once while a no-network dialog is already marked showing.
			if (isNoNetworkShowing == true) {
				return;
			}
			isNoNetworkShowing = true;
			Configuration configuration = new Configuration();
			configuration.titleResId = R.string.dialog_title_network_disconnect;
			// The message text depends on whether airplane mode is on.
			if (Tools.isAirModeOn(context)) {
				configuration.message = "建议关闭飞行模式或使用wifi进行连接";
			} else {
				configuration.message = "建议使用wifi或打开移动网络";
			}

			configuration.okButtonResIds[0] = R.string.app_setting;
			configuration.cancelButtonResIds[0] = R.string.str_cancel;
			AlertDialogCustom dialog = new AlertDialogCustom(context, R.style.dialog, configuration);
			dialog.showDoubleButton(new NetworkSettingsClickListener(dialog, context), new DismissAlertClickListener(dialog));
			dialog.setOnDismissListener(new ClearDialogDFlagDismissListener());
			dialog.show();
		}

		/**
		 * 在activity上弹出一条只有确定按钮的提示
		 */
		public void showTip(Activity activity, int messageResId) {
			show(activity, messageResId, null);
		}

		/**
		 * 弹出一条只有确定按钮的提示：message为空时用messageResId
		 */
		public void show(Activity activity, int messageResId, String message) {
			Configuration configuration = new Configuration();
			if (message != null) {
				configuration.message = message;
			} else {
				configuration.messageResId = messageResId;
			}
			AlertDialogCustom dialog = new AlertDialogCustom(activity, R.style.dialog, configuration);
			dialog.showSingleButton(new DismissAlertClickListener(dialog));
			dialog.show();
		}

		public void sendMessageInfo(String message) {

			// Only the first message is queued. Later texts are dropped until dismiss or
			// resetState clears the flag, even if the first message was already handled.
			if (isMessageSent == true)
				return;
			else
				isMessageSent = true;

			Message msg = handler.obtainMessage(100);
			msg.obj = message;
			handler.sendMessage(msg);
		}

		/**
		 * 显示磁盘空间不足的弹出框
		 * 
		 * @param context
		 * @param dl
		 * @param source
		 *            可空
		 * @param stateCode
		 */
		public static void showStorageDialog(final Context context, final ApkDownloadInfo dl, final Handler source,
		        final int stateCode) {

			// Returns while a storage dialog is marked showing; both dialogs below get their own
			// dismiss listener.
			if (isStorageShowing == true)
				return;
			isStorageShowing = true;

			switch (stateCode) {
				case 6 :
				case 7 : {
					Configuration configuration = new Configuration();
					configuration.titleResId = R.string.storage_no_space_title;
					// 7 picks the sdcard text and 6 picks the phone text.
					configuration.messageResId = stateCode == 7
					        ? R.string.dialog_content_storage_lower_sdcard_more
					        : R.string.dialog_content_storage_lower_phone_more;
					configuration.cancelButtonResIds[0] = R.string.str_ok;
					AlertDialogCustom dialog = new AlertDialogCustom(context, R.style.dialog, configuration);
					dialog.showSingleButton(new DismissDialogClickListener(dialog));
					dialog.setOnDismissListener(new DialogDismissResetListener());
					dialog.show();
					break;
				}
				case 8 :
					Configuration configuration = new Configuration();
					configuration.titleResId = R.string.button_download;
					configuration.contentLayoutResId = R.layout.alert_del_apk;
					AlertDialogCustom dialog = new AlertDialogCustom(context, R.style.dialog, configuration);
					dialog.showDoubleButton(new DownloadCancelClickListener(source, dl, dialog), new MessageDialogClickListener(
					        source, dialog));
					((TextView) dialog.getContentViewById(R.id.big_txt)).setText(R.string.dialog_content_sdcard_unmount);
					String secondStr = DLApp.getAppContext().getString(R.string.dialog_content_sdcard_unmount_tips);
					SpannableStringBuilder sp = new SpannableStringBuilder(secondStr);
					ForegroundColorSpan fcs = new ForegroundColorSpan(0xff4280e7); // 设置颜色
					// Colours the last 5 characters of the tips string; for example, a
					// 20-character string gets the span from 15 to 20. The resource must be at
					// least 5 characters long or setSpan throws.
					sp.setSpan(fcs, secondStr.length() - 5, secondStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					TextView tv = (TextView) dialog.getContentViewById(R.id.small_txt);
					tv.setText(sp);
					// Tapping the tips line runs StoreToPhoneClickListener with the context and
					// the dialog.
					tv.setOnClickListener(new StoreToPhoneClickListener(context, dialog));
					dialog.setOnDismissListener(new ClearDialogEFlagListener());
					dialog.show();

					break;
				default :
					break;
			}
		}

		/**
		 * The dialog has an ok button only. messageResId is applied only when it is positive, and
		 * a non-null message is applied as well, so both can be set on the configuration. The
		 * dialog is returned so the caller can close it.
		 */
		public AlertDialogCustom showMessageInfoDialog(final Activity activity, int messageResId, String message, int okResId,
		        final IMessageInfoDialogHandle handler) {
			Configuration config = new Configuration();
			config.okButtonResIds = new int[]{okResId, -1};
			if (messageResId > 0) {
				config.messageResId = messageResId;
			}
			if (message != null) {
				config.message = message;
			}
			AlertDialogCustom dialog = new AlertDialogCustom(activity, R.style.dialog, config);
			dialog.showSingleButton(new DialogHandleClickListener(handler, dialog));
			dialog.show();
			return dialog;
		}

		/**
		 * 显示简单的消息提示信息
		 * 
		 * @param context
		 * @param messageResId
		 * @param message
		 */
		public void showMessageDialog(final Context context, int messageResId, String message) {
			// A non-positive messageResId and a null message are both skipped, which leaves the
			// configuration's own defaults.
			Configuration config = new Configuration();
			if (messageResId > 0) {
				config.messageResId = messageResId;
			}
			if (message != null) {
				config.message = message;
			}
			AlertDialogCustom dialog = new AlertDialogCustom(context, R.style.dialog, config);
			dialog.showSingleButton(new DismissHelperDialogClickListener(dialog));
			dialog.show();
		}

		/**
		 * 显示简单的消息提示信息
		 * 
		 * @param context
		 * @param messageResId
		 * @param message
		 * @param titleResId
		 */
		public void showMessageDialog(final Context context, int messageResId, String message, int titleResId) {
			Configuration config = new Configuration();
			if (messageResId > 0) {
				config.messageResId = messageResId;
			}
			if (message != null) {
				config.message = message;
			}
			if (titleResId > 0) {
				config.titleResId = titleResId;
			}
			AlertDialogCustom dialog = new AlertDialogCustom(context, R.style.dialog, config);
			dialog.showSingleButton(new CloseHelperDialogClickListener(dialog));
			dialog.show();
		}

		/**
		 * 显示阻塞性的消息提示信息
		 * 
		 * @param context
		 * @param messageId
		 */
		public void showBlockingDialog(final Context context, int messageId) {
			// Back and outside taps are disabled, so the user can leave the dialog only through
			// its button, which runs LoginClickListener.
			Configuration config = new Configuration();
			if (messageId > 0) {
				config.messageResId = messageId;
			}
			AlertDialogCustom dialog = new AlertDialogCustom(context, R.style.dialog, config);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.showSingleButton(new LoginClickListener(dialog));
			dialog.show();
		}

		public void showWxAuthDialog(final Context context, final Handler fromHandler) {
			Configuration config = new Configuration();
			config.title = "需要使用微信授权";
			config.message = "授权已过期，请重新使用微信进行授权！";
			config.cancelButtonResIds[0] = R.string.dialog_bindwx_cancel;
			config.okButtonResIds[0] = R.string.dialog_wxauth_ok;
			AlertDialogCustom dialog = new AlertDialogCustom(context, R.style.dialog, config);
			// The ok button gets fromHandler through ShareWeixinClickListener, and cancel runs
			// HideHelperDialogClickListener.
			dialog.showDoubleButton(new ShareWeixinClickListener(fromHandler, dialog), new HideHelperDialogClickListener(dialog));
			dialog.show();

		}

		public void showQqAuthDialog(final TActivity activity) {
			Configuration config = new Configuration();
			config.title = "需要使用QQ授权";
			config.message = "授权已过期，请重新使用QQ进行授权！";
			config.cancelButtonResIds[0] = R.string.dialog_bindwx_cancel;
			config.okButtonResIds[0] = R.string.dialog_wxauth_ok;
			AlertDialogCustom dialog = new AlertDialogCustom(activity, R.style.dialog, config);
			dialog.showDoubleButton(new QQLoginClickListener(activity, dialog), new ConfirmHelperDialogClickListener(dialog));
			dialog.show();

		}

		/**
		 * 显示流量上限提示<br>
		 * 
		 * @param context
		 *            上下文
		 * @param dl
		 *            下载信息
		 * @param source
		 *            old刷新Handler
		 */
		public static void showTrafficLimitDialog(final Context context, final ApkDownloadInfo dl, final Handler source) {
			if (isTrafficShowing)
				return;
			isTrafficShowing = true;

			Configuration configuration = new Configuration();
			configuration.titleResId = R.string.traffic_limit;

			AlertDialogCustom dialog = new AlertDialogCustom(context, R.style.dialog, configuration);

			String detailStringText = DLApp.getAppContext().getString(R.string.traffic_limit_detail);
			configuration.contentLayoutResId = R.layout.alert_del_apk;
			// Ok retries through RetryDownloadClickListener with the source handler and the
			// download; cancel runs StatDismissClickListener.
			dialog.showDoubleButton(new RetryDownloadClickListener(dialog, source, dl), new StatDismissClickListener(dialog));
			dialog.setOnDismissListener(new ClearDialogGFlagListener());
			((TextView) dialog.findViewById(R.id.big_txt)).setText(detailStringText);
			((TextView) dialog.findViewById(R.id.small_txt)).setVisibility(View.GONE);
			dialog.show();
		}

		/**
		 * 显示下载流量提示对话框<br>
		 * 
		 * @param context
		 *            上下文
		 * @param dl
		 *            下载信息
		 * @param source
		 *            old刷新Handler
		 * @param onHeavyRefresh
		 */
		private static void showDownloadTrafficDialog(final Context context, final ApkDownloadInfo dl, final Handler source,
		        boolean onHeavyRefresh) {

			if (isTrafficShowing) {
				return;
			}

			isTrafficShowing = true;

			Configuration configuration = new Configuration();
			AlertDialogCustom dialog = new AlertDialogCustom(context, R.style.dialog, configuration);
			// True only for the Activity overload of startDownload; it chooses the layout, the
			// button setup and the text built below.
			boolean isNeedModifyLimited = onHeavyRefresh;

			if (isNeedModifyLimited) {
				configuration.titleResId = R.string.save_traffic_download_not_wifi_title;
				configuration.contentLayoutResId = R.layout.alert_del_apk;
			} else {
				configuration.contentLayoutResId = R.layout.wifi_download_limit_prompt;
				configuration.okButtonResIds[0] = isNeedModifyLimited ? R.string.app_setting : R.string.str_ok;
				configuration.cancelButtonResIds[0] = R.string.str_cancel;
			}
			dialog.showDoubleButton(new DownloadChoiceClickListener(dialog, isNeedModifyLimited, source, dl),
			        new CloseAlertClickListener(dialog));
			if (isNeedModifyLimited) {
				String detailStringText = DLApp.getAppContext()
				        .getString(R.string.save_traffic_download_not_wifi_content)
				        .replace("SOFTWARE_NAME", dl.appName);
				String secondDetailstringText = DLApp.getAppContext().getString(R.string.save_traffic_download_not_wifi_info);
				// 可点击的部分用于关闭仅wifi下载
				SpannableStringBuilder style = new SpannableStringBuilder(secondDetailstringText);
				ClickableUnderlineSpan span = new ClickableUnderlineSpan(context, 1);
				// Makes characters 12 up to length-1 clickable; for example, a 30-character string
				// links characters 12 to 28. A click runs actionType 1, which turns off wifi-only
				// downloading.
				style.setSpan(span, 12, ((secondDetailstringText.length() - 1)), 512);
				((TextView) dialog.findViewById(R.id.big_txt)).setText(detailStringText);
				TextView secondTxt = (TextView) dialog.findViewById(R.id.small_txt);
				secondTxt.setText(style);
				// LinkMovementMethod is needed so that taps on the text reach the span's onClick.
				secondTxt.setMovementMethod(LinkMovementMethod.getInstance());
			} else {
				// Any exception while building the link text is printed, and the dialog is still
				// shown.
				try {
					TextView textText = (TextView) dialog.getContentViewById(R.id.wifi_download_limit_text);
					SpannableStringBuilder sb = new SpannableStringBuilder(
					        DLApp
					                .getAppContext()
					                .getString(
					                        isNeedModifyLimited ? R.string.download_in_wifi_only : R.string.download_in_wifi_only_add_downloadinfo));
					textText.setMovementMethod(LinkMovementMethod.getInstance());
					URLSpanNoUnderline urlSpan = new URLSpanNoUnderline(context, "") {
						@Override
						public void onLinkClick() {
						}
					};
					// Removes any spans the resource text carried, so the new span is the only one
					// on the text.
					sb.clearSpans();
					// Characters 11 up to 15 get the link style with no underline; the string must
					// be at least 15 characters long, or setSpan throws and the catch below
					// handles it.
					sb.setSpan(urlSpan, 11, 15, 512);
					textText.setText(sb);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			dialog.setOnDismissListener(new ClearDialogGFlagDismissListener());
			dialog.show();
		}

		/**
		 * 显示手机内存不足的对话框<br>
		 * 
		 * @param context
		 *            上下文
		 * @param dl
		 *            下载信息
		 * @param source
		 *            old刷新Handler
		 */
		public static void showLowMemoryDialog(final Context context, final ApkDownloadInfo dl, final Handler source) {

			// Three paths. While a low-memory dialog is pending the download is only queued.
			// During a flush with a pending state it is handled with no dialog. Otherwise a dialog
			// opens and pending mode starts.
			if (isBatchPending == true) {
				pendingDownloads.add(dl);
			} else if (isSwitchingState() == true && getPendingState() >= 0) {
				switch (getPendingState()) {
					case 1 : {
						// For pending state 1 a patch update becomes a full download. The patch
						// flag is cleared and the old task removed, packageName takes mNewSoftUrl,
						// flag bit 1 is cleared, and the fail and size counts are zeroed. The
						// download then restarts through startDownload, which runs the status
						// check again.
						SoftUpdateInfo psui = MainLogicCtrl.apkUpdate.getSoftUpdateInfo(dl.apkMd5);
						if (psui != null && psui.mIsPatchUpdate) {
							psui.mIsPatchUpdate = false;
							MainLogicCtrl.download.removeDownload(dl);
							dl.packageName = psui.mNewSoftUrl;
							dl.flags &= ~1;
							dl.failCount = 0;
							dl.downloadedSize = 0;
							UIToolsAssitant.getInstance().startDownload(context, dl);
						}
						break;
					}
				}
			} else {
				isBatchPending = true;// 进入挂起状态
				// Dismissing the first dialog runs ShowNextPendingDialogDismissListener with the
				// context, and ok runs ClearProcessAndRetryClickListener with the download.
				if (lowMemoryCount == 0) {
					lowMemoryCount++;
					Configuration config = new Configuration();
					config.titleResId = R.string.storage_no_space_title;
					config.message = DLApp.getAppContext().getString(R.string.dialog_content_memory_low_first);
					config.okButtonResIds[0] = R.string.str_clear_memory;
					config.cancelButtonResIds[0] = R.string.str_cancel;
					AlertDialogCustom dialog = new AlertDialogCustom(context, R.style.dialog, config);
					dialog.setOnDismissListener(new ShowNextPendingDialogDismissListener(context));
					dialog.showDoubleButton(new ClearProcessAndRetryClickListener(context, dl, dialog), new DismissAlertButtonClickListener(
					        dialog));
					dialog.show();
				} else {
					lowMemoryCount++;
					Configuration config = new Configuration();
					config.titleResId = R.string.storage_no_space_title;
					// The size shown is the effective total plus the bytes already downloaded,
					// formatted by formatFileSize.
					long fileSize = dl.getEffectiveTotalSize() + dl.downloadedSize;
					// During a flush the batch message replaces the text for a single file with
					// its size.
					if (isSwitchingState() == true) {
						config.message = context.getString(R.string.dialog_content_memory_low_batch);
					} else {
						String fileSizeStr = Tools.BaseTool.formatFileSize(fileSize);
						String secondDetailstringText = context.getString(R.string.dialog_content_memory_low);
						config.message = secondDetailstringText + "(" + fileSizeStr + ")";
					}
					config.okButtonResIds[0] = R.string.str_normal_update;
					config.cancelButtonResIds[0] = R.string.str_cancel;
					AlertDialogCustom dialog = new AlertDialogCustom(context, R.style.dialog, config);
					dialog.setOnDismissListener(new ClearDialogJFlagDismissListener(context));
					dialog.showDoubleButton(new ApplyPatchUpdateClickListener(dialog, dl, context), new ResetDialogStateClickListener(
					        dialog));
					dialog.show();
				}
			}
		}// end fun

		/**
		 * Replays queued downloads in insertion order with switching on and the pending state set,
		 * then restores both. context must be an Activity or the cast throws a ClassCastException.
		 * The cast back to Context makes the Context overload of startDownload run, with
		 * onHeavyRefresh false.
		 */
		public static void flushPendingDownloads(Context context, int state) {
			if (pendingDownloads != null) {
				setSwitching(true);
				setPendingState(state);
				while (pendingDownloads.size() > 0) {
					ApkDownloadInfo info = (ApkDownloadInfo) pendingDownloads.remove(0);
					UIToolsAssitant.getInstance().startDownload((Context) (Activity) context, info);
				}
				setSwitching(false);
				setPendingState(-1);
			}
		}

		public static void showPatchFailDialog(final Context context, final ApkDownloadInfo dl,
		        final OnClickListener rejectPatchUpdateListener) {
			// The download is removed and a fail record is saved through DLApp.post on each call,
			// before the showing flag is checked; only the dialog is skipped while one is open.
			MainLogicCtrl.download.removeDownload(dl);

			PatchDlFailRecord upf = new PatchDlFailRecord();
			upf.downloadUrl = dl.packageName;
			upf.fileMd5 = dl.apkMd5;
			upf.failCount = dl.failCount;
			DLApp.post(new SavePatchFailRecordTask(upf));
			if (isPatchFailShowing) {
				return;
			}
			isPatchFailShowing = true;
			Configuration configuration = new Configuration();
			AlertDialogCustom dialog = new AlertDialogCustom(context, R.style.dialog, configuration);
			configuration.titleResId = R.string.app_point;
			// The SOFTWARE_NAME and SOFTWARE_SIZE placeholders are filled; the size is the
			// downloaded bytes plus the effective total size.
			String detailStringText = DLApp.getAppContext().getString(R.string.patch_dl_fail_text).replace("SOFTWARE_NAME", dl.appName);
			String size = Tools.BaseTool.formatFileSize(dl.downloadedSize + dl.getEffectiveTotalSize());

			detailStringText = detailStringText.replace("SOFTWARE_SIZE", size);
			configuration.message = detailStringText;
			configuration.okButtonResIds[0] = R.string.str_ok;
			configuration.cancelButtonResIds[0] = R.string.str_cancel;
			// Ok forwards to rejectPatchUpdateListener through ForwardClickListener, and cancel
			// runs DismissOnlyClickListener.
			dialog.showDoubleButton(new ForwardClickListener(dialog, rejectPatchUpdateListener), new DismissOnlyClickListener(dialog));
			dialog.setOnDismissListener(new ClearDialogLFlagDismissListener());
			dialog.show();
		}

		/**
		 * 显示预下载对话框<br>
		 * 
		 * @param context
		 *            上下文
		 * @param dl
		 *            下载信息
		 */
		public static void showDownloadLaterDialog(final Context context, final ApkDownloadInfo dl) {

			if (isDownloadLaterShowing == true) {
				return;
			}

			isDownloadLaterShowing = true;
			Configuration configuration = new Configuration();
			AlertDialogCustom dialog = new AlertDialogCustom(context, R.style.dialog, configuration);
			dialog.setOnDismissListener(new ClearDialogKFlagDismissListener());
			// The first-time layout has ok as download later and cancel as download immediately.
			// The next style uses the second layout with a checkbox. Once isSaveModeShown is true,
			// the task starts with no dialog.
			if (isDownloadLaterFirstTime) {
				configuration.okButtonResIds[0] = R.string.download_later;
				configuration.cancelButtonResIds[0] = R.string.download_immediately;
				configuration.titleResId = R.string.download_save_tips;
				configuration.contentLayoutResId = R.layout.dlglayout_dllater_first;
				dialog.showDoubleButton(new InstallApkClickListener(dl, dialog), new CancelDownloadClickListener(dl, dialog));

				TextView textView = (TextView) dialog.findViewById(R.id.textview);
				dialog.show();
			} else if (isSaveModeShown == false) {
				configuration.okButtonResIds[0] = R.string.download_save_mode;
				configuration.cancelButtonResIds[0] = R.string.download_immediately;
				configuration.titleResId = R.string.title_downloadlater;
				configuration.contentLayoutResId = R.layout.dlglayout_dllater_second;
				dialog.showDoubleButton(new WifiOnlyDownloadClickListener(context, dl, dialog), new SetOverrideFlagClickListener(dl,
				        dialog));
				CheckBox checkbox = (CheckBox) dialog.findViewById(R.id.checkbox);
				// Checkbox changes go to DialogCheckChangeListener.
				checkbox.setOnCheckedChangeListener(new DialogCheckChangeListener());
				dialog.show();
			} else {
				MainLogicCtrl.download.startDownloadTask(dl);
			}
		}

		/**
		 * 显示游戏更新的对话框<br>
		 * 
		 * @param activity
		 *            上下文
		 * @param gameInfo
		 *            游戏信息
		 * @param forceUpdate
		 *            是否强制更新
		 * @param content
		 *            原始内容
		 */
		public void showGameUpdateDialog(final Activity activity, final TUnitBaseInfo gameInfo, boolean forceUpdate, String content) {

			// forceUpdate changes only the cancel label and the default text here; it is also
			// handed to SoftActionClickListener for the cancel button.
			Configuration configuration = new Configuration();
			AlertDialogCustom dialog = new AlertDialogCustom(activity, R.style.dialog, configuration);
			configuration.okButtonResIds[0] = R.string.game_update_btn;
			if (forceUpdate) {
				configuration.cancelButtonResIds[0] = R.string.game_update_cancle;
			} else {
				configuration.cancelButtonResIds[0] = R.string.game_update_start;
			}
			configuration.titleResId = R.string.game_update_title;
			configuration.contentLayoutResId = R.layout.game_update_dialog;
			dialog.showDoubleButton(new GameDetailDownloadClickListener(this, gameInfo, activity, dialog), new SoftActionClickListener(
			        this, forceUpdate, gameInfo, activity, dialog));

			// 获取
			TextView softName = (TextView) dialog.findViewById(R.id.gameupdate_softver_name);
			softName.setText("版本:" + gameInfo.upgradeVerName);
			TextView oriSize = (TextView) dialog.findViewById(R.id.gameupdate_oldsize);
			ImageView line = (ImageView) dialog.findViewById(R.id.gameupdate_line);
			TextView patchSize = (TextView) dialog.findViewById(R.id.gameupdate_pachsize);
			// The full package size is always shown. When the game has a patch update, the diff
			// size is shown next to the divider line; otherwise the line and the patch size are
			// hidden.
			String softSize = Tools.BaseTool.formatFileSize(gameInfo.downInfo.pkgSize);
			SoftUpdateInfo sui = MainLogicCtrl.apkUpdate.getSoftUpdateInfoByGame(gameInfo);
			if (sui != null && sui.mIsPatchUpdate) {
				line.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);
				patchSize.setText(" " + Tools.BaseTool.formatFileSize(sui.mDiffFileSize));
			} else {
				line.setVisibility(View.GONE);
				patchSize.setVisibility(View.GONE);
			}
			oriSize.setText(softSize);
			TextView softContent = (TextView) dialog.findViewById(R.id.gameupdate_content);
			// Null or blank content is replaced with a default tip chosen by forceUpdate, so
			// content is non-null after this block.
			if (content == null || content.trim().equals("")) {
				if (forceUpdate) {
					content = activity.getString(R.string.game_update_force_default_tip);
				} else {
					content = activity.getString(R.string.game_update_option_default_tip);
				}
			}

			if (content != null) {
				softContent.setText(content);
			} else {
				softContent.setVisibility(View.GONE);
			}

			dialog.show();
		}

		/**
		 * 显示切换登陆账号的对话框<br>
		 * 
		 * @param context
		 *            上下文
		 * @param positiveListener
		 *            确定按钮回调事件
		 * @param negativeListener
		 *            取消按钮回调事件
		 */
		public void showSwitchAccountDialog(Context context, OnClickListener positiveListener, OnClickListener negativeListener) {
			Configuration configuration = new Configuration();
			configuration.title = "切换账号提示";
			configuration.message = "您当前登录的手游宝账号和助手不同，是否切换到手游宝助手使用的账号？";
			configuration.cancelButtonResIds[0] = R.string.dialog_upload_continue;
			configuration.okButtonResIds[0] = R.string.dialog_upload_relogin;
			AlertDialogCustom dialog = new AlertDialogCustom(context, R.style.dialog, configuration);
			// Each button listener gets this helper, the caller's listener and the dialog.
			dialog.showDoubleButton(new DialogDelegateClickListener(this, positiveListener, dialog), new DialogDelegateOnClickListener(this,
			        negativeListener, dialog));
			// From a non-Activity context the window is made a system alert, so it can show
			// without an activity window; Android requires the system alert window permission for
			// this type.
			if (!(context instanceof Activity)) {
				dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			}
			dialog.show();
		}

		/**
		 * Returns the listed flags, the counter and the pending state to their start values;
		 * queued pendingDownloads are kept.
		 */
		public static void resetState() {
			stateCode = 0;
			isWifiLimitShowing = false;
			isMessageSent = false;
			isPatchFailShowing = false;
			isDownloadLaterFirstTime = true;
			isSaveModeShown = false;
			isSecondaryFlag = false;
			setSwitching(false);
			isStorageShowing = false;
			isUpdateShowing = false;
			isTrafficShowing = false;
			lowMemoryCount = 0;
			isBatchPending = false;
			setPendingState(-1);
			isDownloadLaterShowing = false;
		}

		public static boolean isSwitchingState() {
			return isSwitching;
		}

		public static void setSwitching(boolean isSwitching) {
			DialogHelper.isSwitching = isSwitching;
		}

		/**
		 * Package-private; read by showLowMemoryDialog during a flush.
		 */
		static int getPendingState() {
			return pendingState;
		}

		static void setPendingState(int pendingState) {
			DialogHelper.pendingState = pendingState;
		}

	}

	/**
	 * 用于显示列表选项的Adapter
	 */
	public static class SettingListAlertAdapter extends BaseAdapter {
		/**
		 * Raw list; getView casts each element to ListAlertItem.
		 */
		private List items = null;
		Context context;
		LayoutInflater inflater;
		int settingType = 0;// 0:下载线程数上限;1:单次下载流量上限;2:Apk下载位置;3:省流量模式
		SharedPreferences preferences;
		int maxThreadValue, savedMaxThreadValue;// 下载线程数默认为2
		int maxSizeValue, savedMaxSizeValue;// 单次下载流量上限，-1无上限
		/**
		 * The saved copy lets getView tell when the phone location it forces differs from the
		 * stored value, so preferences are written only when something changes.
		 */
		int locationValue, savedLocationValue;// apk下载位置，默认为1
		View.OnClickListener itemClickListener;
		Dialog dialog;

		/**
		 * The listener is created first and given this adapter; the stored value for settingType
		 * is loaded before the dialog reference is set.
		 */
		public SettingListAlertAdapter(List listData, Context context, int settingType, Dialog dg) {
			this.itemClickListener = new SettingItemClickListener(this);
			this.items = listData;
			this.context = context;
			this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.settingType = settingType;
			this.preferences = this.context.getSharedPreferences("com.tencent.gamejoy.qqdownload.settings", Context.MODE_PRIVATE);
			loadSavedValues();
			this.dialog = dg;
		}

		@Override
		public int getCount() {
			return items == null ? 0 : items.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns null for a null or empty list; on a non-empty list, an out-of-range position
			// throws from List.get.
			return (items == null || items.size() == 0) ? null : items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Values are stored as strings, with 2, -1 and 1 passed as the default both for a missing
		 * key and to parseIntOrDefault. settingType 3 loads nothing here, because getView reads
		 * save_data_preference on each bind.
		 */
		void loadSavedValues() {
			if (settingType == 0) {
				maxThreadValue = Tools.BaseTool.parseIntOrDefault(preferences.getString("max_download_thread_preference", "2"), 2);
				savedMaxThreadValue = maxThreadValue;
			} else if (settingType == 1) {
				maxSizeValue = Tools.BaseTool.parseIntOrDefault(preferences.getString("max_download_size_preference", "-1"), -1);
				savedMaxSizeValue = maxSizeValue;
			} else if (settingType == 2) {
				locationValue = Tools.BaseTool.parseIntOrDefault(preferences.getString("apk_download_location_preference", "1"), 1);
				savedLocationValue = locationValue;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			// A recycled convertView is reused, and the layout is inflated only when there is
			// none.
			if (view == null) {
				view = inflater.inflate(R.layout.setting_list_alert_item, null);
			}
			// A null or empty list gives no item, and the method then returns null as the row.
			ListAlertItem itemData = (items != null && items.size() > 0) ? (ListAlertItem) items.get(position) : null;
			if (itemData != null) {
				TextView itemText = (TextView) view.findViewById(R.id.list_alert_item_text);
				CheckBox itemCheckBox = (CheckBox) view.findViewById(R.id.list_alert_item_checkBox);
				itemText.setText(itemData.text);
				itemCheckBox.setChecked(itemData.checked);
				// The position is stored as the tag on both the row and the checkbox so the shared
				// SettingItemClickListener can tell which item was hit.
				itemCheckBox.setTag(position);
				itemCheckBox.setOnClickListener(itemClickListener);
				view.setTag(position);
				view.setOnClickListener(itemClickListener);
				// 根据不同的settingType设置不同的逻辑
				if (settingType == 0) {
					// Thread setting: row n is checked when the value is n+1; for example, the
					// default value of 2 checks row 1.
					if (position + 1 == maxThreadValue) {
						itemCheckBox.setChecked(true);
					} else {
						itemCheckBox.setChecked(false);
					}
				} else if (settingType == 1) {
					// Rows 0 to 3 match 2, 5, 10 and -1; this overrides the checked state that
					// ListAlertItem set just above.
					switch (position) {
						case 0 :
							if (maxSizeValue == 2) {
								itemCheckBox.setChecked(true);
							} else {
								itemCheckBox.setChecked(false);
							}
							break;
						case 1 :
							if (maxSizeValue == 5) {
								itemCheckBox.setChecked(true);
							} else {
								itemCheckBox.setChecked(false);
							}
							break;
						case 2 :
							if (maxSizeValue == 10) {
								itemCheckBox.setChecked(true);
							} else {
								itemCheckBox.setChecked(false);
							}
							break;
						case 3 :
							if (maxSizeValue == -1) {
								itemCheckBox.setChecked(true);
							} else {
								itemCheckBox.setChecked(false);
							}
							break;
						default :
							break;
					}
				} else if (settingType == 2) {
					TextView itemDesc = (TextView) view.findViewById(R.id.list_alert_item_text_desc);
					itemDesc.setVisibility(View.VISIBLE);
					if (position == 0) {
						view.setEnabled(true);
						itemCheckBox.setEnabled(true);
						itemText.setTextColor(context.getResources().getColor(R.color.social_enable_color));
						// Without mounted external storage, the phone location is forced. It is
						// saved and settings are reloaded whenever it differs from the value
						// last saved.
						if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
							itemCheckBox.setChecked(true);
							locationValue = 0;
							if (savedLocationValue != locationValue) {
								savedLocationValue = locationValue;
								// notifyDataSetChanged is called from inside getView. The
								// saved-value check above stops it from repeating on the next
								// bind, because savedLocationValue is updated first.
								this.notifyDataSetChanged();
								preferences.edit().putString("apk_download_location_preference", locationValue + "").commit();
								DataManager.getInstance().reloadSettings();
							}
						}
						// Row 0 shows the phone path and is checked when locationValue is 0.
						itemDesc.setText(DownloadPath.getDefaultPath(false));
						if (locationValue == 0) {
							itemCheckBox.setChecked(true);
						} else {
							itemCheckBox.setChecked(false);
						}
					} else if (position == 1) {
						// Without mounted external storage, row 1 is disabled and greyed out; its
						// checkbox still follows locationValue.
						if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
							view.setEnabled(false);
							itemCheckBox.setEnabled(false);
							itemText.setTextColor(context.getResources().getColor(R.color.social_disable_color));
						}
						itemDesc.setText(DownloadPath.getDefaultPath(true));
						if (locationValue == 1) {
							itemCheckBox.setChecked(true);
						} else {
							itemCheckBox.setChecked(false);
						}
					}
				} else if (settingType == 3) {
					TextView itemDesc = (TextView) view.findViewById(R.id.list_alert_item_text_desc);
					itemDesc.setVisibility(View.VISIBLE);
					// Save-data mode is read as an int on each bind; row 0 is checked for 0, row 1
					// for 1 and row 2 for 2, and only rows 1 and 2 show a description.
					int currentValue = preferences.getInt("save_data_preference", 0);
					switch (position) {
						case 0 :
							itemDesc.setVisibility(View.GONE);
							itemCheckBox.setChecked(currentValue == 0 ? true : false);
							break;
						case 1 :
							itemDesc.setVisibility(View.VISIBLE);
							itemDesc.setText("不加载图片");
							itemCheckBox.setChecked(currentValue == 1 ? true : false);
							break;
						case 2 :
							itemDesc.setVisibility(View.VISIBLE);
							itemDesc.setText("不加载图片、只在wifi环境下载");
							itemCheckBox.setChecked(currentValue == 2 ? true : false);
							break;
					}
				}
			} else {
				view = null;
			}
			return view;
		}// end fun getView
	}

}
