/*
 * Callbacks for opening the promotion link or closing its dialog.
 */
package com.ixrira.policeschool;

public interface CpmListener {
	void onDown();
	void onExit();
}
