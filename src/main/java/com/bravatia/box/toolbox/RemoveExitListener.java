package com.bravatia.box.toolbox;

import android.view.View;

final class RemoveExitListener implements android.view.View.OnClickListener {
    final remove activity;
    
    RemoveExitListener(remove remove1) {
        activity = remove1;
    }

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
