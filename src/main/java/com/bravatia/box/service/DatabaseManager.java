/*
 * Thin wrapper that opens market.db through MarketDbHelper and passes raw SQL with bound arguments
 * straight to SQLite. Each caller creates one, runs its statements, then calls close.
 */
package com.bravatia.box.service;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseManager {
    private final Context context;
    private MarketDbHelper dbHelper;
    private SQLiteDatabase database;
    
    public DatabaseManager(Context context) {
        this.context = context;
        
        dbHelper = new MarketDbHelper(this, this.context);
        // Opening the database writable here runs MarketDbHelper's create or upgrade before the
        // first query.
        database = dbHelper.getWritableDatabase();
    }
    
    public final void close() {
    	database.close();
    }

    public final Cursor query(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    public final void execute(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }
}
