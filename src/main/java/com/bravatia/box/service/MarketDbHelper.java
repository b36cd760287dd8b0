/*
 * Creates market.db with the single download table that DownloadTask fills and AlarmReceiver reads
 * and deletes from.
 */
package com.bravatia.box.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class MarketDbHelper extends SQLiteOpenHelper {
    final DatabaseManager manager;

	public MarketDbHelper(DatabaseManager manager, Context context) {
		// Raising this version number makes the next open run onUpgrade.
		super(context, "market.db", null, 2);
		this.manager = manager;
	}

	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("create table download (_id integer primary key autoincrement, softId integer, name text, _package text, version text, spath text, durl text, iurl text, status integer, dsize integer, ssize text, size text);");
	}

	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops and recreates the table, so all stored download rows are lost
		// on upgrade.
		db.execSQL("DROP TABLE IF EXISTS download");
		db.execSQL("create table download (_id integer primary key autoincrement, softId integer, name text, _package text, version text, spath text, durl text, iurl text, status integer, dsize integer, ssize text, size text);");
	}
}
