/*
 * Starts the preview when the surface is created. The null check on activity.camera avoids a
 * second open while a camera is held, and onPause sets it back to null so a new surface can reopen
 * it. Size changes and surface destruction are ignored.
 */
package com.bravatia.box.android;

import android.view.SurfaceHolder;

final class CaptureSurfaceCallback implements SurfaceHolder.Callback {
	final CaptureActivity activity;

	CaptureSurfaceCallback(CaptureActivity captureActivity) {
		activity = captureActivity;
	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		if (activity.camera == null) {
			activity.startPreview(holder);
		}
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
	}
}
