/*
 * Once the preview surface exists, CaptureSurfaceCallback calls startPreview, which opens the
 * camera and registers CapturePreviewCallback, and that callback sends every frame back to decode.
 * The camera field is shared with the surface callback, which opens a camera only while the field
 * is null. onPause releases the camera and sets the field to null, so the next surface creation
 * opens it again.
 */
package com.bravatia.box.android;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.bravatia.box.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * 二维码、条码扫描：逐帧解码相机预览，直到找到一个码
 */
public class CaptureActivity extends Activity {
	Camera camera;
	private TextView resultText;
	/**
	 * One reader is built here and reused for every frame.
	 */
	private final MultiFormatReader reader = new MultiFormatReader();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture);
		resultText = (TextView) findViewById(R.id.resultText);
		SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview)).getHolder();
		// Camera previews need push buffers as the surface type on older Android releases, and
		// newer releases ignore this setting.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		holder.addCallback(new CaptureSurfaceCallback(this));
	}

	void startPreview(SurfaceHolder holder) {
		try {
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
			camera.setPreviewCallback(new CapturePreviewCallback(this));
			camera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void decode(byte[] data) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		try {
			// The crop runs from 0,0 to width,height, which is the whole frame, and false means no
			// mirroring. The source reads only the leading width*height luminance bytes of the
			// preview buffer.
			Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
					data, size.width, size.height, 0, 0, size.width, size.height, false))));
			// Clearing the callback stops decoding after the first hit, so later frames cannot
			// overwrite the text shown.
			camera.setPreviewCallback(null);
			resultText.setText(result.getText() + "\n" + result.getBarcodeFormat());
		} catch (ReaderException e) {
			// 这一帧里没有码，等下一帧
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
}
