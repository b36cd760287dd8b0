/*
 * Click handler that backs up message and contact data as two tar archives in the Backup_Restore
 * activity's backup directory, running tar through RootShell. If the message archive already
 * exists, it only asks the activity to show an overwrite prompt and starts no backup.
 */
package com.bravatia.box.toolbox;

import android.view.View;

import java.io.File;

final class BackupClickListener implements View.OnClickListener {
	final Backup_Restore activity;

	BackupClickListener(Backup_Restore backup_restore) {
		activity = backup_restore;
	}

	@Override
	public final void onClick(View view) {
		StringBuilder stringbuilder = new StringBuilder()
				.append(activity.backupDir);
		String mmsFileName=activity.mmsFileName;
		File f = new File(stringbuilder.append(mmsFileName).toString());
		if (f.exists()) {
			// The existing archive's modification time goes into the prompt text, so the user sees
			// when the earlier backup was made.
			String s = Backup_Restore.formatTime(f.lastModified());
			String s1 = (new StringBuilder("在SD卡发现备份文件\n备份时间:")).append(s)
					.append("\n继续备份将删除以前的备份，你确定还要继续吗").toString();

			activity.showOverwriteBackupDialog(s1);
			return;
		} else {

			// Both tar commands go to one root shell, separated by newlines. The message archive
			// is written first and then the contacts archive.
			RootShell
					.runCommand(new StringBuilder("busybox tar cvf ")
							.append(activity.backupDir)
							.append(activity.mmsFileName).append(" ")
							.append(activity.telephonyDataDir)
							.append("\nbusybox tar cvf ")
							.append(activity.backupDir)
							.append(activity.contactsFileName).append(" ")
							.append(activity.contactsDataDir).append("\n")
							.toString());

			File file = new File(new StringBuilder()
					.append(activity.backupDir).append(activity.mmsFileName)
					.toString());
			// The archive is checked again because runCommand reports no status. If tar produced
			// no file, the status text stays unchanged.
			if (file.exists()) {
				long l = file.lastModified();
				String time = Backup_Restore.formatTime(l);
				activity.statusText.setText("备份完成\n备份时间:" + time);
				return;

			}
		}
	}

}
