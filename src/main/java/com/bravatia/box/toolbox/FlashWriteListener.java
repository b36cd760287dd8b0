/*
 * If the path in pathText exists, runs a command such as flash_image recovery /sdcard/r.img, using
 * the activity's partition. Otherwise it shows missingMessage in a toast.
 */
package com.bravatia.box.toolbox;

import android.view.View;
import android.widget.Toast;

import java.io.File;

final class FlashWriteListener implements View.OnClickListener {
	final flash_img activity;

	FlashWriteListener(flash_img flash) {
		activity = flash;
	}

	@Override
	public final void onClick(View view) {
		String path = activity.pathText.getText().toString();
		if (!new File(path).exists()) {
			Toast.makeText(activity, activity.missingMessage, Toast.LENGTH_SHORT).show();
		} else {
			RootShell.runCommand("flash_image " + activity.partition + " " + path);
			activity.statusText.setText("刷入完成");
		}
	}
}
