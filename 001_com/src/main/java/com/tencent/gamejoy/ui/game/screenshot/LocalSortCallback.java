/*
 * Callback that passes the files sorted by ScreenShotUtils to the local gallery's showFiles, in
 * the order it receives them.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import com.tencent.gamejoy.business.screeshot.ScreenShotUtils;

import java.io.File;

class LocalSortCallback implements ScreenShotUtils.OnSortFilesCallBack {
	final LocalScreenShotGallery gallery;

	LocalSortCallback(LocalScreenShotGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onFilesSorted(File... list) {
		gallery.showFiles(list);
	}

}
