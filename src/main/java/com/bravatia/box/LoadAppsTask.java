/*
 * Builds the list of user-visible apps off the main thread and then shows it. doInBackground calls
 * loadApps, which refills the static ActivitySystem.apps and returns 1 on success, or 0 if
 * anything threw. Then onPostExecute runs on the main thread and takes one of two paths: it
 * attaches a new AppAdapter and swaps the loading view for the list, or it shows an error toast
 * and hides the loading view.
 */
package com.bravatia.box;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

final class LoadAppsTask extends AsyncTask {
    final ActivitySystem activity;
    
    LoadAppsTask(ActivitySystem activity){
        super();
        this.activity = activity;
    }
     
    private Integer loadApps(){
        // Starts as success; only the catch below sets it to 0.
        int flag = 1;
	try{  
		  
	        PackageManager packageManager = activity.getPackageManager();
	        List<PackageInfo> packages = packageManager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
	        if(packages != null){
	            final int count = packages.size();
	            // Created on first use and cleared after that, not replaced, so any existing
	            // reference to the list stays valid.
	            if(ActivitySystem.apps == null){
	                ActivitySystem.apps = new ArrayList();
	            }else{
	                ActivitySystem.apps.clear();
	            }
	            
	            for(int i = 0; i < count; i++){
	                final PackageInfo pInfo = packages.get(i);

	                // 只列出用户安装的或更新过的系统程序，且不包括本程序
	                if(((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)||(pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0){
	                    // Only apps that pass the flag test reach this check. For example, a stock
	                    // system app has FLAG_SYSTEM set and FLAG_UPDATED_SYSTEM_APP clear, so it
	                    // is skipped. Here this app's own package is dropped, with case ignored.
	                    if(!pInfo.applicationInfo.packageName.equalsIgnoreCase(activity.getPackageName())){
	                        AppInfo appInfo = new AppInfo();
	                        appInfo.label = pInfo.applicationInfo.loadLabel(packageManager);
	                        appInfo.icon = pInfo.applicationInfo.loadIcon(packageManager);
	                        appInfo.versionText = "版本："+pInfo.versionName;
	                        appInfo.packageName = pInfo.packageName;
	                        ActivitySystem.apps.add(appInfo);
	                    }
	                }
	            }
	        }
        }catch(Exception e){
        	e.printStackTrace();
        	flag = 0;
        }
        
        return flag;
    }
    
    @Override
    protected final Object doInBackground(Object[] params){
    	
        return loadApps();
    }
    
    @Override
    protected final void onCancelled(){
        super.onCancelled();
    }
    
    @Override
    protected final void onPostExecute(Object result){
        // The result is the boxed Integer from loadApps; 1 means the list was built, even when it
        // is empty.
        if (((Integer)result).intValue() == 1) {
            activity.adapter = new AppAdapter(activity, activity, ActivitySystem.apps);
            activity.listView.setAdapter(activity.adapter);
            activity.findViewById(R.id.load).setVisibility(View.GONE); 
            activity.findViewById(R.id.list).setVisibility(View.VISIBLE); 
        }else{
            Toast.makeText(activity, "加载列表出错", Toast.LENGTH_SHORT).show();
            activity.findViewById(R.id.load).setVisibility(View.GONE); 
        }
    }
    
    @Override
    protected final void onPreExecute(){ 
    }
    
    @Override
    protected final void onProgressUpdate(Object[] values){ 
    }
}
