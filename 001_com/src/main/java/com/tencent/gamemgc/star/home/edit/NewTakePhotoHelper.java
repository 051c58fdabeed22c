/*
 * Starts the system camera so it writes a photo into a file under a given external-storage folder,
 * then reports the outcome. takePhoto first prepares a target Uri named by timestamp and stores
 * the callback, then starts the capture activity. The owner must forward the matching result to
 * onActivityResult, which passes that Uri to the callback or calls onCancel.
 */
package com.tencent.gamemgc.star.home.edit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.io.File;

public class NewTakePhotoHelper
{
	public static interface Callback
	{
		/** 拍照完成时回调，参数为照片的 Uri */
		public void onPhotoTaken(Uri uri);

		public void onCancel();
	}

	private Uri photoUri;
	private Callback callback;

	private boolean prepareOutputUri(String rootDir, Callback callback)
	{
		// Rejects a folder outside the external storage root, or an unmounted card, before
		// anything is created.
		if (TextUtils.isEmpty(rootDir) || !rootDir.startsWith(Environment.getExternalStorageDirectory().getPath()))
		{
			return false;
		}

		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
		{
			return false;
		}

		File dir = new File(rootDir);
		if (!dir.exists())
		{
			dir.mkdirs();
		}
		if (!dir.exists())
		{
			return false;
		}

		// Set only after every check passes, so a failed prepare keeps the previous callback.
		this.callback = callback;

		// Uses the current milliseconds as the name, for example 123456.jpg, so photos taken at
		// different moments get different files.
		String fileName = String.format("%d.jpg", System.currentTimeMillis());
		File photoFile = new File(dir, fileName);
		photoUri = Uri.fromFile(photoFile);
		return true;
	}

	/**
	 * 调用相机
	 * 
	 * @return
	 *         <ul>
	 *         <li>{@code true} 表示成功启动相机</li>
	 *         <li>{@code false} 表示调用相机失败</li>
	 *         </ul>
	 */
	public boolean takePhoto(Fragment fragment, int takePhotoRequestCode, String rootDir, Callback callback)
	{
		boolean prepareResult = prepareOutputUri(rootDir, callback);
		boolean result = false;

		if (prepareResult)
		{
			try
			{
				Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				intent.putExtra("return-data", true);
				fragment.startActivityForResult(intent, takePhotoRequestCode);
				result = true;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return result;
	}
	
	public static void scanMediaFile(Activity activity, Uri uri)
	{
		if (activity != null)
		{
	        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
	        mediaScanIntent.setData(uri);
	        activity.sendBroadcast(mediaScanIntent);
		}
	}

	public boolean onActivityResult(int resultCode, Intent data)
	{
		// No request code is checked here, so the caller must route only this helper's result;
		// result codes other than OK and CANCELED are ignored.
		if (resultCode == Activity.RESULT_OK)
		{
			if (callback != null)
			{
				callback.onPhotoTaken(photoUri);
			}
		}
		else if (resultCode == Activity.RESULT_CANCELED)
		{
			if (callback != null)
			{
				callback.onCancel();
			}
		}

		return true;
	}
}
