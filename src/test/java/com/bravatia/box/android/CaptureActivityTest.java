/*
 * Drives CaptureActivity through a Robolectric camera. After setup it fires the preview surface's
 * callbacks, takes the camera the activity then holds, and feeds two frames of the preview size to
 * its preview callback. A blank frame must leave the result text empty. The same frame with a QR
 * code drawn in must show the code's text and format on two lines, and pausing must then release
 * the camera.
 */
package com.bravatia.box.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.bravatia.box.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

	@Test
	public void decodesTheFirstFrameHoldingACodeAndReleasesTheCamera() throws Exception {
		ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class).setup();
		CaptureActivity activity = controller.get();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.preview)).getFakeSurfaceHolder();
		// Nothing creates the fake surface, so surfaceCreated is called here on each registered
		// callback; activity.camera is read only after this.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		Camera camera = activity.camera;
		Camera.Size size = camera.getParameters().getPreviewSize();
		// The frame holds one byte of luminance per pixel plus half as much again for colour: a
		// 640 by 480 preview gives 307200 + 153600 = 460800 bytes.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		// A uniformly bright frame holds nothing to decode, so the result text must stay empty.
		Arrays.fill(frame, (byte) 255);
		TextView result = (TextView) activity.findViewById(R.id.resultText);

		shadowOf(camera).invokePreviewCallback(frame);
		assertEquals("", result.getText().toString());

		BitMatrix code = new QRCodeWriter().encode("http://www.appstore.example/", BarcodeFormat.QR_CODE, 200, 200);
		for (int y = 0; y < 200; y++) {
			for (int x = 0; x < 200; x++) {
				// Dark modules become 0 and light ones 255 in the luminance rows, offset 20 pixels
				// right and down, so the preview must be at least 220 pixels each way.
				frame[(y + 20) * size.width + x + 20] = code.get(x, y) ? 0 : (byte) 255;
			}
		}
		shadowOf(camera).invokePreviewCallback(frame);
		assertEquals("http://www.appstore.example/\nQR_CODE", result.getText().toString());

		controller.pause();
		assertTrue(shadowOf(camera).isReleased());
	}
}
