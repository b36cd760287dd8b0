/*
 * Click handler that opens the file picker for a result with request code 1. The picker replies
 * with result code 2 and the chosen path in the string extra "file".
 */
package com.bravatia.box.toolbox;

import android.content.Intent;
import android.view.View;

final class UpdateFilePickListener implements View.OnClickListener {
    final update activity;
    
    UpdateFilePickListener(update updateActivity) {
        activity = updateActivity;
    }

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, file.class);
		activity.startActivityForResult(intent, 1);
	}
}
