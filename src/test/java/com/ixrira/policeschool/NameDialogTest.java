package com.ixrira.policeschool;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NameDialogTest {

	@Test
	public void emptyNameKeepsDialogOpenAndTypedNameReachesListener() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final String[] given = new String[1];
		new NameDialog(activity).ShowFullDialog(new NameListener() {
			public void onClick(String name) {
				given[0] = name;
			}
		});
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_name_yes).performClick();
		assertTrue(dialog.isShowing());
		assertNull(given[0]);
		((android.widget.EditText) dialog.findViewById(R.id.edt_name)).setText("Mina");
		dialog.findViewById(R.id.btn_name_yes).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("Mina", given[0]);
	}
}
