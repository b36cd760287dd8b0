/*
 * Robolectric tests of the main tab screen and the simple pages. An HD screen gets three tabs, the
 * storage folders and a working about page. A smaller screen hands off to a web page and closes,
 * and the other pages inflate their expected views.
 */
package com.bravatia.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import com.bravatia.box.toolbox.box;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	@Config(qualifiers = "w720dp-h1280dp-mdpi")
	public void hdScreenShowsThreeTabsTheAboutPageAndMakesTheFolders() {
		// Storage is marked as mounted before Main starts, because the test then expects the
		// Backup and apk folders on it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertFalse(main.isFinishing());
		TabHost tabHost = main.getTabHost();
		// Each tab is found by its tag and checked by the class its intent starts.
		assertEquals(box.class.getName(), tabIntent(tabHost, "layout1").getComponent().getClassName());
		assertEquals(Layout2.class.getName(), tabIntent(tabHost, "layout2").getComponent().getClassName());
		assertEquals(ActivitySystem.class.getName(), tabIntent(tabHost, "layout3").getComponent().getClassName());
		assertTrue(new File("/sdcard/Android/bravatia_8267659/Backup").isDirectory());
		assertTrue(new File("/sdcard/Android/bravatia_8267659/apk").isDirectory());

		// Robolectric's TabWidget gets no tab views: give it three to see the listener mark the current one
		for (int i = 0; i < 3; i++) {
			main.tabWidget.addView(new View(main));
		}
		// After tab 2 is selected, the unselected tab 0 shows tab_down and the current tab shows
		// tab_up.
		tabHost.setCurrentTab(2);
		assertEquals(R.drawable.tab_down, shadowOf(main.tabWidget.getChildAt(0).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.tab_up, shadowOf(main.tabWidget.getChildAt(2).getBackground()).getCreatedFromResId());

		// Menu item id 3 is the one that opens the about page.
		shadowOf(main).clickMenuItem(3);
		Intent aboutIntent = shadowOf(main).getNextStartedActivity();
		assertEquals(about.class.getName(), aboutIntent.getComponent().getClassName());
		about aboutPage = Robolectric.buildActivity(about.class, aboutIntent).setup().get();
		assertTrue(((TextView) aboutPage.findViewById(R.id.fm996)).getText().length() > 0);
		aboutPage.findViewById(R.id.about_ok).performClick();
		assertTrue(aboutPage.isFinishing());
	}

	@Test
	public void smallScreenOpensTheNonHdPageAndFinishes() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Without the HD qualifiers, Main starts a browser view intent and finishes instead of
		// building tabs.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://www.appstore.example/thread-428048-1-1.html"), intent.getData());
		assertTrue(main.isFinishing());
	}

	@Test
	public void pagesOpenWithTheirViews() {
		assertEquals("我是第一页！", ((TextView) Robolectric.buildActivity(Layout1.class).setup().get().findViewById(R.id.text1)).getText().toString());
		assertEquals("我是第三页！", ((TextView) Robolectric.buildActivity(Layout3.class).setup().get().findViewById(R.id.text3)).getText().toString());
		Layoutx footer = Robolectric.buildActivity(Layoutx.class).setup().get();
		// Each footer button must carry a nonempty label.
		for (int id : new int[] { R.id.btn_download, R.id.btn_open, R.id.btn_uninstall, R.id.btn_go, R.id.btn_cancel, R.id.btn_pase }) {
			assertTrue(((TextView) footer.findViewById(id)).getText().length() > 0);
		}
		WebView web = (WebView) Robolectric.buildActivity(bravatia_8267659.class).setup().get().findViewById(R.id.bravatia_web);
		// The web page must load its start address on creation and must have a download listener.
		assertEquals("http://www.appstore.example/", shadowOf(web).getLastLoadedUrl());
		assertNotNull(shadowOf(web).getDownloadListener());
	}

	private static Intent tabIntent(TabHost tabHost, String tag) {
		// Reads the intent that a tab spec was given as its content.
		return shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getContentAsIntent();
	}
}
