/*
 * Holds the shared external-storage root under which DownloadService and DownloadTask place APK
 * files.
 */
package com.bravatia.box.service;

import android.os.Environment;

public final class AppPaths {
    /**
     * Root folder on external storage; downloaded APK files go under its apk/ folder.
     */
    public static final String rootDir = Environment.getExternalStorageDirectory() + "/Android/bravatia_8267659/";
}
