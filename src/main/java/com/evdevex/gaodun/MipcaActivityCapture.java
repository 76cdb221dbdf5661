/*
 * Scans a QR code from the camera preview and returns its text with result code 20 under "result".
 * The camera opens only once the surface holder is known and permission is held, so startCamera is
 * tried from onResume, from surfaceChanged and after the permission answer, while onPause stops
 * and releases it. Each preview frame is decoded on a new thread, and the decoding flag lets only
 * one frame be decoded at a time. The outcome is posted back through a Handler, which clears the
 * flag and finishes on the first decoded text.
 */
package com.evdevex.gaodun;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.List;

/**
 * 扫一扫(签到): 相机预览的每一帧交给 zxing 解码, 解出二维码后以 resultCode 20 返回, extra "result" 为码的内容
 */
public class MipcaActivityCapture extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
	Camera camera;
	private SurfaceHolder holder;
	/**
	 * Set in onPreviewFrame and cleared only inside the runnable posted to handler, so frames
	 * arriving during a decode are dropped.
	 */
	private boolean decoding;
	/**
	 * Built with the activity on the main thread, so posted runnables run there and may call
	 * setResult and finish.
	 */
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		startCamera();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (camera != null) {
			// The callback is removed before release so no frame is delivered for a released
			// camera; the field is nulled so startCamera can open a fresh one.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	private void startCamera() {
		// Returns early if a camera is already open, there is no surface yet or the screen is
		// closing; a later call from surfaceChanged or onResume retries.
		if (camera != null || holder == null || isFinishing())
			return;
		// From Android 6 the camera needs a runtime grant; the answer comes back to
		// onRequestPermissionsResult, which calls startCamera again.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[] { Manifest.permission.CAMERA }, 1);
			return;
		}
		try {
			camera = Camera.open();
			Camera.Parameters p = camera.getParameters();
			List<String> modes = p.getSupportedFocusModes();
			// Continuous focus is set only when the device lists it, otherwise the default focus
			// mode is kept.
			if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				camera.setParameters(p);
			}
			// Rotates only the on-screen preview for portrait; the frames given to the decoder
			// keep the sensor orientation.
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(holder);
			camera.setPreviewCallback(this);
			camera.startPreview();
		} catch (Exception e) {
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// An empty result array, as when the request is cancelled, counts as a denial and closes
		// the screen.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			startCamera();
		else
			finish();
	}

	@Override
	public void onPreviewFrame(final byte[] data, Camera cam) {
		if (decoding)
			return;
		decoding = true;
		// The preview size is read here, before the thread starts, and captured for the decoder.
		final Camera.Size size = cam.getParameters().getPreviewSize();
		new Thread() {
			public void run() {
				String text = null;
				try {
					// The luminance source covers the whole frame, width by height, from the start
					// of the preview buffer, with no crop and no mirroring.
					text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(data,
							size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
				} catch (ReaderException e) {
					// 这一帧里没有二维码, 等下一帧
				}
				// text stays null when the frame holds no readable QR code.
				final String result = text;
				handler.post(new Runnable() {
					public void run() {
						// Cleared whatever the outcome, so the next frame is decoded after a miss.
						decoding = false;
						// A result that arrives after the screen has started closing is dropped,
						// so setResult and finish run once.
						if (result != null && !isFinishing()) {
							setResult(20, new Intent().putExtra("result", result));
							finish();
						}
					}
				});
			}
		}.start();
	}

	@Override
	public void surfaceCreated(SurfaceHolder h) {
	}

	@Override
	public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
		// The holder is stored only once the surface has a size, which is when the preview can be
		// bound to it.
		holder = h;
		startCamera();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder h) {
		// Nulling the holder stops startCamera from binding a new camera to a destroyed surface.
		holder = null;
	}
}
