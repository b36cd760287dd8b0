/*
 * Shows a loading view, fills a list of installed apps in the background, and keeps that list in
 * step with uninstalls. onCreate registers a PackageRemovedReceiver for package-removed broadcasts
 * and starts LoadAppsTask, which fills the static apps list and then installs the adapter. A click
 * on a row's uninstall button records pendingPackage and pendingPosition, and the receiver reads
 * both to drop that row.
 */
package com.bravatia.box;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the installed user applications and lets the user uninstall them.
 */
public class ActivitySystem extends Activity {

	/**
	 * Shared by the loader, the adapter and the receiver; LoadAppsTask clears and refills it in
	 * place on each load.
	 */
	static ArrayList apps;
    
    private boolean exitOnBack;
    private PackageRemovedReceiver receiver; 
    String pendingPackage;
    int pendingPosition; 
    ListView listView; 
    AppAdapter adapter;
    
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data){ 
        if(resultCode == RESULT_OK){
	        	finish();
        }
    }
       
    /** Called when the activity is first created. */
    @Override
    public void onCreate(final Bundle icicle){ 
        super.onCreate(icicle); 
        setContentView(R.layout.ac_system);
        findViewById(R.id.list).setVisibility(View.GONE); 
        findViewById(R.id.load).setVisibility(View.VISIBLE); 
        exitOnBack = getIntent().getBooleanExtra("flag", false); 
        receiver = new PackageRemovedReceiver(this);
        listView = (ListView)findViewById(R.id.list); 
		listView.setSelector(R.drawable.list_selector_background); 
		 
        IntentFilter packageFilter = new IntentFilter("android.intent.action.PACKAGE_REMOVED");
        packageFilter.addDataScheme("package");
        registerReceiver(receiver, packageFilter); 
        new LoadAppsTask(this).execute(new String[0]); 
    } 
    
    @Override
    protected void onDestroy(){ 
        // Pairs with the registration in onCreate, so the receiver never outlives the activity
        // whose list it edits.
        unregisterReceiver(receiver);
        super.onDestroy();
    } 
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	    	
    	if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	    	    // with the flag set, the back key is consumed
	    	    return exitOnBack;
    	}
    	
    	return false;
    }  
}
