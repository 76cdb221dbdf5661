package com.talmevik.chat.tool;

import android.content.Context;

import com.evdevex.gaodun.R;

/**
 * Resource id lookup by name.
 */
public class IdentifierFindId {

	/** Id of the drawable with the given name, 0 when there is none. */
	public static int getDrawableId(Context context, String name) {
		// getIdentifier gives 0 when no drawable has this name.
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		if (id == 0) {
			try {
				// The fallback reads the static field of R.drawable by reflection; any failure,
				// such as no such field, gives 0.
				id = R.drawable.class.getField(name).getInt(null);
			} catch (Exception e) {
				id = 0;
			}
		}
		return id;
	}
}
