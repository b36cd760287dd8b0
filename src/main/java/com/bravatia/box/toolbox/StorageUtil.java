/*
 * Returns true only for a mounted, writable card, and MEDIA_MOUNTED_READ_ONLY gives false.
 */
package com.bravatia.box.toolbox;

import android.os.Environment;

public final class StorageUtil {

	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
