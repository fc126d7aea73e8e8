/*
 * Callbacks ExitDialog sends on a close-button tap or a dialog cancel.
 */
package com.ixrira.policeschool;

public interface ExitListener {
	void onClose();
	
	void onCancel();
}
