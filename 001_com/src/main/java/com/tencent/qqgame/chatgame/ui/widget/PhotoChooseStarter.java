package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Intent;

/**
 * Opens the gallery picker for ProxyPhotoChooseFragment. The result comes back to its
 * onActivityResult under request code 2.
 */
class PhotoChooseStarter implements Runnable {
	final ProxyPhotoChooseFragment fragment;

	PhotoChooseStarter(ProxyPhotoChooseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		fragment.startActivityForResult(intent, 2);
	}
}
