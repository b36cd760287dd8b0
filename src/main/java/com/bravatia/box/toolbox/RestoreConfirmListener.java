/*
 * Dialog confirm handler that restores message and contact data from the two tar archives in the
 * Backup_Restore activity's backup directory. Extraction is wrapped between two rounds of killing
 * the telephony, contacts and messaging processes.
 */
package com.bravatia.box.toolbox;

import android.content.DialogInterface;

final class RestoreConfirmListener implements DialogInterface.OnClickListener {
    final Backup_Restore activity;
    
    RestoreConfirmListener(Backup_Restore backup_restore) {
        activity = backup_restore;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The processes that use this data are stopped before extraction, so none of them is
		// running while tar replaces their files.
		RootShell
				.runCommand("busybox pkill com.android.providers.telephony\nbusybox pkill com.android.providers.contacts\nbusybox pkill com.android.contacts\nbusybox pkill com.android.mms\n");
		// Both archives are extracted with -C /, so their entries land at paths relative to the
		// filesystem root.
		RootShell.runCommand(new StringBuilder("busybox tar xf ")
				.append(activity.backupDir).append(activity.mmsFileName)
				.append(" -C /\nbusybox tar xf ")
				.append(activity.backupDir).append(activity.contactsFileName)
				.append(" -C /\n").toString());
		// The same processes are killed again after extraction, so none keeps running with data it
		// loaded before the restore.
		RootShell
				.runCommand("busybox pkill com.android.providers.telephony\nbusybox pkill com.android.providers.contacts\nbusybox pkill com.android.contacts\nbusybox pkill com.android.mms\n");
		activity.statusText
				.setText("数据还原完成\n");
	}
}
