package com.bravatia.box.toolbox;

import android.view.View;

final class RebootClickListener implements android.view.View.OnClickListener {
	final reboot activity;
	private final String command;

	RebootClickListener(reboot reboot1, String command) {
		activity = reboot1;
		this.command = command;
	}

	@Override
	public final void onClick(View view) {
		RootShell.runCommand(command);
	}
}
