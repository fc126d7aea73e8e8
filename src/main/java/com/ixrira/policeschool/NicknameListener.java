/*
 * Callback contract with a single no-argument exit hook.
 */
package com.ixrira.policeschool;

public interface NicknameListener {
	void onExit();
}
