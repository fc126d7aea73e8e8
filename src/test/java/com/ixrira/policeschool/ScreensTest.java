/*
 * Tests the store, the partners' screen and the recommendation screen, each reached from a lobby a
 * guest has just entered. Besides the scene and select codes, the tests inspect the game's
 * GameObject lists by field name through item(), reading motion, show and frame to tell which
 * picture each slot shows. Server fields in the user map confirm that purchases, wearing and
 * collected gold were sent.
 */
package com.ixrira.policeschool;

import static org.junit.Assert.*;

import bradeto.engine.lib.GameObject;

import host.Player;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The store, the partners' screen and the recommendation screen, from the lobby. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	Player p;
	Map<String, String> user;

	@Before
	public void setUp() throws Exception {
		p = new Player();
		user = p.lobbyAsGuest("Mina");
	}

	@After
	public void tearDown() {
		p.server.stop();
	}

	/**
	 * Looks up the named list field on the game and returns its element i as a GameObject.
	 */
	GameObject item(String list, int i) throws Exception {
		return (GameObject) ((List<?>) p.game(list)).get(i);
	}

	@Test
	public void theStoreSellsPreviewsWearsAndTakesOffItemsAndRefusesWhenGoldIsShort() throws Exception {
		p.tap(80, 260);
		assertEquals(ASCENE.SHOW_STORE, p.game("SCENE"));
		assertEquals(ASCENE.SELECT_STORE_DRESS, p.game("SELECT"));
		// The first thumb of the dress tab shows motion 31.
		assertEquals(31, item("storeMidList", 0).motion);
		// too little gold for a dress: the shortage popup
		p.tap(96, 337);
		assertEquals(ASCENE.SELECT_STORE_SHORTAGE, p.game("SELECT"));
		p.tap(225, 500);
		assertEquals(ASCENE.SELECT_STORE_DRESS, p.game("SELECT"));
		// Gold is raised on both client and server, so the purchase passes the check on each side.
		GameMain.GAME_GOLD = 2000;
		user.put("GOLD", "2000");
		p.tap(225, 337);
		assertEquals(ASCENE.SELECT_STORE_BUY_ITEM, p.game("SELECT"));
		p.tap(140, 500);
		p.waitServer();
		assertEquals("100000", user.get("BUY_B"));
		// Buying costs DRESS_PRICE[1], and the bought slot's picture changes to motion 23.
		assertEquals(2000 - AINT.DRESS_PRICE[1], GameMain.GAME_GOLD);
		assertEquals(23, item("storeMidList", 10).motion);
		// wear it, and the avatar and server follow; then take it off
		p.tap(225, 337);
		p.waitServer();
		// Wearing sets WEAR_DRESS to 2 on both sides, changes the avatar layer to motion 3 and
		// turns the bought slot to motion 24.
		assertEquals(2, GameMain.WEAR_DRESS);
		assertEquals("2", user.get("WEAR_DRESS"));
		assertEquals(3, item("heroineList", 4).motion);
		assertEquals(24, item("storeMidList", 10).motion);
		assertTrue(item("storeMidList", 13).show);
		p.tap(225, 337);
		assertEquals(0, GameMain.WEAR_DRESS);
		// preview a dress not owned, and tap it again to go back
		p.tap(354, 260);
		assertEquals(3, GameMain.FIT_DRESS);
		assertTrue(item("storeMidList", 5).show);
		p.tap(354, 260);
		assertEquals(0, GameMain.FIT_DRESS);
		// hair tab and its thumbs
		p.tap(225, 180);
		assertEquals(35, item("storeMidList", 0).motion);
		assertFalse(item("storeCategoryList", 0).show);
		// The right edge moves the hair thumbs to the next page, motion 35 to 36; the left edge
		// taps are made twice before the first page's motion 35 is back.
		p.tap(430, 260);
		assertEquals(36, item("storeMidList", 0).motion);
		p.tap(20, 260);
		p.tap(20, 260);
		assertEquals(35, item("storeMidList", 0).motion);
		p.tap(195, 30);
		assertEquals(ASCENE.SELECT_STORE_TICKET, p.game("SELECT"));
		// Closing the ticket popup opened from the store returns to the hair tab it was opened
		// from.
		p.tap(100, 327);
		assertEquals(ASCENE.SELECT_STORE_HAIR, p.game("SELECT"));
		p.tap(45, 30);
		p.frames(2);
		assertEquals(ASCENE.SHOW_LOBBY, p.game("SCENE"));
	}

	@Test
	public void thePartnersScreenShowsPointsWithTheWornItemsBonusAndEachProfile() throws Exception {
		GameMain.GAME_A = 50;
		GameMain.WEAR_DRESS = 1;
		p.tap(370, 185);
		assertEquals(ASCENE.SHOW_FEEL, p.game("SCENE"));
		p.frames(1);
		// 50 points with dress 1 worn show as 90, so the worn item adds 40 here.
		assertTrue(p.state().contains("text \"90 / " + AINT.HAPPYENDING_POINT[1] + "\""));
		p.tap(340, 600);
		assertEquals(ASCENE.SELECT_FEEL_PROFILE, p.game("SELECT"));
		assertEquals(1, item("popupList", 0).motion);
		p.tap(225, 620);
		assertEquals(ASCENE.SELECT_FEEL_MAIN, p.game("SELECT"));
		p.tap(300, 30);
		assertEquals(ASCENE.SELECT_FEEL_GOLD, p.game("SELECT"));
		p.back();
		p.frames(1);
		assertEquals(ASCENE.SHOW_LOBBY, p.game("SCENE"));
	}

	@Test
	public void recommendationGoldIsTakenOnTheRecommendationScreen() throws Exception {
		// The code and gold are set before the screen opens, so the screen loads them from the
		// server.
		user.put("RECOMMEND_CODE", "RMINE");
		user.put("RECOMMEND_GOLD", "10");
		p.tap(225, 335);
		p.waitServer();
		p.click("btn_notice");
		p.frames(2);
		assertEquals(ASCENE.SHOW_RECOMMEND, p.game("SCENE"));
		p.tap(225, 327);
		assertTrue(Shadows.shadowOf(p.activity).getNextStartedActivity().getData().toString().contains("RMINE"));
		int gold = GameMain.GAME_GOLD;
		p.tap(100, 397);
		assertEquals(ASCENE.SELECT_RECOMMEND_MONEY, p.game("SELECT"));
		p.tap(100, 327);
		p.waitServer();
		// Collecting moves all 10 recommendation gold into gold and sets both the client and
		// server counts to 0.
		assertEquals(gold + 10, GameMain.GAME_GOLD);
		assertEquals(0, GameMain.GAME_RECOMMEND_GOLD);
		assertEquals("0", user.get("RECOMMEND_GOLD"));
		p.tap(350, 327);
		assertEquals(ASCENE.SELECT_RECOMMEND_CODE, p.game("SELECT"));
		p.tap(100, 327);
		assertNotNull(p.view("edt_recommendcode"));
		// The second tap on 100,327 leaves the code popup, and two frames later the scene is the
		// lobby.
		p.tap(100, 327);
		p.frames(2);
		assertEquals(ASCENE.SHOW_LOBBY, p.game("SCENE"));
	}
}
