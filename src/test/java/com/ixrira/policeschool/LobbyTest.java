/*
 * Tests of the lobby's popups. Each test starts with a guest already signed up and standing in the
 * lobby. The user map is that guest's record on the in-process server, so most tests compare a
 * GameMain static with the matching server field to show that a purchase or reward was both
 * applied and sent. Billing.paid is a static switch for store payments that the gold-pack test
 * turns on.
 */
package com.ixrira.policeschool;

import static org.junit.Assert.*;

import billing.Billing;

import host.Player;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lobby and its popups, from the title's continue. */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {
	Player p;
	Map<String, String> user;

	@Before
	public void setUp() throws Exception {
		p = new Player();
		// lobbyAsGuest returns the server's live map for the new guest, so later put calls change
		// what the server will answer.
		user = p.lobbyAsGuest("Mina");
	}

	@After
	public void tearDown() {
		// Billing.paid is static and would otherwise carry the paid state into later tests.
		Billing.paid = false;
		p.server.stop();
	}

	@Test
	public void ticketsAreBoughtWithGoldAfterTheConfirmOrRefusedWhenGoldIsShort() throws Exception {
		p.tap(195, 30);
		assertEquals(ASCENE.SELECT_LOBBY_TICKET, p.game("SELECT"));
		p.tap(350, 397);
		p.waitServer();
		// After the first pack, the guest holds 5 tickets plus the first-login tickets.
		assertEquals(5 + AINT.FIRST_LOGIN_TICKET, GameMain.GAME_TICKET);
		GameMain.GAME_GOLD = 300;
		user.put("GOLD", "300");
		// With 300 gold, the pack at this point costs more than that, so the shortage window opens
		// instead of the confirm window.
		p.tap(100, 537);
		p.tap(100, 467);
		assertEquals(ASCENE.WINDOW_SHORTAGE_TICKET, p.game("WINDOW"));
		p.tap(225, 500);
		assertEquals(0, p.game("WINDOW"));
		// The next pack opens a confirm window; 310,500 cancels it and 140,500 accepts it.
		p.tap(350, 397);
		assertEquals(ASCENE.WINDOW_BUY_TICKET, p.game("WINDOW"));
		p.tap(310, 500);
		assertEquals(0, p.game("WINDOW"));
		p.tap(350, 397);
		p.tap(140, 500);
		p.waitServer();
		// Accepting spends TICKET_PRICE[1] and adds one ticket, taking the count from 5 to 6 above
		// the first-login tickets, on both client and server.
		assertEquals(300 - AINT.TICKET_PRICE[1], GameMain.GAME_GOLD);
		assertEquals(6 + AINT.FIRST_LOGIN_TICKET, GameMain.GAME_TICKET);
		assertEquals(String.valueOf(6 + AINT.FIRST_LOGIN_TICKET), user.get("TICKET"));
		p.tap(100, 327);
		assertEquals(ASCENE.SELECT_LOBBY_MAIN, p.game("SELECT"));
	}

	/**
	 * Reads the message currently shown in the notice dialog.
	 */
	String notice() {
		return ((android.widget.TextView) p.view("txt_notice")).getText().toString();
	}

	@Test
	public void theHubRestoresATicketEachHourBelowFiveShowsTheCountdownAndGoesBack() throws Exception {
		for (Object o : (java.util.List<?>) p.game("heroineList")) {
			assertTrue(((bradeto.engine.lib.GameObject) o).pattern.Name.startsWith("heroine"));
		}
		GameMain.GAME_TICKET = 3;
		// A cooldown started one hour and one millisecond ago restores exactly one ticket, 3 to 4,
		// and the countdown restarts at 0:59.
		GameMain.GAME_TICKET_COOLTIME = System.currentTimeMillis() - 3600001;
		p.frames(1);
		p.waitServer();
		assertEquals(4, GameMain.GAME_TICKET);
		assertEquals("4", user.get("TICKET"));
		assertTrue(p.state().contains("text \"0:59:"));
		// The button at 45,30 leaves the lobby for the title.
		p.tap(45, 30);
		assertEquals(ASCENE.SHOW_MAIN, p.game("SCENE"));
	}

	@Test
	public void aFinishedDailyMissionPaysOnceAndAnUnfinishedOneNothing() throws Exception {
		// The server's mission count is loaded when the missions popup opens, so it is set before
		// the tap.
		user.put("TICKET_MISSION", "6");
		p.tap(80, 185);
		p.waitServer();
		assertEquals(6, GameMain.GAME_TICKET_MISSION);
		int gold = GameMain.GAME_GOLD;
		p.tap(375, 260);
		p.waitServer();
		assertEquals(gold + AINT.MISSION_COMPLETE_GOLD[0], GameMain.GAME_GOLD);
		// Claiming the first mission pays MISSION_COMPLETE_GOLD[0] once and records 10000 in
		// GAME_MISSION_CHECK; a second claim only gets MISSION_COMPLETED.
		assertEquals(10000, GameMain.GAME_MISSION_CHECK);
		assertEquals(ASTRING.MISSION_COMPLETE + AINT.MISSION_COMPLETE_GOLD[0], notice());
		p.click("btn_notice");
		p.tap(375, 260);
		p.waitServer();
		assertEquals(ASTRING.MISSION_COMPLETED, notice());
		p.click("btn_notice");
		p.tap(375, 335);
		p.waitServer();
		// An unfinished mission reports its count, 0 here, and the gold stays as it was.
		assertEquals(ASTRING.MISSION_COUNT + 0, notice());
		assertEquals(gold + AINT.MISSION_COMPLETE_GOLD[0], GameMain.GAME_GOLD);
		// the daily-missions row counts the missions done: one of four
		p.click("btn_notice");
		p.tap(375, 560);
		p.waitServer();
		assertEquals(ASTRING.MISSION_COUNT + 1, notice());
	}

	@Test
	public void theRouletteTurnsEverySixHoursAndStopsOnTheRewardItGrants() throws Exception {
		p.tap(225, 260);
		assertEquals(ASCENE.SELECT_LOBBY_ROULETTE, p.game("SELECT"));
		p.tap(225, 327);
		p.waitServer();
		assertEquals(true, p.game("rolling"));
		int gold = GameMain.GAME_GOLD, tickets = GameMain.GAME_TICKET;
		// Up to 60 rounds of 10 frames give the wheel time to stop; the loop ends early once
		// rolling turns false.
		for (int i = 0; i < 60 && (Boolean) p.game("rolling"); i++) p.frames(10);
		p.waitServer();
		// The expected label is rebuilt from what changed: gold gained divided by 100, else
		// tickets gained, else the roulette-pass reward.
		String label = GameMain.GAME_GOLD > gold ? (GameMain.GAME_GOLD - gold) / 100 + "만골드 획득"
				: GameMain.GAME_TICKET > tickets ? "티켓 " + (GameMain.GAME_TICKET - tickets) + "장 획득" : "룰렛 이용권 2장 획득";
		assertEquals(label, notice());
		// the marker stands on the last cell it moved to, one state before its own
		int cell = java.util.Arrays.asList(ASTRING.ROULETTE).indexOf(label);
		assertEquals((cell + 1) % 12, ((bradeto.engine.lib.GameObject) ((java.util.List<?>) p.game("popupList")).get(3)).state);
		// A turn stores a roulette cooldown on the server.
		assertTrue(Long.parseLong(user.get("ROULETTE_COOLTIME")) > 0);
		p.click("btn_notice");
		p.tap(100, 327);
		p.tap(225, 260);
		// Reopening either shows remaining turns or a notice starting with the wait message.
		assertTrue(GameMain.GAME_ROULETTE_COUNT > 0 || notice().startsWith(ASTRING.ROULETTE_WAIT));
	}

	@Test
	public void magicGoldGathersOverTimeAndEventsPayOnce() throws Exception {
		// the day's counters come from the server when the lobby loads
		user.put("MAGIC_MISSION", "7");
		// Returning to the title and re-entering the lobby makes the lobby load MAGIC_MISSION=7
		// from the server.
		p.back();
		p.tap(320, 335);
		p.waitServer();
		// A cooldown started two hours and one second ago yields 4 gold when collected, and the
		// server's count rises from 7 to 8.
		GameMain.GAME_MAGIC_COOLTIME = System.currentTimeMillis() - 2 * 3600000L - 1000;
		int gold = GameMain.GAME_GOLD;
		p.tap(80, 335);
		assertEquals(ASCENE.SELECT_LOBBY_MONEY, p.game("SELECT"));
		p.tap(225, 200);
		p.waitServer();
		assertEquals(gold + 4, GameMain.GAME_GOLD);
		assertEquals("8", user.get("MAGIC_MISSION"));

		p.tap(370, 260);
		assertEquals(ASCENE.SELECT_LOBBY_KAS, p.game("SELECT"));
		// The subscription event pays KAS_SUBSCRIPTION_GOLD and marks SUBSCRIPTION_EVENT as done.
		p.tap(225, 385);
		p.waitServer();
		assertEquals(gold + 4 + AINT.KAS_SUBSCRIPTION_GOLD, GameMain.GAME_GOLD);
		assertEquals("1", user.get("SUBSCRIPTION_EVENT"));
		p.tap(370, 260);
		// The first tap on the friend event records FRIEND_EVENT and opens the invite, whose
		// execparam carries the guest's own code; the gold only arrives with the second tap, as
		// the final assertion shows.
		p.tap(225, 500);
		p.waitServer();
		assertEquals("1", user.get("FRIEND_EVENT"));
		assertEquals("FUNCTION=9&REDEEMCODE=" + user.get("RECOMMEND_CODE"),
				org.robolectric.Shadows.shadowOf(p.activity).getNextStartedActivity().getData().getQueryParameter("execparam"));
		assertTrue(user.get("RECOMMEND_CODE").startsWith("R"));
		p.tap(370, 260);
		p.tap(225, 500);
		p.waitServer();
		assertEquals(gold + 4 + 2 * AINT.KAS_SUBSCRIPTION_GOLD, GameMain.GAME_GOLD);
	}

	@Test
	public void aFriendsRecommendationCodePaysBothOnceAndWrongCodesAreRefused() throws Exception {
		// The friend is a copy of the guest with its own code, no recommendation gold and another
		// name, stored under a separate server key.
		Map<String, String> friend = new java.util.HashMap<String, String>(user);
		friend.put("RECOMMEND_CODE", "RFRIEND");
		friend.put("RECOMMEND_GOLD", "0");
		friend.put("NAME", "Friend");
		p.server.users.put("friend", friend);
		// a friend's invitation opens the game, and the code dialog offers its code
		org.robolectric.Robolectric.buildActivity(GameActivity.class, new android.content.Intent(android.content.Intent.ACTION_VIEW,
				android.net.Uri.parse("kakaolink://send?execparam=FUNCTION%3D9%26REDEEMCODE%3DRFRIEND"))).setup();
		// The recommendation screen opens after the invite intent has set the code to offer.
		p.tap(225, 335);
		p.waitServer();
		p.tap(225, 327);
		assertEquals("RFRIEND", ((android.widget.TextView) p.view("edt_recommendcode")).getText().toString());
		p.click("btn_recommend_cancel");
		assertTrue(GameMain.GAME_RECOMMEND_CODE.startsWith("R"));
		assertTrue(p.state().contains("text \"" + GameMain.GAME_RECOMMEND_CODE + "\""));
		int gold = GameMain.GAME_GOLD;
		// The friend's code is entered twice, then the guest's own code, then a code that carries
		// an extra form field; only the first entry pays.
		for (String code : new String[] {"RFRIEND", "RFRIEND", GameMain.GAME_RECOMMEND_CODE, "NOPE&RECOMMEND_GOLD=50"}) {
			p.tap(225, 327);
			p.type("edt_recommendcode", code);
			p.click("btn_recommend_accept");
			p.waitServer();
			assertTrue(notice().length() > 0);
			p.click("btn_notice");
		}
		// One accepted code gives 10 gold to the guest and 10 recommendation gold to the friend,
		// while the extra field leaves the guest's RECOMMEND_GOLD at 0.
		assertEquals(gold + 10, GameMain.GAME_GOLD);
		assertEquals("10", friend.get("RECOMMEND_GOLD"));
		assertEquals("0", user.get("RECOMMEND_GOLD"));
		p.tap(350, 327);
		// The share button opens a link holding the guest's code, and the copy button puts that
		// code on the clipboard.
		assertTrue(org.robolectric.Shadows.shadowOf(p.activity).getNextStartedActivity().getData().toString().contains(GameMain.GAME_RECOMMEND_CODE));
		p.tap(100, 397);
		assertEquals(GameMain.GAME_RECOMMEND_CODE, ((android.content.ClipboardManager) p.activity.getSystemService(
				android.content.Context.CLIPBOARD_SERVICE)).getText().toString());
	}

	@Test
	public void thePartTimeJobPaysOnceAnHourAndTheTipsTurnPages() throws Exception {
		int gold = GameMain.GAME_GOLD;
		p.tap(370, 335);
		p.waitServer();
		assertEquals(ASCENE.SELECT_LOBBY_ALBA, p.game("SELECT"));
		p.tap(140, 500);
		p.waitServer();
		// The part-time job pays REWARD_GOLD, and reopening within the hour shows the wait message
		// with 59 minutes left.
		assertEquals(gold + AINT.REWARD_GOLD, GameMain.GAME_GOLD);
		p.tap(370, 335);
		p.waitServer();
		assertTrue(notice().startsWith(ASTRING.ALBA_WAIT + "59:"));
		p.click("btn_notice");

		p.tap(80, 410);
		assertEquals(ASCENE.SELECT_LOBBY_TIP, p.game("SELECT"));
		p.tap(80, 335);
		// The page arrows move the tip picture's frame between 0 and 1; 225,260 then closes the
		// tips popup.
		assertEquals(1, (int) ((bradeto.engine.lib.GameObject) ((java.util.List<?>) p.game("popupList")).get(2)).frame);
		p.tap(370, 260);
		assertEquals(0, (int) ((bradeto.engine.lib.GameObject) ((java.util.List<?>) p.game("popupList")).get(2)).frame);
		p.tap(225, 260);
		assertEquals(ASCENE.SELECT_LOBBY_MAIN, p.game("SELECT"));
	}

	@Test
	public void aCouponCodeGivesItsRewardOnce() throws Exception {
		p.tap(370, 110);
		android.app.Dialog coup = p.dialog();
		final android.widget.LinearLayout list = (android.widget.LinearLayout) p.view("layout_list");
		// The coupon list is filled asynchronously with two entries, so the test waits for both
		// before issuing a code from the first.
		Wait.until(() -> list.getChildCount() == 2);
		list.getChildAt(0).performClick();
		p.click("btn_coup_code");
		final android.widget.Button code = (android.widget.Button) p.view("btn_coup_code");
		Wait.until(() -> code.getText().length() > 0);
		String given = code.getText().toString();
		int gold = GameMain.GAME_GOLD;
		for (int i = 0; i < 2; i++) {
			coup.findViewById(R.id.btn_coup_use).performClick();
			((android.widget.EditText) coup.findViewById(R.id.edt_coup_code_use)).setText(given);
			coup.findViewById(R.id.btn_coup_confirm).performClick();
			p.waitServer();
			// The first use of a code succeeds and the second reports it as already used.
			assertEquals(i == 0 ? ASTRING.RESERVATION_SUCCESS : ASTRING.RESERVATION_USED, notice());
			p.click("btn_notice");
		}
		coup.findViewById(R.id.btn_coup_reward).performClick();
		p.waitServer();
		// After the code is spent, the reward button reports no new reward, and the gold across
		// the whole sequence has risen by 30.
		assertEquals(ASTRING.COUPON_NO_REWARD, notice());
		assertEquals(gold + 30, GameMain.GAME_GOLD);
	}

	@Test
	public void theFirstLoginGivesGoldAndTicketsAndTheEventPopupShows() throws Exception {
		assertEquals(100 + AINT.FIRST_LOGIN_GOLD, GameMain.GAME_GOLD);
		assertEquals("1", user.get("FIRST_GOLD"));
		assertEquals("1", user.get("FIRST_TICKET"));
		assertEquals("This week's event\nEvery finished mission pays double", notice());
	}

	@Test
	public void goldPacksArePaidInTheStoreOnly() throws Exception {
		p.tap(300, 30);
		assertEquals(ASCENE.SELECT_LOBBY_GOLD, p.game("SELECT"));
		p.tap(350, 327);
		p.waitServer();
		// With Billing.paid false, the purchase leaves gold at its starting 150; once paid, the
		// same pack adds 100 on both sides.
		assertEquals(150, GameMain.GAME_GOLD);
		Billing.paid = true;
		p.tap(350, 327);
		p.waitServer();
		assertEquals(250, GameMain.GAME_GOLD);
		assertEquals("250", user.get("GOLD"));
		p.tap(350, 467);
		assertEquals(ASCENE.SELECT_LOBBY_MAIN, p.game("SELECT"));
	}
}
