/*
 * Runs the download flow against a local HTTP server. Layout2's WebView download listener starts
 * DownloadService, whose tasks stay in the static DownloadService.runningTasks while they post
 * notifications, write under AppPaths.rootDir + "apk/" and start the install screen. A
 * PACKAGE_ADDED for the right package then clears the notification and the download row. Two
 * latches gate the server: release holds every response, and rest holds back the second half of
 * box.apk so a mid-transfer notification can be seen. finishDownloads opens both and waits for
 * runningTasks to empty.
 */
package com.bravatia.box.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import com.bravatia.box.Layout2;
import com.bravatia.box.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	/**
	 * Read once per class and used both as the served body and as the expected file content; a
	 * missing file fails class initialisation.
	 */
	private static final byte[] APK = readApk();
	private final CountDownLatch release = new CountDownLatch(1);
	private final CountDownLatch rest = new CountDownLatch(1);
	private HttpServer server;
	private String host;
	private Application app;
	private NotificationManager notifications;

	@Before
	public void startFileHost() throws Exception {
		// Port 0 lets the system pick a free port, which is read back into host below; backlog 0
		// takes the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// answers once the test releases it, and holds the second half of the file until the test has seen progress
		server.createContext("/", exchange -> {
			// Only this exact path is found; any other path gets 404 with length -1, which sends
			// headers with no body.
			boolean found = exchange.getRequestURI().getPath().equals("/soft/box.apk");
			OutputStream body = exchange.getResponseBody();
			try {
				release.await();
				// Even the headers wait for release, so a started task can't finish before the
				// test looks at its first notification.
				exchange.sendResponseHeaders(found ? 200 : 404, found ? APK.length : -1);
				if (found) {
					// Half the file is flushed before waiting on rest, giving the client partial
					// progress to report.
					body.write(APK, 0, APK.length / 2);
					body.flush();
					rest.await();
					body.write(APK, APK.length / 2, APK.length - APK.length / 2);
				}
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			body.close();
		});
		server.start();
		host = "http://127.0.0.1:" + server.getAddress().getPort();
		// External storage is marked mounted, and the apk folder is created, before any service or
		// task runs.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new File(AppPaths.rootDir + "apk/").mkdirs();
		// runningTasks is static and outlives each test, so a task left from an earlier test would
		// skew the size checks.
		DownloadService.runningTasks.clear();
		app = RuntimeEnvironment.getApplication();
		notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@After
	public void stopFileHost() {
		// Opening both gates first lets any handler still waiting finish; stop(0) then closes
		// without a grace period.
		release.countDown();
		rest.countDown();
		server.stop(0);
	}

	@Test
	public void marketDownloadNotifiesInstallsAndIsClearedWhenInstalled() throws Exception {
		WebView web = (WebView) Robolectric.buildActivity(Layout2.class).setup().get().findViewById(R.id.webView);
		// softId is expected to be the start time as HHmmss read as an int, e.g. 093015 gives
		// 93015; reading the clock before and after the call covers a second ticking over in
		// between.
		String before = new SimpleDateFormat("HHmmss").format(new Date());
		shadowOf(web).getDownloadListener().onDownloadStart(host + "/soft/box.apk", "", "", "application/vnd.android.package-archive", APK.length);
		String after = new SimpleDateFormat("HHmmss").format(new Date());
		Intent start = shadowOf(app).getNextStartedService();
		int softId = start.getIntExtra("softId", -1);
		assertTrue(softId == Integer.parseInt(before) || softId == Integer.parseInt(after));

		Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("box.apk开始下载了", shadowOf(notifications).getNotification(softId).tickerText.toString());
		// A second start of the same intent with start id 2 must not add a task, so the size stays
		// 1.
		Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 2);
		assertEquals(1, DownloadService.runningTasks.size());

		release.countDown();
		// Polls up to 1000 times 10 ms, idling between sleeps so progress updates reach the
		// notification; rest is still closed, so at most half the file has arrived while this
		// waits.
		for (int i = 0; i < 1000 && !"文件下载".equals(String.valueOf(shadowOf(notifications).getNotification(softId).tickerText)); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("文件下载", shadowOf(notifications).getNotification(softId).tickerText.toString());
		// Opens rest so the second half arrives, then waits for the task to leave runningTasks.
		finishDownloads();
		File apk = new File(AppPaths.rootDir + "apk/box.apk");
		assertEquals(APK.length, apk.length());
		// Once finished, the first active notification carries the install title and the install
		// screen has been started for the saved file with the package-archive type.
		assertEquals("点击安装", shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentTitle().toString());
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());

		// An unrelated package leaves both the notification and the download row; only
		// com.bravatia.box's own install removes them.
		installed("com.example.other");
		assertNotNull(shadowOf(notifications).getNotification(softId));
		assertEquals(1, rows("com.bravatia.box"));
		installed("com.bravatia.box");
		assertNull(shadowOf(notifications).getNotification(softId));
		assertEquals(0, rows("com.bravatia.box"));
		apk.delete();
	}

	@Test
	public void missingFileFailsAndAClimbingNameStartsNothing() throws Exception {
		// The server answers 404 for this path, so no file may remain and the notification must
		// switch to the retry text.
		download("/soft/gone.apk", "gone.apk", 7);
		finishDownloads();
		assertFalse(new File(AppPaths.rootDir + "apk/gone.apk").exists());
		assertEquals("下载失败,点击重试", shadowOf(shadowOf(notifications).getNotification(7)).getContentText().toString());

		// A name containing ../ would resolve outside the apk folder; the service must start no
		// task and post no notification for it.
		download("/soft/box.apk", "../x.apk", 8);
		assertEquals(0, DownloadService.runningTasks.size());
		assertNull(shadowOf(notifications).getNotification(8));
	}

	@Test
	public void resumingFromAHostThatSendsTheWholeFileStartsOver() throws Exception {
		// A four-byte partial file with downloadedBytes 4 sets up a resume, but the server always
		// answers 200 with the whole body, so the task must rewrite the file from the start rather
		// than append, ending with status 7 and the full length.
		File apk = new File(AppPaths.rootDir + "apk/box.apk");
		Files.write(apk.toPath(), new byte[] { 1, 2, 3, 4 });
		DownloadInfo info = new DownloadInfo(null);
		info.url = host + "/soft/box.apk";
		info.taskName = "box.apk";
		info.downloadedBytes = 4;
		// Opens both gates before the synchronous call below; with runningTasks empty this returns
		// after a single check and an idle.
		finishDownloads();
		// Runs the task's body directly on the test thread, so the asserts follow its completion
		// with no polling.
		new DownloadTask(null).doInBackground((Object[]) new DownloadInfo[] { info });
		assertEquals(7, info.status);
		assertEquals(APK.length, info.totalBytes);
		assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
		apk.delete();
	}

	@Test
	public void receiverShowsPauseAndCancels() {
		// progress 1000 with a msg must show the paused notification with the message in brackets
		// after the name; progress 9999 for the same id must remove it.
		Intent pause = new Intent(app, DownloadReceiver.class).putExtra("progress", 1000).putExtra("id", 5)
				.putExtra("name", "box.apk").putExtra("msg", "网络断开");
		app.sendBroadcast(pause);
		shadowOf(Looper.getMainLooper()).idle();
		Notification paused = shadowOf(notifications).getNotification(5);
		assertEquals("暂停中,点击查看", shadowOf(paused).getContentTitle().toString());
		assertEquals("box.apk(网络断开)", shadowOf(paused).getContentText().toString());
		app.sendBroadcast(new Intent(app, DownloadReceiver.class).putExtra("progress", 9999).putExtra("id", 5));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(notifications).getNotification(5));
	}

	/**
	 * Starts DownloadService once with start id 1 and returns at once; callers either finish the
	 * downloads or check the state immediately.
	 */
	private void download(String path, String name, int softId) {
		Intent intent = new Intent(app, DownloadService.class).putExtra("path", host + path).putExtra("name", name).putExtra("softId", softId);
		Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
	}

	/**
	 * Opens both gates, polls up to about 10 s for runningTasks to empty while idling the main
	 * looper between sleeps, then idles once more for anything the last task queued.
	 */
	private void finishDownloads() throws Exception {
		release.countDown();
		rest.countDown();
		for (int i = 0; i < 1000 && !DownloadService.runningTasks.isEmpty(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(DownloadService.runningTasks.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Robolectric registers manifest receivers by action alone, so a broadcast with package data would miss them:
	// the receivers the manifest resolves for PACKAGE_ADDED get it as the system would hand it on
	private void installed(String packageName) throws Exception {
		Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName));
		List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(added, 0);
		// AlarmReceiver must come first among the resolved receivers; each receiver then gets the
		// intent directly, in resolve order.
		assertEquals(AlarmReceiver.class.getName(), receivers.get(0).activityInfo.name);
		for (ResolveInfo receiver : receivers) {
			((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, added);
		}
	}

	private int rows(String packageName) {
		// Counts the download table's rows for the package, closing the cursor before returning.
		Cursor cursor = new DatabaseManager(app).query("select count(*) from download where _package=?", new String[] { packageName });
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}

	private static byte[] readApk() {
		try {
			// The path is relative to the working directory, so the tests must run where
			// target/resources.ap_ exists.
			return Files.readAllBytes(new File("target/resources.ap_").toPath());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
