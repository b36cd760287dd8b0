/*
 * Checks three tool screens through the su log. Firewall's on button rewrites the hosts file with
 * the ad list, and its off button leaves only localhost. IMEI refuses restore until a backup file
 * exists, and copies the NVRAM file in each direction. The reboot screen's three buttons send
 * their commands in click order.
 */
package com.bravatia.box.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bravatia.box.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	@Test
	public void firewallPutsTheAdListOrThePlainHosts() throws Exception {
		SuLog.take();
		firewall activity = Robolectric.buildActivity(firewall.class).setup().get();
		activity.findViewById(R.id.btn_on).performClick();
		String sent = SuLog.take();
		// The quoted 'EOF' heredoc keeps the shell from expanding the host list; /system is
		// remounted writable before the write and read-only after, with the file set to 644.
		assertTrue(sent.startsWith("mount -r -w -o remount /system\ncat > /system/etc/hosts <<'EOF'\n127.0.0.1 localhost\n"));
		assertTrue(sent.contains("127.0.0.1 googleads.g.doubleclick.net\n"));
		assertTrue(sent.endsWith("EOF\nchmod 644 /system/etc/hosts\nmount -r -o remount /system\n"));
		assertEquals("广告防火墙已开启", ((TextView) activity.findViewById(R.id.statusText)).getText().toString());

		activity.findViewById(R.id.btn_off).performClick();
		// Off writes the same heredoc with localhost as its only line.
		assertTrue(SuLog.take().contains("<<'EOF'\n127.0.0.1 localhost\nEOF\n"));
		assertEquals("广告防火墙已关闭", ((TextView) activity.findViewById(R.id.statusText)).getText().toString());
	}

	@Test
	public void imeiBacksUpAndRestoresOnlyAnExistingBackup() throws Exception {
		File backup = new File("/sdcard/Android/bravatia_8267659/Backup/MP0B_001");
		backup.delete();
		SuLog.take();
		IMEI activity = Robolectric.buildActivity(IMEI.class).setup().get();
		activity.findViewById(R.id.btn_restore).performClick();
		// With no backup file, restore must send nothing and toast instead.
		assertEquals("", SuLog.take());
		assertEquals("SD卡中没有IMEI备份文件", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.btn_backup).performClick();
		assertEquals("busybox cp /data/nvram/md/NVRAM/NVD_IMEI/MP0B_001 " + backup + "\n", SuLog.take());
		// The stub runs nothing, so the backup file is made here for restore to find.
		backup.getParentFile().mkdirs();
		backup.createNewFile(); // what the phone's cp would leave
		activity.findViewById(R.id.btn_restore).performClick();
		assertEquals("busybox cp " + backup + " /data/nvram/md/NVRAM/NVD_IMEI/MP0B_001\n", SuLog.take());
		assertEquals("IMEI 还原完成，重启手机后生效", ((TextView) activity.findViewById(R.id.statusText)).getText().toString());
		backup.delete();
	}

	@Test
	public void powerButtonsSendTheirCommands() throws Exception {
		SuLog.take();
		reboot activity = Robolectric.buildActivity(reboot.class).setup().get();
		activity.findViewById(R.id.btn_shutdown).performClick();
		activity.findViewById(R.id.btn_reboot).performClick();
		activity.findViewById(R.id.btn_recovery).performClick();
		// Each click sends one command, so the log holds all three in order.
		assertEquals("/system/bin/toolbox reboot -p\n/system/bin/toolbox reboot\n/system/bin/toolbox reboot recovery\n", SuLog.take());
	}
}
