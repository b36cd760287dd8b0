/*
 * Opens the activity's picker class, file_recovery or file_logo. The chosen path comes back
 * through flash_img.onActivityResult.
 */
package com.bravatia.box.toolbox;

import android.content.Intent;
import android.view.View;

final class FlashFilePickListener implements View.OnClickListener {
	final flash_img activity;

	FlashFilePickListener(flash_img flash) {
		activity = flash;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivityForResult(new Intent(activity, activity.picker), 1);
	}
}
