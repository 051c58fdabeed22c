/*
 * Builds an ImageDao of albums from the media store in two passes over JPEG, PNG and BMP images,
 * newest first. The first query yields one ImageDir per bucket row, named by its display name and
 * indexed by bucket id in a LongSparseArray. The second walks every image and appends its path to
 * the matching album and to the flat path list; albums left without images are then dropped. The
 * result is null when the first query gives no cursor or no rows, and on an exception the trace is
 * printed and the partly filled result returned.
 */
package com.tencent.gamemgc.star.home.edit.pictrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;

/**
 * 相册扫描工具
 */
public class ImageSearch {

	private static final String[] IMAGE_PROJECTION = {
			MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATA };
	private static final String[] DIR_PROJECTION = { MediaStore.Images.Media.BUCKET_ID,
			MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
	private static final String[] MIME_TYPES = { "image/jpeg", "image/png",
			"image/bmp" };

	/**
	 * 获取系统的相册相关信息，包括文件目录和图片信息
	 */
	public static ImageDao queryImageDirs(Context context) {
		ImageDao imageDirs = null;

		/**
		 * 查找所有文件夹的bucket_id(目录id) 和 bucket_displayname(目录名字)
		 */
		Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendQueryParameter("distinct", "true").build();
		Cursor cursor = context.getContentResolver().query(
				uri,
				DIR_PROJECTION,
				"mime_type=? or mime_type=? or mime_type=?", MIME_TYPES, "date_modified DESC");

		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					imageDirs = new ImageDao();

					// Keyed by bucket id. If a bucket appears in two rows, put replaces the first
					// album here while both stay in dirs, and the first, never receiving images,
					// is removed later.
					LongSparseArray<ImageDir> eSpArray = new LongSparseArray<ImageDir>(cursor.getCount());

					do {

						long setId = cursor.getLong(0);
						String imageDir = cursor.getString(1);

						Log.i("ImageSearch", "setId=" + setId + ";DirName=" + imageDir);

						ImageDir dir = new ImageDir();
						dir.setDirName(imageDir);

						imageDirs.getDirs().add(dir);

						eSpArray.put(setId, dir);

					} while (cursor.moveToNext());

					if (imageDirs.getDirs().size() > 0) {
						fillImagePaths(context, imageDirs, eSpArray);
					}

					removeEmptyDirs(imageDirs);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return imageDirs;
	}

	private static void removeEmptyDirs(ImageDao imageDirs) {
		if (imageDirs == null || imageDirs.getDirs() == null) {
			return;
		}

		ArrayList<ImageDir> list = imageDirs.getDirs();

		// Stepping i back after a removal re-checks the element that slid into slot i.
		for (int i = 0; i < list.size(); i++) {
			ImageDir imageDir = list.get(i);
			if (imageDir == null || imageDir.getImagePaths() == null
					|| imageDir.getImagePaths().isEmpty()) {
				list.remove(i);
				i--;
			}
		}

	}

	/**
	 * 给每个文件夹添加图片
	 */
	private static void fillImagePaths(Context context, ImageDao imageDirs, LongSparseArray<ImageDir> eSpArray) {
		Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(
					uri,
					IMAGE_PROJECTION,
					"mime_type=? or mime_type=? or mime_type=?", MIME_TYPES, "date_modified DESC");

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						long fsetId = cursor.getLong(0);
						String imagePath = cursor.getString(1);

						Log.i("ImageSearch", "setId=" + fsetId + ";imagePath=" + imagePath);

						// Every bucket id seen here is expected to be in eSpArray from the first
						// query.
						ImageDir imageDir = eSpArray.get(fsetId);

						// Because rows come newest first, the folder path is taken from the
						// album's newest image.
						if (imageDir.getImagePaths().size() == 0) {
							// 每个dir的路径只设置一次
							imageDir.setDirPathFromImage(imagePath);
						}

						imageDir.getImagePaths().add(imagePath);

						imageDirs.getPaths().add(imagePath);
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

	}
}
