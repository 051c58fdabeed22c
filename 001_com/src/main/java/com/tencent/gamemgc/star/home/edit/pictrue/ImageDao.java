package com.tencent.gamemgc.star.home.edit.pictrue;

import android.content.Context;

import java.util.ArrayList;

/**
 * Scan result: the albums in dirs, and every image path from all albums in paths.
 */
public class ImageDao {
	ArrayList<ImageDir> dirs = new ArrayList<ImageDir>();;
	ArrayList<String> paths = new ArrayList<String>();
	private Context context;

	public ImageDao() {
	}

	/**
	 * Scans the albums of context's media store when init() runs.
	 */
	public ImageDao(Context context) {
		this.context = context;
	}

	/**
	 * Fills dirs and paths from ImageSearch; an empty or failed scan leaves both empty.
	 */
	public void init() {
		ImageDao found = ImageSearch.queryImageDirs(context);
		if (found != null) {
			dirs = found.dirs;
			paths = found.paths;
		}
	}
	
	public ArrayList<ImageDir> getDirs() {
		return dirs;
	}
	
	public ArrayList<String> getPaths() {
		return paths;
	}
}
