package com.talmevik.chat.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat faces: a face travels in the text as "[expression_N]" and is shown as the drawable of that name.
 */
public class FaceImageDeal {
	/**
	 * Group 1 is the drawable name without brackets. A code with no digits stays plain text.
	 */
	private static final Pattern FACE = Pattern.compile("\\[(expression_\\d+)\\]");

	/**
	 * Text with every face code replaced by its image; small draws the faces at text size (24dp),
	 * otherwise at their own size. Null gives an empty string.
	 */
	public static SpannableString changeString(Context context, String text, boolean small) {
		SpannableString ss = new SpannableString(text == null ? "" : text);
		// Matching runs over the spannable itself, so match indexes are span positions.
		Matcher m = FACE.matcher(ss);
		while (m.find()) {
			ImageSpan span = span(context, m.group(1), small);
			// Names with no drawable stay as plain text.
			if (span != null)
				ss.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ss;
	}

	/** One face, e.g. "expression_5", as its code "[expression_5]" drawn as the image. */
	public static SpannableString valueToString(Context context, String faceName) {
		if (faceName == null || faceName.length() == 0)
			return new SpannableString("");
		return changeString(context, "[" + faceName + "]", true);
	}

	private static ImageSpan span(Context context, String name, boolean small) {
		int id = IdentifierFindId.getDrawableId(context, name);
		if (id == 0)
			return null;
		Drawable d;
		try {
			d = context.getResources().getDrawable(id);
		} catch (RuntimeException e) {
			return null;
		}
		if (d == null)
			return null;
		// 24dp in px; at density 2 this is 48 px.
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
				context.getResources().getDisplayMetrics());
		// A drawable with no intrinsic width, such as a plain colour, also gets the fixed size.
		if (small || d.getIntrinsicWidth() <= 0)
			d.setBounds(0, 0, size, size);
		else
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		return new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
	}
}
