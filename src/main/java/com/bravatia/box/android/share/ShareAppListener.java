/*
 * Lists every installed application in a dialog and hands the chosen package name to
 * ShareAppSelectListener.
 */
package com.bravatia.box.android.share;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;

import java.util.List;

final class ShareAppListener implements View.OnClickListener {
	final ShareActivity activity;

	ShareAppListener(ShareActivity shareActivity) {
		activity = shareActivity;
	}

	@Override
	public final void onClick(View view) {
		PackageManager packageManager = activity.getPackageManager();
		List<ApplicationInfo> apps = packageManager.getInstalledApplications(0);
		// labels and packages are parallel arrays, so the item index the dialog reports gives both
		// the label shown and the package shared at that position.
		CharSequence[] labels = new CharSequence[apps.size()];
		String[] packages = new String[apps.size()];
		for (int i = 0; i < apps.size(); i++) {
			labels[i] = apps.get(i).loadLabel(packageManager);
			packages[i] = apps.get(i).packageName;
		}
		new AlertDialog.Builder(activity).setTitle("选择要分享的应用")
				.setItems(labels, new ShareAppSelectListener(activity, packages)).show();
	}
}
