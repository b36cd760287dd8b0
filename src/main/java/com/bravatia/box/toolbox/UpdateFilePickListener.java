package com.bravatia.box.toolbox;

import android.content.Intent;
import android.view.View;

final class UpdateFilePickListener implements android.view.View.OnClickListener {
    final update activity;
    
    UpdateFilePickListener(update update1) {
        activity = update1;
    }

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, file.class);
		activity.startActivityForResult(intent, 1);
	}
}
