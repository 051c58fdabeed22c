/*
 * Loads the image at path for PhotoCropDialog off the UI thread. doInBackground reads the image
 * bounds, picks a sample size from the screen's larger side, decodes into dialog.bitmap and reads
 * the EXIF rotation. onPostExecute then shows that bitmap in the crop view and applies the
 * rotation. The bitmap reaches the UI thread through the shared dialog field, while the rotation
 * travels as the task's result.
 */
package com.tencent.qqgame.chatgame.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.utils.ImageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 *  load image for cropping
 */
class LoadCropImageTask extends AsyncTask{
	final PhotoCropDialog dialog;
	final String path;
	LoadCropImageTask(PhotoCropDialog dialog, String path){
		this.dialog = dialog;
		this.path = path;
	}
	
	@Override
	protected void onPostExecute(Object msg) {
		applyImageDisplay((Integer)msg);
    }
	
	@Override
	protected Integer doInBackground(Object... params) {
		// Every failure path returns 0, which applyImageDisplay treats as no rotation.
		int rotation = 0;
		if (TextUtils.isEmpty(path)) {
			return rotation;
		}
		File f = new File(path);
		if (!f.exists()) {
			return rotation;
		}
		FileInputStream fi = null;
		try {
			fi = new FileInputStream(f);
		} catch (FileNotFoundException e) {
			LogUtil.v("PhotoCropDialog", e.getLocalizedMessage());
		}
		Options opts = ImageUtil.decodeBounds(fi);
		if (fi != null) {
			try {
				fi.close();
			} catch (IOException e) {
				LogUtil.v("PhotoCropDialog", e.getLocalizedMessage());
			}
		}
		int max = Math.max(opts.outHeight, opts.outWidth);
		DisplayMetrics dm = PluginConstant.context
				.getResources().getDisplayMetrics();
		int screenMax = Math.max(dm.widthPixels, dm.heightPixels);
		Options ops = new Options();
		// Integer division gives the sample size. A 4000-pixel side on a 1920-pixel screen gives
		// 2, and a 1900-pixel image gives 1, so it is decoded at full size.
		int ss = max > screenMax ? max / screenMax : 1;
		ops.inSampleSize = ss;
		try {
			dialog.bitmap = BitmapFactory.decodeFile(path, ops);
		

			if (dialog.bitmap != null) {
				rotation = PhotoCropDialog.readExifRotation(path);
			}
		} catch (OutOfMemoryError ome) {
			try {
				ops.inPreferredConfig = Bitmap.Config.RGB_565;
				dialog.bitmap = BitmapFactory.decodeFile(path, ops);
				if (dialog.bitmap != null) {
					rotation = PhotoCropDialog.readExifRotation(path);
				}
			} catch (OutOfMemoryError ome2) {
			
			} catch (Exception e) {
			}
		} catch (Exception e) {
		
		}
		
		return rotation;
	}
		
	

	protected void applyImageDisplay(Integer msg){

		// Nothing is shown if decoding produced no bitmap or the dialog is already finishing.
		if (dialog.bitmap != null && !dialog.isFinishing()) {
			dialog.cropView.setImageBitmap(dialog.bitmap);
			int cur = msg;
			// Only a nonzero angle rotates the view and is recorded in dialog.rotation; 0 leaves
			// both untouched.
			if (cur != 0) {
				dialog.cropView.rotateBy(cur);
				dialog.rotation = cur;
			}
		}
	
	}


}
