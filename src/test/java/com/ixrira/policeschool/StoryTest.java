/*
 * Tests the story scene on placeholder pages whose text starts with its line number, so most
 * checks match a "Line N." prefix. Each test signs up a guest, enters the lobby and taps 160,185
 * to open the story. next() taps the text box to advance, and line() reads the current text
 * through NovelProcess.showLines. The tests follow points, tickets, hints and endings into
 * GameMain statics and the server's user map, and count illustrations saved as picture files.
 */
package com.ixrira.policeschool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import host.Player;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The story scene, played on the placeholder pages. */
@RunWith(RobolectricTestRunner.class)
public class StoryTest {
	Player p;
	Map<String, String> user;

	@Before
	public void setUp() throws Exception {
		p = new Player();
		user = p.lobbyAsGuest("Mina");
		p.tap(160, 185);
	}

	@After
	public void tearDown() {
		p.server.stop();
	}

	void next(int times) throws Exception {
		// Each tap on the text box at 225,650 advances the story by one step.
		for (int i = 0; i < times; i++) p.tap(225, 650);
	}

	java.io.File[] pictures() {
		// Counts the non-empty picture files the game has saved to its external pictures folder.
		return p.activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles(f -> f.length() > 0);
	}

	@Test
	public void eachRoutesFirstLineIsOnItsPageAndSkipReachesItsStop() throws Exception {
		NovelProcess novel = (NovelProcess) p.game("novelProcess");
		int[] stops = {0, 162, 153, 194, 205};
		for (int c = 1; c <= 4; c++) {
			GameMain.GAME_SELECT_CHAR = c;
			novel.goToEndingLine(144);
			GameMain.GAME_LINES = 0;
			next(1);
			assertTrue(line().startsWith("Line 144. The route of partner " + c));
			p.tap(400, 30);
			assertTrue(line().startsWith("Line " + stops[c] + "."));
		}
	}

	String line() throws Exception {
		NovelProcess novel = (NovelProcess) p.game("novelProcess");
		return novel.showLines();
	}

	@Test
	public void linesShowInChunksWithTheSpeakerTheNameAndTheirEffects() throws Exception {
		assertEquals(ASCENE.SHOW_NOVEL, p.game("SCENE"));
		assertTrue(line().startsWith("Line 0."));
		next(1);
		assertEquals("Line 1. Mina speaks with face 1.", line());
		// The speaker's name is drawn at 21,553.
		assertTrue(p.state().contains("text \"Mina\" at 21,553"));
		next(1);
		// The second page's text is 80 characters long.
		assertEquals(80, line().length());
		assertEquals("bg1.spr", ((bradeto.engine.lib.GameObject) p.game("bgObject")).pattern.Name);
		assertTrue(shadowOf(((bradeto.engine.lib.GameInfo) p.game("gInfo")).SndPool).wasResourcePlayed(R.raw.effect1));
		assertFalse(((List<?>) p.game("screenEffectList")).isEmpty());
		next(1);
		assertTrue(line().startsWith("; this line"));
		next(1);
		// 130 frames are enough for the screen effects started on the earlier page to finish and
		// empty their list.
		p.frames(130);
		assertTrue(((List<?>) p.game("screenEffectList")).isEmpty());
	}

	@Test
	public void anAnswerGivesItsTargetPointsOnTheServerAndJumps() throws Exception {
		next(4);
		assertTrue(line().startsWith("Line 3."));
		// While answers are on screen, the text box does not advance; only tapping an answer at
		// 225,230 moves on.
		next(1);
		assertTrue(line().startsWith("Line 3."));
		p.tap(225, 230);
		assertTrue(line().startsWith("Line 4."));
		assertTrue(p.state().contains("+10"));
		p.waitServer();
		assertEquals("10", user.get("A"));
		assertEquals(10, GameMain.GAME_A);
		// The answer adds 10 points, shown as "+10", sent to the server as A=10, and starts
		// particles.
		assertFalse(((List<?>) p.game("particleList")).isEmpty());
	}

	@Test
	public void thePartnerChosenAtTheChoiceLineLeadsToTheirPagesAndTheEndingTheirPointsEarn() throws Exception {
		next(4);
		p.tap(225, 230);
		next(1);
		assertFalse(((List<?>) p.game("illustList")).isEmpty());
		p.tap(400, 30);
		// Skipping past the illustration saves it as the first picture file.
		assertEquals(1, pictures().length);
		p.tap(225, 230);
		next(1);
		assertEquals("Line 143. Choose a partner.", line());
		next(1);
		assertEquals(ASCENE.SELECT_NOVEL_TARGET, p.game("SELECT"));
		p.frames(40);
		p.tap(100, 330);
		p.frames(40);
		assertEquals(1, GameMain.GAME_SELECT_CHAR);
		assertTrue(line().startsWith("Line 144. The route of partner 1"));
		p.waitServer();
		p.tap(225, 230);
		p.waitServer();
		assertEquals(210, GameMain.GAME_A);
		next(1);
		assertTrue(line().startsWith("Line 1394. The happy ending"));
		next(1);
		assertEquals(0, GameMain.GAME_LINES);
		p.waitServer();
		assertEquals(ASCENE.SELECT_NOVEL_HAPPYENDING, p.game("SELECT"));
		// Finishing the ending resets GAME_LINES to 0 and stores ending 1000 on both client and
		// server; saving its picture makes two files.
		assertEquals(1000, GameMain.GAME_ENDING);
		assertEquals("1000", user.get("ENDING"));
		p.frames(40);
		p.tap(100, 330);
		assertEquals(2, pictures().length);
		p.tap(225, 330);
		assertEquals(ASCENE.SELECT_NOVEL_HAPPYENDING_CLOSE, p.game("SELECT"));

		p.frames(40);
		p.tap(100, 330);
		assertEquals(ASCENE.SHOW_LOBBY, p.game("SCENE"));
		p.back();
		p.frames(1);
		p.tap(320, 435);
		assertEquals(ASCENE.SHOW_ENDINGLIST, p.game("SCENE"));
		List<?> endings = (List<?>) p.game("sceneList");
		// In the ending list, entry 6 shows frame 1 for the reached ending and entry 7 frame 0 for
		// one not reached.
		assertEquals(1, (int) ((bradeto.engine.lib.GameObject) endings.get(6)).frame);
		assertEquals(0, (int) ((bradeto.engine.lib.GameObject) endings.get(7)).frame);
		p.tap(350, 397);
		assertEquals(GameMain.SELECT_ENDING_IMAGE, p.game("SELECT"));
		assertTrue(p.state().contains("ending2 motion 0"));

		GameMain.GAME_A = 0;
		GameMain.GAME_SELECT_CHAR = 1;
		((NovelProcess) p.game("novelProcess")).goToEndingLine(new PointBar().getEndingLine());
		// With 0 points, PointBar chooses partner 1's sad ending line.
		assertEquals(AINT.SADENDING_LINE[1], ((NovelProcess) p.game("novelProcess")).getGameLines());
	}

	@Test
	public void aNewSceneCostsATicketAndWithoutOneTheStoryWaitsAtItsLine() throws Exception {
		assertEquals(9, GameMain.GAME_TICKET);
		next(4);
		p.tap(225, 230);
		p.waitServer();
		// With no tickets, the next new scene stops on the shortage popup instead of moving on.
		GameMain.GAME_TICKET = 0;
		next(1);
		assertEquals(ASCENE.SELECT_NOVEL_TICKET_SHORTAGE, p.game("SELECT"));
		assertFalse(p.state().contains(ASTRING.SCENE_END_CHECK));
		p.frames(40);
		p.tap(100, 330);
		assertEquals(ASCENE.SELECT_NOVEL_TICKET, p.game("SELECT"));
		GameMain.GAME_GOLD = 300;
		user.put("GOLD", "300");
		p.tap(100, 537);
		p.tap(350, 397);
		p.tap(140, 500);
		p.waitServer();
		assertEquals(1, GameMain.GAME_TICKET);
		p.tap(100, 327);
		assertEquals(ASCENE.SELECT_NOVEL_MAIN, p.game("SELECT"));
		next(1);
		assertTrue(line().startsWith("Line 6."));
		assertEquals(0, GameMain.GAME_TICKET);
		p.waitServer();
		assertEquals("0", user.get("TICKET"));

		p.tap(225, 230);
		p.back();
		assertEquals(ASCENE.SELECT_NOVEL_BACK, p.game("SELECT"));
		p.frames(40);
		p.tap(100, 330);
		p.waitServer();
		assertEquals(ASCENE.SHOW_LOBBY, p.game("SCENE"));
		assertEquals("6", user.get("LINES"));
		p.tap(160, 185);
		assertTrue(line().startsWith("Line 6."));
		assertEquals(0, GameMain.GAME_TICKET);
	}

	@Test
	public void anEndingNotReachedIsBoughtWithGoldOrRefusedWhenGoldIsShort() throws Exception {
		p.back();
		p.frames(40);
		p.tap(100, 330);
		p.back();
		p.frames(1);
		p.tap(320, 435);
		// The guest's 150 gold is short of this ending's price, so the shortage popup opens.
		p.tap(100, 467);
		assertEquals(ASCENE.SELECT_ENDINGLIST_SHORTAGE, p.game("SELECT"));
		p.frames(40);
		p.tap(310, 500);
		p.frames(40);
		user.put("GOLD", "2500");
		GameMain.GAME_GOLD = 2500;
		p.tap(100, 467);
		assertEquals(ASCENE.SELECT_ENDINGLIST_BUY, p.game("SELECT"));
		p.frames(40);
		p.tap(140, 500);
		p.waitServer();
		assertEquals("100", user.get("ENDING"));
		// With 2500 gold the purchase leaves 500, stores ending "100" on the server and marks list
		// entry 7 as reached.
		assertEquals(500, GameMain.GAME_GOLD);
		assertEquals(1, (int) ((bradeto.engine.lib.GameObject) ((List<?>) p.game("sceneList")).get(7)).frame);
	}

	@Test
	public void hintSkipAndBack() throws Exception {
		// no answers on screen: no hint is spent
		p.tap(390, 560);
		p.waitServer();
		// The guest starts with 3 hints.
		assertEquals(3, GameMain.GAME_HINT);
		next(4);
		p.tap(390, 560);
		assertTrue(p.state().contains("HINT: 1"));
		p.waitServer();
		// A hint used while answers are shown appears as "HINT: 1" and lowers the server count to
		// 2.
		assertEquals("2", user.get("HINT"));
		GameMain.GAME_HINT = 0;
		p.tap(390, 560);
		assertEquals(ASCENE.SELECT_NOVEL_HINT, p.game("SELECT"));
		p.frames(40);
		p.tap(100, 330);
		p.waitServer();
		assertEquals(1, GameMain.GAME_HINT);
		// With no hints left, the hint button offers a purchase; accepting gives one hint for
		// BUY_GAME_HINT gold.
		assertEquals(150 - AINT.BUY_GAME_HINT, GameMain.GAME_GOLD);

		p.frames(40);
		p.tap(225, 230);
		p.tap(400, 30);
		assertEquals("Line 143. Choose a partner.", line());
		((NovelProcess) p.game("novelProcess")).goToEndingLine(AINT.SKIPEND_LINE[0]);
		p.tap(400, 30);
		assertEquals(ASCENE.SELECT_NOVEL_SKIPEND, p.game("SELECT"));
		p.frames(40);
		p.tap(100, 330);
		p.frames(40);

		p.tap(45, 30);
		assertEquals(ASCENE.SELECT_NOVEL_BACK, p.game("SELECT"));
		p.frames(40);
		p.tap(100, 330);
		assertEquals(ASCENE.SHOW_LOBBY, p.game("SCENE"));
	}
}
