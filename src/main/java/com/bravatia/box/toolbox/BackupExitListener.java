/*
 * Click handler that closes the Backup_Restore screen it was created with by calling finish on it.
 */
package com.bravatia.box.toolbox;

import android.view.View;

final class BackupExitListener implements View.OnClickListener {
	final Backup_Restore activity;

	BackupExitListener(Backup_Restore backup_restore) {
		activity = backup_restore;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
