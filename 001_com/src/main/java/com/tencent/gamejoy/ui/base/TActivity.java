/*
 * Base screen that the app's activities extend: it fixes window setup in onCreate, wraps each
 * layout with a configurable title bar, and shows toasts, loading dialogs and no-network views
 * only while the screen is in a usable state. Lifecycle callbacks keep shared globals in step,
 * such as the current activity held in TContext, deferred APK installs and the daily-count report.
 * Touch and back events go first to the gesture detector and then to registered UILogicCrumb
 * objects, in the order they were added, before the platform sees them. Request results from a
 * module manager arrive through onSuccess and onFailure and are forwarded to overridable hooks.
 */
package com.tencent.gamejoy.ui.base;

import com.tencent.gamejoy.business.BaseModuleManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.app.BaseActivity;
import com.tencent.component.app.ExceptionManager;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.chat.core.ChatManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.blur.GlassTitleBarHelper;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.qqdownloader.data.JceConstants;
import com.tencent.gamejoy.ui.global.widget.LoadingDialog;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;
import com.tencent.qqgame.chatgame.core.data.DataModel;

import java.util.ArrayList;

public abstract class TActivity extends BaseActivity implements BaseModuleManager.ManagerCallback {
	/** The Constant TAG. */
	private static final String TAG = TActivity.class.getSimpleName();
	/**
	 * Set to the canonical class name in each onCreate, so it names the screen created most
	 * recently, not necessarily the one in front.
	 */
	public static String currentActivityName = null;
	/**
	 * Only assigned when setContentView(int) builds a title bar; addTopView depends on it.
	 */
	private LinearLayout topContainer;
	protected LoadingDialog loadingDialog;
	private View contentView;
	public QQGameTitlebar titlebar;

	private GlassTitleBarHelper glassTitleBarHelper;
	private EventSource eventSource;

	protected GestureDetector gestureDetector;
	/**
	 * Starts true for each instance, so the deferred-install sweep in onResume runs only on that
	 * instance's first resume.
	 */
	boolean pendingInstallCheck = true;
	boolean stopped = false;
	/**
	 * Insertion order is priority order: dispatchTouchEvent and onBackPressed ask crumbs from
	 * first to last and stop at the first that handles the event.
	 */
	private ArrayList<UILogicCrumb> crumbs = new ArrayList<UILogicCrumb>();
	/**
	 * Filled by restoreLastPage and written back in onSaveInstanceState under the "last_page" key.
	 */
	private String lastPage = "";
	/**
	 * True between onResume and onStop; the toast methods do nothing while it is false, so no
	 * toast appears from a screen that is not showing.
	 */
	protected boolean resumed2 = false;
	public enum ToolbarStyle {
		TAB, SUB_ACTIVITY, Game_List_Bar,SUB_ACTIVITY_SHARE, Search_Bar,SUB_ACTIVITY_TEXTMENU,TITLE_ONLY,WebView_Bar,GONE
	}

	protected ViewGroup contentRoot = null;
	/** The toast. */
	private Toast toast = null;

	private LayoutInflater inflater = null;

	public boolean destroyed = false;

	/**
	 * Shared by every retry label bound in bindNoNetworkView; onDestroy clears it.
	 */
	View.OnClickListener retryClickListener = new RetryClickListener(this);

	class HideViewClickListener implements View.OnClickListener {
		View view;
		public HideViewClickListener(View view) {
			this.view = view;
		}
		@Override
		public void onClick(View v) {
			// Resetting the tag to false puts the view back in the not-connecting state that
			// setConnectingState checks.
			this.view.setVisibility(View.GONE);
			this.view.setTag(false);
		}
	}

	protected void addCrumb(UILogicCrumb crumb) {
		// Null crumbs and crumbs already present, by equals, are ignored, so a crumb is asked at
		// most once per event.
		if (crumb != null && !crumbs.contains(crumb)) {
			crumbs.add(crumb);
		}
	}
	
	boolean titlebarEnabled = true;
	private boolean gestureEnabled = true;
	public boolean dimLoading = false;

	/** Instantiates a new TActivity */
	public TActivity() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed2 = true;
		GameJoy.setBackgroundDownload(false);
		TContext.currentActivity = this;
		// Entries that are installed and do not need a restart are passed to installLocalApk; the
		// map is cleared only after the loop so it is not changed while its key set is being
		// iterated.
		if (pendingInstallCheck) {
			for (String key : TContext.cacheMap.keySet()) {
				TContext.InstallData data = TContext.cacheMap.get(key);
				if (data.installed && !data.needsRestart) {
					TContext.installLocalApk(data.filePath);
				}
			}
			TContext.cacheMap.clear();
			pendingInstallCheck = false;
		}
		stopped = false;
		final GlassTitleBarHelper glassTitleBarHelper = this
				.getGlassTitleBarHelper();
		if (glassTitleBarHelper != null) {
			glassTitleBarHelper.onResume();
		}

		reportPageView();
		// A negative stored month or day turns this check off. Otherwise the count is sent
		// whenever the current month differs from the stored one or the day of month is greater.
		if (MainLogicCtrl.monthDay >= 0 && MainLogicCtrl.month >= 0) {
			// For example, a stored month of 3 and day of 10 with today in month 3 on day 11 sends
			// the count; on day 10 nothing is sent.
			Time time = new Time();
			time.setToNow();
			if (time.month != MainLogicCtrl.month
					|| time.monthDay > MainLogicCtrl.monthDay) {
				RLog.info("CurActState", "onresume send daucount");
				MainLogicCtrl.protocolSend.sendDauCount();
			}
		}
	}

	/**
	 * 页面ID（统计用），子类覆盖
	 */
	public String getPageId() {
		return "";
	}

	/**
	 * 模块ID（统计用），子类覆盖
	 */
	public String getModuleId() {
		return "";
	}

	protected void reportPageView() {
		MainLogicCtrl.statics.reportActivityEventFull(this, 0, "", "100",
				new String[] { "" });
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tencent.component.app.BaseActivity#onStop()
	 */
	@Override
	protected void onStop() {
		// Set before the super call so code running during the base class's stop already sees this
		// screen as stopped.
		stopped = true;
		RLog.verbose("CurActState",
				this.getClass().getCanonicalName() + ":onStop b");
		super.onStop();
		// Cleared after the super call; from here on showToast and showCenteredToast drop their
		// text.
		resumed2 = false;
		MainLogicCtrl.statics.reportPageStop();
		RLog.verbose("CurActState",
				this.getClass().getCanonicalName() + ":onStop e");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tencent.component.app.BaseActivity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		final GlassTitleBarHelper glassTitleBarHelper = this
				.getGlassTitleBarHelper();
		if (glassTitleBarHelper != null) {
			glassTitleBarHelper.onDestroy();
		}

		RLog.verbose("CurActState",
				this.getClass().getCanonicalName() + ":onDestroy b");
		destroyed = true;
		
		// Cleared only when this instance is still the current one, because another screen may
		// already have resumed and registered itself.
		if (TContext.currentActivity != null && TContext.currentActivity == this) {
			TContext.currentActivity = null;
		}
		
		toast = null;
		contentRoot = null;
		inflater = null;
		retryClickListener = null;
		titlebar = null;
		// Any failure while dismissing is printed and ignored so the rest of the teardown and
		// super.onDestroy still run.
		try {
			if (loadingDialog != null)
				loadingDialog.dismiss();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		super.onDestroy();
		RLog.verbose("CurActState",
				this.getClass().getCanonicalName() + ":onDestroy e");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Falls back to the platform when no detector exists or gestures are switched off;
		// otherwise the detector's answer is returned as is.
		if (gestureDetector == null || !isGestureEnabled()) {
			return super.onTouchEvent(event);
		}
		return gestureDetector.onTouchEvent(event);
	}

	protected View createNoNetworkView() {
		return createConnectionView(false, null);
	}

	/**
	 * Needs the inflater from onCreate, so it only works between onCreate and onDestroy. The info
	 * label's tag starts as false, meaning not connecting, and the click listener receives
	 * autoRetry, the handler and that label. The loading icon spins for as long as the view is
	 * shown.
	 */
	protected View createConnectionView(boolean autoRetry,
			android.os.Handler successHander) {
		LinearLayout ll = (LinearLayout) inflater.inflate(
				R.layout.connection_no_network, null);
		// 无网络
		TextView tvConn = (TextView) ll.findViewById(R.id.connection_info);
		tvConn.setTag(false);
		ll.setOnClickListener(new NetworkCheckClickListener(this, autoRetry,
				successHander, tvConn));
		ImageView loadingImg = (ImageView) ll.findViewById(R.id.loading_img);
		// 加载旋转动画
		Animation anim = android.view.animation.AnimationUtils.loadAnimation(
				this, R.anim.loading_anim_rotate);
		anim.setRepeatCount(Animation.INFINITE);
		loadingImg.startAnimation(anim);

		return ll;
	}

	public void setTitlebarEnabled(boolean enable) {
		this.titlebarEnabled = enable;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tencent.component.app.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window flags and features must be set here, before any content view exists;
		// requestFeature fails once content has been set.
		TActivity.currentActivityName = this.getClass().getCanonicalName();
		// 设置非全屏
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		inflater = getLayoutInflater();
		// 没有连接成功
		if (!MainLogicCtrl.isInited()) {
			MainLogicCtrl.stopNetworkMonitor();
			DLApp.post(new ConnectionRefreshRunnable(this));
		}
		// A subclass may assign its own detector before calling super; the swipe-back listener is
		// only the default.
		if (gestureDetector == null) {
			gestureDetector = new GestureDetector(new SwipeBackGestureListener(
					this));
		}
		GameJoy.isAlive = true;
		DataModel.setPlatformFactory(ChatManager.platformFactory);
		// Runs last, after the base setup is complete.
		restoreLastPage(savedInstanceState);
	}

	/**
	 * Saved state is preferred; on a first launch the launching intent's extras, filled by
	 * startActivity below, are read instead. With neither, lastPage keeps its empty default, and a
	 * bundle without the key gives null.
	 */
	protected void restoreLastPage(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			savedInstanceState = this.getIntent().getExtras();
		}
		if (savedInstanceState != null) {
			lastPage = savedInstanceState.getString("last_page");
		}
	}

	public void setGestureEnabled(boolean enabled) {
		gestureEnabled = enabled;
	}
	
	protected boolean isGestureEnabled() {
		return gestureEnabled;
	}

	/**
	 * Whether the screen wants its status bar in the title bar's colour. Screens that draw their
	 * own header under the status bar answer false.
	 */
	public boolean isStatusBarTinted() {
		return true;
	}

	/**
	 * Whether the window may be see-through. Dialog-styled screens that must cover what lies
	 * beneath answer false.
	 */
	public boolean isTranslucent() {
		return true;
	}
	
	
	/**
	 * Dispatch touch event to inner child.
	 *
	 * @param ev the ev
	 * @return true, if successful
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector sees every event first and consumes it when it reports a gesture; crumbs
		// get the event only when it does not.
		if (isGestureEnabled() && gestureDetector != null && gestureDetector.onTouchEvent(ev)) {
			return true;
		} else if (crumbs.size() > 0) {
			// Crumbs are walked over a copy so a crumb may add or remove crumbs while handling the
			// event without breaking the loop.
			ArrayList<UILogicCrumb> crumbs = new ArrayList<UILogicCrumb>(this.crumbs);
			for (UILogicCrumb crumb : crumbs) {
				if (crumb.onTouchEvent(ev)) {
					return true;
				}
			}
		}

		return super.dispatchTouchEvent(ev);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.tencent.component.app.BaseActivity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		if (crumbs.size() > 0) {
			// As in dispatchTouchEvent, a copy is iterated; the first crumb returning true
			// swallows the back press, otherwise the default back handling runs.
			ArrayList<UILogicCrumb> crumbs = new ArrayList<UILogicCrumb>(this.crumbs);
			for (UILogicCrumb crumb : crumbs) {
				if (crumb.onBackPressed()) {
					return;
				}
			}
			
			super.onBackPressed();
		} else {
			super.onBackPressed();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.app.Activity#onSaveInstanceState(android.os.Bundle)
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Marks the screen as stopped, since the state may be saved before onStop.
		stopped = true;

		outState.putBoolean("TACTIVITY_IS_TIMEOUT_DIALOG_SHOWING",
				false);
		// The base class saves view state only on API level 11 or lower; the timeout flag and last
		// page are stored on every level.
		if (android.os.Build.VERSION.SDK_INT <= 11)
			super.onSaveInstanceState(outState);
		outState.putString("last_page", lastPage);
	}

	void setConnectingState(TextView tv, String text) {
		setConnectingState(tv, text, true);
	}

	/**
	 * The label's tag works as an is-connecting flag: a null or false tag switches the text to the
	 * connecting message, sets the tag to true and optionally calls onConnecting, while a true tag
	 * makes repeat calls do nothing until the tag is reset to false.
	 */
	void setConnectingState(TextView tv, String text,
			boolean callOnConnecting) {
		if (tv != null) {
			Boolean isConn = (Boolean) tv.getTag();
			if (isConn == null || !isConn) {
				tv.setTag(true);
				tv.setText("连接中...");
				if (callOnConnecting) {
					onConnecting();
				}
			}
		}
	}

	/**
	 * Called when a connection view switches to the connecting state.
	 * 
	 * @return Whether action is handled...
	 */
	public boolean onConnecting() {
		return false;
	}

	/**
	 * 功能: 将topview加到顶部.
	 * 
	 * @param view
	 */
	public void addTopView(View view) {
		// Valid only after setContentView(int) has run with a title bar, since topContainer is set
		// nowhere else.
		topContainer.addView(view);
	}

	/**
	 * Called when setting content for the window.
	 * <br>Wraps the layout together with the titlebar if hasTitlebar() returns true.
	 */
	@Override
	public void setContentView(int resId) {
		// On any throwable the error is logged, handed to ExceptionManager and the activity
		// finishes, so a broken layout closes the screen instead of leaving it blank.
		try {
			// without titlebar
			if (!hasTitlebar()) {
				// Without a title bar the inflated layout becomes the whole content and
				// topContainer stays unset.
				contentRoot = (ViewGroup) inflater.inflate(resId, null);
				super.setContentView(contentRoot);
				return;
			}

			// with titlebar
			ensureTitlebar();

			if (useFrameLayout()) {
				// create content root
				contentRoot = (ViewGroup) inflater.inflate(
						R.layout.gab__frame, null);
				contentView = inflater.inflate(resId, contentRoot, false);
				// Index 0 puts the content first in drawing order, so the overlay container with
				// the title bar is drawn on top of it.
				contentRoot.addView(contentView, 0);

				// add titlebar to blurredOverlay container
				topContainer = (LinearLayout) contentRoot
						.findViewById(R.id.blurredOverlay);
				topContainer.addView(titlebar);
				// This passes a View, so it goes to the inherited setContentView(View) rather than
				// back into this method.
				setContentView(contentRoot);
			} else {
				// create content root
				contentRoot = (ViewGroup) inflater.inflate(
						R.layout.gab__linear, null);

				// add titlebar into
				topContainer = (LinearLayout) contentRoot
						.findViewById(R.id.blurredOverlay);
				topContainer.addView(titlebar);

				// add content view
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				// Weight 1 lets the content take all the height left under the title bar
				// container.
				lp.weight = 1;
				contentView = inflater.inflate(resId, contentRoot, false);
				contentRoot.addView(contentView, lp);

				// set content
				setContentView(contentRoot);
			}

		} catch (Throwable e) {
			RLog.errorWithThrowable(TAG, e.getMessage(), e);
			ExceptionManager.getInstance().handleThrowable(e);
			finish();
		}
	}

	/**
	 * Override this method if you choose FrameLayout instead of LinearLayout in {@link #setContentView(int)}
	 */
	protected boolean useFrameLayout() {
		return false;
	}

	/**
	 * Hook for sub classes; does nothing by default.
	 */
	protected void onTitlebarReady() {
	}
	
	/**
	 * Determine whether this activity has titlebar.
	 * <br>titlebar will be hidden if this function returns false.
	 * <br>Default is true,
	 * <br>Override to change.
	 */
	public boolean hasTitlebar() {
		return true;
	}

	/**
	 * Ensure the internal titlebar instance has been already created.
	 * This method will not create a titlebar instance if hasTitlebar() returns false.
	 */
	protected void ensureTitlebar() {
		// Creates the bar at most once; getToolbarStyle must already give its final answer when
		// setContentView(int) runs, because styling happens only here.
		if (hasTitlebar() && titlebar == null) {
			titlebar = new QQGameTitlebar(this);
			onInviteDismissed();
		}
	}
	
	protected ToolbarStyle getToolbarStyle() {
		return ToolbarStyle.TAB;
	}
	
	public QQGameTitlebar getTitlebar() {
		return titlebar;
	}
	
	public GlassTitleBarHelper getGlassTitleBarHelper() {
		return glassTitleBarHelper;
	}

	/**
	 * Configures the new title bar for the style from getToolbarStyle. TAB and Search_Bar change
	 * only icons and visibility and set no click handlers here; GONE hides the whole bar. Whatever
	 * the style, the title text gets a click listener at the end.
	 */
	private void onInviteDismissed() {
		ToolbarStyle style = getToolbarStyle();

		if (style == ToolbarStyle.TAB) {
			// 显示返回按钮 和 邀请按钮
			titlebar.getLeftImageView().setVisibility(View.VISIBLE);
			titlebar.getLeftImageView().setImageResource(
					R.drawable.titlebar_button_back);

			titlebar.getRightImageView().setVisibility(View.VISIBLE);
			titlebar.getRightImageView().setImageResource(
					R.drawable.titlebar_button_friend);
			// 信息按钮 只在我的界面显示
			titlebar.getLogoImageView().setVisibility(View.GONE);
			titlebar.getTitleTextView().setVisibility(View.VISIBLE);

		} else if (style == ToolbarStyle.SUB_ACTIVITY) {
			// 显示返回按钮,隐藏 邀请按钮
			titlebar.getLeftImageView().setVisibility(View.VISIBLE);
			titlebar.getLeftImageView().setImageResource(
					R.drawable.titlebar_button_back);

			titlebar.getRightImageView().setVisibility(View.GONE);
			titlebar.getRightTextView().setVisibility(View.GONE);
			// 信息按钮 只在我的界面显示
			titlebar.getLogoImageView().setVisibility(View.GONE);
			titlebar.getTitleTextView().setVisibility(View.VISIBLE);

			titlebar.getLeftLayout().setOnClickListener(  new NavBackClickListener(this)   );

		} else if (style == ToolbarStyle.Search_Bar) {
			titlebar.getLeftImageView().setVisibility(View.VISIBLE);
			titlebar.getLeftImageView().setImageResource(
					R.drawable.titlebar_button_back);

			titlebar.getRightImageView().setVisibility(View.VISIBLE);
			titlebar.getRightImageView().setImageResource(
					R.drawable.titlebar_btn_search);
			// 信息按钮 只在我的界面显示
			titlebar.getLogoImageView().setVisibility(View.GONE);
			titlebar.getTitleTextView().setVisibility(View.VISIBLE);

		} else if (style == ToolbarStyle.Game_List_Bar) {
			// 显示返回按钮
			titlebar.getLeftImageView().setVisibility(View.VISIBLE);
			titlebar.getLeftImageView().setImageResource(
					R.drawable.titlebar_button_back);

			// 信息按钮 只在我的界面显示
			titlebar.getLogoImageView().setVisibility(View.GONE);
			titlebar.getTitleTextView().setVisibility(View.VISIBLE);

			titlebar.getRightFirstImageView().setVisibility(View.VISIBLE);
			titlebar.getRightFirstImageView().setImageResource(
					R.drawable.titlebar_btn_search);
			titlebar.getRightImageView().setVisibility(View.VISIBLE);
			titlebar.getRightImageView().setImageResource(
					R.drawable.titlebar_button_download);

			titlebar.getRightFirstImageView().setOnClickListener(  new NoOpClickListener(this)   );
			titlebar.getRightLayout().setOnClickListener(  new GameManagerClickListener(this)   );

		} else if (style == ToolbarStyle.SUB_ACTIVITY_SHARE) {
			// 显示返回按钮, 分享按钮
			titlebar.getLeftImageView().setVisibility(View.VISIBLE);
			titlebar.getLeftImageView().setImageResource(
					R.drawable.titlebar_button_back);
			// 信息按钮 只在我的界面显示
			titlebar.getLogoImageView().setVisibility(View.GONE);
			titlebar.getTitleTextView().setVisibility(View.VISIBLE);

			titlebar.getLeftLayout().setOnClickListener( new ToolbarBackClickListener(this) );

			titlebar.getRightImageView().setVisibility(View.VISIBLE);
			titlebar.getRightImageView().setImageResource(
					R.drawable.titlebar_button_share);
			
			titlebar.getRightLayout().setOnClickListener(   new ActivityRefreshClickListener(this) );

		} else if (style == ToolbarStyle.SUB_ACTIVITY_TEXTMENU) {
			// 显示返回按钮,隐藏 邀请按钮
			titlebar.getLeftImageView().setVisibility(View.VISIBLE);
			titlebar.getLeftImageView().setImageResource(
					R.drawable.titlebar_button_back);
			// 信息按钮 只在我的界面显示
			titlebar.getLogoImageView().setVisibility(View.GONE);
			titlebar.getTitleTextView().setVisibility(View.VISIBLE);

			titlebar.getLeftLayout().setOnClickListener(  new TitleBackClickListener(this)   );

			titlebar.getRightImageView().setVisibility(View.GONE);
			titlebar.getRightTextView().setVisibility(View.VISIBLE);
		}else if (style == ToolbarStyle.TITLE_ONLY) {
			titlebar.getTitleTextView().setVisibility(View.VISIBLE);
			// The colour is a packed ARGB value with full opacity.
			titlebar.getTitleTextView().setTextColor(0xFFC2201E);
			// 显示菜单按钮
			titlebar.getLeftImageView().setVisibility(View.VISIBLE);
			titlebar.getLeftImageView().setImageResource( 	  R.drawable.ic_menu  );

			titlebar.getLeftLayout().setOnClickListener(  new ActionClickListener(this)   );
			
			titlebar.getRightFirstImageView().setVisibility(View.GONE);
			titlebar.getRightImageView().setVisibility(View.GONE);
			titlebar.getLogoImageView().setVisibility(View.GONE);
		}
		else if (style == ToolbarStyle.WebView_Bar) {
			DLog.debug("UIPlugin", "toolbarFactory set style...webview");
			titlebar.getLeftImageView().setVisibility(View.VISIBLE);
			titlebar.getLeftImageView().setImageResource(
					R.drawable.titlebar_button_back);

			titlebar.getLogoImageView().setVisibility(View.GONE);
			titlebar.getTitleTextView().setVisibility(View.VISIBLE);

			titlebar.getRightImageView().setVisibility(View.GONE);
			titlebar.getRightTextView().setVisibility(View.GONE);

			titlebar.getRightImageView().setVisibility(View.GONE);

			titlebar.getLeftLayout().setOnClickListener(  new HeaderBackClickListener(this)   );
			
			
		} 
		else if (style == ToolbarStyle.GONE) {
			titlebar.setVisibility(View.GONE);
		}
		
		titlebar.getTitleTextView().setOnClickListener( new FooterBackClickListener(this) );

	}

	public void setTitleText(String title) {
		try {
			// A null title is ignored, as is any call made before the bar exists or after
			// onDestroy has cleared it.
			if (titlebar != null && title != null) {
				titlebar.getTitleTextView().setText(title);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void setTitleRes(int resId) {
		if (titlebar != null) {
			titlebar.getTitleTextView().setText(resId);
		}
	}
	
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		return true;
	}

	/**
	 * Show toast with given text.
	 *
	 * @param text the text
	 */
	public void showToast(CharSequence text, int duration) {
		// Null or empty text is skipped. One Toast built on the application context is reused, so
		// a quick second call replaces the text of the one showing instead of queueing another.
		if (!resumed2 || TextUtils.isEmpty(text)) {
			return;
		}
		
		if (toast == null) {
			toast = Toast.makeText(DLApp.getAppContext(), "", duration);
		}
		toast.setText(text);
		toast.setDuration(duration);
		toast.show();
	}

	public void showToast(CharSequence text) {
		showToast(text, Toast.LENGTH_SHORT);
	}

	public void showToastRes(int text) {
		CharSequence str = DLApp.getAppContext().getResources().getText(text);
		showToast(str, Toast.LENGTH_SHORT);
	}

	/**
	 * 显示网络错误信息，如果可识别的网络错误类型
	 * 
	 */
	public void showErrorToast(int errorCode) {
		// The message is looked up for the code; codes whose message starts with the unknown-error
		// prefix show nothing.
		if (!TContext.getNetworkErrorMessage(errorCode).startsWith("未知错误")) {
			showToast(TContext.getNetworkErrorMessage(errorCode), Toast.LENGTH_SHORT);
		}
	}	

	public void showCenteredToast(CharSequence text, int duration) {
		if (resumed2) {
			// Unlike showToast, a new centred toast is made on each call, so several can queue up.
			Toast t = Toast.makeText(DLApp.getAppContext(), text, duration);
			t.setGravity(Gravity.CENTER, 0, 0);
			t.show();
		}
	}

	public void showToastRes(int text, int duration) {
		CharSequence str = DLApp.getAppContext().getResources().getText(text);
		showCenteredToast(str, duration);
	}

	/**
	 * 切换无网络（在cache中）和网络不可用（inflater）rootView
	 */
	public void switchNetworkViews(View inflaterNetworkView,
			View cacheNetworkView, View contentView) {
		// 最顶部的无网络
		if (inflaterNetworkView != null
				&& inflaterNetworkView.getVisibility() == View.VISIBLE) {
			// The full-page view is swapped for the content only when a content view is given;
			// otherwise it stays visible.
			if (contentView != null) {
				inflaterNetworkView.setVisibility(View.GONE);
				contentView.setVisibility(View.VISIBLE);
			}
		}
		// 网络 可重连
		if (cacheNetworkView != null
				&& cacheNetworkView.getVisibility() == View.VISIBLE) {
			cacheNetworkView.setVisibility(View.GONE);
			TextView tv = (TextView) cacheNetworkView
					.findViewById(R.id.no_network_cache_retry);
			// The retry label text is restored and its tag reset to false, so a later
			// setConnectingState can switch it again.
			tv.setText("重新连接");
			tv.setTag(false);
		}

	}

	protected void addNetworkView(ViewGroup root, View networkConnView,
			View networkView, ViewGroup.LayoutParams lp) {
		if (networkView != null) {
			// Binding is done before the connection view is added, and each part is skipped when
			// its view is null.
			bindNoNetworkView(networkView);
		}
		if (networkConnView != null && root != null) {
			networkConnView.setLayoutParams(lp);
			root.addView(networkConnView);
		}
	}

	protected void bindNoNetworkView(View networkView) {
		TextView tv = (TextView) networkView
				.findViewById(R.id.no_network_cache_retry);
		ImageView iv = (ImageView) networkView
				.findViewById(R.id.no_network_cache_close);
		tv.setOnClickListener(retryClickListener);
		// The close icon hides the whole cache view rather than only itself.
		iv.setOnClickListener(new HideViewClickListener(networkView));
	}

	/**
	 * 检测当前页面是否拥有缓存，如果有返回true,否则返回false
	 * 
	 * @param ePageNo
	 * @param id
	 * @return
	 */
	protected boolean checkPageEnabled(int ePageNo, long id) {
		// The software-details page is checked by the given id; every other page is checked by its
		// page number, with a fixed second argument.
		if (ePageNo == JceConstants.PageNo.Content_Software_Details.ordinal()) {
			return MainLogicCtrl.cache.isGameCached(id);
		} else {
			return MainLogicCtrl.cache.isPageCached(ePageNo, 1);
		}
	}

	public void showNoNetwork(View inflaterNetworkView, View cacheNetworkView) {
		// 无网络(在开始还未有数据的时候)
		if (inflaterNetworkView != null
				&& inflaterNetworkView.getVisibility() == View.VISIBLE) {
			inflaterNetworkView.findViewById(R.id.test_network_layout)
					.setVisibility(View.GONE);
			inflaterNetworkView.findViewById(R.id.conn_no_network)
					.setVisibility(View.VISIBLE);
			TextView tv = (TextView) inflaterNetworkView
					.findViewById(R.id.connection_info);
			tv.setText("网络未连接");
			tv.setTag(false);
		}

		// 网络分页无网络
		if (cacheNetworkView != null
				&& cacheNetworkView.getVisibility() == View.VISIBLE) {
			TextView tv = (TextView) cacheNetworkView
					.findViewById(R.id.no_network_cache_retry);
			tv.setText("重新连接");
			tv.setTag(false);
		}
	}

	/**
	 * 集中刷新
	 * 
	 * @param reqIndex
	 * @param ePageNo
	 * @param emptyView
	 * @param contentView
	 * @param noNetworkView
	 */
	protected void retryLoad(int reqIndex, int ePageNo, View emptyView,
			View contentView, View noNetworkView) {
		MainLogicCtrl.cache.reloadPage(reqIndex, ePageNo);

		// All three views must be non-null; after the reload request the no-network view is hidden
		// and the empty view shown while data loads.
		noNetworkView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}

	public void performConnErrorClick(View networkView) {
		// Clicks only when the view and its no-network child are both visible, which runs whatever
		// click listener the view carries, such as the one from createConnectionView.
		if (networkView != null
				&& networkView.getVisibility() == View.VISIBLE
				&& networkView.findViewById(R.id.conn_no_network)
						.getVisibility() == View.VISIBLE) {
			networkView.performClick();
		}
	}

	public void onLoadComplete() {

	}

	/**
	 * 功能: handleMessage中回调处理弹出toast
	 * 
	 * @param msg
	 */
	public void handleToastMessage(Message msg) {
		// msg.obj must be a String or null; an empty or null text falls back to the error code in
		// arg1.
		String msgsStr = (String) msg.obj;
		if (TextUtils.isEmpty(msgsStr)) {
			showErrorToast(msg.arg1);
		} else {
			showToast(msgsStr);
		}
	}

	/**
	 * 描述: 向"UI"事件源的监听者发送通知<br>
	 */
	public void notifyUIEvent() {
		// The "UI" source is created on first use and reused, so every notification from this
		// screen comes from the same source with event id 1.
		if (eventSource == null) {
			eventSource = new EventSource("UI");
		}
		EventCenter.getInstance().notify(eventSource, 1,
				Event.EventRank.NORMAL);
	}

	public String hasBaseApplication() {
		return "";
	}

	public String getLastPage() {
		return lastPage;
	}

	@Override
	public void startActivity(Intent intent) {
		// Each launched screen receives this screen's hasBaseApplication value under "last_page",
		// which its restoreLastPage reads back; by default that value is empty.
		intent.putExtra("last_page", hasBaseApplication());
		super.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		intent.putExtra("last_page", hasBaseApplication());
		super.startActivityForResult(intent, requestCode);
	}

	public void showLoading() {
		showLoadingDialog("");
	}

	public void showLoadingDialog(String text) {
		// A dialog is never shown for a finishing activity, since showing a window for it can
		// fail.
		if (!TActivity.this.isFinishing()) {
			if (loadingDialog == null) {
				// Built once with the first text; later calls reuse it without applying a new
				// text.
				loadingDialog = new LoadingDialog(TActivity.this, text);
			}
			// The dim setting is applied again on every show, so changing dimLoading takes effect
			// on the next call.
			if (dimLoading) {
				loadingDialog.getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				loadingDialog.getWindow().getAttributes().dimAmount = 0.5f;
			} else {
				loadingDialog.getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			}
			try {
				loadingDialog.show();
			} catch (Throwable e) {
				e.printStackTrace();
			}			
		}
	}

	public void hideLoading() {
		if (!TActivity.this.isFinishing() && loadingDialog != null) {
			try {
			// The dialog is only hidden here and kept for reuse; onDestroy dismisses it.
			loadingDialog.hide();
			} catch(Exception e) {
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Lays the window out again, e.g. after a configuration change seen by another screen.
	 */
	public void refreshLayout() {
		getWindow().getDecorView().requestLayout();
	}

    /*------------------请求回调：管理器把结果交给本页面----------------*/
    @Override
    public void onStart3() {
    }

    @Override
    public void onSuccess(int cmd, Object data, BaseModuleManager.Datas datas) {
        // Forwards the manager's result to onRequestSuccess unchanged, so subclasses override that
        // hook rather than this method.
        onRequestSuccess(cmd, data, datas);
    }

    @Override
    public void onFailure(int cmd, int code, String msg, BaseModuleManager.Datas datas) {
        onRequestFailed(cmd, code, msg, datas);
    }

    protected void onRequestSuccess(int msgType, Object data, BaseModuleManager.Datas datas) {
    }

    protected void onRequestFailed(int msgType, int errorCode, String errorMsg, BaseModuleManager.Datas datas) {
    }
}
