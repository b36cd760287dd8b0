/*
 * Robolectric test of the installed-apps tab. It installs packages through the shadow package
 * manager, waits for ActivitySystem to fill its list, and checks which apps appear and how a row
 * looks. It then checks that uninstall opens the system delete screen and that package removal
 * broadcasts update the list.
 */
package com.bravatia.box;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ActivitySystemTest {

	@Test
	public void listsUserAndUpdatedSystemAppsAndRemovesAnUninstalledRow() throws Exception {
		install("com.example.alpha", "Alpha", "1.2", 0);
		install("com.example.beta", "Beta", "2.0", 0);
		// A plain system app, which the list must leave out, while the updated system app below
		// must appear.
		install("com.example.system", "System", "1.0", ApplicationInfo.FLAG_SYSTEM);
		install("com.example.updated", "Updated", "3.1", ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);
		ActivitySystem activity = Robolectric.buildActivity(ActivitySystem.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.list);
		// The list is filled asynchronously. The test polls up to 500 times at 10 ms each, about
		// five seconds, and idles the main looper each time until an adapter is set.
		for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.GONE, activity.findViewById(R.id.load).getVisibility());
		assertEquals(View.VISIBLE, list.getVisibility());
		Set<String> shown = new HashSet<String>();
		int alpha = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// ActivitySystem.apps is the static list behind the adapter, so index i there is row
			// i.
			shown.add(((AppInfo) ActivitySystem.apps.get(i)).packageName);
			if ("com.example.alpha".equals(((AppInfo) ActivitySystem.apps.get(i)).packageName)) {
				alpha = i;
			}
		}
		assertEquals(new HashSet<String>(Arrays.asList("com.example.alpha", "com.example.beta", "com.example.updated")), shown);
		View row = list.getAdapter().getView(alpha, null, list);
		assertEquals("Alpha", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertEquals("版本：1.2", ((TextView) row.findViewById(R.id.version)).getText().toString());

		row.findViewById(R.id.btn_uninstall).performClick();
		Intent delete = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, delete.getAction());
		assertEquals(Uri.parse("package:com.example.alpha"), delete.getData());

		// The removal broadcast for beta leaves 3 rows. The one for alpha, whose uninstall was
		// started above, drops the count to 2.
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.beta")));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, list.getAdapter().getCount());
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.alpha")));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, list.getAdapter().getCount());
		shown.clear();
		for (Object app : ActivitySystem.apps) {
			shown.add(((AppInfo) app).packageName);
		}
		assertEquals(new HashSet<String>(Arrays.asList("com.example.beta", "com.example.updated")), shown);
	}

	private static void install(String packageName, String label, String version, int flags) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionName = version;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		// nonLocalizedLabel gives the app a label without needing resources.
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.flags = flags;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}
}
