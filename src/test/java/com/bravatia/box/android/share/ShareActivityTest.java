/*
 * Exercises ShareActivity's three sources of QR content: typed text, an installed app and a picked
 * contact. Each is triggered by clicking its button, and shownCode decodes the bitmap in the
 * result image back into text. Contacts stands in for the contacts provider, so the pick result
 * resolves to one known row. The empty-text click comes first, while the image is still unset.
 */
package com.bravatia.box.android.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravatia.box.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

	/** The phone's contacts, the host's part: one person with one number. */
	public static class Contacts extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		/**
		 * Answers every query with a cursor over the caller's projection, holding one row only
		 * when the last path segment is "1" and no rows otherwise.
		 */
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// addRow below supplies two values, name then number, so the activity's projection
			// must list exactly two columns in that order or MatrixCursor rejects the row.
			MatrixCursor cursor = new MatrixCursor(projection);
			if (uri.getLastPathSegment().equals("1")) {
				cursor.addRow(new Object[] { "张三", "13800000000" });
			}
			return cursor;
		}

		/**
		 * The type and write methods return null or 0; the test only queries.
		 */
		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void sharesTypedTextAnAppAndAContactAsQrCodes() throws Exception {
		ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
		// With the text field empty the click must only toast a prompt and leave the image unset.
		activity.findViewById(R.id.btn_text).performClick();
		assertEquals("请输入要分享的文本", ShadowToast.getTextOfLatestToast());
		assertNull(((ImageView) activity.findViewById(R.id.qrImage)).getDrawable());

		((TextView) activity.findViewById(R.id.shareText)).setText("你好 box");
		activity.findViewById(R.id.btn_text).performClick();
		assertEquals("你好 box", shownCode(activity));

		// A fake package with a fixed label, so the app picker dialog lists it under "Shared".
		PackageInfo app = new PackageInfo();
		app.packageName = "com.example.shared";
		app.applicationInfo = new ApplicationInfo();
		app.applicationInfo.packageName = app.packageName;
		app.applicationInfo.nonLocalizedLabel = "Shared";
		shadowOf(activity.getPackageManager()).installPackage(app);
		activity.findViewById(R.id.btn_app).performClick();
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// The row is found by its label rather than a fixed position, so other entries in the list
		// can't shift it.
		dialog.clickOnItem(Arrays.asList(dialog.getItems()).indexOf("Shared"));
		// Runs whatever the click queued on the main looper before the image is read.
		shadowOf(Looper.getMainLooper()).idle();
		// An app is shared as a market details link built from its package name.
		assertEquals("market://details?id=com.example.shared", shownCode(activity));

		// Registers Contacts under the contacts authority, so the activity's query for the picked
		// URI reaches it; this must precede the delivered result.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		activity.findViewById(R.id.btn_contact).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.getData());
		// The returned URI ends in "1", the only segment Contacts answers with a row.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")));
		// The contact arrives as a MECARD with N and TEL fields and a closing double semicolon.
		assertEquals("MECARD:N:张三;TEL:13800000000;;", shownCode(activity));
	}

	/**
	 * Copies the result bitmap's ARGB pixels, wraps them as a luminance source, binarizes them
	 * with HybridBinarizer and decodes them as QR; an unset image or an unreadable code makes the
	 * calling test fail with an exception.
	 */
	private static String shownCode(ShareActivity activity) throws Exception {
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.qrImage)).getDrawable()).getBitmap();
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
	}
}
