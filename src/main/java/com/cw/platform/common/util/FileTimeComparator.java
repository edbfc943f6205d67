/*
 * Orders files newest first by their last-modified time.
 */
package com.cw.platform.common.util;


import java.io.File;
import java.util.Comparator;

final class FileTimeComparator implements Comparator<Object> {
	@Override
	public int compare(Object file1, Object file2) {
		// Passing anything other than File throws ClassCastException.
		File file_1 = (File) file1;
		File file_2 = (File) file2;
		return compareFilesByTime(file_1, file_2);
	}

	/**
	 * Long.compare avoids the overflow that subtracting two times could cause; a missing file
	 * reports 0 and so sorts last.
	 */
	public int compareFilesByTime(File file1, File file2) {
		// Newest first, so the files kept by FileUtils.trimDirectory are the latest ones.
		return Long.compare(file2.lastModified(), file1.lastModified());
	}
}
