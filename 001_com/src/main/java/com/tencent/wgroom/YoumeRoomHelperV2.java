/*
 * Keeps one user's session in a voice room that runs on the YouMe voice engine, and keeps it in
 * step with the room backend. joinRoom starts the keep-live service and the room heartbeat, then
 * initialises the engine and asks to join. The real join result arrives later through onEvent,
 * which sets up the microphone, starts a mic heartbeat for anchors and invokes the stored join
 * callback. While joined, a 500 ms task on the main looper reports speaking users to the listener,
 * combining engine speaking events with the third_id-to-uid map built from room broadcasts.
 * quitRoom undoes all of this and detaches the helper from its YoumeRoomV2. Playback volume and
 * capture volume are saved through ConfigManager, and a background-music playlist advances when
 * the engine reports event 13.
 */
package com.tencent.wgroom;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.KeepLiveServiceProtocol;
import com.tencent.wglogin.wgaccess.WGAError;
import com.tencent.wglogin.wgaccess.WGAccessInstance;
import com.tencent.wgroom.Service.WGSMsgBody;
import com.tencent.wgroom.Service.WGSMsgRsp;
import com.tencent.wgroom.preferences.ConfigManager;
import com.tencent.wgroom.sdk.WGBroadcastMsg;
import com.tencent.wgroom.sdk.WGRoomCallBackListener;
import com.tencent.wgroom.sdk.WGRoomUserItem;
import com.tencent.wgroom.serializer.RoomBroadcastSerializer;
import com.tencent.wgroom.serializer.SetMicrophoneStatusSerializer;
import com.youme.voiceengine.MemberChange;
import com.youme.voiceengine.YouMeCallBackInterface;
import com.youme.voiceengine.api;
import com.zego.ve.MainLooperHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives engine events through onEvent once joinRoom's init succeeds and registers this object
 * with youmeHelper.setCallback; quitRoom unregisters it.
 */
public class YoumeRoomHelperV2 implements YouMeCallBackInterface {
	private static final String TAG = "YoumeRoomHelperV2";

	private final boolean sdkReady = true;

	//是否在播放背景音乐
	private boolean bgMusicStopped = true;
	/**
	 * bgMusicStopped changes only in startBgMusic and stopBgMusic, while bgMusicPlaying is also
	 * cleared by pause and set by resume; getBgMusicState reads the first, and the member refresh
	 * and track advance read the second.
	 */
	private boolean bgMusicPlaying = false;

	/**
	 * filePathList and musicDataList are parallel lists that startBgMusic requires to have equal
	 * size; bgMusicIndex indexes both.
	 */
	private List<String> filePathList = new ArrayList<String>();
	private List<String> musicDataList = new ArrayList<String>();
	private int bgMusicIndex = 0;
	private final int maxRetryCount = 3;

	/**
	 * Passed back unchanged to the listener and to the join callback; its channel_id entry is
	 * copied into the music-loop broadcast.
	 */
	private Map<String, String> joinExtras = null;

	private Context appContext;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Set at the end of quitRoom; the mic heartbeat handlers check it so a late heartbeat result
	 * does not start another quit.
	 */
	private boolean quitting = false;


	private YoumeHelper youmeHelper;
	private long roomId;
	private String userId;
	/**
	 * Filled from the mic_pos field of room broadcasts for this user and passed to each new
	 * MicBeatManager.
	 */
	private int micPos;//麦位编号
	private MicBeatManager micBeatManager;
	//业务注册的回调
	@Nullable
	private WGRoomCallBackListener callBackListener = null;
	/**
	 * Stored only when joinChannelSingleMode returns 0, and invoked from onEvent once the engine
	 * reports join success or failure.
	 */
	private Function2<? super Integer, ? super Map<String, String>, Unit> joinCallback;
	private	YoumeRoomV2 youmeRoom;
	private boolean micMuted = false;

	/** <third_id, uid> */
	private Map<String, String> thirdIdToUserId = new HashMap<>();


	//youme的房间id
	private String youmeRoomId = "";

	//房间角色 WGRoomConst.GCloudVoiceMemberRole
	//当前观众默认为游戏观众
	private int memberRole = WGRoomConst.GCloudVoiceMemberRole.Audience.getCode();

	//该用户麦克风状态
	private int micState = WGRoomConst.OpenState.Close.getCode();
	private int speakerState = WGRoomConst.OpenState.Close.getCode();

	/**
	 * Keeps only the application context, which outlives any Activity that is passed in; that
	 * context is used for resources, preferences, the keep-live service and broadcasts.
	 */
	public YoumeRoomHelperV2(long roomId, String userId, YoumeRoomV2 youmeRoom, Context context) {
		this.roomId = roomId;
		this.userId = userId;
		this.youmeRoom = youmeRoom;
		this.appContext = context.getApplicationContext();
		this.youmeHelper = YoumeHelper.getInstance(appContext);
	}
	@Nullable
	public WGRoomCallBackListener getCallBackListener()
	{
		return callBackListener;
	}
	
	public int getMicState(){ return micState; }
	public int getSpeakerState() { return speakerState;}

	/**
	 * Holds engine member ids reported as speaking by events 20 and 22, and this user's own id;
	 * entries are removed by events 17, 21, 22 and 30 and by quitRoom.
	 */
	private final Set<String> speakingUserIds = new HashSet<>();
	/**
	 * Reports only members that appear both in thirdIdToUserId and in speakingUserIds, each mapped
	 * to its uid, and then reposts itself every 500 ms until it is removed from the handler.
	 */
	private final Runnable memberRefreshTask = new Runnable() {
		@Override
		public void run() {
			// Removes any pending copy before reposting, so a post() made by startMemberRefresh
			// while a run is queued still leaves one chain running.
			mainHandler.removeCallbacks(this);
			mainHandler.removeCallbacks(memberRefreshTask);

			List<WGRoomUserItem> users = new ArrayList<>();

			for (String userId : thirdIdToUserId.keySet()) {
				if (!speakingUserIds.contains(userId)) {
					continue;
				}
				WGRoomUserItem user = new WGRoomUserItem();
				user.userId = thirdIdToUserId.get(userId);
				user.memberId = userId;
				users.add(user);
			}

			// While background music plays, the local user is listed as speaking even without a
			// voice event; the own userId fills both fields because it is not looked up in the
			// map.
			if (bgMusicPlaying && !speakingUserIds.contains(YoumeRoomHelperV2.this.userId)) {
				WGRoomUserItem user = new WGRoomUserItem();
				user.userId = YoumeRoomHelperV2.this.userId;
				user.memberId = YoumeRoomHelperV2.this.userId;
				users.add(user);
			}
			if (callBackListener != null) {
				callBackListener.onRoomUsersReceived(roomId, users);
			}
			mainHandler.postDelayed(this, 500);
		}
	};

	/**
	 * Clearing the queue first means a repeated call restarts the loop at once instead of adding a
	 * second loop.
	 */
	private void startMemberRefresh() {
		mainHandler.removeCallbacks(memberRefreshTask);
		mainHandler.post(memberRefreshTask);
	}

	private void stopMemberRefresh() {
		mainHandler.removeCallbacks(memberRefreshTask);
	}

	////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////

	private void notifyJoinResult(boolean success) {
		// Member reporting starts only after a successful join; the listener then receives 0 for
		// success or -1 for failure, together with the join extras.
		if (success) {
			startMemberRefresh();
		}
		if (callBackListener != null) {
			callBackListener.onRoomAttributesChanged(roomId, success ? 0 : -1, joinExtras);
		}
	}

	/**
	 * The stack trace is logged for diagnosis only; quitRoom always passes true here, so the
	 * listener sees 0 even when leaving the engine channels failed.
	 */
	private void notifyQuitResult(boolean success) {
		TLog.e(TAG, "onQuitRoomResult wgRoomCallBackListeners.onQuitRoom");
		TLog.printStackTrace(new Exception());
		if (callBackListener != null) {
			callBackListener.onUserAttributesChanged(roomId, success ? 0 : -1, joinExtras);
		}
	}

	public long getRoomId()
	{
		return roomId;
	}
	public void setCallBackListener(@Nullable WGRoomCallBackListener listener)
	{
		this.callBackListener = listener;
	}

	/**
	 * Sends the message through WGAccessInstance and calls callback once on each path: FAILE for
	 * empty text, roomId 0, a null response or an error, and SUCESS with the converted response
	 * otherwise.
	 */
	private void sendRoomBroadcast(final @NonNull WGSMsgBody msg, final @NonNull Function2<? super Integer, ? super WGSMsgRsp, Unit> callback)
	{
		// Both checks answer callback with a failure for empty text or roomId 0.
		if (TextUtils.isEmpty(msg.text)) {
			TLog.e(TAG, "message text is empty, send room broadcast failed");
			callback.invoke(RetCode.FAILE.getCode(), null);
			return;
		}
		if (roomId == 0) {
			TLog.e(TAG, "roomId is empty,send room broadcast failed");
			callback.invoke(RetCode.FAILE.getCode(), null);
			return;
		}
		RoomBroadcastSerializer serializer = new RoomBroadcastSerializer(roomId, true, msg.msgType, msg.text, msg.extra);
		WGAccessInstance.getInstance().send(serializer,
				new WGAccessInstance.WResponsHandler<RoomBroadcastSerializer>() {
			@Override
			public void onResponse(final RoomBroadcastSerializer response) {
				// Network results are moved onto the main looper, so the callback always runs on
				// the main thread.
				MainLooperHelper.getInstance().postRunnable(new Runnable() {
					@Override
					public void run() {
						if (response == null) {
							callback.invoke(RetCode.FAILE.getCode(), null);
						} else {
							TLog.i(TAG, "send room broadcast success");
							callback.invoke(RetCode.SUCESS.getCode(), WGSMsgRsp.fromOnlineBroadcastRsp(response.response));
						}
					}
				});
			}

			@Override
			public void onError(final WGAError error) {
				MainLooperHelper.getInstance().postRunnable(new Runnable() {
					@Override
					public void run() {
						TLog.i(TAG, "send room broadcast failed,error = " + error.toString());
						callback.invoke(RetCode.FAILE.getCode(), null);
					}
				});
			}
		});
	}

	/**
	 * Uses appContext rather than inContext, and does nothing if no KeepLiveServiceProtocol
	 * service is registered.
	 */
	private void startKeepLive(Context inContext)
	{
		TLog.e(TAG, "onJoinRoom");
		KeepLiveServiceProtocol protocol = WGServiceManager.getService(KeepLiveServiceProtocol.class);
		if (protocol != null) {
			protocol.startKeepLive(appContext);
		}
	}

	public void joinRoom(final String inYoumeRoomId, final int role, final Context inContext,
	                     final Map<String, String> extras, @NonNull final Function2<? super Integer, ? super Map<String, String>, Unit> callback) {
		startKeepLive(inContext);
		// Stops the reporting loop of any earlier session before the fields below are overwritten.
		stopMemberRefresh();
		this.youmeRoomId = inYoumeRoomId;
		this.joinExtras = extras;
		this.memberRole = role;
		TLog.i(TAG, "joinRoom youmeRoomId = " + youmeRoomId + " role = " + role);
		//开启房间心跳
		HeatBeatManager.getInstance().stop();
		HeatBeatManager.getInstance()
				.setContext(appContext.getApplicationContext())
				.setRoom(roomId, true)
				.setCallback(new Function3() {
					@Override
					public Object invoke(Object p1, Object p2, Object p3) {
						return handleRoomEvent((Integer) p1, (Long) p2, (String) p3);
					}

					public Unit handleRoomEvent(Integer eventId, Long roomId, String msg) {
						// Only event 66888 for this same room id ends the session, with a
						// disconnect message; every other heartbeat event is ignored.
						if (eventId.intValue() == 66888 && roomId.longValue() == YoumeRoomHelperV2.this.roomId) {
							if (callBackListener != null) {
								callBackListener.onStreamRemoved(YoumeRoomHelperV2.this.roomId, appContext.getString(R.string.room_disconnect));
							}
							quitRoom();
						}
						return null;
					}
				})
				.start();
		// Clears any mic heartbeat left from before; onEvent creates a new one when an anchor's
		// join succeeds.
		if (micBeatManager != null) {
			micBeatManager.destroy();
			micBeatManager = null;
		}
		youmeHelper.init(new Function1() {
			@Override
			public Object invoke(Object o) {
				return handleJoinResult((Integer) o);
			}

			public Object handleJoinResult(Integer initResult) {
				if (initResult.intValue() == RetCode.SUCESS.getCode()) {
					// The engine options are set before joining so that they apply to the new
					// channel; VAD and auto-send status feed the speaking events handled in
					// onEvent.
					api.setReleaseMicWhenMute(true);
					api.setVadCallbackEnabled(true);
					api.setMicLevelCallback(10);
					api.setAutoSendStatus(true);

					// Registers for events before joining, otherwise the join result events 2 and
					// 3 would not reach onEvent.
					youmeHelper.setCallback(YoumeRoomHelperV2.this);
					int ret = api.joinChannelSingleMode(userId, youmeRoomId, 5);
					TLog.e(TAG, "joinChannelSingleMode mRole = "  + memberRole + " ret = " + ret);
					// A return of 0 only means the request was accepted, so the callback is kept
					// for onEvent instead of being invoked here.
					if (ret == 0) {
						joinCallback = callback;
					} else {
						// On failure an anchor reports off-mic success (status 3), then quitRoom
						// runs, and only after that is the caller's callback invoked with FAILE.
						if (role == WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) {
							setAnchorStatus(false, true);
						}
						notifyJoinResult(false);
						quitRoom();
						callback.invoke(RetCode.FAILE.getCode(), extras);
					}
				} else {
					if (role == WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) {
						setAnchorStatus(false, true);
					}
					notifyJoinResult(false);
					quitRoom();
					callback.invoke(RetCode.FAILE.getCode(), extras);
				}
				return null;
			}
		});

	}

	/**
	 * Leaves every engine channel, not only this room's, and reports success only when the engine
	 * returns 0.
	 */
	private boolean quitVoiceRoom()
	{
		TLog.e(TAG, "start quitVoiceRoom");
		//sdk有退出语音房间的接口，退出房间里所有的房间
		int ret = api.leaveChannelAll();
		TLog.e(TAG, "leaveChannelAll ret = "  + ret);
		return 0 == ret;
	}


	//退出房间
	public boolean quitRoom() {
		TLog.e(TAG, "helper quitRoom");
		TLog.printStackTrace(new Exception());
		// The engine channels are left first so that the backend status reflects the result: 0
		// sends status 3 and anything else sends status 4, and both set the role to audience.
		boolean quitResult = quitVoiceRoom();
		TLog.e(TAG, "helper quitRoom quitVoiceRoom ret = " + quitResult);
		if (quitResult) {
			setAnchorStatus(false, true);
		} else {
			setAnchorStatus(false, false);
		}
		stopMemberRefresh();
		speakingUserIds.clear();
		// Detaching the engine callback stops later events from touching this helper's state.
		youmeHelper.setCallback(null);
		if (micBeatManager != null){
			micBeatManager.destroy();
			micBeatManager = null;
		}
		HeatBeatManager.getInstance().stop();

		// The listener is notified before it is cleared at the end; callers that need to notify
		// after quitting copy the listener first.
		notifyQuitResult(true);
		// Lets the owning room drop its reference to this helper.
		youmeRoom.clearRoomHelper();
		callBackListener = null;
		this.quitting = true;
		return quitResult;
	}
	
	public void sendBroadcast(final WGSMsgBody msg, final Function2<? super Integer, ? super WGSMsgRsp, Unit> function)
	{
		sendRoomBroadcast(msg, function);
	}

	//上麦
	public boolean takeMic() {
		boolean ret = false;
		// An existing anchor only reports on-mic success (status 1) to the backend; the engine
		// role and the microphone are left unchanged.
		if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) {
			setAnchorStatus(true, true);
			ret = true;
		} else {
			//关闭发送mic_beat** 恢复空闲状态
			if (micBeatManager != null){
				micBeatManager.destroy();
				micBeatManager = null;
			}

			// Changes the engine role in the current channel; only a return of 0 counts as being
			// on the mic.
			int resultCode = api.setUserRole(5);
			TLog.i(TAG, "takeMicOrCPos setUserRole ret = " + resultCode);
			ret = resultCode == 0;
			if (ret) {
				// Applies the saved capture volume, which opens the mic unless it is muted or the
				// volume is 0, and then reports status 1.
				openMicInner();
				setAnchorStatus(true, true);
				// Starts the mic heartbeat with the current micPos; handleBroadcastMsg later
				// updates it through setRoomType if the position changes.
				micBeatManager = new MicBeatManager(roomId, true, 0, userId, micPos, 3, new Function2() {
					@Override
					public Object invoke(Object o, Object o2) {
						return handleMicBeat((Integer) o, (String) o2);
					}

					public Unit handleMicBeat(Integer errorCode, String errorMsg) {
						if (errorCode == 200 && !quitting) { //未上麦返回消息
							TLog.e(TAG, "MIC_USER_NOT_EXIST roomId = " + roomId);
							// The listener is copied because quitRoom sets callBackListener to
							// null before the message can be delivered.
							WGRoomCallBackListener cpCallBack = callBackListener;
							quitRoom();
							if (cpCallBack != null) {
								cpCallBack.onStreamPlayStarted(roomId, appContext.getString(R.string.mic_beat_200));
							}
						} else if (errorCode == 16888 && !quitting) {  //心跳失败
							// Here the listener is notified before quitRoom, so no copy is needed.
							if (callBackListener != null)
							{
								callBackListener.onStreamRemoved(roomId, appContext.getString(R.string.room_disconnect));
							}
							quitRoom();
						}
						return null;
					}
				});
				micBeatManager.start();
			} else {
				//执行一下闭麦
				closeMic();
				// Reports status 2 and leaves memberRole as audience.
				setAnchorStatus(true, false);
			}
		}
		return ret;
	}

	//下麦
	public boolean cancelMic() {
		boolean ret = false;
		// An audience member only reports off-mic success (status 3).
		if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Audience.getCode()) {
			setAnchorStatus(false, true);
			ret = true;
		} else {
			// closeMic is called inside the log message, so the mic is closed whatever the role
			// change returns.
			int resultCode = api.setUserRole(1);
			TLog.i(TAG, "cancelMicOrCPos ret = " + resultCode + " rett = " + closeMic());
			ret = resultCode == 0;
			// Status 3 is reported and the role becomes audience whatever resultCode is; only the
			// return value carries the engine result.
			setAnchorStatus(false, true);
			if (micBeatManager != null) {
				micBeatManager.destroy();
				micBeatManager = null;
			}
		}
		return ret;
	}

	/**
	 * Re-applies the saved playback volume, which also mutes or unmutes the speaker to match it.
	 */
	private void applySavedPlayVolume()
	{
		int vol = getPlayVolume();
		setPlayVolume(vol);
	}
	
	/**
	 * The value is clamped to 0..100 and saved: for example 150 becomes 100 and -5 becomes 0, and
	 * 0 mutes the speaker.
	 */
	public void setPlayVolume(int value)
	{
		int newValue = value < 0 ? 0 : value;
		newValue = newValue > 100 ? 100 : newValue;
		api.setVolume(newValue);
		ConfigManager.getInstance(appContext).putInt2("USER_PLAY_VOLUME", newValue);
		
		if (newValue > 0)
		{
			openSpeaker();
		}
		else
		{
			closeSpeaker();
		}
	}

	public int getPlayVolume()
	{
		// Falls back to 50 when no value has been saved.
		return ConfigManager.getInstance(appContext).getIntOrDefault("USER_PLAY_VOLUME", 50);
	}

	public boolean openSpeaker() {
		boolean ret = false;
		api.setSpeakerMute(false);
		speakerState = WGRoomConst.OpenState.Open.getCode();
		return ret;
	}

	public boolean closeSpeaker() {
		boolean ret = true;
		api.setSpeakerMute(true);
		speakerState = WGRoomConst.OpenState.Close.getCode();
		return ret;
	}

	//设置麦克风音量
	public void setCaptureVolume(int value) {
		// The value is clamped to 0..100 as in setPlayVolume and saved under USER_CAPTURE_VOLUME.
		int newValue = value < 0 ? 0 : value;
		newValue = newValue > 100 ? 100 : newValue;

		// While muted the microphone stays muted, but the requested value is saved so unmuting
		// restores it.
		if (micMuted) {
			api.setMicrophoneMute(true);
		} else {
			api.setVolume(newValue);
		}
		ConfigManager.getInstance(appContext).putInt2("USER_CAPTURE_VOLUME", newValue);
		
		// A volume of 0 closes the mic. A positive volume while muted only marks the mic as open:
		// for example, muted with 70 keeps the mic muted, saves 70 and sets micState to Open, so
		// unmuteMic later reapplies it.
		if (newValue > 0)
		{
			if (!micMuted) {
				openMic();
			} else {
				micState = WGRoomConst.OpenState.Open.getCode();
			}
		}
		else
		{
			closeMic();
		}
	}
	
	public int getCaptureVolume()
	{
		// Falls back to 50 when nothing has been saved.
		return ConfigManager.getInstance(appContext).getIntOrDefault("USER_CAPTURE_VOLUME", 50);
	}

	//按保存的音量设置麦克风
	private void openMicInner()
	{
		TLog.e(TAG, "openMicInner");
		setCaptureVolume(getCaptureVolume());
	}
	//打开麦克风
	public boolean openMic(){
		boolean ret = false;
		// micState records the intent that muteMic and unmuteMic check before they reapply the
		// volume.
		api.setMicrophoneMute(false);
		micState = WGRoomConst.OpenState.Open.getCode();
		ret = true;
		return ret;
	}

	//关闭麦克风
	public boolean closeMic(){
		boolean ret = true;
		api.setMicrophoneMute(true);
		micState = WGRoomConst.OpenState.Close.getCode();
		return ret;
	}


	//上麦或下麦，同步到房间管理员后台。
	//status 1:上麦 成功 2：上麦 失败 3：下麦 成功 4：下麦 失败
	private void setAnchorStatus(boolean onMic, boolean ret){
		TLog.e(TAG, "setAnchorStatus onMic = " + onMic + " success = " + ret);
		// memberRole becomes anchor only when both flags are true, so a failed attempt to take the
		// mic leaves the user as audience.
		if (onMic && ret) {
			memberRole = WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode();
		} else {
			memberRole = WGRoomConst.GCloudVoiceMemberRole.Audience.getCode();
		}
		int status = 1;
		if (onMic && ret) {
			status = 1;
		} else if (onMic && ! ret) {
			status = 2;
		} else if (! onMic && ret) {
			status = 3;
		} else if (! onMic && ! ret) {
			status = 4;
		}
		// The backend reply is only logged; a failure here never changes local state or the return
		// value of the caller.
		SetMicrophoneStatusSerializer serializer = new SetMicrophoneStatusSerializer(roomId,true, status,0, userId);
		WGAccessInstance.getInstance().send(serializer,new WGAccessInstance.WResponsHandler<SetMicrophoneStatusSerializer>() {
			@Override
			public void onResponse(SetMicrophoneStatusSerializer state) {
				if (state == null) {
					TLog.i(TAG, "setAnchorStatus fail response == null");
				} else {
					TLog.i(TAG, "setAnchorStatus success ");
				}

			}

			@Override
			public void onError(WGAError wGAError) {
				TLog.e(TAG, "setAnchorStatus failed, error = " + wGAError.toString());
			}
		});

	}

	//处理房间广播，更新用户映射和自己的麦位
	public void handleBroadcastMsg(final WGBroadcastMsg msg) {
		// Runs on the main looper, the same thread as memberRefreshTask, which reads
		// thirdIdToUserId.
		MainLooperHelper.getInstance().postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					// A null result leaves the current map unchanged; otherwise the map is rebuilt
					// from scratch on every broadcast.
					JSONArray userArray = RoomProxyV2.mergeMicUserInfos(new JSONObject(msg.content));
					if (userArray != null) {
						thirdIdToUserId.clear();
						for (int index = 0; index < userArray.length(); index++) {
							JSONObject user = userArray.optJSONObject(index);
							if (user == null) {
								continue;
							}
							String uid = user.optString("user_id");
							String thirdId = user.optString("third_id");
							// Entries that lack either id are skipped, so they never appear in the
							// speaking list.
							if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(thirdId)) {
								thirdIdToUserId.put(thirdId, uid);
							}
							if (TextUtils.equals(userId, uid)) {
								int pos = user.optInt("mic_pos");
								// optInt gives 0 when mic_pos is missing, and 0 or an unchanged
								// position is ignored; a new position also goes to the running mic
								// heartbeat.
								if (pos > 0 && micPos != pos) {
									micPos = pos;
									if (micBeatManager != null) {
										micBeatManager.setRoomType(pos);
									}
								}
							}
						}
					}
				} catch (Throwable e) {
					// Parse errors and any other exception are logged and the message is dropped.
					TLog.printStackTrace(e);
				}
			}
		});
	}

	/////////////////////////////////////////////////////////////

	private ArrayList<String> buildPreDownloadList()
	{
		ArrayList<String> list = new ArrayList<String>();
		// Doubling the list gives the next two entries with wrap-around: with [a,b,c] and index 2
		// the result is a,b. With [a,b] and index 1 it is a,b, which includes the current track; a
		// single track gives an empty list.
		if (musicDataList != null && musicDataList.size() > 1)
		{
			ArrayList<String> tmpList = new ArrayList<String>();
			tmpList.addAll(this.musicDataList);
			tmpList.addAll(this.musicDataList);

			list.add(tmpList.get(bgMusicIndex + 1));
			list.add(tmpList.get(bgMusicIndex + 2));
		}
		return list;
	}

	@Override
	public void onEvent(int eventType, int errorCode, String roomId, Object param) {
		if (eventType == 2) { //进入房间成功
			TLog.e(TAG, "YOUME_EVENT_JOIN_OK mRole = " + memberRole);
			// Configures the headset monitor through setHeadsetMonitorOn(false, true) for every
			// successful join, before either role is handled.
			api.setHeadsetMonitorOn(false, true);
			// For an anchor the order is: report status 1, notify the listener and start
			// reporting, apply the volumes, invoke the join callback, and then start the mic
			// heartbeat.
			if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) {
				setAnchorStatus(true, true);
				notifyJoinResult(true);
				applySavedPlayVolume();
				openMicInner();
				if (joinCallback != null) {
					joinCallback.invoke(RetCode.SUCESS.getCode(), joinExtras);
				}
				// Uses the same heartbeat handling as takeMic: 200 quits and reports through
				// onStreamPlayStarted, and 16888 reports a disconnect and quits, both only while
				// not quitting.
				micBeatManager = new MicBeatManager(this.roomId, true, 0, this.userId, micPos, 3, new Function2() {
					@Override
					public Object invoke(Object o, Object o2) {
						return handleMicBeat((Integer) o, (String) o2);
					}

					public Unit handleMicBeat(Integer errorCode, String errorMsg) {
						if (errorCode == 200 && !quitting) { //未上麦返回消息
							TLog.e(TAG, "MIC_USER_NOT_EXIST roomId = " + YoumeRoomHelperV2.this.roomId);
							WGRoomCallBackListener cpCallBack = callBackListener;
							quitRoom();
							if (cpCallBack != null) {
								cpCallBack.onStreamPlayStarted(YoumeRoomHelperV2.this.roomId, appContext.getString(R.string.mic_beat_200));
							}
						} else if (errorCode == 16888 && !quitting) {  //心跳失败
							if (callBackListener != null)
							{
								callBackListener.onStreamRemoved(YoumeRoomHelperV2.this.roomId, appContext.getString(R.string.room_disconnect));
							}
							quitRoom();
						}
						return null;
					}
				});
				micBeatManager.start();
			} else {
				// An audience member joins with the saved playback volume and the mic closed.
				applySavedPlayVolume();
				closeMic();
				notifyJoinResult(true);
				if (joinCallback != null) {
					joinCallback.invoke(RetCode.SUCESS.getCode(), joinExtras);
				}
			}
		} else if (eventType == 3) { //进入房间失败
			TLog.e(TAG, "YOUME_EVENT_JOIN_FAILED");
			// A failed anchor reports status 3 before quitRoom, which then sends its own status as
			// well.
			if (memberRole == WGRoomConst.GCloudVoiceMemberRole.Anchor.getCode()) {
				setAnchorStatus(false, true);
			}
			notifyJoinResult(false);
			quitRoom();
			if (joinCallback != null) {
				joinCallback.invoke(RetCode.FAILE.getCode(), joinExtras);
			}
		} else if (eventType == 13) {
			TLog.e(TAG, "YOUME_EVENT_JOIN_FAILED");

			//背景音乐播放结束，播放下一首存在的文件
			if (bgMusicPlaying && joinExtras != null && appContext != null &&
					filePathList != null && filePathList.size() > 0 &&
					musicDataList != null && musicDataList.size() > 0) {
				// Searches forward from the next index for a file that exists, then wraps to the
				// start. With 4 files, index 1, file 2 missing and file 3 present, the new index
				// is 3. The current index is never checked, so when nothing else exists playback
				// restarts at index 0.
				int tmpIndex = -1;
				for (int i = bgMusicIndex + 1; i < filePathList.size(); ++i) {
					if (new File(filePathList.get(i)).exists()) {
						tmpIndex = i;
						break;
					} else {
						TLog.e(TAG, "onPlayEnd not exists " + filePathList.get(i));
					}
				}

				if (tmpIndex == -1) {
					for (int i = 0; i < bgMusicIndex; ++i) {
						if (new File(filePathList.get(i)).exists()) {
							tmpIndex = i;
							break;
						} else {
							TLog.e(TAG, "onPlayEnd not exists " + filePathList.get(i));
						}
					}
				}
				bgMusicIndex = tmpIndex == -1 ? 0 : tmpIndex;
				api.playBackgroundMusic(filePathList.get(bgMusicIndex), false);

				// Announces the new track, its channel and the next two entries for pre-download
				// to any listener of the music_loop_play broadcast.
				Intent intent = new Intent("music_loop_play");
				intent.putExtra("music", musicDataList.get(bgMusicIndex));
				intent.putExtra("channel_id", joinExtras.get("channel_id"));
				intent.putExtra("pre_download_list", buildPreDownloadList());
				appContext.sendBroadcast(intent);
			}
		//更新正在说话的用户
		} else if (20 == eventType && param != null) {
			speakingUserIds.add(param.toString());
		} else if (21 == eventType) {
			speakingUserIds.remove(param.toString());
		} else if (22 == eventType) {
			// For event 22 a positive errorCode marks the local user as speaking and any other
			// value clears it.
			if (errorCode > 0) {
				speakingUserIds.add(userId);
			} else {
				speakingUserIds.remove(userId);
			}
		} else if (17 == eventType) {
			speakingUserIds.remove(param.toString());
		} else if (30 == eventType) {
			speakingUserIds.remove(userId);
		} else if (11 == eventType) { //断线
			// Only errorCode -1000 ends the session; other values of event 11 are ignored.
			if (errorCode == -1000) {
				if (callBackListener != null) {
					callBackListener.onStreamRemoved(this.roomId, appContext.getString(R.string.room_disconnect));
				}
				quitRoom();
			}
		} else if (65 == eventType) { //被踢出房间
			// Copied before quitRoom clears callBackListener, so the kick message can still be
			// delivered.
			WGRoomCallBackListener cpCallBack = callBackListener;
			quitRoom();
			if (cpCallBack != null) {
				cpCallBack.onStreamAdded(this.roomId, "你已被踢出房间");
			}
		}
	}

	////////////////////////////////////////
	// background music relative apis

	//获取背景音乐播放状态
	public int getBgMusicState(){
		// Returns 1 when stopped and 0 otherwise; a paused track still gives 0.
		int ret = 0;
		if (bgMusicStopped) {
			ret = 1;
		}
		return ret;
	}

	//暂停背景音乐
	public void pauseBgMusic() {
		// Pausing leaves bgMusicStopped unchanged, so the track is not treated as stopped, but the
		// local user is no longer added as speaking.
		int ret = api.pauseBackgroundMusic();
		TLog.e(TAG, "PauseBGMPlay ret = " + ret);
		bgMusicPlaying = false;
	}

	//停止播放背景音乐
	public void stopBgMusic() {
		// Because startBgMusic keeps the caller's list objects, these clear calls empty those same
		// lists.
		int ret = api.stopBackgroundMusic();
		TLog.e(TAG, "StopBGMPlay ret = " + ret);
		bgMusicStopped = true;
		bgMusicPlaying = false;
		filePathList.clear();
		musicDataList.clear();
	}

	//恢复背景音乐
	public void resumeBgMusic() {
		TLog.e(TAG, "ResumeBGMPlay mBGMusicPlaying = " + bgMusicPlaying);
		// Resumes only when not already playing, so a repeated call does not call the engine
		// again.
		if (!bgMusicPlaying) {
			int ret = api.resumeBackgroundMusic();
			TLog.e(TAG, "resumeBackgroundMusic ret = " + ret);
			bgMusicPlaying = true;
		}

	}

	//播放背景音乐
	public void startBgMusic(List<String> filePathList, List<String> musicNameList) {
		// The call is ignored unless both lists are non-empty and the same size, since one index
		// is used for both.
		if (filePathList == null || filePathList.size() <= 0 ||
				musicNameList == null || musicNameList.size() <= 0 ||
				musicNameList.size() != filePathList.size() ) {
			return;
		}

		TLog.e(TAG, "StartBGMPlay filePathList = " + filePathList + " musicDataList = " + musicNameList);

		// Stops any current track and restarts from the first entry.
		api.stopBackgroundMusic();
		bgMusicIndex = 0;
		this.filePathList = filePathList;
		this.musicDataList = musicNameList;
		api.playBackgroundMusic(filePathList.get(bgMusicIndex), false);
		bgMusicStopped = false;
		bgMusicPlaying = true;
	}

	//设置背景音乐音量
	public void setBgMusicVolume(int value){
		// Integer division scales the value down: 100 becomes 12 and any value below 8 becomes 0.
		api.setBackgroundMusicVolume(value / 8);
	}

	////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////
	//静音麦克风
	public int muteMic() {
		int ret =  RetCode.SUCESS.getCode();
		// Muting twice is harmless and both calls return SUCESS.
		if (micMuted) {
			TLog.i(TAG, "muteMic already mute");
			ret =  RetCode.SUCESS.getCode();
		} else {
			micMuted = true;
			// Reapplied only while the mic is open; setCaptureVolume keeps the mic muted while
			// micMuted is set.
			if (micState == WGRoomConst.OpenState.Open.getCode()) {
				setCaptureVolume(getCaptureVolume());
			}
			ret =  RetCode.SUCESS.getCode();
		}
		return ret;
	}

	//取消静音麦克风
	public int unmuteMic() {
		int ret = RetCode.SUCESS.getCode();
		if (!micMuted) {
			TLog.i(TAG, "unmuteMic already unmute");
			ret = RetCode.SUCESS.getCode();
		} else {
			micMuted = false;
			// Reapplying the saved volume here unmutes the engine mic through openMic when that
			// volume is above 0.
			if (micState == WGRoomConst.OpenState.Open.getCode()) {
				setCaptureVolume(getCaptureVolume());
			}
			ret = RetCode.SUCESS.getCode();
		}
		return ret;
	}

	public boolean isMicMuted(){
		return micMuted;
	}
	
			/**
			 * These three callbacks have empty bodies, so REST results, member changes and engine
			 * broadcasts have no effect here; membership comes from handleBroadcastMsg and
			 * speaking state from onEvent.
			 */
			@Override public void onRequestRestAPI(int requestId, int errorCode, String query, String result) {

			}

			@Override
			public void onMemberChange(String channelId, MemberChange[] memberChanges, boolean isUpdate) {

			}

			@Override public void onBroadcast(int type, String channelId, String param1, String param2, String content) {

			}
}
