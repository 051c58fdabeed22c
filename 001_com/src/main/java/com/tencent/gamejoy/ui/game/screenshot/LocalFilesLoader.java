/*
 * Runnable that sets the gallery as the click listener of its title-bar text button, adds the
 * given files to its adapter and updates the confirm button.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import java.io.File;

class LocalFilesLoader implements Runnable {
	final LocalScreenShotGallery gallery;
	final File[] files;

	LocalFilesLoader(LocalScreenShotGallery gallery, File[] files) {
		this.gallery = gallery;
		this.files = files;
	}

	@Override
	public void run() {
		gallery.getTitlebar().getRightTextView()
				.setOnClickListener(gallery);
		gallery.adapter.addAll(files);
		gallery.updateConfirmButton();
	}
}
