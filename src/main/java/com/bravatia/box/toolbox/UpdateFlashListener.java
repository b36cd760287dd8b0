/*
 * Click handler that reboots into recovery with an install_zip command for the ROM path typed in
 * the update activity. The activity writes the command into its files directory, and root shells
 * copy it into /cache/recovery under two names. The cache and /data mounts are set back to
 * read-only before the reboot.
 */
package com.bravatia.box.toolbox;

import android.view.View;
import android.widget.Toast;

import java.io.File;

final class UpdateFlashListener implements View.OnClickListener {
	final update activity;

	UpdateFlashListener(update updateActivity) {
		activity = updateActivity;
	}

	@Override
	public final void onClick(View view) {

		// If the path does not exist, only a toast is shown and nothing is written.
		if (!new File(activity.romPathText.getText().toString()).exists()) {
			Toast.makeText(activity, "请选择ROM文件", Toast.LENGTH_SHORT).show();
		} else {

			// For example, /mnt/sdcard/rom.zip becomes install_zip("/sdcard/rom.zip"); followed by
			// a newline.
			String s = ("install_zip(\"" + quoteScriptString(activity.romPathText.getText().toString()) + "\");\n")
					.replace("/mnt/sdcard/", "/sdcard/");
			// Each runCommand starts its own shell and waits for it, so these steps run strictly
			// one after another.
			RootShell
					.runCommand("rm -r data/data/com.bravatia.box/files/extendedcommand");
			activity.writeExtendedCommand(s);
			RootShell.runCommand("mount -r -w -o remount /cache");
			RootShell.runCommand("chmod 666 /cache/recovery");
			RootShell
					.runCommand("cd /data/data/com.bravatia.box/files/\n/system/bin/cat extendedcommand >/cache/recovery/apktv___8267659");
			RootShell
					.runCommand("cd /data/data/com.bravatia.box/files/\n/system/bin/cat extendedcommand >/cache/recovery/extendedcommand");
			RootShell.runCommand("mount -r -o remount /cache");
			RootShell
					.runCommand("mount -r -o remount /data\n/system/bin/toolbox reboot -n recovery \n");
		}
	}

	/**
	 * Backslashes are escaped first, so the backslashes added before quotes and newlines are not
	 * doubled. The path then cannot end the quoted script argument early.
	 */
	private static String quoteScriptString(String value) {
		return value.replace("\\", "\\\\").replace("\"", "\\\"")
				.replace("\n", "\\n");
	}
}
