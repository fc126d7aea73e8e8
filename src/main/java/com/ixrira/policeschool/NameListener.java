/*
 * Receives the non-empty text confirmed in the name dialog.
 */
package com.ixrira.policeschool;

public interface NameListener {
	void onClick(String _userName);

}
