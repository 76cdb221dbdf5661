/*
 * A single-method callback that is handed a SwipeMenu through create.
 */
package com.evdevex.gaodun.view;

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);

}
