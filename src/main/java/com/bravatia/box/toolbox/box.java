/*
 * Main menu list of the toolbox that keeps the screen on. It builds thirteen title and description
 * rows with SimpleAdapter and starts another screen for the tapped row. Row order comes from the
 * order of the data.add calls, not from the map names, and onListItemClick switches on that
 * position.
 */
package com.bravatia.box.toolbox;

import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.bravatia.box.R;
import com.bravatia.box.android.CaptureActivity;
import com.bravatia.box.android.share.ShareActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class box extends ListActivity {
	private String settingsPackage = "com.android.settings";
	private String masterClearClass = ".MasterClear";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Passing the same flag as value and mask sets only FLAG_KEEP_SCREEN_ON and leaves other
		// window flags unchanged.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.box);

		// Each map is one row. Key "txtd" holds the title and key "txtl" holds the description
		// line.
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();

		Map<String, String> map = new HashMap<String, String>();
		Map<String, String> map1 = new HashMap<String, String>();
		Map<String, String> map2 = new HashMap<String, String>();
		Map<String, String> map3 = new HashMap<String, String>();
		Map<String, String> map4 = new HashMap<String, String>();
		Map<String, String> map5 = new HashMap<String, String>();
		Map<String, String> map6 = new HashMap<String, String>();
		Map<String, String> map7 = new HashMap<String, String>();
		Map<String, String> map8 = new HashMap<String, String>();
		Map<String, String> map9 = new HashMap<String, String>();
		Map<String, String> map10 = new HashMap<String, String>();
		Map<String, String> map11 = new HashMap<String, String>();
		Map<String, String> map12 = new HashMap<String, String>();
		map.put("txtd", "手机信息");
		map.put("txtl", "查看手机高级网络信息及手机网络类型设置");
		map1.put("txtd", "工程模式");
		map1.put("txtl", "修改手机高级系统参数");
		map9.put("txtd", "RECOVERY更新");
		map9.put("txtl", "刷入SD卡中新版本的RECOVERY");
		map3.put("txtd", "刷机助手");
		map3.put("txtl", "从SD卡快速更新ROM");

		map4.put("txtd", "备份和还原");
		map4.put("txtl", "备份&还原联系人、短信和彩信");

		map5.put("txtd", "清除缓存");
		map5.put("txtl", "清除手机临时文件");
		map6.put("txtd", "IMEI 工具");
		map6.put("txtl", "自定义 IMEI 及IMEI备份和还原工具");
		map7.put("txtd", "恢复出厂设置");
		map7.put("txtl", "清除手机上的所有数据");

		map2.put("txtd", "广告防火墙");
		map2.put("txtl", "拦截所有程序内置的广告,以减小数据流量和节电");
		map8.put("txtd", "关机重启及恢复模式");
		map8.put("txtl", "快速关机、重启手机及切换到RECOVERY模式");

		map10.put("txtd", "更换手机LOGO");
		map10.put("txtl", "更换手机第一屏画面");
		map11.put("txtd", "二维码扫描");
		map11.put("txtl", "扫描二维码、条码获取相应信息");
		map12.put("txtd", "二维码分享");
		map12.put("txtl", "通过二维码分享联系人、应用和其它信息");

		// The add order fixes each row's position. For example, map2 (the firewall row) is added
		// third, so it is position 2, and map9 ends up at position 9.
		data.add(map);
		data.add(map1);
		data.add(map2);
		data.add(map3);
		data.add(map4);
		data.add(map5);
		data.add(map6);
		data.add(map7);
		data.add(map8);
		data.add(map9);
		data.add(map10);
		data.add(map11);
		data.add(map12);

		// SimpleAdapter copies the "txtd" and "txtl" values of each row into the R.id.txtd and
		// R.id.txtl views of the boxview layout.
		SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.boxview,
				new String[] { "txtd", "txtl" }, new int[] { R.id.txtd,
						R.id.txtl });
		setListAdapter(adapter);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Returns false without calling super, so the activity's default key handling in onKeyDown is
	 * skipped for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// SimpleAdapter uses the position as the item id, so each branch below compares against
		// the row position set by the add order above.
		if (l.getItemIdAtPosition(position) == 0) {
			Intent i = new Intent();
			// Row 0 opens a settings screen in another package by explicit component name, so it
			// starts only if that component exists on the device.
			i.setComponent(new ComponentName("com.android.settings",
					"com.android.settings.TestingSettings"));
			startActivity(i);
		} else if (l.getItemIdAtPosition(position) == 1) {
			Intent i = new Intent();
			// Row 1 opens an engineering-mode component by explicit name and then queues three
			// toasts with warnings, shown one after another.
			i.setComponent(new ComponentName("com.mediatek.engineermode",
					"com.mediatek.engineermode.EngineerMode"));
			startActivity(i);
			Toast.makeText(this, "修改数据时请先备份好修改前的数值以便恢复", Toast.LENGTH_SHORT).show();
			Toast.makeText(
					this,
					"修改后如果手机出现错误或不稳定，恢复出厂设置或刷机即可还原设置\n\n修改的数据在重启手机后生效。",
					Toast.LENGTH_SHORT).show();
			Toast.makeText(
					this,
					"修改后如果手机出现错误或不稳定，恢复出厂设置或刷机即可还原设置\n\n修改的数据在重启手机后生效。",
					Toast.LENGTH_SHORT).show();
		} else if (l.getItemIdAtPosition(position) == 9) {
			Intent i = new Intent();
			// Rows 9, 3, 4, 5, 6, 2, 8 and 10 each open an activity class from this package, as
			// plain startActivity calls with no result.
			i.setClass(this, flash_img.class);
			startActivity(i);
		} else if (l.getItemIdAtPosition(position) == 3) {

			Intent i = new Intent();
			i.setClass(this, update.class);
			startActivity(i);
		} else if (l.getItemIdAtPosition(position) == 4) {

			Intent i = new Intent();
			i.setClass(this, Backup_Restore.class);
			startActivity(i);
		} else if (l.getItemIdAtPosition(position) == 5) {
			Intent i = new Intent();
			i.setClass(this, remove.class);
			startActivity(i);
		} else if (l.getItemIdAtPosition(position) == 6) {

			Intent i = new Intent();
			i.setClass(this, IMEI.class);
			startActivity(i);
		} else if (l.getItemIdAtPosition(position) == 7) {
			Intent i = new Intent();
			// The factory-reset row opens the system privacy settings screen through an action
			// string instead of a class of this app.
			i.setAction("android.settings.PRIVACY_SETTINGS");
			startActivity(i);
		} else if (l.getItemIdAtPosition(position) == 2) {

			Intent i = new Intent();
			i.setClass(this, firewall.class);
			startActivity(i);
		} else if (l.getItemIdAtPosition(position) == 8) {

			Intent i = new Intent();
			i.setClass(this, reboot.class);
			startActivity(i);
		} else if (l.getItemIdAtPosition(position) == 10) {
			Intent i = new Intent();
			i.setClass(this, flash_logo.class);
			startActivity(i);
		} else if (l.getItemIdAtPosition(position) == 11) {
			Intent i = new Intent();
			// Rows 11 and 12 open the scanning and sharing screens from the android and share
			// packages.
			i.setClass(this, CaptureActivity.class);
			startActivity(i);
		} else if (l.getItemIdAtPosition(position) == 12) {
			Intent i = new Intent();
			i.setClass(this, ShareActivity.class);
			startActivity(i);
		}

	}

}
