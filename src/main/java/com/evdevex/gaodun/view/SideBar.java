/*
 * Draws the LETTERS in equal bands from top to bottom and maps each touch's Y position to one
 * band. Every touch event highlights that band through the shared choose field on the next onDraw.
 * A new letter is reported only when it differs from the previous one, so a drag reports each
 * letter once. Lifting or cancelling clears the selection and hides the TextView.
 */
package com.evdevex.gaodun.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A-Z (and #) index bar; touching a letter reports it and shows it in the optional TextView.
 */
public class SideBar extends View {
	public static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private OnTouchingLetterChangedListener listener;
	private TextView textView;
	/**
	 * Index into LETTERS of the highlighted letter, or -1 when none; onTouchEvent writes it and
	 * onDraw reads it.
	 */
	private int choose = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	public SideBar(Context context) {
		this(context, null);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Height of one letter band, e.g. a 540 px view over 27 letters gives 20 px.
		float cell = getHeight() * 1f / LETTERS.length;
		// The text takes 80% of the smaller of band height and view width, so a letter fits both
		// ways.
		paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
			paint.setFakeBoldText(i == choose);
			// The baseline sits 80% down each band; x is the centre because the constructor sets
			// centre alignment.
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.8f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// Band under the finger, e.g. y 270 of 540 gives 0.5 * 27 = 13.5, truncated to 13 ("N").
		// Bands outside 0..26 are ignored below.
		int c = (int) (event.getY() / getHeight() * LETTERS.length);
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			setBackgroundColor(Color.TRANSPARENT);
			if (textView != null)
				textView.setVisibility(View.INVISIBLE);
		} else {
			setBackgroundColor(Color.parseColor("#22000000"));
			// Moves within the same letter change nothing, so the listener is not called again for
			// it.
			if (c != choose && c >= 0 && c < LETTERS.length) {
				choose = c;
				if (listener != null)
					listener.onTouchingLetterChanged(LETTERS[c]);
				if (textView != null) {
					textView.setText(LETTERS[c]);
					textView.setVisibility(View.VISIBLE);
				}
			}
		}
		invalidate();
		// Always consuming keeps this view receiving the rest of the gesture.
		return true;
	}
}
