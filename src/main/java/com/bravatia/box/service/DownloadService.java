/*
 * Starts one background DownloadTask per softId when the service receives "path", "name" and
 * "softId" extras. It also tells DownloadReceiver that the download has begun. Running tasks are
 * tracked in the static runningTasks list, which DownloadTask clears in onPostExecute. That list
 * is the only check against starting a second task for the same softId.
 */
package com.bravatia.box.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class DownloadService extends Service {
	/**
	 * Each element is a one-entry Map from a softId to its DownloadTask.
	 */
	public static List runningTasks = new ArrayList();
	
	private final IBinder binder = new ServiceBinder(this);

	public IBinder onBind(Intent i) {
		return binder;
	}

	public void onCreate() {
		super.onCreate();
	}

	public void onDestroy() {
	}

	public void onStart(Intent i, int startId) {
		String url = i.getStringExtra("path");
		String taskName = i.getStringExtra("name");
		int softId = i.getIntExtra("softId", -1);
		
		DownloadInfo info = new DownloadInfo(this);
		info.taskName = taskName;
		info.url = url;
		info.softId = softId;
		// taskName becomes the file name under the apk folder. The check below therefore rejects
		// names such as "../x.apk" that resolve outside that folder, returning before any
		// broadcast.
		info.filePath = AppPaths.rootDir + "apk/" + taskName;
		if (!isInsideApkDir(info.filePath)) {
			return;
		}
		
		// 同一软件已有下载任务时不再重复启动
		boolean alreadyRunning = false;
		for(int j = 0; j < runningTasks.size(); j++){
			Map tasks = (Map) runningTasks.get(j);
			DownloadTask task = (DownloadTask) tasks.get(info.softId);
			if (task != null) {
				alreadyRunning = true;
				break;
			}
			alreadyRunning = false;
		}		
		if (!alreadyRunning) {
			DownloadTask task = new DownloadTask(this);
			Map tasks = new Hashtable();
			tasks.put(info.softId, task);
			runningTasks.add(tasks);
			task.execute(new DownloadInfo[] { info });
		}
		
		// Sent even when a task for this softId was already running, which resets that
		// notification to the indeterminate bar.
		Intent intent = new Intent();
		intent.setClass(getBaseContext(), DownloadReceiver.class);
		intent.putExtra("progress", -1);
		intent.putExtra("id", info.softId);
		intent.putExtra("name", info.taskName);
		intent.putExtra("fileName", info.filePath);
		sendBroadcast(intent);
	}

	public boolean onUnbind(Intent i) {
		return super.onUnbind(i);
	}

	private static boolean isInsideApkDir(String path) {
		try {
			// The trailing separator stops a sibling folder such as "apk2" from passing the prefix
			// test. A path equal to the apk folder itself, from an empty taskName, also fails.
			String base = new File(AppPaths.rootDir + "apk/").getCanonicalPath() + File.separator;
			return new File(path).getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
}
