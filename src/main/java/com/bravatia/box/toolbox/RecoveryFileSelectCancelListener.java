package com.bravatia.box.toolbox;

import android.view.View;

final class RecoveryFileSelectCancelListener implements android.view.View.OnClickListener {
	final file_recovery activity;

	RecoveryFileSelectCancelListener(file_recovery file1) {
		activity = file1;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
