package com.tencent.gamemgc.star.home.edit.pictrue;

import java.util.ArrayList;

/**
 * Scan result: the albums in dirs, and every image path from all albums in paths.
 */
public class ImageDao {
	ArrayList<ImageDir> dirs = new ArrayList<ImageDir>();;
	ArrayList<String> paths = new ArrayList<String>();
	
	public ArrayList<ImageDir> getDirs() {
		return dirs;
	}
	
	public ArrayList<String> getPaths() {
		return paths;
	}
}
