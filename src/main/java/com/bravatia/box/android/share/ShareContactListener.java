/*
 * Opens the system picker over phone contacts. The URI of the chosen row comes back to
 * ShareActivity.onActivityResult, which encodes it as a contact card.
 */
package com.bravatia.box.android.share;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

final class ShareContactListener implements View.OnClickListener {
	final ShareActivity activity;

	ShareContactListener(ShareActivity shareActivity) {
		activity = shareActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1);
	}
}
