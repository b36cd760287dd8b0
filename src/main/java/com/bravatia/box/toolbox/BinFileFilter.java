/*
 * Folder browser filter that shows folders and .bin files, used when picking a logo image.
 */
package com.bravatia.box.toolbox;

final class BinFileFilter extends ZipFileFilter {

	BinFileFilter(file_logo activity) {
		super(".bin");
	}
}
