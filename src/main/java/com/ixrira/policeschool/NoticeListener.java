/*
 * onCheck receives the kind given when the notice was shown; onCancel receives nothing.
 */
package com.ixrira.policeschool;

public interface NoticeListener {
	void onCheck(int _noticeKind);

	void onCancel();

}
