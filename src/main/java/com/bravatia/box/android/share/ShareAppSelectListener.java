/*
 * Turns the index chosen in the app dialog into a store details link for that package and shows
 * the link as a QR code.
 */
package com.bravatia.box.android.share;

import android.content.DialogInterface;

final class ShareAppSelectListener implements DialogInterface.OnClickListener {
	final ShareActivity activity;
	private final String[] packages;

	ShareAppSelectListener(ShareActivity shareActivity, String[] packages) {
		activity = shareActivity;
		this.packages = packages;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.showCode("market://details?id=" + packages[which]);
	}
}
