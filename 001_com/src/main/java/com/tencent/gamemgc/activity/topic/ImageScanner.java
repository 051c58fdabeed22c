/*
 * Builds the chooser's directory list. MediaStore is queried for JPEG and PNG images, newest
 * first, and their distinct parent directories are collected. Each directory's image files are
 * listed by extension and sorted newest first, and an ImageDir is made with the newest file as its
 * cover. Then one directory is marked as the default. Any exception during the scan gives an empty
 * list.
 */
package com.tencent.gamemgc.activity.topic;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class ImageScanner {

	static private HashSet<String> getImageDirSet(Context context) {
		HashSet<String> picDirSet = new HashSet<String>();
		// A null projection returns all columns. The selection matches either of the two MIME
		// types, sorted by modification date, newest first.
		Cursor imageCursor = context.getContentResolver().query(
        		MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
        		null, 
        		MediaStore.MediaColumns.MIME_TYPE + "=? or " + MediaStore.MediaColumns.MIME_TYPE + "=?",  
        		new String[]{"image/jpeg", "image/png"}, 
        		MediaStore.MediaColumns.DATE_MODIFIED + " DESC");

		if (imageCursor != null) {
			while (imageCursor.moveToNext()) {
				// The DATA column holds the image's file path, whose parent becomes a directory
				// entry.
				String path = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.MediaColumns.DATA));
				if (path != null) {
					File picFile = new File(path);
					File picDirFile = picFile.getParentFile();
					if (picDirFile != null) {
						// The HashSet removes duplicate directories, so the list order follows the
						// set's iteration and not the query's sort.
						picDirSet.add(picDirFile.getAbsolutePath());
					}
				}

			}
			imageCursor.close();
		}

		return picDirSet;
	}

	static private List<ImageDir> buildImageDirs(HashSet<String> picDirSet) {
		List<ImageDir> imageDirs = new ArrayList<ImageDir>();
		int maxFileCount = 0;

		for (String path : picDirSet) {
			// File.list returns null when the path is not a readable directory. Such directories,
			// and those with no matching files, are skipped.
			String[] fileNames = new File(path).list(new ImageFileFilter());

			if (fileNames == null || fileNames.length == 0) {
				continue;
			}
			File[] files = new File[fileNames.length];
			for (int i = 0; i < fileNames.length; i++) {
				files[i] = new File(path, fileNames[i]);
			}
			// Sorting puts the newest file first, and files[0] becomes the cover.
			Arrays.sort(files, new ImageFileComparator());
			List<String> fileList = new ArrayList<String>();
			for (File file : files) {
				fileList.add(file.getName());
			}
			ImageDir imageDir = new ImageDir(path, files[0].getAbsolutePath(), fileList);

			imageDirs.add(imageDir);

			// The largest file count is kept for the fallback choice in markDefaultDirectory.
			if (fileList.size() > maxFileCount) {
				maxFileCount = fileList.size();
			}
		}

		markDefaultDirectory(imageDirs, maxFileCount);

		return imageDirs;
	}

	/**
	 * Marks at most one directory, in this order of preference: under DCIM with "camera" in the
	 * path, ignoring case; else any directory under DCIM; else the first with the most files; else
	 * the first. For example, with ".../DCIM/Camera" and ".../Pictures", the Camera directory is
	 * chosen.
	 */
	static private void markDefaultDirectory(List<ImageDir> picDirs, final int maxFileCount) {
		boolean isSelected = false;
		String dcimPath = null;

		// getExternalStoragePublicDirectory needs API 8; below that, or if the call throws, the
		// DCIM steps are skipped.
		if (Build.VERSION.SDK_INT >= 8) {
			try {
				dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (!TextUtils.isEmpty(dcimPath)) {
			for (int i = 0; i < picDirs.size(); i++) {
				ImageDir dir = picDirs.get(i);
				if (dir.getPath() != null 
						&& dir.getPath().startsWith(dcimPath)
						&& dir.getPath().toLowerCase().contains("camera")) {
					dir.setSelected(true);
					isSelected = true;
					break;
				}
			}
		}

		if (!isSelected && !TextUtils.isEmpty(dcimPath)) {
			for (int i = 0; i < picDirs.size(); i++) {
				ImageDir dir = picDirs.get(i);
				if (dir.getPath() != null && dir.getPath().startsWith(dcimPath)) {
					dir.setSelected(true);
					isSelected = true;
					break;
				}
			}
		}

		if (!isSelected) {
			for (int i = 0; i < picDirs.size(); i++) {
				ImageDir dir = picDirs.get(i);
				// Ties go to the directory that comes earliest in list order.
				if (dir.getFiles().size() == maxFileCount) {
					dir.setSelected(true);
					isSelected = true;
					break;
				}
			}
		}

		if(!isSelected && !picDirs.isEmpty()) {
			picDirs.get(0).setSelected(true);
		}
	}


	// 返回图片目录列表
	static public List<ImageDir> scanImageDirs(Context context) {
		List<ImageDir> imageDirs;
		// Any failure, including one from the query or the file listing, is printed and turned
		// into an empty list.
		try {
			HashSet<String> picDirSet = getImageDirSet(context);

			imageDirs = buildImageDirs(picDirSet);
		} catch (Exception e) {
			e.printStackTrace();
			imageDirs = new ArrayList<ImageDir>();
		}

		return imageDirs;
	}

	/**
	 * 只列出常见图片格式的文件
	 */
	private static class ImageFileFilter implements java.io.FilenameFilter {
		@Override
		public boolean accept(File dir, String name) {
			String lower = name.toLowerCase();
			// The match ignores case and accepts four extensions, including .gif, although the
			// query above only looked for JPEG and PNG to find the directories.
			return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".gif");
		}
	}

	/**
	 * 最近修改的排在前面
	 */
	private static class ImageFileComparator implements java.util.Comparator<File> {
		@Override
		public int compare(File lhs, File rhs) {
			long l = lhs.lastModified();
			long r = rhs.lastModified();
			// Compares with explicit checks rather than subtracting, so large lastModified values
			// cannot overflow an int result; newer files sort first.
			return l > r ? -1 : (l == r ? 0 : 1);
		}
	}
}
