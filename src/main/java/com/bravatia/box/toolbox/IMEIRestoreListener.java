/*
 * Copies the SD card backup back over the IMEI data file, but only when the backup exists. The
 * status text says a reboot is needed.
 */
package com.bravatia.box.toolbox;

import android.view.View;
import android.widget.Toast;

import java.io.File;

final class IMEIRestoreListener implements View.OnClickListener {
	final IMEI activity;

	IMEIRestoreListener(IMEI imei) {
		activity = imei;
	}

	@Override
	public final void onClick(View view) {
		if (!new File(activity.backupFile).exists()) {
			Toast.makeText(activity, "SD卡中没有IMEI备份文件", Toast.LENGTH_SHORT).show();
		} else {
			RootShell.runCommand("busybox cp " + activity.backupFile + " " + activity.imeiFile);
			activity.statusText.setText("IMEI 还原完成，重启手机后生效");
		}
	}
}
