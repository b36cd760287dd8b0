/*
 * Repaints the tab buttons after a tab switch: the selected index gets tab_up and every other tab
 * gets tab_down. It works on the tabHost and tabWidget that Main sets up, and it takes the
 * selection from getCurrentTab.
 */
package com.bravatia.box;

import android.view.View;
import android.widget.TabHost;

final class MainTabChangeListener implements TabHost.OnTabChangeListener {
    final Main main;

    MainTabChangeListener(Main main) {
        this.main=main;
    }

    @Override
    public final void onTabChanged(String tabId) {
        for (int i = 0; i < main.tabWidget.getChildCount(); i++) {
            View v = main.tabWidget.getChildAt(i);
            if (main.tabHost.getCurrentTab() == i) {
                v.setBackgroundDrawable( main.getResources().getDrawable(R.drawable.tab_up));
            } else {
                v.setBackgroundDrawable( main.getResources().getDrawable(R.drawable.tab_down));
            }
        }
    }
}
