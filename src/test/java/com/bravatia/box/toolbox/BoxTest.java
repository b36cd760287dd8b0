/*
 * Checks the box tool list: exactly 13 rows whose maps carry their titles under "txtd". Clicking
 * each row must start one activity aimed at the expected class. Row 7 is checked by action
 * instead, since it targets a settings screen by action name alone. The test ends by building the
 * first row and reading its subtitle from txtl.
 */
package com.bravatia.box.toolbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.bravatia.box.R;
import com.bravatia.box.android.CaptureActivity;
import com.bravatia.box.android.share.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BoxTest {

	@Test
	public void listsThirteenToolsAndOpensEach() {
		box activity = Robolectric.buildActivity(box.class).setup().get();
		ListView list = activity.getListView();
		String[] titles = { "手机信息", "工程模式", "广告防火墙", "刷机助手", "备份和还原", "清除缓存", "IMEI 工具",
				"恢复出厂设置", "关机重启及恢复模式", "RECOVERY更新", "更换手机LOGO", "二维码扫描", "二维码分享" };
		String[] targets = { "com.android.settings.TestingSettings", "com.mediatek.engineermode.EngineerMode",
				firewall.class.getName(), update.class.getName(), Backup_Restore.class.getName(),
				remove.class.getName(), IMEI.class.getName(), "android.settings.PRIVACY_SETTINGS",
				reboot.class.getName(), flash_img.class.getName(), flash_logo.class.getName(),
				CaptureActivity.class.getName(), ShareActivity.class.getName() };
		assertEquals(13, list.getAdapter().getCount());
		for (int i = 0; i < 13; i++) {
			assertEquals(titles[i], ((Map) list.getAdapter().getItem(i)).get("txtd"));
			list.performItemClick(null, i, list.getItemIdAtPosition(i));
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// intent from its own click.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			// Row 7's intent names an action and no component, so getComponent would be null
			// there.
			assertEquals(targets[i], i == 7 ? intent.getAction() : intent.getComponent().getClassName());
		}
		// A null convertView makes the adapter build a fresh row.
		TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txtl);
		assertEquals("查看手机高级网络信息及手机网络类型设置", row.getText().toString());
	}
}
