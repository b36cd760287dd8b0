/*
 * Hands the recovery picker's current path back to flash_img with result code 2.
 */
package com.bravatia.box.toolbox;

import android.view.View;

final class RecoveryFileSelectConfirmListener implements View.OnClickListener {
	final file_recovery activity;

	RecoveryFileSelectConfirmListener(file_recovery fileActivity) {
		activity = fileActivity;
	}

	@Override
	public final void onClick(View view) {
		FileSelectConfirmListener.returnFile(activity, activity.currentPath);
	}
}
