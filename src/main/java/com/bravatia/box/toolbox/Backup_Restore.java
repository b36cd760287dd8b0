/*
 * Holds the backup, restore and exit buttons. The listeners read the paths below and write their
 * progress into statusText.
 */
package com.bravatia.box.toolbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.bravatia.box.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Backup_Restore extends Activity {
	/**
	 * The directory ends with a slash because file names are joined to it directly, as in
	 * backupDir + mmsFileName.
	 */
	String backupDir = "/sdcard/Android/bravatia_8267659/Backup/";
	String mmsFileName = "mms.tar";
	String contactsFileName = "contacts.tar";
	String telephonyDataDir = "/data/data/com.android.providers.telephony";
	String contactsDataDir = "/data/data/com.android.providers.contacts";
	TextView statusText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.backup_restore);
		statusText = (TextView) findViewById(R.id.statusText);
		findViewById(R.id.btn_backup).setOnClickListener(new BackupClickListener(this));
		findViewById(R.id.btn_restore).setOnClickListener(new RestoreClickListener(this));
		findViewById(R.id.btn_exit).setOnClickListener(new BackupExitListener(this));
	}

	static String formatTime(long time) {
		// A new formatter is built for each call, in the default time zone and locale, so no
		// formatter instance is shared between threads.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
	}

	void showOverwriteBackupDialog(String message) {
		// Confirming deletes both backup archives and starts a fresh backup, and cancelling goes
		// to BackupCancelListener.
		new AlertDialog.Builder(this).setMessage(message)
				.setPositiveButton("确定", new BackupOverwriteListener(this))
				.setNegativeButton("取消", new BackupCancelListener(this)).show();
	}
}
