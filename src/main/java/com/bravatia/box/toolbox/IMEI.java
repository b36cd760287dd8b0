/*
 * Screen with backup and restore buttons that copy imeiFile to backupFile and back again.
 * backupFile sits in the same SD card folder as the Backup_Restore archives.
 */
package com.bravatia.box.toolbox;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.bravatia.box.R;

public class IMEI extends Activity {
	String imeiFile = "/data/nvram/md/NVRAM/NVD_IMEI/MP0B_001";
	String backupFile = "/sdcard/Android/bravatia_8267659/Backup/MP0B_001";
	TextView statusText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imei);
		statusText = (TextView) findViewById(R.id.statusText);
		findViewById(R.id.btn_backup).setOnClickListener(new IMEIBackupListener(this));
		findViewById(R.id.btn_restore).setOnClickListener(new IMEIRestoreListener(this));
	}
}
