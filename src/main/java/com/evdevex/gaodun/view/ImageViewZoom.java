/*
 * The image matrix is the base fit-centre transform followed by the user's zoom and pan in matrix.
 * fit() resets both whenever the drawable or the view size changes, so a new image or a resize
 * discards any zoom. The scale detector multiplies zoom within its limits, and a one-finger drag
 * pans only while the image is zoomed in. Each touch tells the parent whether it may intercept.
 */
package com.evdevex.gaodun.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView shown fitted to the view; pinch zooms between minZoom and maxZoom times that fit, one
 * finger drags a zoomed image. Parents may page only while the image is not zoomed in.
 */
public class ImageViewZoom extends ImageView {
	/**
	 * zoom is the scale of matrix relative to the fitted image; 1 means fitted.
	 */
	private float minZoom = 1f, maxZoom = 3f, zoom = 1f;
	private final Matrix base = new Matrix(), matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private float lastX, lastY;

	public ImageViewZoom(Context context) {
		this(context, null);
	}

	public ImageViewZoom(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector d) {
				// The new zoom is clamped, then matrix is scaled by the ratio around the focus
				// point. For example, zoom 2.5 with factor 1.6 gives 4.0, clamped to 3, and a
				// post-scale of 1.2, so the matrix scale equals the new zoom.
				float z = Math.max(minZoom, Math.min(maxZoom, zoom * d.getScaleFactor()));
				matrix.postScale(z / zoom, z / zoom, d.getFocusX(), d.getFocusY());
				zoom = z;
				apply();
				return true;
			}
		});
	}

	/**
	 * The current zoom is not clamped here; the new limit applies from the next scale step.
	 */
	public void setMaxZoom(float maxZoom) {
		this.maxZoom = maxZoom;
	}

	public void setMinZoom(float minZoom) {
		this.minZoom = minZoom;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	private void fit() {
		if (base == null)
			return; // called from ImageView's constructor
		Drawable d = getDrawable();
		zoom = 1f;
		matrix.reset();
		base.reset();
		// Without a drawable, a laid-out view or an intrinsic size, base stays identity, so the
		// image is drawn at its own size at the top-left corner.
		if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0)
			base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
					new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		apply();
	}

	private void apply() {
		// base is copied so it stays unchanged. matrix is applied after it, so pans and focus
		// points are in view pixels.
		Matrix m = new Matrix(base);
		m.postConcat(matrix);
		setImageMatrix(m);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every event first, so isInProgress() below reflects the current
		// gesture.
		scaleDetector.onTouchEvent(event);
		if (getParent() != null)
			getParent().requestDisallowInterceptTouchEvent(zoom > 1f || event.getPointerCount() > 1);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Pans only with one finger, when zoomed in and not mid-pinch. lastX and lastY are
			// updated on every move, so a drag right after a pinch does not jump.
			if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && zoom > 1f) {
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				apply();
			}
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// When one finger lifts, the other one becomes the reference: if pointer 0 lifts,
			// pointer 1 is used, otherwise pointer 0.
			lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
			lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
			break;
		}
		// Returning true keeps delivering the rest of the gesture to this view.
		return true;
	}
}
