/*
 * Tests the game's dialogs on a plain Activity with no game running. One checks that the name
 * dialog ignores the confirm button until a name is typed and then closes and passes the name on.
 * The other checks, for the name, notice and single-notice dialogs, that a callback which shows
 * the dialog again through the same instance leaves a new dialog open.
 */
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
		// A one-element array lets the anonymous listener hand the name back, since it can only
		// capture final locals.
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

	@Test
	public void aDialogItsCallbackShowsAgainThroughTheSameInstanceStaysOpen() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final NameDialog name = new NameDialog(activity);
		name.ShowFullDialog(new NameListener() {
			// The callback reopens through the same NameDialog object, the case assertReopened
			// checks.
			public void onClick(String given) { name.ShowFullDialog(this); }
		});
		((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_name)).setText("Mina");
		assertReopened(R.id.btn_name_yes);
		final NoticeDialog notice = new NoticeDialog(activity);
		notice.ShowFullDialog("first", 1, new NoticeListener() {
			public void onCheck(int kind) { notice.ShowFullDialog("second", 2, this); }
			public void onCancel() { notice.ShowFullDialog("second", 2, this); }
		});
		assertReopened(R.id.btn_noticecheck);
		assertReopened(R.id.btn_noticecancel);
		final NoticeSingleDialog single = new NoticeSingleDialog(activity);
		single.ShowFullDialog("first", 1, new NoticeSingleListener() {
			public void onClick(int kind) { single.ShowFullDialog("second", 2, this); }
		});
		assertReopened(R.id.btn_notice);
	}

	/**
	 * Clicks the button on the latest dialog; this passes only if that dialog closes and a
	 * different dialog object is now showing, so closing the clicked dialog must not close the one
	 * its callback opened.
	 */
	static void assertReopened(int button) {
		Dialog first = ShadowDialog.getLatestDialog();
		first.findViewById(button).performClick();
		assertFalse(first.isShowing());
		assertNotSame(first, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
