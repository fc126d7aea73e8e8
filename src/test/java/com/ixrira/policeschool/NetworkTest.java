/*
 * Calls the game's network classes directly, against the in-process GameServer, from a plain
 * Activity whose "POLICE" preferences hold USER_ID u1. Raw form posts, the SetMyInfo listener, the
 * image downloader, and the coupon, promo and exit dialogs each get a success path. Most tests
 * then stop the server to check failure: HttpPost returns "ERROR", the listener gets its failure
 * callback, or the dialog closes or exits.
 */
package com.ixrira.policeschool;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import host.GameServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
	GameServer server;
	Activity activity;

	@Before
	public void setUp() throws Exception {
		server = new GameServer().useAsProxy();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// u1 matches the USERID the SetMyInfo test posts.
		activity.getSharedPreferences("POLICE", 0).edit().putString("USER_ID", "u1").commit();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Builds the form list HttpPost expects: the URL comes first under an empty key, then the rest
	 * are taken as key and value pairs; post(url, "func", "x") gives ("", url), ("func", "x"), and
	 * an odd pair count throws at pairs[i + 1].
	 */
	static String post(String url, String... pairs) {
		ArrayList<HttpQue> q = new ArrayList<HttpQue>();
		q.add(new HttpQue("", url));
		for (int i = 0; i < pairs.length; i += 2) q.add(new HttpQue(pairs[i], pairs[i + 1]));
		return new HttpPost(q).HttpPostData();
	}

	@Test
	public void httpPostSendsTheFormAndReturnsTheAnswerOrError() {
		String cpm = post("https://sg.api.example/storygame/storygame_api.php", "func", "getCPMInfo", "pn", "com.ixrira.policeschool");
		assertTrue(cpm, cpm.contains("<IMGURL>http://sg.api.example/img/promo1.png</IMGURL>"));
		// An unknown path and a stopped server both return the same "ERROR" text.
		assertEquals("ERROR", post("https://sg.api.example/storygame/missing.php", "func", "x"));
		server.stop();
		assertEquals("ERROR", post("https://sg.api.example/storygame/storygame_api.php", "func", "getCPMInfo"));
	}

	@Test
	public void setMyInfoWithAListenerPostsToTheGameServerAndReportsTheOutcome() {
		final String[] said = new String[1];
		SetMyInfo.SetMagicCoolTimeListener listener = new SetMyInfo.SetMagicCoolTimeListener() {
			public void setMagicCoolTimeSuccess() { said[0] = "success"; }
			public void setMagicCoolTimeFailure() { said[0] = "failure"; }
		};
		SetMyInfo setMyInfo = new SetMyInfo(activity, new android.os.Handler());
		// On success the GOLD value of the posted form, 7, is applied to GameMain.GAME_GOLD; after
		// the server stops, the same call reports failure instead.
		setMyInfo.setMyInfo(APHP.setMagicCoolTime, "USERID=u1&GOLD=7&MAGIC_COOLTIME=5", AINT.SET_MAGIC_COOLTIME, listener);
		Wait.until(() -> said[0] != null);
		assertEquals("success", said[0]);
		assertEquals(7, GameMain.GAME_GOLD);
		server.stop();
		said[0] = null;
		setMyInfo.setMyInfo(APHP.setMagicCoolTime, "USERID=u1&GOLD=8&MAGIC_COOLTIME=5", AINT.SET_MAGIC_COOLTIME, listener);
		Wait.until(() -> said[0] != null);
		assertEquals("failure", said[0]);
	}

	@Test
	public void imageDownloaderFillsTheViewOrTimesOut() {
		final String[] said = new String[2];
		ImageView good = new ImageView(activity), bad = new ImageView(activity);
		for (final int i : new int[] {0, 1}) {
			ImageDownloader d = new ImageDownloader();
			d.download(i == 0 ? "http://sg.api.example/img/a.png" : "http://sg.api.example/none/a.png", i == 0 ? good : bad);
			d.setNetworkListener(new ImageDownloader.NetworkListener() {
				public void onComplete() { said[i] = "complete"; }
				public void onTimeOut() { said[i] = "timeout"; }
			});
		}
		Wait.until(() -> said[0] != null && said[1] != null);
		// The image under /img/ arrives and fills its view, while the /none/ path times out and
		// leaves its view with no drawable.
		assertEquals(Arrays.asList("complete", "timeout"), Arrays.asList(said));
		assertNotNull(good.getDrawable());
		assertNull(bad.getDrawable());
	}

	@Test
	public void couponDialogListsCouponsKeepsCodesAndRewardsUsedOnes() {
		// -1 marks that no reward callback has run yet.
		final int[] reward = {-1, -1};
		new CoupDialog(activity).ShowFullDialog("coupons", "code", 1, new CoupListener() {
			public void onClick(int kind, String code) {}
			public void onReward(int gold, int ticket) { reward[0] = gold; reward[1] = ticket; }
			public void onNoReward() { reward[0] = 0; }
		});
		Dialog dialog = ShadowDialog.getLatestDialog();
		final LinearLayout list = (LinearLayout) dialog.findViewById(R.id.layout_list);
		Wait.until(() -> list.getChildCount() == 2);
		list.getChildAt(0).performClick();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.frame_get).getVisibility());
		final Button code = (Button) dialog.findViewById(R.id.btn_coup_code);
		code.performClick();
		Wait.until(() -> code.getText().length() > 0);
		String given = code.getText().toString();
		// Issuing a code stores it under the coupon's id, "1", and records couponid1 as 1.
		assertEquals(given, activity.getSharedPreferences("POLICE", 0).getString("1", ""));
		assertEquals(1, activity.getSharedPreferences("POLICE", 0).getInt("couponid1", 0));

		dialog.findViewById(R.id.btn_coup_reward).performClick();
		// Before the code is used, the reward button calls onNoReward, which sets 0.
		Wait.until(() -> reward[0] == 0);
		// Using the code on the server directly makes the next reward pay 30 gold and 1 ticket.
		post("https://sg.api.example/storygame/storygame_api.php", "func", "useCouponT2", "code", given);
		dialog.findViewById(R.id.btn_coup_reward).performClick();
		Wait.until(() -> reward[0] == 30);
		assertEquals(1, reward[1]);
		// a later reward counts only what came since
		list.getChildAt(1).performClick();
		code.performClick();
		Wait.until(() -> code.getText().length() > 0);
		post("https://sg.api.example/storygame/storygame_api.php", "func", "useCouponT2", "code", code.getText().toString());
		reward[0] = -1;
		dialog.findViewById(R.id.btn_coup_reward).performClick();
		Wait.until(() -> reward[0] != -1);
		// The second coupon's reward is 50 gold and 2 tickets, not added to the first coupon's
		// amounts.
		assertEquals(Arrays.asList(50, 2), Arrays.asList(reward[0], reward[1]));
	}

	@Test
	public void couponDialogClosesWhenTheServerFails() {
		server.stop();
		new CoupDialog(activity).ShowFullDialog("coupons", "code", 1, null);
		final Dialog dialog = ShadowDialog.getLatestDialog();
		// With the server down, the coupon dialog closes itself once its load fails.
		Wait.until(() -> !dialog.isShowing());
	}

	@Test
	public void cpmDialogShowsAPromoThatLinksOutOrExits() {
		final boolean[] exited = {false};
		CpmListener listener = new CpmListener() {
			public void onDown() {}
			public void onExit() { exited[0] = true; }
		};
		CpmDialog cpm = new CpmDialog(activity, listener);
		cpm.show();
		final View panel = cpm.findViewById(R.id.cpm_dialog);
		// The promo panel becomes visible only after its data loads; its button then opens a link
		// containing "partner".
		Wait.until(() -> panel.getVisibility() == View.VISIBLE);
		cpm.findViewById(R.id.btn_cpm).performClick();
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertTrue(link.getData().toString().contains("partner"));

		server.stop();
		CpmDialog failing = new CpmDialog(activity, listener);
		failing.show();
		// A promo dialog that cannot load calls onExit and closes.
		Wait.until(() -> exited[0]);
		assertFalse(failing.isShowing());
	}

	@Test
	public void exitDialogShowsThePromosAndClosesOnExit() {
		final boolean[] closed = {false};
		final ExitDialog exit = new ExitDialog(activity);
		exit.ShowFullDialog(new ExitListener() {
			public void onClose() { closed[0] = true; }
			public void onCancel() {}
		});
		final LinearLayout layout = (LinearLayout) exit.exitDialog.findViewById(R.id.layout_exit);
		// The exit layout is filled asynchronously with four children; the first child of the
		// third opens a market link.
		Wait.until(() -> layout.getChildCount() == 4);
		((android.view.ViewGroup) layout.getChildAt(2)).getChildAt(0).performClick();
		assertEquals("market://details?id=com.example.partner.one", shadowOf(activity).getNextStartedActivity().getData().toString());
		exit.exitDialog.findViewById(R.id.btn_exit_close).performClick();
		assertTrue(closed[0]);
		assertFalse(exit.exitDialog.isShowing());
	}
}
