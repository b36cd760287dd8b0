/*
 * Dialog button handler bound to an update activity; clicking ends the whole process with
 * System.exit(0).
 */
package com.bravatia.box.toolbox;

import android.content.DialogInterface;

final class UpdateExitListener implements DialogInterface.OnClickListener {
    final update activity;
    
    UpdateExitListener(update updateActivity) {
        activity = updateActivity;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		System.exit(0);
	}
}
