/*
 * Runs the chat plugin as a standalone Activity. onCreate sets the layout and a black background,
 * installs the platform factory and the platform API, and initialises the floating-view manager.
 * It then shows the chat dialog, starts a worker thread, fills PluginConstant and connects the
 * network. onDestroy disconnects the network service that initServices connected.
 */
package com.tencent.qqgame.chatgame;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.WindowManager;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.net.NetworkService;
import com.tencent.qqgame.chatgame.core.net.ProtocolManager;
import com.tencent.qqgame.chatgame.ui.ChatMainDialog;
import com.tencent.gamejoy.chat.GameJoyPlatformApi;
import com.tencent.qqgamemi.plugin.support.v6.app.FloatViewManager;

public class MainActivity extends Activity {
	private ChatMainDialog dialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.d("devuser", "main");
		setContentView(R.layout.chatplug_activity_main);
		setWindowBackground(0);
		DataModel.setPlatformFactory(new PlatformFactory());
		PluginConstant.platformApi = new GameJoyPlatformApi();
		FloatViewManager.initDefaultPluginViewManager(getApplicationContext(), getPackageName());
		// On a new activity dialog is still null, so onCreate always builds a fresh dialog here.
		if (dialog == null || dialog.isFinishing()) {
			dialog = new ChatMainDialog(this);
		}
		dialog.show();
		startWorkerThread();
		initServices();
	}

	@Override
	protected void onDestroy() {
		NetworkService.getInstance().disconnect();
		super.onDestroy();
	}

	/**
	 * Constants are filled before protocol registration and connect, so the values set in
	 * initConstants exist by the time the network starts.
	 */
	private void initServices() {
		initConstants(getApplication());
		ProtocolManager.getInstance().register();
		NetworkService.getInstance().connect();
	}

	private void startWorkerThread() {
		// The handler is made once per activity, while every call starts a new WorkerThread.
		if (handler == null) {
			handler = new MainActivityHandler(this);
		}

		WorkerThread workerThread = new WorkerThread(this);
		workerThread.start();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.chatplug_main, menu);
		return true;
	}

	public void initConstants(Context context) {
		PackageInfo packageInfo;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			// If the package lookup throws NameNotFoundException, all the assignments below are
			// skipped, including clientSource.
			PluginConstant.appId = packageInfo.versionCode;

			DisplayMetrics dm = new DisplayMetrics();
			((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getMetrics(dm);
			PluginConstant.sdkVersion = dm.densityDpi;
			// Holds the screen size as width_height, for example 1080_1920 for a 1080 by 1920
			// display.
			PluginConstant.gamePackageName = dm.widthPixels + "_"
					+ dm.heightPixels;
			PluginConstant.context = context;
			PluginConstant.uin = System.currentTimeMillis();
			// Reading the device id can throw, for example a SecurityException without the
			// phone-state permission. Catching it here keeps clientSource set, and userId keeps
			// its previous value when the id is null.
			try {
				TelephonyManager tm = (TelephonyManager) PluginConstant.context
						.getSystemService(Context.TELEPHONY_SERVICE);
				if (tm != null && tm.getDeviceId() != null) {
					PluginConstant.userId = tm.getDeviceId();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			PluginConstant.clientSource = "shouyoubao";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	Handler handler;
	int backgroundIndex = 0;

	void setWindowBackground(int backgroundIndex) {
		// Uses the parameter, not the backgroundIndex field: even values give black and odd values
		// white, so 0 gives black and 3 gives white.
		if (backgroundIndex % 2 == 0) {
			getWindow().setBackgroundDrawableResource(R.drawable.chatplug_bg_black);
		} else {
			getWindow().setBackgroundDrawableResource(R.drawable.chatplug_bg_white);
		}
	}
}
