/*
 * Dialog button handler bound to a Backup_Restore activity; its onClick does nothing, so the
 * button only dismisses the dialog.
 */
package com.bravatia.box.toolbox;

import android.content.DialogInterface;

final class BackupDismissListener implements DialogInterface.OnClickListener {
	final Backup_Restore activity;

	BackupDismissListener(Backup_Restore backup_restore) {
		activity = backup_restore;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
