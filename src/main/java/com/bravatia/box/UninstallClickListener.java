/*
 * Handles a row's uninstall button: it records on the activity which package and row are pending,
 * then asks the system to delete that package.
 */
package com.bravatia.box;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class UninstallClickListener implements View.OnClickListener {
    final AppAdapter adapter;
    private final AppInfo appInfo;
    
    UninstallClickListener(AppAdapter adapter, AppInfo appInfo){
        this.adapter = adapter;
        this.appInfo = appInfo;
    }
    
    @Override
    public final void onClick(View view){
            // Recorded before the delete screen starts, so PackageRemovedReceiver can match the
            // broadcast and remove the right row.
            adapter.activity.pendingPackage = appInfo.packageName;
            adapter.activity.pendingPosition = appInfo.position;
            Context context = adapter.getContext();
            Uri uri = Uri.parse("package:" + adapter.activity.pendingPackage); 
            context.startActivity( new Intent(Intent.ACTION_DELETE, uri));
    }
}
