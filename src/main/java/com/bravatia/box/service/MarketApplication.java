/*
 * Opens a DatabaseManager when the application starts, so market.db is created or upgraded early,
 * and closes it on terminate.
 */
package com.bravatia.box.service;

import android.app.Application;

public class MarketApplication extends Application {
	private static DatabaseManager database;
	
	
    public void onCreate() {
        super.onCreate();
        database = new DatabaseManager(this);
    }
    
    public void onLowMemory() {
        System.gc();
    }
    
	public void onTerminate() {
		super.onTerminate();
		if(database != null){
			database.close();
		}
	}
}
