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
		p.frames(100);
		p.tap(225, 635);
		p.frames(40);
		p.tap(140, 500);
		p.type("edt_name", "Mina");
		p.click("btn_name_yes");
		p.waitServer();
		user = p.server.users.get(p.activity.getSharedPreferences("POLICE", 0).getString("USER_ID", ""));
		p.tap(320, 335);
		p.waitServer();
	}

	@After
	public void tearDown() {
		Billing.paid = false;
		p.server.stop();
	}

	@Test
	public void ticketsAreBoughtWithGoldAfterTheConfirmOrRefusedWhenGoldIsShort() throws Exception {
		p.tap(195, 30);
		assertEquals(ASCENE.SELECT_LOBBY_TICKET, p.game("SELECT"));
		p.tap(350, 397);
		p.waitServer();
		assertEquals(5 + AINT.FIRST_LOGIN_TICKET, GameMain.GAME_TICKET);
		GameMain.GAME_GOLD = 300;
		user.put("GOLD", "300");
		p.tap(100, 537);
		p.tap(100, 467);
		assertEquals(ASCENE.WINDOW_SHORTAGE_TICKET, p.game("WINDOW"));
		p.tap(225, 500);
		assertEquals(0, p.game("WINDOW"));
		p.tap(350, 397);
		assertEquals(ASCENE.WINDOW_BUY_TICKET, p.game("WINDOW"));
		p.tap(310, 500);
		assertEquals(0, p.game("WINDOW"));
		p.tap(350, 397);
		p.tap(140, 500);
		p.waitServer();
		assertEquals(300 - AINT.TICKET_PRICE[1], GameMain.GAME_GOLD);
		assertEquals(6 + AINT.FIRST_LOGIN_TICKET, GameMain.GAME_TICKET);
		assertEquals(String.valueOf(6 + AINT.FIRST_LOGIN_TICKET), user.get("TICKET"));
		p.tap(100, 327);
		assertEquals(ASCENE.SELECT_LOBBY_MAIN, p.game("SELECT"));
	}

	@Test
	public void goldPacksArePaidInTheStoreOnly() throws Exception {
		p.tap(300, 30);
		assertEquals(ASCENE.SELECT_LOBBY_GOLD, p.game("SELECT"));
		p.tap(350, 327);
		p.waitServer();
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
