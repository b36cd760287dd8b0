/*
 * Dialog button handler bound to a Backup_Restore activity; its onClick body is empty, so clicking
 * only closes the dialog.
 */
package com.bravatia.box.toolbox;

import android.content.DialogInterface;

final class BackupCancelListener implements DialogInterface.OnClickListener {
	final Backup_Restore activity;

	BackupCancelListener(Backup_Restore backup_restore) {
		activity = backup_restore;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog
	}
}
