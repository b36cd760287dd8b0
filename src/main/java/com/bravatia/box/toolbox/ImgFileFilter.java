/*
 * Folder browser filter that shows folders and .img files, used when picking a recovery image.
 */
package com.bravatia.box.toolbox;

final class ImgFileFilter extends ZipFileFilter {

	ImgFileFilter(file_recovery activity) {
		super(".img");
	}
}
