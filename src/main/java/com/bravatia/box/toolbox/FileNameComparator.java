/*
 * Sorts files by case-sensitive name: "Zip" comes before "apk" because 'Z' is 90 and 'a' is 97.
 */
package com.bravatia.box.toolbox;

import java.io.File;
import java.util.Comparator;

final class FileNameComparator implements Comparator<File> {

	@Override
	public int compare(File a, File b) {
		return a.getName().compareTo(b.getName());
	}
}
