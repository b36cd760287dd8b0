/*
 * Clears up after a download is installed. It takes the package name from the broadcast's data
 * string, which is everything after the first colon, so "package:com.example.app" gives
 * "com.example.app". It then finds the softId that DownloadTask stored for that package, cancels
 * the notification posted under that id, and deletes the package's download rows.
 */
package com.bravatia.box.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

public class AlarmReceiver extends BroadcastReceiver {
	private DatabaseManager database;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			database = new DatabaseManager(context);
		    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		    //获取安装成功应用的包名
		    String packageName = intent.getDataString().substring(intent.getDataString().indexOf(':') + 1);
		    //根据包名查询数据库中对应的软件ID	
		    Cursor cursor = database.query("select softId from download where _package=?", new String[]{packageName});
			// Only the first matching row is used. If none matches, no notification is cancelled,
			// but the delete below still runs.
			if(cursor.moveToFirst()){
			    int softId = cursor.getInt(0); 
			    //根据软件ID取消安装完成前的那条通知栏记录
			    manager.cancel(softId);	
			}
			cursor.close();
		    //删除下载表中相应软件
		    database.execute("delete from download where _package=?", new Object[]{packageName});			
		    database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
