/*
 * Drives a floating panel that scans the device for junk through a bound optimize service and then
 * cleans it, showing progress and size totals. init finds the views, restores the last-clean time
 * from shared preferences and enters STATUS_INIT, which binds the service; onServiceConnected then
 * moves the panel to STATUS_READY. The bottom button walks the state machine READY, SCANNING,
 * SCANNED, CLEANING, CLEANED, starting remote calls off the UI thread. Binder callbacks update the
 * shared size fields and a completion counter, then post messages to mHandler, which repaints the
 * views. Once two completions have arrived, checkScanAndCleanFinished advances the state, and a
 * finished clean saves its time.
 */
package com.tencent.qqgamemi.plugin.sweeper.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqgamemi.plugin.sweeper.R;
import com.tencent.qqgamemi.report.UserAccessStatics;
import com.tencent.tmsecurelite.commom.DataEntity;
import com.tencent.tmsecurelite.commom.ITmsCallback;
import com.tencent.tmsecurelite.commom.ServiceManager;
import com.tencent.tmsecurelite.commom.TmsCallbackStub;
import com.tencent.tmsecurelite.optimize.IRubbishScanListener;
import com.tencent.tmsecurelite.optimize.ISystemOptimize;
import com.tencent.tmsecurelite.optimize.RubbishScanListenerStub;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Panel whose views and behaviour are all driven by updateUI(status); the status field is the
 * single switch that both click handling and message handling branch on.
 */
public class SweeperDialog extends BaseFloatPanel {

	private static final String TAG = "SweeperDialog";

	private RelativeLayout mainLayout;
	private TextView mainProgressTextView;
	private TextView mainProgressStatusTextView;
	private TextView bottomButton;
	private ImageView statusIconImageView1;
	private ImageView statusIconImageView2;
	private TextView statusResultTextView1;
	private TextView statusResultTextView2;
	private View titleBarCloseButton;
	private ImageView mainIconImageView;
	private Timer timer;
	/**
	 * Binary size units used by transformShortType to pick a K/M/G/T suffix; each is 1024 times
	 * the previous one.
	 */
	public static final long ONE_KB = 1024;
	public static final long ONE_MB = 1024 * ONE_KB;
	public static final long ONE_GB = 1024 * ONE_MB;
	public static final long ONE_TB = 1024 * ONE_GB;
	private static final String ZERO_KB = "0K";
	/** Rubbish scanning process state */
	private static final int MSG_CALCULATE_APP_RUBBISH_FINISHED = 4;
	/**
	 * Message codes posted from binder callbacks to mHandler; the scan and clean phases each post
	 * their own update and finished codes.
	 */
	private static final int MSG_CALCULATE_APP_RUBBISH_UPDATE = 3;
	private static final int MSG_CALCULATE_SYS_RUBBISH_FINISHED = 2;
	private static final int MSG_CALCULATE_SYS_RUBBISH_UPDATE = 1;
	private static final int MSG_CLEAR_SYS_RUBBISH_FINISHED = 5;
	private static final int MSG_CLEAR_APP_RUBBISH_FINISHED = 6;
	private static final int MSG_REFRESH_PERCENT = 7;
	/**
	 * Number of completion callbacks a phase needs: a scan completes on the cache-query result
	 * plus onScanFinished, a clean on the two clean callbacks.
	 */
	private static final int CalculateRubbishMax = 2;
	/**
	 * Completion callbacks seen in the current phase; incremented under the object lock by
	 * countRubbishCallback, and reset on entering READY or SCANNED.
	 */
	private int checkRubbishCount;
	/**
	 * Paths reported as suggested junk during a scan; handed to cleanRubbishAsync and emptied
	 * after that call returns.
	 */
	private ArrayList<String> mRubbishList = new ArrayList<String>();
	/**
	 * Bytes of cache found by the system-cache query; together with appRubbishSize it forms the
	 * total shown in the title.
	 */
	private long sysRubbishSize;
	private long appRubbishSize;
	/**
	 * Ensures the system-cache query is started at most once per scan; cleared again in the READY
	 * state.
	 */
	private boolean isSysrubbishThreadStarted = false;
	/**
	 * Last progress value reported by the scan listener; the handler uses 0 here to decide that an
	 * empty app result is final.
	 */
	private int mApprubbishPercent;
	private ImageView mainProgressImageView;
	TranslateAnimation anim;
	private static final int STATUS_UNKNOWN = -1;
	private static final int STATUS_INIT = 0;
	private static final int STATUS_READY = 1;
	private static final int STATUS_SCANNING = 2;
	private static final int STATUS_SCANBREAK = 3;
	private static final int STATUS_SCANNED = 4;
	private static final int STATUS_CLEANING = 5;
	private static final int STATUS_CLEANBREAK = 6;
	private static final int STATUS_CLEANED = 7;
	/**
	 * Current STATUS_* value; set at the start of every updateUI call and read by the click
	 * listener and the handler.
	 */
	private int status;
	/**
	 * Percent shown in the main text while scanning or cleaning; written only through
	 * updateRandomPercent.
	 */
	private int rubbishPercent;
	private static final int MSG_RUBBISH_ERROR = 8;
	private String lastCleanedResult = "未清理";// 状态
	private String lastCleanedDes = "建议您扫描并清理";// 上次描述
	private long lastCleanedTime;// 时间
	/**
	 * Reset to a random value from 60 to 98 at each scan start and scan finish.
	 */
	private int maxPercent = 95;
	public static final String PREF_NAME = "PREF_SWEEPPLUGIN5";
	public static final String ITEM_SWEEP_DATE = "ITEM_SWEEP_DATE";

	/**
	 * Created with the no-argument Handler constructor, so messages run on the looper of the
	 * thread that builds the dialog; this is where all views are updated from binder-thread
	 * results.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// Progress refreshes are only shown while a scan or clean runs; in any other status
			// the message falls through the chain and is dropped.
			if ((msg.what == MSG_REFRESH_PERCENT)
					&& ((status == STATUS_SCANNING) || (status == STATUS_CLEANING))) {
				/** MVC: update view with percent numbers */
				mainProgressTextView.setText(new StringBuilder(String
						.valueOf(String.valueOf(rubbishPercent))).append("%")
						.toString());

				// The title switches from the plain scanning text to a found-size text only once
				// some junk has been counted, because getKBTips treats a "0K" size as nothing
				// found.
				if (sysRubbishSize + appRubbishSize > 0)
					mainProgressStatusTextView.setText(getKBTips(
							new StringBuilder(String.valueOf(transformShortType(sysRubbishSize
									+ appRubbishSize))).append("垃圾").toString(),
							STATUS_SCANNING, true));
			} else if (status == STATUS_SCANNING) {
				/** finish calculate system rubbish */
				if ((msg.what == MSG_CALCULATE_SYS_RUBBISH_FINISHED)
						|| (msg.what == MSG_CALCULATE_SYS_RUBBISH_UPDATE)) {
					if (sysRubbishSize + appRubbishSize > 0)
						mainProgressStatusTextView.setText(getKBTips(
								new StringBuilder(String.valueOf(transformShortType(sysRubbishSize
										+ appRubbishSize))).append("垃圾").toString(),
								STATUS_SCANNING, true));
					
					// A non-zero system cache size shows the warning icon, otherwise the safe
					// icon.
					if (sysRubbishSize != 0) {
						/** find warn icon */
						statusIconImageView1.setImageDrawable(getContext().getResources().getDrawable(R.drawable.sweepplug_status_warn));
					} else {
						/** no unnecessary data */
						statusIconImageView1.setImageDrawable(getContext().getResources().getDrawable(R.drawable.sweepplug_status_safe));
					}
					
					statusResultTextView1
							.setText(getKBTips(transformShortType(sysRubbishSize),
									STATUS_SCANNING, false));
					
				} else if ((msg.what == MSG_CALCULATE_APP_RUBBISH_FINISHED)
						|| (msg.what == MSG_CALCULATE_APP_RUBBISH_UPDATE)) {
					/** finish calculate application rubbish */
					if (sysRubbishSize + appRubbishSize > 0)
						mainProgressStatusTextView.setText(getKBTips(
								new StringBuilder(String.valueOf(transformShortType(sysRubbishSize
										+ appRubbishSize))).append("垃圾").toString(),
								STATUS_SCANNING, true));
					
					if (appRubbishSize != 0) {
						/** find warn icon */
						statusIconImageView2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.sweepplug_status_warn));
					} else {
						// With no app junk yet, the safe icon is only set once the scan reports
						// progress 0; at any other progress the loading icon stays.
						if (mApprubbishPercent == 0) {
							/** no unnecessary data */
							statusIconImageView2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.sweepplug_status_safe));
						}
					}
					
					statusResultTextView2
							.setText(getKBTips(transformShortType(appRubbishSize),
									STATUS_SCANNING, false));
				}

				/** MVC: update view if any result returned */
				checkScanAndCleanFinished();
			} else if (status == STATUS_CLEANING) {
				/** finish clean system rubbish */
				if (msg.what == MSG_CLEAR_SYS_RUBBISH_FINISHED) {
					// A finished clean of either kind marks its row safe and shows the size that
					// was removed, taken from the totals recorded during the scan.
					statusIconImageView1.setImageDrawable(getContext().getResources().getDrawable(R.drawable.sweepplug_status_safe));
					statusResultTextView1
							.setText(getKBTips(transformShortType(sysRubbishSize),
									STATUS_CLEANING, false));
				} else if (msg.what == MSG_CLEAR_APP_RUBBISH_FINISHED) {
					/** finish clean application rubbish */
					statusIconImageView2.setImageDrawable(getContext().getResources().getDrawable(R.drawable.sweepplug_status_safe));
					statusResultTextView2
							.setText(getKBTips(transformShortType(appRubbishSize),
									STATUS_CLEANING, false));
				}

				checkScanAndCleanFinished();
			} else if (msg.what == MSG_RUBBISH_ERROR) {
				// Reached only when status is neither scanning nor cleaning, because those
				// statuses are caught by the branches above; it routes to STATUS_UNKNOWN, which
				// resets to READY with an error text.
				updateUI(-1);
			}
		}
	};

	// /////////////////////////////////////////////////////////////////////////
	// ////////////////////////[BASE] ACTIVITY ACTION///////////////////////////
	// /////////////////////////////////////////////////////////////////////////

	public SweeperDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate() {
		super.onCreate();

		setContentView(R.layout.sweeper_dialog);
		// Centres the floating panel; it needs the layout set first so the window attributes apply
		// to it.
		getAttributes().gravity = Gravity.CENTER;

		// Wiring views in init after setContentView is required because findViewById needs the
		// inflated layout.
		init();
	}

	private boolean isDismiss = false;

	/**
	 * Only this path sets the isDismiss flag; closeDialog calls finish directly and leaves the
	 * flag unchanged.
	 */
	public void dismiss() {
		super.finish();
		isDismiss = true;
	}

	public boolean isDismiss() {
		return isDismiss;
	}

	// /////////////////////////////////////////////////////////////////////////
	// //////////////////////////[NONE] VIEW ACTION/////////////////////////////
	// /////////////////////////////////////////////////////////////////////////

	private void init() {
		/** init listener */
		titleBarCloseButton = findViewById(R.id.titlebar_close);
		titleBarCloseButton.setOnClickListener(listener);

		/** main view */
		mainLayout = (RelativeLayout) findViewById(R.id.layout_main);
		mainProgressTextView = (TextView) findViewById(R.id.main_progress);
		mainProgressTextView.setOnClickListener(listener);
		mainProgressStatusTextView = (TextView) findViewById(R.id.main_progress_status);
		mainProgressStatusTextView.setOnClickListener(listener);
		mainProgressImageView = (ImageView) findViewById(R.id.main_icon_progress);
		mainIconImageView = (ImageView) findViewById(R.id.main_icon);
		mainIconImageView.setOnClickListener(listener);

		/** status view */
		statusIconImageView1 = (ImageView) findViewById(R.id.status_icon1);
		statusIconImageView1.setOnClickListener(listener);
		statusIconImageView2 = (ImageView) findViewById(R.id.status_icon2);
		statusIconImageView2.setOnClickListener(listener);

		statusResultTextView1 = (TextView) findViewById(R.id.status_result_text1);
		statusResultTextView1.setOnClickListener(listener);
		statusResultTextView2 = (TextView) findViewById(R.id.status_result_text2);
		statusResultTextView2.setOnClickListener(listener);

		/** bottom view */
		bottomButton = (TextView) findViewById(R.id.bottom_button);
		bottomButton.setOnClickListener(listener);
		
		// Preferences are read before the first updateUI because STATUS_INIT shows the stored
		// last-clean result and description.
		restoreSweepPreference();
		/** MVC: show view with process param */
		updateUI(STATUS_INIT);
	}

	/**
	 * Receives the system-cache query started during the app scan; single results add to the
	 * running system size, and the array result replaces it with the full sum.
	 */
	private ITmsCallback mFindAppWithCacheCallback = new TmsCallbackStub() {

		@Override
		public void onResultGot(int err, DataEntity result)
				throws RemoteException {
			Log.e("SweeperDialog", "----onResultGot！");
			long total = 0, cur = 0;
			try {
				// Any exception while reading the entry is swallowed, so neither the size nor the
				// UI message changes for that result.
				cur = result.getLong("CacheSize");
				total += cur;
				sysRubbishSize += total;
				mHandler.sendEmptyMessage(MSG_CALCULATE_SYS_RUBBISH_UPDATE);
			} catch (Exception e) {
			}
		}

		// Sums CacheSize over all entries, e.g. entries of 2048 and 1024 give sysRubbishSize 3072,
		// then counts this as one of the two completions needed to finish the scan.
		@Override
		public void onArrayResultGot(int err, ArrayList<DataEntity> result)
				throws RemoteException {
			try {
				long total = 0;
				for (DataEntity data : result) {
					long cur = data.getLong("CacheSize");
					total += cur;
				}
				sysRubbishSize = total;
				countRubbishCallback();
				mHandler.sendEmptyMessage(MSG_CALCULATE_SYS_RUBBISH_FINISHED);
			} catch (Exception e) {
			}
		}

	};

	/**
	 * Listens to the app-junk scan: progress drives the percent display, found items add to
	 * appRubbishSize and the path list, and completion counts toward the two needed.
	 */
	private IRubbishScanListener mRubbishScanListener = new RubbishScanListenerStub() {

		@Override
		public void onScanStarted() throws RemoteException {
			mApprubbishPercent = 0;
			mHandler.sendEmptyMessage(MSG_REFRESH_PERCENT);
		}

		@Override
		public void onScanProgressChanged(int progress) throws RemoteException {
			// Progress is copied into the displayed percent before the listener records it in
			// mApprubbishPercent.
			updateRandomPercent(progress);
			mApprubbishPercent = progress;
			// Once the app scan passes 80 percent, the system-cache query is launched a single
			// time on its own thread, so both results can finish around the same point.
			if (!isSysrubbishThreadStarted && progress > 80) {
				isSysrubbishThreadStarted = true;

				new Thread(new Runnable() {

					@Override
					public void run() {
						try {
							mService.findAppsWithCacheAsync(mFindAppWithCacheCallback);
						} catch (Exception e) {
							e.printStackTrace();
							Log.e(TAG, "findAppsWithCacheAsync error!");
							e.printStackTrace();
						}
					}
				}).start();
			}

			mHandler.sendEmptyMessage(MSG_REFRESH_PERCENT);
		}

		@Override
		public void onScanFinished() throws RemoteException {
			// Counting before posting means the handler sees the updated counter when it checks
			// for completion.
			countRubbishCallback();
			mHandler.sendEmptyMessage(MSG_CALCULATE_APP_RUBBISH_FINISHED);
		}

		@Override
		public void onScanCanceled() throws RemoteException {
		}

		@Override
		public void onRubbishFound(int arg0, DataEntity arg1)
				throws RemoteException {
			try {
				// Only items flagged as suggested contribute paths and size; unsuggested ones
				// still trigger a UI update message.
				boolean isSuggest = arg1.getBoolean("rubbish.suggest");
				JSONArray ar = arg1.getJSONArray("rubbish.path.array");
				if (isSuggest) {
					for (int i = 0; i<ar.length(); i++) {
						String path = ar.get(i).toString();
						mRubbishList.add(path);
					}
					long currSize = arg1.getLong("rubbish.size");
					appRubbishSize += currSize;
				}
				mHandler.sendEmptyMessage(MSG_CALCULATE_APP_RUBBISH_UPDATE);
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("onRubbishFound", e.toString());
			}

		}

	};

	/**
	 * Completion of the app-cache clear; it only counts toward the two completions and tells the
	 * handler to mark the system row cleaned.
	 */
	private ITmsCallback mClearAppsWithCacheCallback = new TmsCallbackStub() {

		@Override
		public void onResultGot(int err, DataEntity result)
				throws RemoteException {
			try {
				countRubbishCallback();
				mHandler.sendEmptyMessage(MSG_CLEAR_SYS_RUBBISH_FINISHED);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onArrayResultGot(int err, ArrayList<DataEntity> result)
				throws RemoteException {
		}

	};
	/**
	 * Completion of the path-list clean; counts one completion and tells the handler to mark the
	 * app row cleaned.
	 */
	private ITmsCallback mCleanRubbishCallback = new TmsCallbackStub() {

		@Override
		public void onResultGot(int err, DataEntity result)
				throws RemoteException {
			countRubbishCallback();
			mHandler.sendEmptyMessage(MSG_CLEAR_APP_RUBBISH_FINISHED);
		}

		@Override
		public void onArrayResultGot(int err, ArrayList<DataEntity> result)
				throws RemoteException {
		}
	};

	/** The scan's and the clean's callbacks arrive on different binder threads. */
	private synchronized void countRubbishCallback() {
		// Synchronized so two binder threads incrementing at once cannot lose a count and leave
		// the phase short of CalculateRubbishMax.
		checkRubbishCount++;
	}

	/** Refresh UI according to the status */
	private void updateUI(int flag) {
		// Status is assigned before the switch, so a nested updateUI call inside a case leaves its
		// own status as the final one.
		status = flag;
		// The blue background is the default for every status; scanning and cleaning overwrite it
		// with orange below.
		mainLayout.setBackgroundColor(0xFF36AECF);
		switch (flag) {
		case STATUS_UNKNOWN:
			/** status */
			stopUpdatePercent();
			// Entering READY first resets sizes, counters and views; the texts set afterwards
			// override READY's texts while status stays READY.
			updateUI(STATUS_READY);
			/** buttom */
			bottomButton.setText("再次扫描");
			/** title */
			mainProgressTextView.setText("未知状态");
			mainProgressStatusTextView.setText("遇到异常，请重新扫描清理");
			break;
		case STATUS_INIT:
			/** button */
			bottomButton.setClickable(false);
			/** title */
			mainProgressTextView.setText(getLastCleanedResult());
			mainProgressStatusTextView.setText(getCleanDescription());
			mainIconImageView.setVisibility(View.VISIBLE);
			/** status icon */
			statusIconImageView1.setImageDrawable(getContext().getResources()
					.getDrawable(R.drawable.sweepplug_status_unknow));
			statusIconImageView2.setImageDrawable(getContext().getResources()
					.getDrawable(R.drawable.sweepplug_status_unknow));
			/** status text */
			statusResultTextView1.setVisibility(View.GONE);
			statusResultTextView2.setVisibility(View.GONE);
			// Binding is asynchronous; the button stays unclickable until onServiceConnected
			// switches to READY.
			bindTms();
			break;
		case STATUS_READY:
			/** status */
			stopUpdatePercent();
			/** buttom */
			resetRubbishSize();
			// Clearing the counter and the one-shot flag lets a new scan start from zero,
			// including after a scan is stopped by the button.
			checkRubbishCount = 0;
			isSysrubbishThreadStarted = false;
			bottomButton.setText("开始扫描");
			bottomButton.setClickable(true);
			bottomButton.setBackgroundResource(R.drawable.sweepplug_selector_btn_green);
			/** title */
			mainProgressTextView.setText(getLastCleanedResult());
			mainProgressStatusTextView.setText(getCleanDescription());
			mainIconImageView.setVisibility(View.VISIBLE);
			/** status icon */
			statusIconImageView1.setImageDrawable(getContext().getResources()
					.getDrawable(R.drawable.sweepplug_status_unknow));
			statusIconImageView2.setImageDrawable(getContext().getResources()
					.getDrawable(R.drawable.sweepplug_status_unknow));
			/** status text */
			statusResultTextView1.setVisibility(View.GONE);
			statusResultTextView2.setVisibility(View.GONE);
			break;
		case STATUS_SCANNING:
			// Each scan restarts the displayed percent at 0.
			rubbishPercent = 0;
			maxPercent = generateMaxPercent(60, 99);
			/** button */
			bottomButton.setText("扫描中...");
			bottomButton.setClickable(false);
			bottomButton.setBackgroundResource(R.drawable.sweepplug_selector_btn_gray);
			/** title */
			mainLayout.setBackgroundColor(0xFFFF9C00);
			mainProgressTextView.setText(new StringBuilder(String
					.valueOf(String.valueOf(rubbishPercent))).append("%")
					.toString());
			mainProgressStatusTextView.setText("正在扫描中");
			mainIconImageView.setVisibility(View.GONE);
			/** status icon */
			statusIconImageView1.setImageDrawable(getContext().getResources()
					.getDrawable(R.drawable.sweepplug_status_load));
			statusIconImageView2.setImageDrawable(getContext().getResources()
					.getDrawable(R.drawable.sweepplug_status_load));
			/** status text */
			statusResultTextView1.setVisibility(View.VISIBLE);
			statusResultTextView2.setVisibility(View.VISIBLE);
			statusResultTextView1.setText(getKBTips(ZERO_KB, STATUS_SCANNING,
					false));
			statusResultTextView2.setText(getKBTips(ZERO_KB, STATUS_SCANNING,
					false));
			break;
		case STATUS_SCANBREAK:
			break;
		case STATUS_SCANNED:
			stopUpdatePercent();
			checkRubbishCount = 0;
			// With nothing found, the panel jumps straight to STATUS_CLEANED, so the button offers
			// completion and a click closes the panel, and then replaces the cleaned texts and
			// icons with the all-clear ones.
			if (sysRubbishSize + appRubbishSize > 0) {
				/** button */
				bottomButton.setText("一键清理");
				bottomButton.setClickable(true);
				bottomButton.setBackgroundResource(R.drawable.sweepplug_selector_btn_green);
				/** title */
				mainProgressTextView.setText("发现垃圾");
				mainIconImageView.setVisibility(View.VISIBLE);
				mainIconImageView.setImageDrawable(getContext().getResources()
						.getDrawable(R.drawable.sweepplug_main_icon_sweep));
			} else {
				/** special case which means no rubbish */
				updateUI(STATUS_CLEANED);
				/** title */
				mainProgressTextView.setText("状态良好");
				mainProgressStatusTextView.setText("没有发现垃圾");
				/** status icon */
				statusIconImageView1.setImageDrawable(getContext()
						.getResources().getDrawable(
								R.drawable.sweepplug_status_safe));
				statusIconImageView2.setImageDrawable(getContext()
						.getResources().getDrawable(
								R.drawable.sweepplug_status_safe));
				/** status text */
				statusResultTextView1.setVisibility(View.GONE);
				statusResultTextView2.setVisibility(View.GONE);
			}
			break;
		case STATUS_CLEANING:
			/** button */
			bottomButton.setText("清理中...");
			bottomButton.setClickable(false);
			bottomButton.setBackgroundResource(R.drawable.sweepplug_selector_btn_gray);
			/** title */
			mainLayout.setBackgroundColor(0xFFFF9C00);
			mainProgressTextView.setText(new StringBuilder(String
					.valueOf(String.valueOf(rubbishPercent))).append("%")
					.toString());
			mainProgressStatusTextView.setText("正在清理");
			mainIconImageView.setVisibility(View.GONE);
			/** status icon */
			statusIconImageView1.setImageDrawable(getContext().getResources()
					.getDrawable(R.drawable.sweepplug_status_load));
			statusIconImageView2.setImageDrawable(getContext().getResources()
					.getDrawable(R.drawable.sweepplug_status_load));
			/** status text */
			statusResultTextView1.setVisibility(View.VISIBLE);
			statusResultTextView2.setVisibility(View.VISIBLE);
			// A row is reset to the zero text only if it has something to clean; empty rows keep
			// their scan result text.
			if (sysRubbishSize > 0) {
				statusResultTextView1.setText(getKBTips(ZERO_KB,
						STATUS_CLEANING, false));
			}
			if (appRubbishSize > 0) {
				statusResultTextView2.setText(getKBTips(ZERO_KB,
						STATUS_CLEANING, false));
			}
			break;
		case STATUS_CLEANED:
			stopUpdatePercent();
			/** buttom */
			bottomButton.setText("完成");
			bottomButton.setClickable(true);
			bottomButton.setBackgroundResource(R.drawable.sweepplug_selector_btn_green);
			/** title */
			mainProgressTextView.setText("清理完毕");
			mainProgressStatusTextView.setText(getKBTips(
					(transformShortType(sysRubbishSize + appRubbishSize)),
					STATUS_CLEANED, true));
			// In the cleaned state a row with no junk gets getKBTips for "0K", which is an empty
			// string.
			if (sysRubbishSize == 0) {
				statusResultTextView1.setText(getKBTips(ZERO_KB,
						STATUS_CLEANED, false));
			}
			if (appRubbishSize == 0) {
				statusResultTextView2.setText(getKBTips(ZERO_KB,
						STATUS_CLEANED, false));
			}
			/** status icon */
			mainIconImageView.setVisibility(View.VISIBLE);
			mainIconImageView.setImageDrawable(getContext().getResources()
					.getDrawable(R.drawable.sweepplug_main_icon_finish));
			break;
		default:
			break;
		}
	}
	
	private String getCleanDescription() {
		return lastCleanedDes;
	}

	private String getLastCleanedResult() {
		return lastCleanedResult;
	}

	private void bindTms() {
		// The intent comes from ServiceManager with index 0; the matching interface is fetched
		// with the same index in onServiceConnected.
		Intent intent = ServiceManager.getIntent(0);
		getContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
	}

	private void unbindTms() {
		try {
			getContext().unbindService(mConnection);
		} catch (Exception e) {
		}
		// unbindService throws if not bound, which is ignored here, so the service reference is
		// always cleared.
		mService = null;
	}

	/**
	 * Unbinds, stops the sweep animation and closes the panel, in that order, so no further
	 * service calls start from this panel.
	 */
	private void closeDialog() {
		unbindTms();
		stopUpdatePercent();
		finish();
	}

	// ////////////////////////////////////////////////////////////////////////
	// //////////////////////[NONE] VIEW ACTION LISTENER///////////////////////
	// ////////////////////////////////////////////////////////////////////////

	private View.OnClickListener listener = new View.OnClickListener() {

		public void onClick(View v) {
			switch (v.getId()) {
			// The last-clean time is saved before closing so the next opening reflects it.
			case R.id.titlebar_close:
				saveSweepPreference();
				closeDialog();
				break;
			case R.id.main_icon:
				break;
			case R.id.bottom_button:
				// The bottom button's action depends on status: start scan, stop scan, start
				// clean, stop clean, or close when finished.
				if (status == STATUS_READY) {
					// Start scan rubbish
					updateUI(STATUS_SCANNING);
					startUpdatePercent();
					UserAccessStatics.addQMiAction(3003, getContext());

					// With no bound service the UI still enters scanning, but no scan is started
					// and no completions arrive.
					if (mService != null) {
						new Thread(new Runnable() {

							@Override
							public void run() {
								try {
									mService.startScanRubbish(mRubbishScanListener);
									Log.d(TAG, "开始扫描应用垃圾");
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}).start();
					}
				} else if (status == STATUS_SCANNING) {
					
					// Only the UI state is reset here; while in READY the handler ignores the scan
					// messages that still arrive.
					updateUI(STATUS_READY);
					
				} else if (status == STATUS_SCANNED) {
					// Start clean rubbish
					updateUI(STATUS_CLEANING);
					startUpdatePercent();
					UserAccessStatics.addQMiAction(3004, getContext());
					if (mService != null) {
						// The path-list clean is posted to the main looper with no delay, so it
						// runs on the main thread after the current click handling returns.
						handler.postDelayed(new Runnable() {
							
							@Override
							public void run() {
								try {
									mService.cleanRubbishAsync(mCleanRubbishCallback, mRubbishList);
									// The list is cleared only if cleanRubbishAsync returns
									// without an exception.
									mRubbishList.clear();
								} catch (Exception e) {
									e.printStackTrace();
								}
								
							}
						}, 0L);
						
						
						// The app-cache clear runs on its own thread after a 500 ms pause, so it
						// starts after the path-list clean has been posted.
						new Thread(new Runnable() {

							@Override
							public void run() {
								try {
									Thread.sleep(500);
									mService
											.clearAppsCacheAsync(mClearAppsWithCacheCallback);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}).start();
					}
				} else if (status == STATUS_CLEANING) {
					
					updateUI(STATUS_READY);
					
				} else if (status == STATUS_CLEANED) {
					// Reports a use-statistics action before closing; 3003 and 3004 mark scan and
					// clean starts above.
					UserAccessStatics.addQMiAction(3005, getContext());
					closeDialog();
				}
				break;
			default:
				break;
			}
		}
	};

	/** Refresh numbers of percent while updating status of scanning and cleaning */
	private void updateRandomPercent(int progress) {
		// Progress is accepted only while scanning or cleaning, so late callbacks after a stop do
		// not change the percent.
		if ((status == STATUS_SCANNING) || (status == STATUS_CLEANING)) {
			rubbishPercent = progress;
		}
	}

	/**
	 * Returns a value from min up to max - 1; for (60, 99) that is 60 to 98. It needs max > min,
	 * or nextInt throws.
	 */
	private int generateMaxPercent(int min, int max) {
		return min + random.nextInt(max - min);
	}

	private Random random = new Random();

	public void startUpdatePercent() {
		// Stopping first cancels any running sweep so only one animation runs.
		stopUpdatePercent();
		mainProgressImageView.setVisibility(View.VISIBLE);
		// The animation is built once, using the widths measured on the first call; later calls
		// reuse it and only restart it.
		if (null == anim) {
			anim = new TranslateAnimation(-mainProgressImageView.getWidth(),
					getViewContainer().getMeasuredWidth()
							+ mainProgressImageView.getWidth(), 0, 0);
		}
		anim.setDuration(2000);
		anim.setFillAfter(false);
		// A repeat count of -1 repeats without end, so the sweep runs until stopUpdatePercent
		// cancels it.
		anim.setRepeatCount(-1);
		anim.reset();

		Animation.AnimationListener listener = new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		};

		anim.setAnimationListener(listener);
		mainProgressImageView.startAnimation(anim);
	}

	private void stopUpdatePercent() {
		// Cancels the sweep if one was created and always hides the moving image.
		if (anim != null) {
			anim.cancel();
		}
		mainProgressImageView.setVisibility(View.GONE);
	}

	private void checkScanAndCleanFinished() {
		// Runs after each handler update; nothing changes until both completions of the phase are
		// counted.
		if (checkRubbishCount == CalculateRubbishMax) {
			mainProgressTextView.setText(new StringBuilder(String.valueOf(String
					.valueOf(100))).append("%").toString());
			// For a finished scan, the counter, percent and max are reset before moving to
			// SCANNED, which offers the clean button if any junk was found.
			if (status == STATUS_SCANNING) {
				checkRubbishCount = 0;
				rubbishPercent = 0;
				maxPercent = generateMaxPercent(60, 99);
				updateUI(STATUS_SCANNED);
			} else if (status == STATUS_CLEANING) {
				// For a finished clean, the completion time is recorded and saved so the next
				// opening reports a recent clean.
				updateUI(STATUS_CLEANED);
				lastCleanedTime = System.currentTimeMillis();
				saveSweepPreference();
			}
		}
	}

	/**
	 * Bound to the main looper; used only to post the path-list clean.
	 */
	Handler handler = new Handler(Looper.getMainLooper());

	// ////////////////////////////////////////////////////////////////////////
	// //////////////////////[NONE] DATA FROMAT CHANGE/////////////////////////
	// ////////////////////////////////////////////////////////////////////////

	public static String transformShortType(long size) {
		// Formats a byte count with the largest unit it fills, e.g. 1536 gives level 1 and "1K",
		// 1572864 gives level 2 and "1.5M", anything below 1024 gives "0K".
		boolean isPrefix = false;
		long sizeTag = ONE_KB;
		if (size < 0) {
			isPrefix = true;
			size = -size;
		}

		// Counts how many times the size reaches the next power of 1024; for 1572864, 1572864/1024
		// and 1572864/ONE_MB are both positive, then 1572864/ONE_GB is 0, so level is 2.
		int level = 0;
		while (true) {
			if (size / sizeTag <= 0)
				break;
			sizeTag *= 1024;
			level++;
		}

		String size_text = null;
		switch (level) {
		case 0:
			size_text = "0K";
			break;
		case 1:
			// At the K level the integer division drops the fraction first, so 1536 bytes gives
			// 1.0 and prints "1K".
			double d1 = (double) (size / 1024);
			size_text = String.valueOf(getFloatValue(d1, 1)) + "K";
			break;
		case 2:
			// From M upward the division is done in double, keeping the fraction for getFloatValue
			// to truncate.
			d1 = (double) ((double) size * 1.0 / ONE_MB);
			size_text = String.valueOf(getFloatValue(d1, 1)) + "M";
			break;
		case 3:
			d1 = (double) ((double) size * 1.0 / ONE_GB);
			size_text = String.valueOf(getFloatValue(d1, 2)) + "G";
			break;
		case 4:
			d1 = (double) ((double) size * 1.0 / ONE_TB);
			size_text = String.valueOf(getFloatValue(d1, 2)) + "T";
			break;
		// Sizes of 1024 TB or more reach no case and leave size_text null.
		default:
			break;
		}
		// A negative input was negated above and gets its minus sign back here.
		if (isPrefix)
			size_text = "-" + size_text;
		return size_text;
	}

	/**
	 * Builds row and title texts from a formatted size; a "0K" size gives progress-only or empty
	 * text while scanning or cleaning, any other size gets the phase's prefix when isTitle is set.
	 */
	private String getKBTips(String size_text, int status, boolean isTitle) {
		String tips = "";
		if (size_text == null)
			size_text = "0K";
		// The comparison uses the literal "0K", which is what transformShortType returns for sizes
		// below 1024.
		if (size_text.equals("0K")) {
			if (status == STATUS_SCANNING) {
				if (isTitle)
					tips = "正在扫描中";
				else
					tips = "";
			} else if (status == STATUS_CLEANING) {
				if (isTitle)
					tips = "正在清理";
				else
					tips = "";
			} else if (status == STATUS_CLEANED) {
				if (isTitle)
					tips = "释放空间" + size_text;
				else {
					if (size_text.equals("0K"))
						tips = "";
					else
						tips = "清理" + size_text;
				}
			}
		} else {
			// While scanning a row shows just the size, and the title adds a found-total prefix.
			if (status == STATUS_SCANNING) {
				if (isTitle)
					tips = "发现全部" + size_text;
				else
					tips = "" + size_text;
			} else if (status == STATUS_CLEANING || status == STATUS_CLEANED) {
				if (isTitle)
					tips = "释放空间" + size_text;
				else
					tips = "清理" + size_text;
			}
		}

		return tips;
	}

	/**
	 * Truncates, without rounding, to n decimals, fewer for big values: 123.456 with n=2 becomes
	 * 123.4, and 1234.7 becomes 1234.
	 */
	private static String getFloatValue(double origin_value, int n) {
		double value = origin_value;
		// Large values need fewer decimals: 1000 or more shows none and 100 or more shows one,
		// whatever n was passed.
		if (value >= 1000.0) {
			n = 0;
		} else if (value >= 100.0) {
			n = 1;
		}

		// setScale with ROUND_DOWN performs the truncation; floatValue then converts back for
		// formatting.
		BigDecimal bdValue = new BigDecimal(value);
		try {
			if (n <= 0) {
				value = bdValue.setScale(0, BigDecimal.ROUND_DOWN)
						.floatValue();
			} else {
				value = bdValue.setScale(n, BigDecimal.ROUND_DOWN)
						.floatValue();
			}
		} catch (ArithmeticException e) {
			Log.w("Unit.getFloatValue", e.getMessage());
		}
		// The pattern gets one optional digit per decimal; for n 0 it is also "###.#", but the
		// value is already whole so no fraction prints.
		String dot = "";
		if (n <= 0) {
			dot = "#";
		} else {
			for (int i = 0; i < n; i++) {
				dot += "#";
			}
		}
		DecimalFormat df = new DecimalFormat("###." + dot);

		return df.format(value);
	}

	/**
	 * Called when entering READY so each scan's totals start from zero.
	 */
	private void resetRubbishSize() {
		appRubbishSize = 0;
		sysRubbishSize = 0;
	}

	// ////////////////////////////////////////////////////////////////////////
	// ///////////////////////[SERVICE] TMS INTERFACE//////////////////////////
	// ////////////////////////////////////////////////////////////////////////

	private ISystemOptimize mService;
	/**
	 * Connection for the optimize service; mService stays null until connected and is nulled on
	 * disconnect or unbind, which the click paths check before remote calls.
	 */
	private ServiceConnection mConnection = new ServiceConnection() {

		public void onServiceDisconnected(ComponentName name) {
			mService = null;
			Log.i(TAG, "onServiceDisconnected");
		}

		public void onServiceConnected(ComponentName name, IBinder service) {
			// Connecting is what makes the panel usable: READY enables the start button.
			mService = (ISystemOptimize) ServiceManager.getInterface(0, service);
			updateUI(STATUS_READY);
			Log.i(TAG, "onServiceConnected");
		}
	};

	// ////////////////////////////////////////////////////////////////////////
	// //////////////////////[NONE] USER PREF SAVE/RESTORE/////////////////////
	// ////////////////////////////////////////////////////////////////////////

	public void saveSweepPreference() {
		// Stores only the last-clean time under ITEM_SWEEP_DATE; 0 means never cleaned.
		SharedPreferences pref = getPreferences();
		SharedPreferences.Editor editor = pref.edit();
		editor.putLong(ITEM_SWEEP_DATE, lastCleanedTime);
		editor.commit();
	}
	
	private void restoreSweepPreference() {
		lastCleanedTime = getPreferences().getLong(ITEM_SWEEP_DATE, 0);
		// A stored 0, which is also the default when the key is missing, selects the never-cleaned
		// texts.
		if (lastCleanedTime == 0) {
			lastCleanedResult = "未清理";
			lastCleanedDes = "建议您扫描并清理";
		} else {
			long cur = System.currentTimeMillis();
			long num = (cur - lastCleanedTime);
			// Whole days since the last clean, truncated: 3.5 days is 3, and anything under 24
			// hours is 0, which gives the cleaned-today text.
			long diff = num / (1000 * 60 * 60 * 24);
			if (diff == 0) {
				lastCleanedResult = "状态良好";
				lastCleanedDes = "今天清理过";
			} else if (diff < 1000) {
				lastCleanedResult = "建议清理";
				lastCleanedDes = "您有" + diff + "天未清理了哦";
			} else {
				lastCleanedResult = "建议清理";
				lastCleanedDes = "您很久没有清理过了";
			}
		}
	}

	/**
	 * Removes every key in the sweep preference file, which resets the stored time so the next
	 * restore shows the never-cleaned texts.
	 */
	private void clearSweepPreference() {
		SharedPreferences pref = getPreferences();
		SharedPreferences.Editor editor = pref.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * Opens the app-private preference file named PREF_NAME, shared by save, restore and clear.
	 */
	private SharedPreferences getPreferences() {
		SharedPreferences pref = getContext().getSharedPreferences(PREF_NAME,
				Context.MODE_PRIVATE);
		return pref;
	}
}
