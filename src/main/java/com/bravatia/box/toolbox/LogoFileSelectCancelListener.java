/*
 * Closes the logo picker without a result, so flash_logo keeps the path it already had.
 */
package com.bravatia.box.toolbox;

import android.view.View;

final class LogoFileSelectCancelListener implements View.OnClickListener {
	final file_logo activity;

	LogoFileSelectCancelListener(file_logo fileActivity) {
		activity = fileActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
