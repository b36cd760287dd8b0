/*
 * The folder browser uses this filter to hide unwanted files, and the constructor that takes an
 * activity selects .zip.
 */
package com.bravatia.box.toolbox;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts folders and the files with the given extension; ImgFileFilter and BinFileFilter pass theirs.
 */
class ZipFileFilter implements FileFilter {
	private final String extension;

	ZipFileFilter(file activity) {
		this(".zip");
	}

	ZipFileFilter(String extension) {
		this.extension = extension;
	}

	@Override
	public boolean accept(File f) {
		// Only the file name is lowercased, so extensions must be given in lowercase. ROM.ZIP
		// matches .zip, but a .ZIP extension would never match.
		return f.isDirectory() || f.getName().toLowerCase().endsWith(extension);
	}
}
