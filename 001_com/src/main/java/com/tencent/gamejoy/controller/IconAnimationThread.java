/*
 * Trims both icon cache directories on a separate thread: getIconCacheDir(false) with limit 1000,
 * and getIconCacheDir(true) with limit 300.
 */
package com.tencent.gamejoy.controller;

class IconAnimationThread extends Thread {
	final IconManager iconManager;
	IconAnimationThread(IconManager iconManager){
		this.iconManager = iconManager;
	}
	@Override
	public void run() {
		iconManager.trimCacheDirs(IconManager.getIconCacheDir(false), 1000,
				IconManager.getIconCacheDir(true), 300);
	}
}
