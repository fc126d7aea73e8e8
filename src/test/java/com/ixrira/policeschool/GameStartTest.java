/*
 * Robolectric tests that drive the game from its first launch through sign-up and the title menu,
 * using a Player harness that runs frames, taps screen points, fills dialog fields and waits for
 * its in-process game server. Each test builds a fresh Player in setUp and stops that server in
 * tearDown. A second Player built on the same server models a later launch, which sees the
 * server's stored user and the shared "POLICE" preferences written by the first. Assertions read
 * scene and select codes by name through Player.game, static GameMain fields, and the server's
 * users map keyed by the stored USER_ID.
 */
package com.ixrira.policeschool;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.TextView;

import host.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
	Player p;

	@Before
	public void setUp() throws Exception {
		p = new Player();
	}

	@After
	public void tearDown() {
		// A test that already stopped the server calls stop again here.
		p.server.stop();
	}

	/**
	 * The sign-up flag, user id, name and option toggles asserted below are all read from this one
	 * preferences file.
	 */
	SharedPreferences prefs() {
		return p.activity.getSharedPreferences("POLICE", 0);
	}

	@Test
	public void firstRunSignsUpAndLaterRunsOpenTheTitleWithTheServersData() throws Exception {
		// The frame counts are pauses that let the game reach a scene or let a popup open before
		// the next tap lands.
		p.frames(100);
		assertEquals(ASCENE.SHOW_SIGNUP, p.game("SCENE"));
		p.frames(40);
		p.tap(225, 635);
		p.frames(40);
		p.tap(140, 500);
		p.frames(40);
		p.type("edt_name", "Mina");
		p.click("btn_name_yes");
		p.waitServer();
		assertEquals(ASCENE.SHOW_MAIN, p.game("SCENE"));
		assertEquals(1, prefs().getInt("SIGN_UP", 0));

		// Changing the server's gold before relaunching makes the 777 check show that the second
		// launch takes gold from the server.
		p.server.users.get(prefs().getString("USER_ID", "")).put("GOLD", "777");
		// SIGN_UP is already 1 here, so this launch goes straight to the title instead of sign-up.
		Player again = new Player(p.server);
		again.frames(100);
		again.waitServer();
		assertEquals(ASCENE.SHOW_MAIN, again.game("SCENE"));
		assertEquals(777, GameMain.GAME_GOLD);
		assertTrue(again.state().contains("text \"Mina\""));
	}

	@Test
	public void signUpAsGuestOrWithTheAccountAndATakenNameIsRefused() throws Exception {
		p.signUpAsGuest("Mina");
		String guest = prefs().getString("USER_ID", "");
		assertTrue(guest.startsWith("guest-"));
		// GUEST_LOGIN reads 2 after a guest sign-up and 0 after an account sign-up, as checked
		// further down.
		assertEquals(2, prefs().getInt("GUEST_LOGIN", 0));
		assertEquals("Mina", p.server.users.get(guest).get("NAME"));

		// Clearing SIGN_UP forces the next launch back to sign-up while the server still holds the
		// guest, so the same name is taken.
		prefs().edit().putInt("SIGN_UP", 0).commit();
		Player other = new Player(p.server);
		other.frames(100);
		other.tap(225, 535);
		other.type("edt_name", "Mina");
		other.click("btn_name_yes");
		other.waitServer();
		assertEquals(ASCENE.SHOW_SIGNUP, other.game("SCENE"));
		assertEquals(ASTRING.SIGNUP_FAILURE, ((TextView) other.view("txt_notice")).getText().toString());
		other.click("btn_notice");
		other.tap(225, 535);
		other.type("edt_name", "Jun");
		other.click("btn_name_yes");
		other.waitServer();
		assertEquals(ASCENE.SHOW_MAIN, other.game("SCENE"));
		assertEquals("player@example.com", prefs().getString("USER_ID", ""));
		assertEquals(0, prefs().getInt("GUEST_LOGIN", 1));
	}

	@Test
	public void withTheServerDownSignUpSaysItFailedAndASignedUpStartGoesBackToSignUp() throws Exception {
		p.server.stop();
		p.frames(100);
		p.tap(225, 535);
		p.type("edt_name", "Mina");
		p.click("btn_name_yes");
		p.waitServer();
		assertEquals(ASTRING.SIGNUP_FAILURE, ((TextView) p.view("txt_notice")).getText().toString());
		// With the server down, a start that believes it is signed up cannot load the user and
		// lands on sign-up again.
		prefs().edit().putInt("SIGN_UP", 1).commit();
		Player again = new Player(p.server);
		again.frames(100);
		again.waitServer();
		assertEquals(ASCENE.SHOW_SIGNUP, again.game("SCENE"));
	}

	@Test
	public void eachTitleMenuCodeDoesWhatItsNameSays() throws Exception {
		p.signUpAsGuest("Mina");
		p.tap(130, 435);
		assertEquals(ASCENE.SELECT_MAIN_MADEBY, p.game("SELECT"));
		p.frames(40);
		p.tap(345, 617);
		p.frames(40);
		assertEquals(ASCENE.SELECT_MAIN_MAIN, p.game("SELECT"));

		p.tap(130, 335);
		p.frames(40);
		assertEquals(ASCENE.SELECT_MAIN_NEW_START, p.game("SELECT"));
		p.tap(310, 500);
		p.frames(40);
		assertEquals(ASCENE.SELECT_MAIN_MAIN, p.game("SELECT"));

		p.tap(320, 335);
		assertEquals(ASCENE.SHOW_LOBBY, p.game("SCENE"));
		p.back();
		p.frames(1);
		p.tap(320, 435);
		assertEquals(ASCENE.SHOW_ENDINGLIST, p.game("SCENE"));
		p.back();
		p.frames(1);

		p.tap(320, 535);
		// Each tap on the sound button flips the stored value between -1 and 0.
		assertEquals(-1, prefs().getInt("SOUND", 0));
		p.tap(320, 535);
		assertEquals(0, prefs().getInt("SOUND", -1));

		p.tap(225, 635);
		assertEquals(GameMain.GAME_NOTICE, ((TextView) p.view("txt_notice")).getText().toString());
		assertEquals("Welcome to the police school", GameMain.GAME_NOTICE);
		p.click("btn_notice");

		p.tap(130, 535);
		assertNotNull(p.view("btn_option_accept"));
		p.click("btn_option_cancel");

		String id = prefs().getString("USER_ID", "");
		p.server.users.get(id).put("LINES", "40");
		// Both the server's LINES and the client's GAME_LINES start at 40, so a new start must
		// reset both to 0.
		GameMain.GAME_LINES = 40;
		p.tap(130, 335);
		p.frames(40);
		p.tap(140, 500);
		p.waitServer();
		assertEquals(ASCENE.SHOW_NOVEL, p.game("SCENE"));
		assertEquals(0, GameMain.GAME_LINES);
		assertEquals("0", p.server.users.get(id).get("LINES"));
	}

	@Test
	public void aNewDeviceRegistersForPushAndTheTypedNameIsPostedWhole() throws Exception {
		// A name with & and + checks that the value reaches the server unchanged rather than being
		// split or altered in the posted form.
		p.signUpAsGuest("Lee&Kim+1");
		p.waitServer();
		assertEquals(ASCENE.SHOW_MAIN, p.game("SCENE"));
		java.util.Map<String, String> user = p.server.users.get(prefs().getString("USER_ID", ""));
		assertEquals("Lee&Kim+1", user.get("NAME"));
		assertTrue(user.get("REGID").startsWith("com.ixrira.policeschool:"));
		assertEquals("1", user.get("FLAG"));
		// Clearing FLAG on the server checks that the next launch still reaches the title.
		user.put("FLAG", "0");
		Player again = new Player(p.server);
		again.frames(100);
		again.waitServer();
		assertEquals(ASCENE.SHOW_MAIN, again.game("SCENE"));
	}

	@Test
	public void optionsKeepTheTogglesRenameAndSignOutAndASecondAccountGetsItsFirstLoginRewards() throws Exception {
		p.lobbyAsGuest("Mina");
		p.back();
		p.frames(1);
		String id = prefs().getString("USER_ID", "");
		p.tap(130, 535);
		p.click("btn_push");
		assertEquals(-1, prefs().getInt("PUSH", 0));
		p.click("btn_sound");
		assertEquals(-1, prefs().getInt("SOUND", 0));
		p.type("edt_changenickname", "Neo");
		p.click("btn_option_accept");
		p.frames(1);
		assertEquals("Neo", prefs().getString("NAME", ""));
		assertTrue(p.state().contains("text \"Neo\""));

		p.tap(130, 535);
		p.click("btn_signout");
		p.click("btn_noticecheck");
		p.waitServer();
		assertEquals(ASCENE.SHOW_SIGNUP, p.game("SCENE"));
		// Signing out deletes the user's record on the server.
		assertFalse(p.server.users.containsKey(id));
		java.util.Map<String, String> second = p.lobbyAsGuest("Jun");
		assertEquals("1", second.get("FIRST_GOLD"));
		// The second account starts at 100 gold and receives its own first-login gold on top.
		assertEquals(100 + AINT.FIRST_LOGIN_GOLD, GameMain.GAME_GOLD);
	}

	@Test
	public void theTitleShowsThePromoAndBackOpensTheExitDialogWhoseCloseQuits() throws Exception {
		p.signUpAsGuest("Mina");
		assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CpmDialog));
		p.back();
		final LinearLayout exit = (LinearLayout) p.view("layout_exit");
		// The exit dialog's promos arrive asynchronously, so the test waits until the layout holds
		// four children.
		Wait.until(() -> exit.getChildCount() == 4);
		p.click("btn_exit_close");
		assertTrue(p.activity.isFinishing());
	}
}
