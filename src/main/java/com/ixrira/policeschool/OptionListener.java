/*
 * Callbacks OptionDialog invokes for its sign-out, sound, accept and cancel buttons.
 */
package com.ixrira.policeschool;

public interface OptionListener {
	void onSignOut();
	void onGplusID();		
	void onCancel();
	void onAccept(String nickname);
	void onSound(boolean bool);
}
