/*
 * Closes the picker without setting a result, so the caller gets RESULT_CANCELED and keeps its
 * current path.
 */
package com.bravatia.box.toolbox;

import android.view.View;

final class FileSelectCancelListener implements View.OnClickListener {
	final file activity;

	FileSelectCancelListener(file fileActivity) {
		activity = fileActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
