/*
 * Runs when the user confirms overwriting an existing backup. Both archives are deleted first, so
 * the backup that follows starts with no old files.
 */
package com.bravatia.box.toolbox;

import android.content.DialogInterface;

import java.io.File;

final class BackupOverwriteListener implements DialogInterface.OnClickListener {
	final Backup_Restore activity;

	BackupOverwriteListener(Backup_Restore backup_restore) {
		activity = backup_restore;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new File(activity.backupDir + activity.mmsFileName).delete();
		new File(activity.backupDir + activity.contactsFileName).delete();
		// Passing null means BackupClickListener.onClick must not read its View argument.
		new BackupClickListener(activity).onClick(null);
	}
}
