/*
 * Keeps a directory context and a linked list pairing integer indexes with directories. The list
 * starts empty and holds index-to-directory entries.
 */
package com.tencent.qt.alg.fs;

import java.io.File;
import java.util.LinkedList;

public final class DirectoryManager {
	private static class DirMap {
		int index;
		File dir;

		public DirMap(int index, File dir) {
			this.index = index;
			this.dir = dir;
		}
	}

	private DirectroyContext context;
	private LinkedList<DirMap> dirMaps;

	public DirectoryManager(DirectroyContext context) {
		this.context = context;
		dirMaps = new LinkedList<DirMap>();
	}
}
