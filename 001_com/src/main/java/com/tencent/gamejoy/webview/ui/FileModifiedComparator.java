/*
 * Sorts files by last-modified time, oldest first, so clearOldFiles can delete from the front of
 * the sorted array.
 */
package com.tencent.gamejoy.webview.ui;

import java.io.File;
import java.util.Comparator;

final class FileModifiedComparator implements Comparator {
	public FileModifiedComparator() {
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareLastModified((File) o1, (File) o2);
	}

	public int compareLastModified(File f1, File f2) {
		long compare = f1.lastModified() - f2.lastModified();
		// Reduced to its sign, because casting the long difference to int could flip it.
		return compare > 0 ? 1 : (compare == 0 ? 0 : -1);
	}

	@Override
	public boolean equals(Object object) {
		return true;
	}
}
