/*
 * Plain holder for one listed app; position is filled in by the adapter when the app's row is
 * drawn.
 */
package com.bravatia.box;

import android.graphics.drawable.Drawable;

public final class AppInfo {
    public CharSequence label;
    public Drawable icon;
    public String packageName;
    public CharSequence versionText;
    public int position;
}
