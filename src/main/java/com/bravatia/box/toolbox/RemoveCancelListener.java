package com.bravatia.box.toolbox;

import android.content.DialogInterface;

final class RemoveCancelListener implements DialogInterface.OnClickListener {
    final remove activity;
    
    RemoveCancelListener(remove remove1) {
        activity = remove1;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog
	}
}
