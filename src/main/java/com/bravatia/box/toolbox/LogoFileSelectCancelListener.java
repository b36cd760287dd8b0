package com.bravatia.box.toolbox;

import android.view.View;

final class LogoFileSelectCancelListener implements android.view.View.OnClickListener {
	final file_logo activity;

	LogoFileSelectCancelListener(file_logo file1) {
		activity = file1;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
