/*
 * Asks for confirmation before restoring and warns that contacts, SMS and MMS on the phone will be
 * overwritten. Only the positive button leads to RestoreConfirmListener.
 */
package com.bravatia.box.toolbox;

import android.app.AlertDialog;
import android.view.View;

final class RestoreClickListener implements View.OnClickListener {
	final Backup_Restore activity;

	RestoreClickListener(Backup_Restore backup_restore) {
		activity = backup_restore;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(activity).setMessage("还原将覆盖手机中现有的联系人、短信和彩信，你确定要还原吗")
				.setPositiveButton("确定", new RestoreConfirmListener(activity))
				.setNegativeButton("取消", new BackupDismissListener(activity)).show();
	}
}
