package com.bravatia.box.toolbox;

import android.view.View;

final class FileSelectCancelListener implements android.view.View.OnClickListener {
	final file activity;

	FileSelectCancelListener(file file1) {
		activity = file1;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
