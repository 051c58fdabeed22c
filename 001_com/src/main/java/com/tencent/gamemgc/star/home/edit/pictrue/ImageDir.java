/*
 * One photo album: its display name, its folder path and the paths of its images, with the folder
 * path and name derivable from an image path.
 */
package com.tencent.gamemgc.star.home.edit.pictrue;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片相册目录
 */
public class ImageDir {

	/** 相册目录 */
	private String dirName;
	/** 相册文件夹绝对地址 */
	private String dirPath;
	/** 包含的图片路径 */
	private List<String> imagePaths;

	/**
	 * 空构造函数
	 */
	public ImageDir() {
		imagePaths = new ArrayList<String>();
	}

	public int getImageCount() {
		return imagePaths.size();
	}

	/**
	 * @return the imagePaths
	 */
	public List<String> getImagePaths() {
		return imagePaths;
	}

	/**
	 * 给相册设置文件夹路径
	 * 
	 * @param path
	 */
	public void setDirPathFromImage(String path) {
		if (this.dirPath == null) {
			// For example "/sdcard/DCIM/Camera/a.jpg" gives dirPath "/sdcard/DCIM/Camera"; only
			// the first call sets it, and the path must contain a slash.
			int end = path.lastIndexOf("/");
			this.setDirPath(path.substring(0, end));
		}
	}

	public void setDirPath(String dirPath) {
		this.dirPath = dirPath;
		// The name comes from the last path segment, "Camera" above, only if no name was set
		// earlier, so a name set before the path is kept.
		if (this.dirName == null) {
			int lastIndexOf = this.dirPath.lastIndexOf("/");
			this.setDirName(dirPath.substring(lastIndexOf + 1));
		}
	}

	public void setDirName(String dirname) {
		this.dirName = dirname;
	}

	/**
	 * @return the dirName
	 */
	public String getDirName() {
		return dirName;
	}
}
