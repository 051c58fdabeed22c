/*
 * Keeps a room's presence alive by sending hello requests on a dedicated HandlerThread, at an
 * interval the server can change. On every connectivity change with a network up, it also sends a
 * hello and a mic list request, then repeats both a second later. Callers configure it with
 * setContext, setRoom and setCallback, then call start(), which sends the first hello at once and
 * registers the network receiver. stop() cancels pending heartbeats and drops the callback. A fail
 * counter shared across hello responses triggers an access reconnect after more than 12
 * consecutive failures.
 */
package com.tencent.wgroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.tencent.common.log.TLog;
import com.tencent.protocol.expressmsg.ext.BusinessType;
import com.tencent.wglogin.wgaccess.AccessManager;
import com.tencent.wglogin.wgaccess.WGAError;
import com.tencent.wglogin.wgaccess.WGAccess;
import com.tencent.wglogin.wgaccess.WGAccessInstance;
import com.tencent.wgroom.serializer.HelloSerializer;
import com.tencent.wgroom.serializer.RoomBroadcastSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class HeatBeatManager {

	private static volatile HeatBeatManager instance = null;

	private static final String TAG = "HeatBeatManager";
	private Context context;
	private Function3<Integer, Long, String, Unit> callback;
	private long roomId;
	private boolean fixedRoomType;
	/**
	 * Counts hello errors; it is reset when a reconnect is triggered and when a response arrives
	 * with an error code other than 200.
	 */
	private int continuousFailCount = 0;
	/**
	 * Zero means no interval yet: start() then uses 60000 ms, and positive nextHelloTimespan
	 * values from responses replace it. Being on the singleton, it survives stop/start.
	 */
	private int heartbeatInterval = 0;
	private final int heartbeatWhat = 101;
	private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A connectivity broadcast while some network is connected triggers an immediate hello
			// and mic list request, repeated after 1000 ms on the heart thread.
			if (null != HeatBeatManager.this.context && isNetworkAvailable(HeatBeatManager.this.context)) {
				sayHello(false);
				requestMicList(1);
				if(heartHandler != null) {
					heartHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							sayHello(false);
							requestMicList(1);
						}
					}, 1000);
				}
			}
		}
	};
	private HeatBeatManager() {
	}

	public static HeatBeatManager getInstance() {
		if (instance == null) {
			synchronized (HeatBeatManager.class) {
				if (instance == null) {
					instance = new HeatBeatManager();
				}
			}
		}
		return instance;
	}

	public Looper getLooper() {
		return heartThread.getLooper();
	}

	private HandlerThread heartThread;
	private Handler heartHandler;

	{
		// The heartbeat loop runs on its own thread, so the periodic sayHello calls do not run on
		// the main thread.
		heartThread = new HandlerThread("heart thread");
		heartThread.start();
		heartHandler = new Handler(heartThread.getLooper(), new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				TLog.i("HeatBeatManager", "handleMessage msg.what = " + msg.what);
				if (msg.what == heartbeatWhat) {
					// Clearing first leaves at most one pending heartbeat, even if start() queued
					// another message meanwhile.
					heartHandler.removeMessages(heartbeatWhat);

					sayHello(true);
					TLog.e("HeatBeatManager", "sendEmptyMessageDelayed " + describeState());
					// Uses the interval known at this moment; a response that arrives later and
					// sets, say, 30000 only affects the cycle after this one.
					heartHandler.sendEmptyMessageDelayed(heartbeatWhat, heartbeatInterval);
				}
				return true;
			}
		});
	}

	public HeatBeatManager setRoom(long roomId, boolean fixedRoomType) {
		this.roomId = roomId;
		this.fixedRoomType = fixedRoomType;
		// Returns the static instance, the same object as this for the singleton, so calls can be
		// chained.
		return instance;
	}

	public HeatBeatManager setContext(Context context) {
		// Only the application context is kept, so the receiver is registered and unregistered on
		// the same context object.
		this.context = context.getApplicationContext();
		return instance;
	}

	public HeatBeatManager setCallback(Function3<Integer, Long, String, Unit> callback) {
		this.callback = callback;
		return instance;
	}

	/**
	 * 请求麦位信息
	 *
	 * @param retry 失败时剩余的重试次数
	 */
	private void requestMicList(final int retry) {
		// A roomId of 0 means setRoom was never called with a room, so nothing is sent.
		if (roomId == 0) {
			TLog.e(TAG, "sayMicListNotifyRequest hello roomId is empty,please with roomId and roomType");
			return;
		}
		TLog.e(TAG, "sayMicListNotifyRequest start");
		RoomBroadcastSerializer reqSerializer = new RoomBroadcastSerializer(roomId, fixedRoomType, BusinessType.BUSINESS_TYPE_MIDDLE_MIC_LIST_NOTIFY.getValue(), "", "");
		WGAccessInstance.getInstance().send(reqSerializer, new WGAccessInstance.WResponsHandler<RoomBroadcastSerializer>() {
			@Override
			public void onError(WGAError wgAError) {
				TLog.e(TAG, "sayMicListNotifyRequest failed, error=" + wgAError);
				// With the initial retry of 1, a failure sends one more request with retry 0,
				// which does not retry again, so at most two requests go out.
				if (retry > 0) {
					requestMicList(retry - 1);
				}
			}

			@Override
			public void onResponse(RoomBroadcastSerializer serializer) {
				TLog.e(TAG, "sayMicListNotifyRequest success, response=" + serializer);
			}
		});
	}

	private void sayHello(final boolean needRetrySayHello) {

		if (roomId == 0) {
			TLog.e(TAG, "say hello roomId is empty,please with roomId and roomType");
			return;
		}
		TLog.e(TAG, "sayHelloRequest start");
		HelloSerializer sayHelloRequest = new HelloSerializer(roomId, fixedRoomType);

		// Captured so the callback reports the room this hello was sent for, even if setRoom
		// changes roomId before the response arrives.
		final long currentRoomId = roomId;
		WGAccessInstance.getInstance().send(sayHelloRequest, new WGAccessInstance.WResponsHandler<HelloSerializer>() {
			@Override
			public void onError(WGAError wgAError) {
				TLog.e(TAG, "say hello failed, error=" + wgAError.toString());
				// The retry hello also counts, so a failed heartbeat whose retry also fails adds
				// 2; the 13th consecutive error passes the limit and resets the counter to 0.
				continuousFailCount++;
				if (continuousFailCount > 12) {
					TLog.e(TAG, "continuousFailCount = " + continuousFailCount + " FAIL_RECONNECT_MAX_COUNT = 12 触发reconnect");
					continuousFailCount = 0;
					AccessManager em = WGAccess.getManager();
					// If no manager exists, no reconnect happens, but the counter has already been
					// reset.
					if (em != null) {
						em.reconnect();
					}
				}

				// The retry passes false, so each heartbeat causes at most one extra hello.
				if (needRetrySayHello) {
					sayHello(false);
				}
			}

			@Override
			public void onResponse(HelloSerializer serializer) {
				TLog.i(TAG, "say hello success next nextHelloTimespan = " + serializer.nextHelloTimespan + " returnCode = " + serializer.errorCode + " errMsg = " + serializer.errorMessage);
				// For code 200 the callback gets the captured room id and the message, and neither
				// the interval nor the fail count changes.
				if (serializer.errorCode == 200) {
					if (callback != null) {
						callback.invoke(66888, currentRoomId, ""+serializer.errorMessage);
					}
				} else {
					// A non-positive timespan keeps the current interval.
					if (serializer.nextHelloTimespan > 0) {
						heartbeatInterval = serializer.nextHelloTimespan;
					}
					continuousFailCount = 0;
				}
			}
		});
	}

	public void start() {

		// The 60000 ms default applies only when no earlier response has set an interval.
		if (heartbeatInterval == 0) {
			heartbeatInterval = 60000;
		}

		// Remove-then-send makes repeated start() calls restart the cycle with a hello right away,
		// rather than stacking several heartbeat loops.
		heartHandler.removeMessages(heartbeatWhat);
		heartHandler.sendEmptyMessage(heartbeatWhat);
		TLog.i(TAG, "start say heat hello " + describeState());

		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		try {
			// Unregistering first keeps a second start() from registering the receiver twice; the
			// exception from a receiver that was never registered, or from a null context, is
			// ignored.
			context.getApplicationContext().unregisterReceiver(networkReceiver);
		} catch (Exception e) {
		}
		if (context != null) {
			context.getApplicationContext().registerReceiver(networkReceiver, filter);
		}
	}

	public void stop() {
		TLog.i(TAG, "remove say heat hello " + describeState());
		heartHandler.removeMessages(heartbeatWhat);
		TLog.e(TAG, "removeMessages " + describeState());

		// the receiver may not be registered; that failure is ignored
		try {
			context.getApplicationContext().unregisterReceiver(networkReceiver);
		} catch (Exception e) {
		}
		// Once the callback is null, responses to hellos still in flight are not reported, though
		// they can still update the interval. roomId is kept.
		callback = null;
	}

	private String describeState() {
		// The constant 60000 printed here is the default interval used by start().
		return "  roomId = " + roomId + " isFixedRoomType = " + fixedRoomType + " nextHelloTimespan = " + heartbeatInterval + " " +
				"DELAY_MILLLIS = " +60000;
	}

	/**
	 * Returns true if any network reports connected; a null context, a missing
	 * ConnectivityManager, an empty list or any exception gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		if (context == null) {
			return false;
		} else {
			try {
				ConnectivityManager cm = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (cm == null) {
					Log.w(TAG, "couldn't get connectivity manager");
				} else {
					NetworkInfo[] tempNetworkInfo = cm.getAllNetworkInfo();
					if (tempNetworkInfo != null) {
						for (int i = 0; i < tempNetworkInfo.length; i++) {
							if (tempNetworkInfo[i].isConnected()) {
								Log.d(TAG, "network is available");
								return true;
							}
						}
					}
				}
				Log.d(TAG, "network is not available");
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		return false;
	}
}
