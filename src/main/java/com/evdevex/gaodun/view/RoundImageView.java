/*
 * Draws through a BitmapShader instead of the normal ImageView drawing. The drawable is turned
 * into a bitmap, rendering non-bitmap drawables into a new one, then scaled to cover the view and
 * centred. A circle or rounded rectangle is filled with that shader. Radius and shape come from
 * XML attributes when present.
 */
package com.evdevex.gaodun.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.evdevex.gaodun.R;

/**
 * ImageView drawing its image centre-cropped and clipped to a circle (type 0, default) or a rounded
 * rectangle (type 1, corner radius borderRadius, default 10dp).
 */
public class RoundImageView extends ImageView {
	public static final int TYPE_CIRCLE = 0;
	public static final int TYPE_ROUND = 1;
	private int type = TYPE_CIRCLE;
	private int borderRadius;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix matrix = new Matrix();
	private final RectF rect = new RectF();

	public RoundImageView(Context context) {
		this(context, null);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The 10dp default applies unless XML gives borderRadius.
		borderRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
				getResources().getDisplayMetrics());
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
			borderRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_borderRadius, borderRadius);
			// Any type other than TYPE_ROUND draws a circle.
			type = a.getInt(R.styleable.RoundImageView_type, TYPE_CIRCLE);
			a.recycle();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap bmp = toBitmap(getDrawable());
		int w = getWidth(), h = getHeight();
		// Nothing is drawn without a bitmap or before layout gives a size.
		if (bmp == null || w == 0 || h == 0)
			return;
		BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		// The larger ratio makes the bitmap cover both sides. For example, a 100x100 view and a
		// 200x100 bitmap give ratios 0.5 and 1.0; 1.0 wins and x shifts by (100-200)/2 = -50,
		// cropping 50 px from each side.
		float scale = Math.max(w * 1f / bmp.getWidth(), h * 1f / bmp.getHeight());
		matrix.setScale(scale, scale);
		matrix.postTranslate((w - bmp.getWidth() * scale) / 2f, (h - bmp.getHeight() * scale) / 2f);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
		if (type == TYPE_ROUND) {
			rect.set(0, 0, w, h);
			canvas.drawRoundRect(rect, borderRadius, borderRadius, paint);
		} else {
			// The diameter is the shorter side, so in a non-square view the circle sits centred
			// and the rest stays empty.
			canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, paint);
		}
	}

	private Bitmap toBitmap(Drawable d) {
		if (d == null)
			return null;
		if (d instanceof BitmapDrawable)
			return ((BitmapDrawable) d).getBitmap();
		// A drawable with no intrinsic size, such as a plain colour, takes the view's size
		// instead.
		int dw = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : getWidth();
		int dh = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : getHeight();
		if (dw <= 0 || dh <= 0)
			return null;
		// A non-bitmap drawable is rendered into a new ARGB_8888 bitmap on each call, after its
		// bounds are set to that size.
		Bitmap b = Bitmap.createBitmap(dw, dh, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		d.setBounds(0, 0, dw, dh);
		d.draw(c);
		return b;
	}
}
