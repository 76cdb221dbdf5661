package com.evdevex.gaodun.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Video controller of the course player; the framework MediaController as it is.
 */
public class MediaController extends android.widget.MediaController {

	public MediaController(Context context) {
		super(context);
	}

	public MediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
