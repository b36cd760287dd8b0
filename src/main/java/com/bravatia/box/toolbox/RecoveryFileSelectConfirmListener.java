package com.bravatia.box.toolbox;

import android.view.View;

final class RecoveryFileSelectConfirmListener implements android.view.View.OnClickListener {
	final file_recovery activity;

	RecoveryFileSelectConfirmListener(file_recovery file1) {
		activity = file1;
	}

	@Override
	public final void onClick(View view) {
		FileSelectConfirmListener.returnFile(activity, activity.currentPath);
	}
}
