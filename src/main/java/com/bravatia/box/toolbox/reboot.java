/*
 * Three buttons, each running a toolbox reboot command through RebootClickListener: -p powers off,
 * no argument reboots, and recovery restarts into recovery mode.
 */
package com.bravatia.box.toolbox;

import android.app.Activity;
import android.os.Bundle;

import com.bravatia.box.R;

public class reboot extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reboot);
		findViewById(R.id.btn_shutdown).setOnClickListener(new RebootClickListener(this, "/system/bin/toolbox reboot -p"));
		findViewById(R.id.btn_reboot).setOnClickListener(new RebootClickListener(this, "/system/bin/toolbox reboot"));
		findViewById(R.id.btn_recovery).setOnClickListener(new RebootClickListener(this, "/system/bin/toolbox reboot recovery"));
	}
}
