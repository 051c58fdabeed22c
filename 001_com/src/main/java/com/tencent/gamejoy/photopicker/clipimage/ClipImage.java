/*
 * Starts either the in-app image selector under request code 10001 or the system camera under
 * 10002, choosing an output file name for the later crop first. Each start calls
 * generateOutputFileName, and callers read the chosen name back with getOutputFileName.
 */
package com.tencent.gamejoy.photopicker.clipimage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.tencent.gamejoy.photopicker.MultiImageSelectorActivity;
import com.tencent.wegame.common.dir.DirManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ClipImage {

	/**
	 * Default name, kept whenever the image directory cannot be created, since
	 * generateOutputFileName then leaves it unchanged.
	 */
	private String outputFileName = "tgt_clip.jpg";
	private Activity activity;
	private int mode = 1;
	private int requestCode = 10001;

	public ClipImage(Fragment fragment) {
		// Keeps only the fragment's activity, so results go to the activity; it is null if the
		// fragment is not attached, and both start methods then do nothing.
		this.activity = fragment.getActivity();
	}

	public ClipImage(Activity activity) {
		this.activity = activity;
	}

	public String getOutputFileName() {
		return this.outputFileName;
	}

	public void generateOutputFileName() {

		String strDirectory = DirManager.imageDirectory();
		File file = new File(strDirectory);
		if (file.exists() || file.mkdirs()) {
			Date date = new Date();
			// Millisecond timestamp, so repeated clips get distinct names built from year, month,
			// day, hour, minute, second and millisecond joined by underscores.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS");
			String timeStamp = simpleDateFormat.format(date);
			outputFileName = "tgt_clip_" + timeStamp + ".jpg";
		}
	}

	public void startMultiImageSelector() {
		if (activity != null) {
			generateOutputFileName();

			Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
			intent.putExtra("EXTRA_SELECT_MODE", 0);
			/* 是否显示调用相机拍照 */
			intent.putExtra("EXTRA_SHOW_CAMERA", false);
			intent.putExtra("EXTRA_SHOW_PREVIEW", false);
			intent.putExtra("EXTRA_IS_DIRECT_SELECT_MODE", true);
			activity.startActivityForResult(intent, 10001);
			requestCode = 10001;
		}
	}

	public void startCamera() {
		if (activity != null) {
			generateOutputFileName();

			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera writes straight to outputFileName inside the image directory through a
			// file Uri.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(DirManager.imageDirectory(), outputFileName)));
			activity.startActivityForResult(intent, 10002);
			requestCode = 10002;
		}
	}

}
