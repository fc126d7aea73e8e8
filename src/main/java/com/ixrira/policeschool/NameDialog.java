/*
 * Shows a modal, untitled name-entry dialog and passes the typed text to a NameListener. The
 * cancel button only dismisses the dialog and never calls back. The confirm button does nothing
 * while the field is empty; otherwise it dismisses the dialog and then calls onClick with the
 * text. Each ShowFullDialog call builds a new Dialog and overwrites the shared fields.
 */
package com.ixrira.policeschool;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class NameDialog {
	private Context MainContext = null;
	Dialog nameDialog = null;
	private NameListener listener;
	Button btn_name_cancel = null;
	Button btn_name_yes = null;
	EditText edt_name = null;

	public NameDialog(Context context) {
		MainContext = context;
	}

	protected void ShowFullDialog(NameListener nameListener) {
		nameDialog = new Dialog(MainContext, R.style.DialogTheme);
		nameDialog.requestWindowFeature(nameDialog.getWindow().FEATURE_NO_TITLE);
		// ColorDrawable(0) is fully transparent, so only the layout's own drawing is visible
		// around the content.
		nameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		nameDialog.setContentView(R.layout.name_dialog);
		nameDialog.setCancelable(false); // back button disable

		listener = nameListener;

		edt_name = (EditText) nameDialog.findViewById(R.id.edt_name);
		edt_name.setHintTextColor(Color.WHITE);

		btn_name_cancel = (Button) nameDialog.findViewById(R.id.btn_name_cancel);
		btn_name_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				nameDialog.dismiss();

			}
		});

		btn_name_yes = (Button) nameDialog.findViewById(R.id.btn_name_yes);
		btn_name_yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The length is checked without trimming, so text made only of spaces is accepted
				// and passed to the listener.
				if(edt_name.getText().toString().length() > 0){
					nameDialog.dismiss();
					listener.onClick(edt_name.getText().toString());
				}

			}
		});

		nameDialog.show();
	}
}
