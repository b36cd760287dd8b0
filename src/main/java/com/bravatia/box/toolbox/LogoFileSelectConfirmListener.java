/*
 * Returns the logo picker's current path with result code 2 through
 * FileSelectConfirmListener.returnFile.
 */
package com.bravatia.box.toolbox;

import android.view.View;

final class LogoFileSelectConfirmListener implements View.OnClickListener {
	final file_logo activity;

	LogoFileSelectConfirmListener(file_logo fileActivity) {
		activity = fileActivity;
	}

	@Override
	public final void onClick(View view) {
		FileSelectConfirmListener.returnFile(activity, activity.currentPath);
	}
}
