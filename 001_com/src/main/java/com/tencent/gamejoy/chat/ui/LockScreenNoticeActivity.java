/*
 * Shows incoming chat notices over the lock screen and opens the chosen chat from there. The
 * static show method starts the activity once; while it is showing, later notices are posted on a
 * data event channel instead. initViews posts the launch notice on that same channel, so every
 * notice reaches onNotify. onNotify counts notices per dialog id and switches between a
 * single-session list and a multi-session list. A second UI channel lets finishActivity close the
 * screen, and the isShowing flag stops show from launching again until onDestroy clears it.
 */
package com.tencent.gamejoy.chat.ui;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.event.Observer;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.chat.ui.adapter.MuliteSessionAdapter;
import com.tencent.gamejoy.chat.ui.adapter.SingalSessionAdapter;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class LockScreenNoticeActivity extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener, Observer {
	private static String TAG = "LockScreenNoticeActivity";
	/**
	 * Set by show before the activity exists and cleared in onDestroy; the synchronized accessors
	 * read and write it.
	 */
	public static boolean isShowing = false;
	/**
	 * Notices routed to the single-session view, in arrival order; both click handlers open entry
	 * 0.
	 */
	private ArrayList singalChatInfos = new ArrayList();
	/**
	 * Maps a dialog id to the same ChatInfoWhitNum object held in chatInfoNumList, so one update
	 * shows through both.
	 */
	private HashMap chatInfoNums = new HashMap();
	/**
	 * Group-rank bundle per dialog id, stored only when the dialog first appears carrying a
	 * bundle.
	 */
	private HashMap groupRankBundles = new HashMap();
	private ArrayList chatInfoNumList = new ArrayList();
	private SingalSessionAdapter singalAdapter;
	private ListView mulitSessionList = null;
	private ListView singalSessionList = null;
	private TextView singalSessionName = null;
	private TextView singalSessionTime = null;
	private LinearLayout singalLinear = null;
	private LinearLayout mulitLinear = null;
	private MuliteSessionAdapter mulitAdapter;

	private static final String LOCKSCREEN_DATA = "LockScreenNoticeActivity_DATA";
	// 界面的状态改变消息通道
	private static final String LOCKSCREEN_UI = "LockScreenNoticeActivity_UI";

	private static final int LOCKSCREEN_MESSAGE_FLAG = 1;

	private static final String INTENT_CHATINFO = "LockScreenNoticeActivity_INTENT_CHATINFO";
	private static final String BUNDLE_GROUP_RANK = "LockScreenNoticeActivity_BUNDLE_GROUP_RANK";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		setContentView(R.layout.activity_lock_notice);
		// Observers are registered before initViews posts the launch notice, so that notice has a
		// listener.
		registerObservers();
		initViews();

		MainLogicCtrl.statics.reportEventFull("", "1066", 1, "", "200", "3");
	}

	private void initViews() {
		mulitSessionList = (ListView) findViewById(R.id.lock_mulite_session_list);
		singalSessionList = (ListView) findViewById(R.id.lock_singal_session_list);
		singalSessionList.setOnItemClickListener(this);
		singalSessionName = (TextView) findViewById(R.id.lock_singl_session_name);
		singalSessionTime = (TextView) findViewById(R.id.lock_singl_session_time);
		singalLinear = (LinearLayout) findViewById(R.id.lock_singal_linear);
		singalLinear.setOnClickListener(this);
		mulitLinear = (LinearLayout) findViewById(R.id.lock_mulite_linear);
		findViewById(R.id.lock_close_btn).setOnClickListener(
				new CloseClickListener(this));

		singalAdapter = new SingalSessionAdapter(this, singalChatInfos);
		singalSessionList.setAdapter(singalAdapter);

		mulitAdapter = new MuliteSessionAdapter(this, chatInfoNumList,
				groupRankBundles);
		mulitSessionList.setAdapter(mulitAdapter);

		// Routing the launch notice through the event channel gives it the same handling as
		// notices that show sends while the activity is up.
		Intent intent = getIntent();
		if (intent != null) {
			ChatInfo temp = intent.getParcelableExtra(INTENT_CHATINFO);
			Bundle tempBundle = intent.getBundleExtra(BUNDLE_GROUP_RANK);
			EventCenter.getInstance().notify(new EventSource(LOCKSCREEN_DATA),
					LOCKSCREEN_MESSAGE_FLAG, Event.EventRank.NORMAL, temp,
					tempBundle);
		}
	}

	private void registerObservers() {
		EventCenter.getInstance().addUIObserver(this, LOCKSCREEN_DATA,
				LOCKSCREEN_MESSAGE_FLAG);
		EventCenter.getInstance().addUIObserver(this, LOCKSCREEN_UI,
				LOCKSCREEN_MESSAGE_FLAG);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		singalChatInfos.clear();
		// Clearing the flag makes the next show start a fresh activity instead of posting an
		// event.
		setShowing(false);
		EventCenter.getInstance().removeObserver(this);
	}

	/**
	 * 展示锁屏
	 */
	public static void show(ChatInfo info, Bundle groupRank) {
		// The flag is raised before startActivity, so a second call during startup already takes
		// the event path.
		if (!isShowing()) {
			LogUtil.i(TAG, "showLockScreenActivity");
			setShowing(true);
			Intent intent = new Intent(DLApp.getAppContext(),
					LockScreenNoticeActivity.class);
			intent.putExtra(INTENT_CHATINFO, info);
			intent.putExtra(BUNDLE_GROUP_RANK, groupRank);
			// The application context is not an activity, so a new task is required.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			DLApp.getAppContext().startActivity(intent);
		} else {
			EventCenter.getInstance().notify(new EventSource(LOCKSCREEN_DATA),
					LOCKSCREEN_MESSAGE_FLAG, Event.EventRank.NORMAL, info,
					groupRank);
		}
	}

	public static boolean isKeyguardLocked() {
		KeyguardManager kgManager = (KeyguardManager) DLApp.getAppContext()
				.getSystemService(Context.KEYGUARD_SERVICE);
		return kgManager.inKeyguardRestrictedInputMode();
	}

	public synchronized static boolean isShowing() {
		return isShowing;
	}

	public synchronized static void setShowing(boolean isShowing) {
		LockScreenNoticeActivity.isShowing = isShowing;
	}

	@Override
	public void onNotify(Event event) {
		// 保持屏幕亮
		acquireWakeLock();
		if (LOCKSCREEN_DATA.equals(event.source.name)) {
			switch (event.what) {
			case LOCKSCREEN_MESSAGE_FLAG:
				Object[] paramArr = (Object[]) event.params;
				// params holds the notice first and an optional group-rank bundle second; an event
				// without a notice is ignored.
				if (paramArr != null && paramArr.length >= 1) {
					ChatInfo info = (ChatInfo) paramArr[0];
					if (info != null) {
						Bundle tempBundle = null;
						if (paramArr.length >= 2) {
							tempBundle = (Bundle) paramArr[1];
						}

						// 单人聊天
						if ((chatInfoNumList.size() <= 1 && (chatInfoNumList
								.size() != 1 || chatInfoNums
								.containsKey(info.dialogId)))
								&& !info.dialogId
										.equals("ACTION_TYPE_GROUP_REQUESTS_ID")
								&& !info.dialogId
										.equals("ACTION_TYPE_FRIEND_REQUESTS_ID")
								&& tempBundle == null) {
							singalChatInfos.add(info);
							singalAdapter.setSessions(singalChatInfos);

							// Counts are kept in the single path too, so a later switch to the
							// multi view shows totals that include earlier notices.
							ChatInfoWhitNum wnum = (ChatInfoWhitNum) chatInfoNums
									.get(info.dialogId);
							// 第一次增加数目
							if (wnum == null) {
								ChatInfoWhitNum i = new ChatInfoWhitNum();
								i.chatInfo = info;
								i.count = 1;
								chatInfoNumList.add(i);
								chatInfoNums.put(info.dialogId, i);
							} else {
								// A repeat replaces the stored ChatInfo with the newest one. For
								// example, three notices from one dialog leave one entry with
								// count 3.
								wnum.chatInfo = info;
								wnum.count++;
							}

							showSingalSession();
							singalSessionName.setText(NotificationCenter
									.getDialogTitle(info));
							// The time shown is when the notice arrived on this device, formatted
							// as 24-hour HH:mm.
							singalSessionTime.setText(formatTime(System
									.currentTimeMillis()));
							singalAdapter.notifyDataSetChanged();
						} else {
							ChatInfoWhitNum wnum = (ChatInfoWhitNum) chatInfoNums
									.get(info.dialogId);
							// 第一次增加数目
							if (wnum == null) {
								ChatInfoWhitNum i = new ChatInfoWhitNum();
								i.chatInfo = info;
								i.count = 1;
								chatInfoNumList.add(i);
								chatInfoNums.put(info.dialogId, i);
								// 战团信息变更
								if (tempBundle != null) {
									groupRankBundles.put(info.dialogId,
											tempBundle);
								}

							} else {
								wnum.chatInfo = info;
								wnum.count++;
							}

							showMulitSession();
							mulitAdapter.updateSessions(chatInfoNumList,
									groupRankBundles);
							mulitAdapter.notifyDataSetChanged();
						}
					}
				}
				break;
			}
		} else if (LOCKSCREEN_UI.equals(event.source.name)) {
			switch (event.what) {
			case LOCKSCREEN_MESSAGE_FLAG:
				if (!isFinishing()) {
					finish();
				}
				break;
			}
		}
	}

	/**
	 * Pairs the latest notice of one dialog with how many notices came from it.
	 */
	public class ChatInfoWhitNum {
		public ChatInfoWhitNum() {
		}

		public ChatInfo chatInfo;
		public int count;
	}

	private void showSingalSession() {
		singalLinear.setVisibility(View.VISIBLE);
		mulitLinear.setVisibility(View.GONE);
	}

	private void showMulitSession() {
		singalLinear.setVisibility(View.GONE);
		mulitLinear.setVisibility(View.VISIBLE);
	}

	public String formatTime(long millis) {
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		Date dateFormat = new Date(millis);
		return formatter.format(dateFormat);
	}

	@Override
	protected void onResume() {
		super.onResume();

		MainLogicCtrl.statics.reportEventFull("", "1066", 1, "", "100", "4");
	}

	public static void finishActivity() {
		EventCenter.getInstance().notify(new EventSource(LOCKSCREEN_UI), LOCKSCREEN_MESSAGE_FLAG,
				Event.EventRank.NORMAL);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lock_singal_linear: {
			// Opens the earliest notice in the single list, not the latest.
			jumpToChat((ChatInfo) singalChatInfos.get(0));
			break;
		}
		}
	}

	private void disableKeyguard2() {
		// Set just before leaving for a chat, so the keyguard is dismissed along with this window.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
	}

	public void startNotification(Bundle bundle) {
		disableKeyguard2();
		// A null bundle neither starts anything nor finishes, although the keyguard flag is
		// already set.
		if (bundle != null) {
			startService(NotificationCenter.buildClickIntent(this, bundle));
			if (!isFinishing()) {
				finish();
			}
		}
	}

	public void jumpToChat(ChatInfo info) {
		disableKeyguard2();
		if (info != null) {
			Bundle bundle = new Bundle();
			// Ordinary dialogs pass the ChatInfo under "chat". The two request ids pass a tab
			// index instead: 1 for group requests, 0 for friend requests.
			if (!info.dialogId
					.equals("ACTION_TYPE_GROUP_REQUESTS_ID")
					&& !info.dialogId
							.equals("ACTION_TYPE_FRIEND_REQUESTS_ID")) {
				bundle.putParcelable("chat", info);

			} else {
				if (info.dialogId
						.equals("ACTION_TYPE_GROUP_REQUESTS_ID")) {
					bundle.putInt("tabidx", 1);
				} else {
					bundle.putInt("tabidx", 0);
				}
			}
			startService(NotificationCenter.buildClickIntent(this, bundle));
			if (!isFinishing()) {
				finish();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every row opens entry 0, whatever position was tapped.
		jumpToChat((ChatInfo) singalChatInfos.get(0));
	}

	private void acquireWakeLock() {
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// ACQUIRE_CAUSES_WAKEUP turns the screen on. The 7000 ms timeout releases the lock by
		// itself, so no release call follows.
		PowerManager.WakeLock mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
				| PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
		mWakeLock.acquire(7000);
	}

}
