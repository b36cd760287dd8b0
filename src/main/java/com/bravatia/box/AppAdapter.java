/*
 * Binds each AppInfo from ActivitySystem.apps to a row that shows its icon, label and version,
 * with an uninstall button on every row.
 */
package com.bravatia.box;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

final class AppAdapter extends ArrayAdapter {
    final ActivitySystem activity;
    
    public AppAdapter(ActivitySystem activity, Context context, ArrayList apps){
        super(context, 0, apps);
        this.activity = activity;
    }
    
    @Override
    public final View getView(int position, View view, ViewGroup parent){
        // Reads the static list rather than the adapter's own items; LoadAppsTask passes that same
        // list into the constructor.
        AppInfo appInfo = (AppInfo)ActivitySystem.apps.get(position);
        // Stamps the row index so the uninstall listener, and later the receiver, know which entry
        // to remove.
        appInfo.position = position;
        if(view == null){
            view = activity.getLayoutInflater().inflate(R.layout.it_system, parent, false); 
        }
        ((ImageView)view.findViewById(R.id.icon)).setImageDrawable(appInfo.icon);
        ((TextView)view.findViewById(R.id.name)).setText(appInfo.label);
        ((TextView)view.findViewById(R.id.version)).setText(appInfo.versionText);
        view.findViewById(R.id.btn_uninstall).setOnClickListener(new UninstallClickListener(this, appInfo));
        return view;
    }
}
