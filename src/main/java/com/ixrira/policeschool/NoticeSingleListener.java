/*
 * Receives the kind number of the single-button notice that was acknowledged.
 */
package com.ixrira.policeschool;

public interface NoticeSingleListener {
	void onClick(int _noticeKind);

}
