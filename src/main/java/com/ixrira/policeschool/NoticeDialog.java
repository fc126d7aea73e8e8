/*
 * Shows a modal two-button notice with the given text and reports which button was pressed. The
 * kind number passed in is stored and handed back to onCheck, so one listener can tell notices
 * apart. Cancel calls onCancel with no kind. Both buttons dismiss the dialog before calling back.
 */
package com.ixrira.policeschool;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class NoticeDialog {
	Context MainContext;
	Dialog noticeDialog = null;
	NoticeListener listener;
	/**
	 * Read when the button is clicked, not captured when the dialog is built, so the value
	 * reported is whatever the latest ShowFullDialog call on this object stored.
	 */
	int _noticeKind = 0;

	public NoticeDialog(Context context) {
		MainContext = context;
	}

	protected void ShowFullDialog(String notice, int noticeKind,
			NoticeListener noticeListener) {
		noticeDialog = new Dialog(MainContext, R.style.DialogTheme);
		noticeDialog
				.requestWindowFeature(noticeDialog.getWindow().FEATURE_NO_TITLE);
		noticeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		noticeDialog.setContentView(R.layout.notice_dialog);
		// With cancelling turned off, the dialog closes through its two buttons, and each of them
		// notifies the listener.
		noticeDialog.setCancelable(false); // back button disable

		listener = noticeListener;
		_noticeKind = noticeKind;

		TextView txt_notice = (TextView) noticeDialog
				.findViewById(R.id.txt_notice);
		txt_notice.setText(notice);

		Button btn_noticecheck = (Button) noticeDialog
				.findViewById(R.id.btn_noticecheck);
		btn_noticecheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Dismiss runs first, so a notice the callback shows through this instance stays.
				noticeDialog.dismiss();
				listener.onCheck(_noticeKind);
			}
		});

		Button btn_noticecancel = (Button) noticeDialog
				.findViewById(R.id.btn_noticecancel);
		btn_noticecancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				noticeDialog.dismiss();
				listener.onCancel();
			}
		});

		noticeDialog.show();
	}
}
