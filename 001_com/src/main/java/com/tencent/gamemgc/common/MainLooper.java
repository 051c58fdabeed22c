/*
 * Shares one Handler bound to the main looper, so work posted to it runs on the main thread.
 */
package com.tencent.gamemgc.common;

import android.os.Handler;
import android.os.Looper;

public class MainLooper extends Handler{
	private static MainLooper instance = new MainLooper();
	public static MainLooper getInstance(){
		return instance;
	}
	
	private MainLooper(){
		super(Looper.getMainLooper());
	}
}
