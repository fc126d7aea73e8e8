/*
 * Single-button form of the notice dialog. It shows the text modally, and its one button dismisses
 * the dialog and then calls onClick with the stored kind. It uses the notice_single_dialog layout
 * and a NoticeSingleListener.
 */
package com.ixrira.policeschool;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class NoticeSingleDialog {
	Context MainContext;
	Dialog noticeDialog = null;
	NoticeSingleListener listener;
	/**
	 * Like the dialog field, this is read at click time, so a later ShowFullDialog call on the
	 * same object changes the kind reported.
	 */
	int _noticeKind = 0;

	public NoticeSingleDialog(Context context) {
		MainContext = context;
	}

	protected void ShowFullDialog(String notice, int noticeKind,
			NoticeSingleListener noticeListener) {
		noticeDialog = new Dialog(MainContext, R.style.DialogTheme);
		noticeDialog
				.requestWindowFeature(noticeDialog.getWindow().FEATURE_NO_TITLE);
		noticeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		noticeDialog.setContentView(R.layout.notice_single_dialog);
		// With cancelling turned off, the dialog closes through its button, which also calls the
		// listener.
		noticeDialog.setCancelable(false); // back button disable

		listener = noticeListener;
		_noticeKind = noticeKind;

		TextView txt_notice = (TextView) noticeDialog
				.findViewById(R.id.txt_notice);
		txt_notice.setText(notice);

		Button btn_notice = (Button) noticeDialog
				.findViewById(R.id.btn_notice);
		btn_notice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Dismiss runs first, so a notice the callback shows through this instance stays.
				noticeDialog.dismiss();
				listener.onClick(_noticeKind);
			}
		});

		noticeDialog.show();
	}
}
