/*
 * Forwards each camera preview frame to CaptureActivity.decode and keeps no state of its own.
 */
package com.bravatia.box.android;

import android.hardware.Camera;

final class CapturePreviewCallback implements Camera.PreviewCallback {
	final CaptureActivity activity;

	CapturePreviewCallback(CaptureActivity captureActivity) {
		activity = captureActivity;
	}

	@Override
	public final void onPreviewFrame(byte[] data, Camera camera) {
		activity.decode(data);
	}
}
