/*
 * Click handler that closes the given remove activity when tapped.
 */
package com.bravatia.box.toolbox;

import android.view.View;

final class RemoveExitListener implements View.OnClickListener {
    final remove activity;
    
    RemoveExitListener(remove removeActivity) {
        activity = removeActivity;
    }

	@Override
	public final void onClick(View view) {
		// Any clicked view closes the same stored activity.
		activity.finish();
	}
}
