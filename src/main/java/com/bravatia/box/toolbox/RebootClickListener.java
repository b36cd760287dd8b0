/*
 * Runs its fixed command string through RootShell when clicked, and reboot creates one instance
 * per button.
 */
package com.bravatia.box.toolbox;

import android.view.View;

final class RebootClickListener implements View.OnClickListener {
	final reboot activity;
	private final String command;

	RebootClickListener(reboot rebootActivity, String command) {
		activity = rebootActivity;
		this.command = command;
	}

	@Override
	public final void onClick(View view) {
		RootShell.runCommand(command);
	}
}
