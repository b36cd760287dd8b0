/*
 * Checks that remove clears only once per run. The first click remounts /data writable, deletes
 * /data/core and shows a dialog. A second click on the same activity must send nothing and only
 * toast a refusal.
 */
package com.bravatia.box.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravatia.box.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoveTest {

	@Test
	public void clearsOnceThenRefuses() throws Exception {
		// Draining the log first keeps commands from earlier tests out of the first check.
		SuLog.take();
		remove activity = Robolectric.buildActivity(remove.class).setup().get();
		activity.findViewById(R.id.btn_remove).performClick();
		assertEquals("mount -r -w -o remount /dev/block/mtdblock13 /data\n/system/bin/toolbox rm -r /data/core\n", SuLog.take());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		activity.findViewById(R.id.btn_remove).performClick();
		assertEquals("", SuLog.take());
		assertEquals("请不要重复执行此操作，要再次执行请重新运行本程序", ShadowToast.getTextOfLatestToast());
	}
}
