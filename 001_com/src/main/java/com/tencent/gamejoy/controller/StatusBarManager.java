/*
 * A lazily created singleton whose show, hide, reset and log methods have empty bodies; only
 * setEnabled changes state, by storing the flag it is given.
 */
package com.tencent.gamejoy.controller;

public class StatusBarManager {
	private static final String TAG = StatusBarManager.class.getSimpleName();
	
	private static StatusBarManager instance = null;

	private boolean enabled = true;

	private StatusBarManager() {

	}
	
	/**
	 * 获取管理器单例
	 */
	public static StatusBarManager getInstance() {
		// The first call creates the instance; every later call returns that same object.
		if (instance == null) {
			instance = new StatusBarManager();
		}
		
		return instance;
	}

	public static void reset() {
	}

	public void showStatus(int who, String packageName, boolean force) {
	}

	public void hideStatus() {
	}

	public void showStatusWithText(int who, int id, String text) {
	}

	public void showStatusWithIcon(int who, int id, int icon, String text) {
	}

	public static void logStatus(String msg) {
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
