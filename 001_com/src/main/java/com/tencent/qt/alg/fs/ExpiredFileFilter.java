/*
 * File filter that accepts only regular files that CacheChecker reports as expired against the
 * stored time. Directories are rejected.
 */
package com.tencent.qt.alg.fs;

import java.io.File;
import java.io.FileFilter;

class ExpiredFileFilter
	implements FileFilter {

	@Override
	public boolean accept(File file) {
		boolean dele = false;
		if (file.isFile()) {
			dele = CacheChecker.isExpired(file, time);
		}

		return dele;
	}

	long time;
	DirectoryManager owner;
}
