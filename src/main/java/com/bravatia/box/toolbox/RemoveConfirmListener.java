/*
 * Click handler for the remove activity. When removeState is 20, it calls prepareRemove, remounts
 * a block device on /data read-write and deletes /data/core in one root shell, then shows the
 * result. For any other state it only shows a toast and runs no commands.
 */
package com.bravatia.box.toolbox;

import android.view.View;
import android.widget.Toast;

final class RemoveConfirmListener implements View.OnClickListener {
	final remove activity;

	RemoveConfirmListener(remove removeActivity) {
		activity = removeActivity;
	}

	@Override
	public final void onClick(View view) {

		if (activity.removeState == 20) {
			activity.prepareRemove();
			// The remount and the delete share one shell call, so rm runs only after the remount
			// line has been executed.
			RootShell
					.runCommand("mount -r -w -o remount /dev/block/mtdblock13 /data\n/system/bin/toolbox rm -r /data/core");
			activity.showRemoveResult();
		} else {
			Toast.makeText(
					activity.getApplicationContext(),
					"请不要重复执行此操作，要再次执行请重新运行本程序", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
