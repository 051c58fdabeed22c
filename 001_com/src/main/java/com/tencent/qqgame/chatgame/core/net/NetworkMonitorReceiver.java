package com.tencent.qqgame.chatgame.core.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;

/**
 * Class used to monitor network link of the SDK.
 * 
 */
public class NetworkMonitorReceiver extends BroadcastReceiver {
	/**
	 * Tag
	 */
	private static final String TAG = NetworkMonitorReceiver.class
			.getSimpleName();
	/**
	 * Singleton instance
	 */
	private static NetworkMonitorReceiver instance = null;
	/**
	 * Control flag to identify if the receiver is registered
	 */
	boolean registered = false;
	/**
	 * A handler to descrease the frequreny of receiver being triggered
	 */
	private Handler handler = new NetworkChangeHandler(this,
			Looper.getMainLooper());
	/**
	 * a debug counter used recording how many times the receiver are being
	 * called
	 */
	private static int receiveCount = 0;

	/**
	 * Get singleton instance of {@link NetworkMonitorReceiver}
	 * 
	 * @return the shared receiver
	 */
	public static NetworkMonitorReceiver getInstance() {
		// Created lazily on first use. register and unregister both act on this one shared
		// receiver.
		if (instance == null) {
			instance = new NetworkMonitorReceiver();
		}
		return instance;
	}

	private NetworkMonitorReceiver() {

	}

	/**
	 * Called when network state is changed. The intent is handed to
	 * {@link #handleConnectivityChange(Context, Intent)} after a 5 second
	 * delay; a newer broadcast replaces a pending one.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.d("SocketMonitor", "onReceiveBroadcase");
		// Any queued message is dropped before the new one is posted, so a burst of broadcasts
		// gives one call with the last intent. For example, broadcasts at 0 s and 3 s lead to a
		// single handling at 8 s.
		handler.removeMessages(0);
		Message msg = Message.obtain();
		msg.what = 0;
		msg.obj = intent;
		handler.sendMessageDelayed(msg, 5000);

		// for debug
		setReceiveCount(getReceiveCount() + 1);
	}

	/**
	 * Register the {@link NetworkMonitorReceiver}
	 * 
	 * @param context
	 *            Application context.
	 */
	public void register(Context context) {
		// This locks on the TAG constant, the same monitor that the static unregister uses, so the
		// two never interleave.
		synchronized (TAG) {
			if (!registered) {
				try {
					IntentFilter intentFilter = new IntentFilter();
					intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
					context.registerReceiver(this, intentFilter);
				} catch (Throwable e) {
					e.printStackTrace();
				}
				// This flag is set even when registerReceiver threw, so later calls do not try to
				// register again.
				registered = true;
			}
		}
	}

	/**
	 * Unregister the {@link NetworkMonitorReceiver}
	 * 
	 * @param context
	 *            Application context.
	 */
	public static void unregister(Context context) {
		synchronized (TAG) {
			// This does nothing when the singleton was never created or is not registered, so
			// calling it twice is harmless.
			if (instance != null && instance.registered) {
				context.unregisterReceiver(instance);
				instance.registered = false;
			}
		}
	}

	private static void setReceiveCount(int count) {
		NetworkMonitorReceiver.receiveCount = count;
	}

	private static int getReceiveCount() {
		return NetworkMonitorReceiver.receiveCount;
	}

	/**
	 * A reconnect happens only when the broadcast's network info reports CONNECTED. Disconnects,
	 * missing info and other actions are ignored.
	 */
	public void handleConnectivityChange(Context context, Intent intent) {
		String action = intent.getAction();
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			NetworkInfo info = (NetworkInfo) intent
					.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
			if (info != null) {
				if (info.getState() == NetworkInfo.State.CONNECTED) {
					LogUtil.d("SocketMonitor", "reconnected");
					NetworkService.getInstance().reconnect();
				}
			}
		}
	}

	/**
	 * 
	 * @return 返回是否有有效的可用网络链接
	 */
	public static boolean isNetworkAvailable() {
		// PluginConstant.context must be set before this is called.
		Context ctx = PluginConstant.context;
		ConnectivityManager connectivityManager = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null
				&& networkInfo.getState() == NetworkInfo.State.CONNECTED) {
			LogUtil.d("SocketMonitor", "NetworkAvailable");
			return true;
		} else {
			return false;
		}
	}

}
