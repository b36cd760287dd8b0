/*
 * Returns the picker's current path to the caller. The logo and recovery pickers also use
 * returnFile.
 */
package com.bravatia.box.toolbox;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class FileSelectConfirmListener implements View.OnClickListener {
	final file activity;

	FileSelectConfirmListener(file fileActivity) {
		activity = fileActivity;
	}

	@Override
	public final void onClick(View view) {
		returnFile(activity, activity.currentPath);
	}

	static void returnFile(Activity activity, String path) {
		Intent intent = new Intent();
		intent.putExtra("file", path);
		// flash_img and update check for result code 2, not RESULT_OK, before they read the file
		// extra.
		activity.setResult(2, intent);
		activity.finish();
	}
}
