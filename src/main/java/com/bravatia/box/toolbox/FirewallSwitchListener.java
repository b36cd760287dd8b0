/*
 * Replaces the system hosts file: with the bundled hosts resource when enabling, or with a single
 * localhost line when disabling.
 */
package com.bravatia.box.toolbox;

import android.view.View;

import com.bravatia.box.R;

import java.util.Scanner;

final class FirewallSwitchListener implements View.OnClickListener {
	final firewall activity;
	private final boolean enable;

	FirewallSwitchListener(firewall firewallActivity, boolean enable) {
		activity = firewallActivity;
		this.enable = enable;
	}

	@Override
	public final void onClick(View view) {
		// The \A delimiter makes next() return the whole resource. That text must end in a newline
		// so that EOF starts its own line.
		String hosts = enable
				? new Scanner(activity.getResources().openRawResource(R.raw.hosts), "UTF-8").useDelimiter("\\A").next()
				: "127.0.0.1 localhost\n";
		// The order is remount read-write, write the file, chmod 644, then remount read-only,
		// because /system is read-only otherwise. The quoted 'EOF' stops the shell from expanding
		// the text.
		RootShell.runCommand("mount -r -w -o remount /system\ncat > /system/etc/hosts <<'EOF'\n" + hosts
				+ "EOF\nchmod 644 /system/etc/hosts\nmount -r -o remount /system");
		activity.statusText.setText(enable ? "广告防火墙已开启" : "广告防火墙已关闭");
	}
}
