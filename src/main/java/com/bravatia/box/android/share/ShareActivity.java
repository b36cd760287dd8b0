/*
 * Three buttons feed text into showCode, which draws it as a QR code: typed text directly, an app
 * package through a list dialog, and a picked contact through onActivityResult. The listeners read
 * shareText and call showCode, so those members stay package-visible.
 */
package com.bravatia.box.android.share;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ImageView;

import com.bravatia.box.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 通过二维码分享联系人、应用和其它文本
 */
public class ShareActivity extends Activity {
	EditText shareText;
	private ImageView qrImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		shareText = (EditText) findViewById(R.id.shareText);
		qrImage = (ImageView) findViewById(R.id.qrImage);
		findViewById(R.id.btn_text).setOnClickListener(new ShareTextListener(this));
		findViewById(R.id.btn_contact).setOnClickListener(new ShareContactListener(this));
		findViewById(R.id.btn_app).setOnClickListener(new ShareAppListener(this));
	}

	void showCode(String text) {
		try {
			Hashtable hints = new Hashtable();
			// The UTF-8 hint lets non-ASCII text, such as Chinese, be encoded.
			hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
			BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, hints);
			int width = matrix.getWidth();
			int height = matrix.getHeight();
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// Pixels are stored row by row: in a matrix 300 wide, module (x=5, y=2) lands
					// at index 2*300+5 = 605.
					pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			qrImage.setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && data != null) {
			// The contact picker returns a phone row URI, so the name and number come back as
			// columns 0 and 1, in projection order.
			Cursor cursor = getContentResolver().query(data.getData(), new String[] {
					ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
					ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
			if (cursor.moveToFirst()) {
				// For name A and number 1 this builds MECARD:N:A;TEL:1;;, and only the first row
				// is used.
				showCode("MECARD:N:" + cursor.getString(0) + ";TEL:" + cursor.getString(1) + ";;");
			}
			cursor.close();
		}
	}
}
