package com.bravatia.box.toolbox;

import android.view.View;

final class LogoFileSelectConfirmListener implements android.view.View.OnClickListener {
	final file_logo activity;

	LogoFileSelectConfirmListener(file_logo file1) {
		activity = file1;
	}

	@Override
	public final void onClick(View view) {
		FileSelectConfirmListener.returnFile(activity, activity.currentPath);
	}
}
