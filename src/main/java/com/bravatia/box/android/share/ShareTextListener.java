/*
 * Encodes the typed text as a QR code, or shows a toast asking for text when the box is empty.
 * Text made only of spaces has a nonzero length, so it is encoded.
 */
package com.bravatia.box.android.share;

import android.view.View;
import android.widget.Toast;

final class ShareTextListener implements View.OnClickListener {
	final ShareActivity activity;

	ShareTextListener(ShareActivity shareActivity) {
		activity = shareActivity;
	}

	@Override
	public final void onClick(View view) {
		String text = activity.shareText.getText().toString();
		if (text.length() == 0) {
			Toast.makeText(activity, "请输入要分享的文本", Toast.LENGTH_SHORT).show();
		} else {
			activity.showCode(text);
		}
	}
}
