/*
 * Drives Backup_Restore and reads what it sent to su through SuLog. Backup with no archives sends
 * the two tar commands at once. With archives present it shows a dialog naming the mms archive's
 * time and sends nothing until the positive button, which deletes both archives and backs up
 * again. Restore always asks first: the negative button sends nothing, and the positive one kills
 * the telephony provider process, extracts both archives over / and reports completion.
 */
package com.bravatia.box.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.bravatia.box.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
	private static final String DIR = "/sdcard/Android/bravatia_8267659/Backup/";
	/**
	 * Backup must begin with these two commands, one archive per provider's data folder;
	 * startsWith allows further lines after them.
	 */
	private static final String TAR = "busybox tar cvf " + DIR + "mms.tar /data/data/com.android.providers.telephony\n"
			+ "busybox tar cvf " + DIR + "contacts.tar /data/data/com.android.providers.contacts\n";

	@Test
	public void backupOverwriteAndRestore() throws Exception {
		File mms = new File(DIR + "mms.tar");
		File contacts = new File(DIR + "contacts.tar");
		// Deleting both archives and draining the log sends the first backup down the no-archive
		// path, whatever an earlier run left behind.
		mms.delete();
		contacts.delete();
		SuLog.take();
		Backup_Restore activity = Robolectric.buildActivity(Backup_Restore.class).setup().get();

		activity.findViewById(R.id.btn_backup).performClick();
		assertTrue(SuLog.take().startsWith(TAR));

		// an old archive: asks first, sends nothing, and 确定 deletes both and backs up again
		new File(DIR).mkdirs();
		assertTrue(mms.createNewFile() && contacts.createNewFile());
		// Only mms.tar gets a set time, and the dialog must quote it.
		mms.setLastModified(1300000000000L);
		activity.findViewById(R.id.btn_backup).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The message is compared through Backup_Restore.formatTime of the same value, so the
		// check doesn't depend on the format or time zone.
		assertTrue(shadowOf(dialog).getMessage().toString().contains(Backup_Restore.formatTime(1300000000000L)));
		assertEquals("", SuLog.take());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the button queued before the files and the log are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(mms.exists() || contacts.exists());
		assertTrue(SuLog.take().startsWith(TAR));

		activity.findViewById(R.id.btn_restore).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Declining restore must send nothing.
		assertEquals("", SuLog.take());
		activity.findViewById(R.id.btn_restore).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		String sent = SuLog.take();
		assertTrue(sent.startsWith("busybox pkill com.android.providers.telephony\n"));
		assertTrue(sent.contains("busybox tar xf " + DIR + "mms.tar -C /\nbusybox tar xf " + DIR + "contacts.tar -C /\n"));
		assertEquals("数据还原完成\n", ((TextView) activity.findViewById(R.id.statusText)).getText().toString());
	}
}
