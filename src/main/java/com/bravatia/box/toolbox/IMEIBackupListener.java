/*
 * Copies the IMEI data file to the SD card backup path with busybox cp, then reports completion.
 */
package com.bravatia.box.toolbox;

import android.view.View;

final class IMEIBackupListener implements View.OnClickListener {
	final IMEI activity;

	IMEIBackupListener(IMEI imei) {
		activity = imei;
	}

	@Override
	public final void onClick(View view) {
		RootShell.runCommand("busybox cp " + activity.imeiFile + " " + activity.backupFile);
		activity.statusText.setText("IMEI 备份完成");
	}
}
