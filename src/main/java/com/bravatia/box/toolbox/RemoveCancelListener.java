/*
 * Dialog button handler bound to a remove activity. It performs no action, so clicking simply
 * closes the dialog.
 */
package com.bravatia.box.toolbox;

import android.content.DialogInterface;

final class RemoveCancelListener implements DialogInterface.OnClickListener {
    final remove activity;
    
    RemoveCancelListener(remove removeActivity) {
        activity = removeActivity;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog
	}
}
