/*
 * Click handler that closes the about screen by finishing the activity it was built with.
 */
package com.bravatia.box;

import android.view.View;

final class AboutCloseListener implements View.OnClickListener {
    final about aboutActivity;

    AboutCloseListener(about activity){
        aboutActivity=activity;
    }

    @Override
    public final void onClick(View view) {
        aboutActivity.finish();
    }
}
