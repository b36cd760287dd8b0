/*
 * Tests the ROM, recovery and logo flashers through their file pickers. A fixture folder holds an
 * empty sub folder and five files, one per picker extension plus decoys, so each picker's rows
 * show what it filters in. Flashing with nothing picked must only toast. Picking opens the picker
 * for a result; the test browses into the folder and clicks a file, and the picker finishes with
 * result code 2. That result is handed back, and flashing then sends commands that are read
 * through SuLog.
 */
package com.bravatia.box.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.bravatia.box.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlashTest {
	private static final File DIR = new File("/sdcard/boxtest");

	@Before
	public void makeFiles() throws Exception {
		new File(DIR, "sub").mkdirs();
		for (String name : new String[] { "rom.zip", "a.zip", "r.img", "l.bin", "note.txt" }) {
			new File(DIR, name).createNewFile();
		}
	}

	@After
	public void removeFiles() {
		// listFiles is not recursive; this cleanup works only because sub stays empty, and a
		// leftover file inside it would keep both sub and DIR.
		for (File f : DIR.listFiles()) {
			f.delete();
		}
		DIR.delete();
	}

	@Test
	public void updatePicksAZipAndFlashesIt() throws Exception {
		// Draining the log first keeps commands from earlier tests out of the checks.
		SuLog.take();
		update activity = Robolectric.buildActivity(update.class).setup().get();
		activity.findViewById(R.id.btn_flash).performClick();
		assertEquals("请选择ROM文件", ShadowToast.getTextOfLatestToast());
		assertEquals("", SuLog.take());

		ListActivity picker = openPicker(activity, file.class);
		assertTrue(rows(picker).contains("boxtest"));
		click(picker, "boxtest");
		// Two navigation rows come first, then only zip files and folders; r.img, l.bin and
		// note.txt are filtered out.
		assertEquals(Arrays.asList("返回根目录", "返回上一级", "a.zip", "rom.zip", "sub"), rows(picker));
		click(picker, "rom.zip");
		pickedFileReturns(activity, picker);
		assertEquals("/sdcard/boxtest/rom.zip", ((TextView) activity.findViewById(R.id.romPathText)).getText().toString());

		activity.findViewById(R.id.btn_flash).performClick();
		// Flashing writes an install_zip line into extendedcommand in the app's files folder, then
		// has su copy it to the recovery cache and reboot into recovery.
		assertEquals("install_zip(\"/sdcard/boxtest/rom.zip\");\n",
				new String(Files.readAllBytes(new File(activity.getFilesDir(), "extendedcommand").toPath()), "UTF-8"));
		String sent = SuLog.take();
		assertTrue(sent.contains("/system/bin/cat extendedcommand >/cache/recovery/extendedcommand\n"));
		assertTrue(sent.endsWith("/system/bin/toolbox reboot -n recovery \n\n"));
	}

	@Test
	public void recoveryAndLogoFlashTheirPickedFiles() throws Exception {
		// flash_logo is accepted where flash_img is expected, so both screens go through the same
		// flow with their own picker, file, partition and missing-file toast.
		flashes(flash_img.class, file_recovery.class, "r.img", "recovery", "请选择IMG文件");
		flashes(flash_logo.class, file_logo.class, "l.bin", "logo", "请选择LOGO文件");
	}

	private void flashes(Class<? extends flash_img> screen, Class<? extends ListActivity> pickerClass, String name,
			String partition, String missing) throws Exception {
		SuLog.take();
		flash_img activity = Robolectric.buildActivity(screen).setup().get();
		activity.findViewById(R.id.btn_flash).performClick();
		assertEquals(missing, ShadowToast.getTextOfLatestToast());
		assertEquals("", SuLog.take());

		ListActivity picker = openPicker(activity, pickerClass);
		click(picker, "boxtest");
		assertEquals(Arrays.asList("返回根目录", "返回上一级", name, "sub"), rows(picker));
		click(picker, name);
		pickedFileReturns(activity, picker);
		activity.findViewById(R.id.btn_flash).performClick();
		// The whole log must be this one line: the partition name, then the picked path.
		assertEquals("flash_image " + partition + " /sdcard/boxtest/" + name + "\n", SuLog.take());
		assertEquals("刷入完成", ((TextView) activity.findViewById(R.id.statusText)).getText().toString());
	}

	/**
	 * Clicks pick, peeks at the intent started for result without removing it, checks that it
	 * names the picker class and builds that picker from it; pickedFileReturns later removes the
	 * same intent.
	 */
	private static ListActivity openPicker(Activity activity, Class<? extends ListActivity> pickerClass) {
		activity.findViewById(R.id.btn_pick).performClick();
		Intent intent = shadowOf(activity).peekNextStartedActivityForResult().intent;
		assertEquals(pickerClass.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(pickerClass, intent).setup().get();
	}

	/**
	 * The picker must be finishing with result code 2; its result intent is then delivered to the
	 * activity as the answer to the request that opened it.
	 */
	private static void pickedFileReturns(Activity activity, ListActivity picker) {
		ShadowActivity shadowPicker = shadowOf(picker);
		assertTrue(picker.isFinishing());
		assertEquals(2, shadowPicker.getResultCode());
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 2, shadowPicker.getResultIntent());
	}

	/**
	 * Reads the name view of a freshly built row for each position, giving the labels in adapter
	 * order.
	 */
	private static List<String> rows(ListActivity picker) {
		ListView list = picker.getListView();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.name)).getText().toString());
		}
		return names;
	}

	/**
	 * The position doubles as the row id.
	 */
	private static void click(ListActivity picker, String name) {
		int position = rows(picker).indexOf(name);
		picker.getListView().performItemClick(null, position, position);
	}
}
