/*
 * Downloads one file on an AsyncTask worker thread and reports through broadcasts to
 * DownloadReceiver. The background step streams the HTTP body into the apk folder, resuming at
 * downloadedBytes when the server sends a partial response, and publishes the info after each
 * chunk. On the UI thread, onPostExecute then either records the download and opens the installer
 * or deletes the file. Finally it removes the task from DownloadService.runningTasks. The running
 * flag, shared by both threads, ends the loop and mutes late progress updates.
 */
package com.bravatia.box.service;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

final class DownloadTask extends AsyncTask {
	final DownloadService service;
	private boolean running = true;
	private boolean paused = false;
	private DownloadInfo info;
	private int transferred = 0;

	DownloadTask(DownloadService service) {
		this.service = service;
	}

	private DownloadInfo download(DownloadInfo... infos) {
		InputStream is = null;
		RandomAccessFile raf = null;
		HttpURLConnection conn = null;
		
		info = infos[0];
		
		try {
			URL url = new URL(info.url);
			conn = (HttpURLConnection) url.openConnection();
			// The connect timeout is 200,000 ms and the read timeout 1,000,000 ms. A stall beyond
			// either throws, and the task ends with status 6.
			conn.setConnectTimeout(200 * 1000);
			conn.setReadTimeout(2000 * 500);
			conn.setAllowUserInteraction(true);
			conn.setRequestProperty("User-Agent", "NetFox");
			conn.setRequestProperty("Range", "bytes=" + info.downloadedBytes + "-"); 
			// 服务器不支持断点续传时返回整个文件,从头写起
			if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
				// For example, asking for "bytes=4000-" and getting a plain 200 means the whole
				// file follows, so writing restarts at offset 0.
				info.downloadedBytes = 0;
			}
			// Content-Length covers only the bytes still to come, so the total adds what is
			// already on disk. For example, 6000 remaining after 4000 gives 10000.
			info.totalBytes = conn.getContentLength() + info.downloadedBytes;
			publishProgress(new DownloadInfo[] { info });
			is = conn.getInputStream();
			
			String filePath = AppPaths.rootDir + "apk/" + info.taskName;
			File file = new File(filePath);
			String apkDir = new File(AppPaths.rootDir + "apk/").getCanonicalPath() + File.separator;
			// An escape from the canonical apk folder throws here and ends in the catch as status
			// 6.
			if (!file.getCanonicalPath().startsWith(apkDir)) {
				throw new IOException("File is outside the download folder: " + info.taskName);
			}
			info.filePath = filePath;
			raf = new RandomAccessFile(file, "rw"); 
			// Opening with "rw" keeps existing bytes, and the seek puts resumed data right after
			// them.
			raf.seek(info.downloadedBytes); 
			byte[] buf = new byte[1024 * 10];
			int count = 0;
			transferred = info.downloadedBytes;

			while (true) {
				if (!this.running) {
					break;
				}
				while (paused) {
					Thread.sleep(500);
				}
				
				if ((count = is.read(buf)) == -1) {
					break;
				} else {
					raf.write(buf, 0, count);
					transferred += count;
					// Float math keeps transferred * 100 from overflowing an int on large files.
					// For example, 5120 of 20480 bytes gives 25.
					info.progress = (int) (transferred * 100.0F / info.totalBytes);
					publishProgress(new DownloadInfo[] { info });
					
					if (transferred == info.totalBytes) {
						break;
					}
					Thread.sleep(10);
					continue;
				}
			}
			is.close();
			raf.close();
			conn.disconnect();
			// Marks success for onPostExecute. Any exception above sets 6 instead.
			info.status = 7;
		} catch (Exception e) {
			info.status = 6;
			e.printStackTrace();
		} finally {
			// Cleared before returning, so progress updates still queued on the UI thread are
			// dropped and cannot overwrite the final notification.
			this.running = false;
			if (conn != null) {
				try {
					if (is != null) {
						is.close();
					}
					if (raf != null) {
						raf.close();
					}
					conn.disconnect();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return info;
	}

	/**
	 * Runs on the UI thread with the finished download info;
	 * status 7 means success, 6 means failure.
	 * @param result the info returned by doInBackground
	 */
	protected final void onPostExecute(Object result) {
		DownloadInfo currentInfo = (DownloadInfo) result;
		if (currentInfo.status == 7) {
			// 下载成功,发送通知栏通知
			Intent intent = new Intent();
			intent.setClass(service.getBaseContext(), DownloadReceiver.class);
			intent.putExtra("progress", 101);
			intent.putExtra("id", currentInfo.softId);
			intent.putExtra("name", currentInfo.taskName);
			intent.putExtra("fileName", currentInfo.filePath);
			service.sendBroadcast(intent);
			
			// 记录下载，安装完成后 AlarmReceiver 据包名取消通知并删除记录
			PackageInfo archive = service.getPackageManager().getPackageArchiveInfo(currentInfo.filePath, 0);
			DatabaseManager database = new DatabaseManager(service);
			database.execute("insert into download (softId, name, _package, spath, durl, status) values (?, ?, ?, ?, ?, ?)",
					new Object[] { currentInfo.softId, currentInfo.taskName, archive == null ? null : archive.packageName,
							currentInfo.filePath, currentInfo.url, currentInfo.status });
			database.close();

			// 下载完成立即安装
			File file = new File(currentInfo.filePath);
			// The installer opens only when the file size equals the expected total.
			if(currentInfo.totalBytes == file.length()){
	            Intent install = new Intent(Intent.ACTION_VIEW);
	            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
	            service.startActivity(install);
			}
		} else if (currentInfo.status == 6) {
			// 下载失败,删除已下载的文件,发送通知栏通知
			File file = new File(currentInfo.filePath);
			// Removes the partial file so nothing incomplete stays in the apk folder.
			if(file.exists()){
				file.delete();
			}
			Intent intent = new Intent();
			intent.setClass(service.getBaseContext(), DownloadReceiver.class);
			intent.putExtra("progress", -2);
			intent.putExtra("id", currentInfo.softId);
			intent.putExtra("name", currentInfo.taskName);
			intent.putExtra("fileName", currentInfo.filePath);
			service.sendBroadcast(intent);
		}
		// Removing the entry lets DownloadService start a new task for this softId.
		for(int i = 0; i < DownloadService.runningTasks.size(); i++){
			Map tasks = (Map)DownloadService.runningTasks.get(i);
			Object task = tasks.get(currentInfo.softId);
			if(task != null){
				running = false;
				DownloadService.runningTasks.remove(i);
				break;
			}
		}
	}

	/**
	 * Stops the download loop when the task is cancelled.
	 */
	protected final void onCancelled() {
		running = false;
	}

	/**
	 * Runs on a background thread.
	 *
	 * @param args where element 0 is the download info
	 * @return the info object for onPostExecute to handle
	 */
	protected final Object doInBackground(Object... args) {
		return download((DownloadInfo[]) args);
	}

	/**
	 * Runs on the UI thread and forwards the current progress to the receiver.
	 * @param args element 0 is the download info
	 */
	protected final void onProgressUpdate(Object... args) {
        DownloadInfo[] infos = (DownloadInfo[]) args;
        // Updates arriving after the download has finished, when running is false, are dropped.
        if(!paused && running){
		    DownloadInfo currentInfo = infos[0];
		    Intent intent = new Intent();
		    intent.setClass(service.getBaseContext(), DownloadReceiver.class);
		    intent.putExtra("progress", currentInfo.progress);
		    intent.putExtra("id", currentInfo.softId);
		    intent.putExtra("name", currentInfo.taskName);
		    intent.putExtra("fileName", currentInfo.filePath);
		    service.sendBroadcast(intent);
        }
	}
}
