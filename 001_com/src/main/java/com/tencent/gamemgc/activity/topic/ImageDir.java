/*
 * Holds one image directory for the chooser: its path, the last path segment as its name, a cover
 * image path, its file names and a flag for the directory the grid should show.
 */
package com.tencent.gamemgc.activity.topic;

import java.util.List;

public class ImageDir {

	private String dirName;
	private String coverPath;
	private String path;
	private List<String> files;
	private boolean selected = false;


	public ImageDir(String path, String coverPath, List<String> files) {
		setPath(path);
		setCoverPath(coverPath);
		setFiles(files);
	}

	public int getFileCount() {
		// files must not be null here.
		return files.size();
	}

	public void setFiles(List<String> files) {
		this.files = files;
	}

	public List<String> getFiles() {
		return files;
	}

	public String getCoverPath() {
		return coverPath;
	}

	public void setCoverPath(String coverPath) {
		this.coverPath = coverPath;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
		// The name is the text after the last "/": "/a/b/Camera" gives "Camera", and a path
		// without "/" gives the whole string because -1 + 1 is 0.
		this.dirName = path.substring(path.lastIndexOf("/")+1);
	}

	public String getDirName() {
		return dirName;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
