/*
 * Turns download-state broadcasts from DownloadService and DownloadTask into status-bar
 * notifications. The int "progress" extra picks the case. The "id" extra, the softId, serves both
 * as the notification id and as the PendingIntent request code, so each state of one download
 * replaces the same notification and keeps its own pending intent. Most cases open Layout2 with a
 * "softId" extra, while the finished case opens the package installer on the downloaded file.
 */
package com.bravatia.box.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.bravatia.box.Layout2;
import com.bravatia.box.R;

public class DownloadReceiver extends BroadcastReceiver {
		
	@Override
	public void onReceive(Context context, Intent intent) {
		// Any exception is printed and dropped, so one bad broadcast ends quietly instead of
		// propagating out of onReceive.
		try {
			int progress = intent.getIntExtra("progress", 0); // -1开始下载,101下载完成,1000暂停中,9999取消通知,-2下载失败,其他为下载进度
			int id = intent.getIntExtra("id", 0); // 下载软件ID,生成notify的id
			String taskName = intent.getStringExtra("name");
			String fileName = intent.getStringExtra("fileName");
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if(progress == -1){
				 // 带进度条的Notification
				 Notification notification = new Notification();
	             notification.flags = Notification.FLAG_AUTO_CANCEL;
	             notification.when = id;    
	             Intent marketIntent = new Intent();
	             marketIntent.setClass(context.getApplicationContext(), Layout2.class);
	             Bundle bundle = new Bundle();
	             bundle.putInt("softId", id);
	             marketIntent.putExtras(bundle);	
	             // Using the softId as request code with FLAG_UPDATE_CURRENT refreshes the extras
	             // of an earlier PendingIntent for the same download instead of reusing stale
	             // ones.
	             PendingIntent contentIntent = PendingIntent.getActivity(context, id, marketIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	             notification.icon = R.drawable.app_download;
	             notification.contentView = new RemoteViews(context.getPackageName(), R.layout.download);
	             notification.tickerText = taskName + "开始下载了";
	             notification.contentIntent = contentIntent;
	             // The final true makes the bar indeterminate, so the -1 passed as progress is
	             // never drawn as a percentage.
	             notification.contentView.setProgressBar(R.id.progressBar, 100, progress, true);
	             notification.contentView.setTextViewText(R.id.tv_name, taskName);
	             manager.notify(id, notification);
			}else if(progress == 101){
				// 点击安装PendingIntent
			    Uri uri = Uri.parse(fileName);
			    // Posted under the same id, so it replaces the progress notification of this
			    // download.
			    Notification notification = new Notification();
			    notification.when = id;
			    notification.icon = R.drawable.app_downloaded_ok;
			    notification.flags = Notification.FLAG_AUTO_CANCEL;
			    Intent installIntent = new Intent(Intent.ACTION_VIEW, uri);
			    installIntent.setData(uri);
			    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			    // The installer activity is named explicitly, so the tap goes straight to it
			    // rather than through intent resolution.
			    installIntent.setClassName("com.android.packageinstaller", "com.android.packageinstaller.PackageInstallerActivity");
			    PendingIntent pendingIntent = PendingIntent.getActivity(context, id, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			    notification.setLatestEventInfo(context, "点击安装", taskName, pendingIntent);
			    // 发送安装通知
			    manager.notify(id, notification);
			}else if(progress == 1000){
				// FLAG_NO_CLEAR keeps this notification from being removed by clear-all. The "msg"
				// extra is shown in brackets after the task name.
				Notification notification = new Notification();
	            notification.when = id;    
	            notification.icon = R.drawable.app_download;
	            notification.flags = Notification.FLAG_NO_CLEAR;
	          	Intent marketIntent = new Intent();
	            marketIntent.setClass(context.getApplicationContext(), Layout2.class);
	            Bundle bundle = new Bundle();
	            bundle.putInt("softId", id);
	            marketIntent.putExtras(bundle);	
	            PendingIntent contentIntent = PendingIntent.getActivity(context, id, marketIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	            notification.contentIntent = contentIntent;  
	            notification.setLatestEventInfo(context, "暂停中,点击查看", taskName + "(" + intent.getStringExtra("msg") + ")", contentIntent);
	            manager.notify(id, notification);
			}else if(progress == 9999){
				// Removes whatever notification this download currently shows.
				manager.cancel(id);
			}else if(progress == -2){
				// Intent.putExtra stores the same int "softId" key that the Bundle route stores in
				// the other cases.
				Notification notification = new Notification();
	            notification.when = id;    
	            notification.icon = R.drawable.app_download;
	            notification.flags = Notification.FLAG_AUTO_CANCEL;
	            Intent marketIntent = new Intent();
	            marketIntent.setClass(context.getApplicationContext(), Layout2.class);
	            marketIntent.putExtra("softId", id);
	            PendingIntent contentIntent = PendingIntent.getActivity(context, id, marketIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	            notification.setLatestEventInfo(context, taskName, "下载失败,点击重试", contentIntent);
	            manager.notify(id, notification);
			}else{
	         	// 带进度条的Notification
				 Notification notification = new Notification();
	             // Any other value is treated as a percentage. For example, 42 fills the bar to 42
	             // of 100 and shows "42%".
	             notification.flags = Notification.FLAG_AUTO_CANCEL;
	             notification.when = id;    
	             Intent marketIntent = new Intent();
	             marketIntent.setClass(context.getApplicationContext(), Layout2.class);
	             Bundle bundle = new Bundle();
	             bundle.putInt("softId", id);
	             marketIntent.putExtras(bundle);	
	             PendingIntent contentIntent = PendingIntent.getActivity(context, id, marketIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	             notification.icon = R.drawable.stat_download;
	             notification.contentView = new RemoteViews(context.getPackageName(), R.layout.download);
	             notification.tickerText = "文件下载";
	             notification.contentIntent = contentIntent;
	             // The final false gives a determinate bar, unlike the indeterminate one used at
	             // the start.
	             notification.contentView.setProgressBar(R.id.progressBar, 100, progress, false);
	             notification.contentView.setTextViewText(R.id.tv_name, taskName);
	             notification.contentView.setTextViewText(R.id.tv_progress, progress + "%");
	             manager.notify(id, notification);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
