/*
 * Drops the pending app from the shared list when a package-removed broadcast names it, then
 * refreshes the list view.
 */
package com.bravatia.box;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PackageRemovedReceiver extends BroadcastReceiver {
    final ActivitySystem activity;
    
    PackageRemovedReceiver(ActivitySystem activity){
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent){ 
    	// Matches only when the broadcast data is exactly "package:" plus the recorded name; other
    	// removals, and a null pendingPackage, change nothing.
    	if ((activity.pendingPackage != null) && (("package:" + activity.pendingPackage).equals(intent.getDataString()))) { 
                ActivitySystem.apps.remove(activity.pendingPosition);
                activity.adapter.notifyDataSetChanged(); 
        } 
    }
}
