package com.bravatia.box.toolbox;

import android.content.DialogInterface;

final class UpdateExitListener implements DialogInterface.OnClickListener {
    final update activity;
    
    UpdateExitListener(update update1) {
        activity = update1;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		System.exit(0);
	}
}
