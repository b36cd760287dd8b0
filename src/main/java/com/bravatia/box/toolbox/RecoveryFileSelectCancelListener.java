/*
 * Closes the recovery picker without a result, so flash_img keeps the path it already had.
 */
package com.bravatia.box.toolbox;

import android.view.View;

final class RecoveryFileSelectCancelListener implements View.OnClickListener {
	final file_recovery activity;

	RecoveryFileSelectCancelListener(file_recovery fileActivity) {
		activity = fileActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
