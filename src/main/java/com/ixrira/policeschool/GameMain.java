/*
 * Runs the whole game on the GL thread. onSurfaceCreated loads every sheet and builds the screen
 * helpers. onDrawFrame first runs the queued touches and server replies, then builds any scene
 * waiting to load, moves the popup, and draws the lists in back-to-front order. A release gives an
 * action code, and act sends it to the handler for the current scene and SELECT. The static GAME_*
 * fields hold the player's record; requests are built from them and carry new totals, not deltas,
 * so each request is computed from the values at the moment it is sent.
 */
package com.ixrira.policeschool;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;

import bradeto.engine.lib.ButtonObject;
import bradeto.engine.lib.Font;
import bradeto.engine.lib.GameInfo;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import billing.Billing;
import push.Push;
import signin.SignIn;

/**
 * The game's state as the server and the screens share it, and the renderer that runs it: the
 * sheets are loaded once, each odd scene number builds its lists and moves on to the even one,
 * which draws them every frame. Touches and server messages are queued and run on the GL thread
 * at the start of a frame: a press highlights, a release returns the action code acted on here.
 */
public class GameMain extends GLSurfaceView implements GLSurfaceView.Renderer {
	/**
	 * Static, so these outlive any one GameMain. GAME_ENDING keeps one decimal digit per partner:
	 * partner n sits at 10^(4-n), so 1010 means partners 1 and 3 have an ending. GAME_LINES is the
	 * story line reached, and GAME_SELECT_CHAR is the chosen partner (0 for none yet).
	 */
	static int GAME_GOLD, GAME_TICKET, GAME_SELECT_CHAR, GAME_LINES, GAME_HINT, GAME_ENDING;
	static int GAME_A_LAST_LINES, GAME_B_LAST_LINES, GAME_C_LAST_LINES, GAME_D_LAST_LINES;
	static int GAME_A, GAME_B, GAME_C, GAME_D, GAME_E;
	static int GAME_BUY_A, GAME_BUY_B, GAME_BUY_C, GAME_BUY_D, GAME_BUY_E, GAME_BUY_F;
	static int WEAR_DRESS, WEAR_HAIR, WEAR_ACC1, WEAR_BEAUTY1, FIT_DRESS, FIT_HAIR, FIT_ACC1, FIT_BEAUTY1;
	/**
	 * GAME_FIRST_GOLD and GAME_FIRST_TICKET are 0 until those gifts are given. GAME_DAILY_REWARD 1
	 * means a daily reward is waiting, and GAME_BANNER 1 allows the banner dialog.
	 */
	static int GAME_BANNER, GAME_FIRST_GOLD, GAME_FIRST_TICKET, GAME_SUBSCRIPTION_EVENT, GAME_FRIEND_EVENT, GAME_DAILY_REWARD;
	/**
	 * Cool-times are millisecond timestamps. The requests below stamp them with
	 * System.currentTimeMillis().
	 */
	static long GAME_TICKET_COOLTIME, GAME_ROULETTE_COOLTIME, GAME_MAGIC_COOLTIME;
	static String GAME_NOTICE = "", GAME_RECOMMEND_CODE = "", GAME_NAME = "";
	static int GAME_TICKET_MISSION, GAME_ROULETTE_MISSION, GAME_ALBA_MISSION, GAME_MAGIC_MISSION;
	/**
	 * GAME_MISSION keeps a digit per game mission at 10^row. GAME_MISSION_CHECK keeps a digit per
	 * daily mission at 10^(4-row); a 1 there means that reward is already paid.
	 */
	static int GAME_MISSION_CHECK, GAME_MISSION, GAME_TODAY_MISSION;
	static int GAME_ROULETTE_COUNT, GAME_ROULETTE_TARGET, GAME_RECOMMEND_GOLD;
	static int GAME_SCENE, GAME_SELECT_LINE, ADD_GOLD;
	static boolean IS_TICKET_TIME_SEND, IS_ROULETTE_TIME_SEND;

	static final String SERVER = "https://www.game-server.example/police/";
	/**
	 * Each name is loaded as name + ".spr" and keyed in sheets by the same string.
	 * onSurfaceCreated looks the sheets up by these literals, so a name must match in both places;
	 * a name missing here makes sheets.get return null.
	 */
	static final String[] SHEETS = {"intro", "gameui", "lobby1", "heroine1", "heroine2", "heroine3", "novel", "feel2",
		"starring1", "starring2", "starring3", "starring4", "starring5", "extra1", "extra2", "bg0", "bg1", "bg2", "bg3", "bg4",
		"bg5", "bg6", "bg7", "bg8", "bg18_bg23", "bg27_bg35", "particle", "ending1", "ending2", "ending3",
		"goldTicket", "ticketPopup", "itemshop1", "feel1", "feel3", "feel4", "recommend"};
	/** The gold popup's packs (list indexes 3 to 8) and the tickets each gold-priced product gives. */
	static final int[] GOLD_PACK = {100, 1500, 3000, 5000, 10000, 50000};
	/**
	 * Indexed by ticketProduct, which runs 1..4 (index 0 is never reached by a buy button). For
	 * example, LOBBY_TICKET_BUY3 gives product 3, which gives 10 tickets.
	 */
	static final int[] TICKET_COUNT = {0, 1, 5, 10, 20};
	/** The gold and ticket popups' select numbers on each screen: lobby, store, feel, ending list, story. */
	static final java.util.List<Integer> GOLD_SELECTS = java.util.Arrays.asList(22, 46, 64, 84, 125);
	/**
	 * Both lists use the same screen order, which openShop indexes. Once SELECT equals any entry
	 * in either list, touch and act route everything to the gold/ticket popup, whatever the scene.
	 */
	static final java.util.List<Integer> TICKET_SELECTS = java.util.Arrays.asList(23, 47, 65, 85, 126);
	/**
	 * A fixed step per frame, not measured time. Every animation here moves per drawn frame, so
	 * its speed follows the frame rate.
	 */
	static final float DELTA = 1 / 60f;
	/** The ending list's picture popup, inside the ending list's block of select numbers. */
	static final int SELECT_ENDING_IMAGE = 87;
	/** The roulette's cell (ASTRING.ROULETTE, in wheel order) whose label names each target's reward. */
	static final int[] ROULETTE_CELL = {9, 1, 3, 7, 2, 4, 0, 10, 6, 11, 8, 5};

	GameActivity activity;
	GamePreferences prefs;
	GetMyInfo getMyInfo;
	SetMyInfo setMyInfo;
	/**
	 * The virtual 450x800 screen. All object positions and touch coordinates are in these units.
	 */
	GameInfo gInfo = new GameInfo(450, 800);
	Font font = new Font();
	GL10 gl;
	/**
	 * Filled once per surface creation. The process helpers get their sheets from here.
	 */
	HashMap<String, Sprite> sheets = new HashMap<String, Sprite>();
	/**
	 * Odd SCENE values mean "build this scene"; load() builds the lists and adds 1 to reach the
	 * even value that draws them. SELECT names the active screen or popup within the scene. frames
	 * counts frames since the last load.
	 */
	int SCENE = ASCENE.LOAD_INTRO, SELECT = 0, frames = 0;
	/** 1 while the popup opens, -1 while it closes (then SELECT becomes popupBack). */
	int popupMove = 0, popupBack = 0;
	/**
	 * waiting stops afterIntro from sending the info request on every frame while the reply is
	 * pending. capture asks the next frame to save a picture.
	 */
	boolean waiting = false, bannerShown = false, capture = false;
	MainProcess mainProcess;
	LobbyProcess lobbyProcess;
	NovelProcess novelProcess;
	EndingProgress endingProgress;
	GoldTicketProcess goldTicketProcess;
	StoreProcess storeProcess;
	FeelProcess feelProcess;
	RecommendProcess recommendProcess;
	/** The store: the category shown (its select number), the first of its three items shown, the item asked about. */
	int storeCategory = ASCENE.SELECT_STORE_DRESS, thumb = 0, storeItem = 0;
	/**
	 * The store's category tabs and arrows, its three item slots with their buttons, and its
	 * bottom bar.
	 */
	ArrayList<GameObject> storeCategoryList = new ArrayList<GameObject>(), storeMidList = new ArrayList<GameObject>();
	ArrayList<GameObject> storeBottomList = new ArrayList<GameObject>();
	ArrayList<ButtonObject> feelBarList = new ArrayList<ButtonObject>();
	RouletteTarget rouletteTarget;
	/** Lobby state: the mission tab, the tips page, a roulette spin under way, the ticket cool-time already sent. */
	boolean todayMission = true, rolling = false, freeSpin = false, rewardsShown = false;
	int tipPage = 0;
	/**
	 * The GAME_TICKET_COOLTIME value already reported (-1 for none), so the free ticket is
	 * requested once per cool-time.
	 */
	long ticketTimeSent = -1;
	/**
	 * A second window drawn over popupList. WINDOW names which window it is, and 0 means none.
	 */
	ArrayList<GameObject> popup2List = new ArrayList<GameObject>();
	/**
	 * ticketTab runs 1..5, and tab 5 sells for gold. ticketProduct is the product (1..4) chosen
	 * last.
	 */
	int WINDOW = 0, ticketTab = 1, ticketProduct = 0;
	/**
	 * shownEnding is the GAME_ENDING the ending list was built from. buyEnding is the partner
	 * (1..4) whose ending is being bought.
	 */
	int shownEnding = 0, buyEnding = 0;
	BGImage bgImage;
	Illust illust;
	Particle particle;
	PointBar pointBar = new PointBar();
	ArrayList<GameObject> sceneList = new ArrayList<GameObject>(), popupList = new ArrayList<GameObject>();
	ArrayList<GameObject> actorList = new ArrayList<GameObject>(), heroineList = new ArrayList<GameObject>();
	ArrayList<GameObject> illustList = new ArrayList<GameObject>(), particleList = new ArrayList<GameObject>();
	ArrayList<GameObject> screenEffectList = new ArrayList<GameObject>();
	ArrayList<ButtonObject> pointBarList = new ArrayList<ButtonObject>();
	/**
	 * The story background. Its frame is switched per line by bgImage.
	 */
	GameObject bgObject = new GameObject();
	/** The story line on screen, its effects, and the answer's point text. */
	int particleNum = 0, screenEffect = 0;
	String pointText = "";
	/**
	 * Drawn under the popups only while popupList is not empty.
	 */
	GameObject blackObject = new GameObject();
	MediaPlayer bgm;
	/**
	 * Concurrent, because UI-thread touches and server replies add to it while the GL thread
	 * drains it.
	 */
	final ConcurrentLinkedQueue<Runnable> events = new ConcurrentLinkedQueue<Runnable>();

	/**
	 * GAME_NAME is read from prefs before the GL thread starts. setRenderer comes last because it
	 * starts that thread, which reads the fields set above.
	 */
	public GameMain(GameActivity activity) {
		super(activity);
		this.activity = activity;
		prefs = GamePreferences.getInstance(activity);
		getMyInfo = new GetMyInfo(activity, activity.handler);
		setMyInfo = new SetMyInfo(activity, activity.handler);
		GAME_NAME = prefs.getStringPreferences("NAME");
		setRenderer(this);
	}

	/** Runs r on the GL thread at the start of the next frame. */
	void queue(Runnable r) {
		// Runs happen in the order added, all at the top of onDrawFrame, so scene state is only
		// changed on the GL thread.
		events.add(r);
	}

	String user() {
		// The query prefix of every request. After sign-out it carries an empty ID.
		return "USERID=" + prefs.getStringPreferences("USER_ID");
	}

	int raw(String name) {
		// Looks up a raw resource by name. It returns 0 when no resource has that name.
		return getResources().getIdentifier(name, "raw", activity.getPackageName());
	}

	boolean soundOn() {
		// SOUND 0 means on; setSound writes 0 or -1.
		return prefs.getIntPreferences("SOUND") == 0;
	}

	/**
	 * The GL state that Texture.Draw relies on is set once here. GL_ONE with
	 * GL_ONE_MINUS_SRC_ALPHA suits the premultiplied alpha of Android bitmaps. If the surface is
	 * created again, the sheets, sounds and helpers are all rebuilt.
	 */
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		this.gl = gl;
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		for (String name : SHEETS) {
			Sprite sprite = new Sprite();
			sprite.LoadSprite(gl, activity, name + ".spr");
			sheets.put(name, sprite);
		}
		// 25 sound slots: slot 0 is the click that touch plays, and slots 1..24 are the story
		// effects numbered by the script.
		gInfo.InitMaxSound(25);
		gInfo.LoadSound(0, activity, R.raw.click, 1);
		for (int i = 1; i <= 24; i++) gInfo.LoadSound(i, activity, raw("effect" + i), 1);
		// The helpers are built here, not in the constructor, because they need the sheets loaded
		// above.
		mainProcess = new MainProcess(sheets.get("intro"), sheets.get("gameui"));
		lobbyProcess = new LobbyProcess(activity, sheets.get("gameui"), sheets.get("lobby1"), sheets.get("heroine1"),
				sheets.get("heroine2"), sheets.get("heroine3"));
		novelProcess = new NovelProcess(activity, gInfo, sheets.get("novel"), sheets.get("feel2"), sheets.get("starring1"),
				sheets.get("starring2"), sheets.get("starring3"), sheets.get("starring4"), sheets.get("starring5"),
				sheets.get("extra1"), sheets.get("extra2"));
		bgImage = new BGImage(sheets.get("bg0"), sheets.get("bg1"), sheets.get("bg2"), sheets.get("bg3"), sheets.get("bg4"),
				sheets.get("bg5"), sheets.get("bg6"), sheets.get("bg7"), sheets.get("bg8"));
		endingProgress = new EndingProgress(activity, sheets.get("gameui"), sheets.get("ending1"), sheets.get("ending2"), sheets.get("ending3"));
		rouletteTarget = new RouletteTarget(activity);
		goldTicketProcess = new GoldTicketProcess(activity, sheets.get("gameui"), sheets.get("goldTicket"), sheets.get("ticketPopup"));
		storeProcess = new StoreProcess(activity, sheets.get("gameui"), sheets.get("itemshop1"), sheets.get("heroine1"),
				sheets.get("heroine2"), sheets.get("heroine3"));
		feelProcess = new FeelProcess(sheets.get("gameui"), sheets.get("feel1"), sheets.get("feel3"), sheets.get("feel4"));
		recommendProcess = new RecommendProcess(activity, sheets.get("recommend"));
		illust = new Illust(sheets.get("novel"), sheets.get("bg18_bg23"), sheets.get("bg27_bg35"));
		particle = new Particle(gInfo, sheets.get("particle"), particleList);
		mainProcess.makeBlackObject(blackObject);
	}

	/**
	 * The 450x800 screen is letterboxed into the surface.
	 */
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gInfo.ScreenXsize = width;
		gInfo.ScreenYsize = height;
		gInfo.SetRealScale();
		// The viewport is read back from gInfo after SetRealScale, so it uses whatever offset and
		// size that call leaves.
		gl.glViewport((int) gInfo.AdjustX, (int) gInfo.AdjustY, (int) gInfo.ScreenXsize, (int) gInfo.ScreenYsize);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// The top and bottom are swapped so y grows downward from the top-left, which matches the
		// touch mapping in onTouchEvent.
		gl.glOrthof(0, gInfo.ScreenX, gInfo.ScreenY, 0, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Removes the letterbox offset, then divides by the scale. With AdjustX 15 and ScaleX 2, a
		// touch at 915 becomes 450, the right edge.
		final int x = (int) ((e.getX() - gInfo.AdjustX) / gInfo.ScaleX);
		final int y = (int) ((e.getY() - gInfo.AdjustY) / gInfo.ScaleY);
		// DOWN and MOVE both count as a press, so the highlight follows the finger; only UP is a
		// release.
		final boolean push = e.getAction() != MotionEvent.ACTION_UP;
		// The touch is handled on the GL thread, never here on the UI thread.
		queue(() -> touch(push, x, y));
		return true;
	}

	public void onDrawFrame(GL10 gl) {
		// Drained before load(), so a scene change from a reply is built and drawn in this same
		// frame.
		for (Runnable r; (r = events.poll()) != null; ) r.run();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		frames++;
		// load() adds 1 to SCENE, so the scene built here is drawn later in this same call.
		if (SCENE % 2 == 1) load();
		// Each helper returns false when its animation ends. Once a close ends, SELECT goes back
		// to what openPopup saved.
		if (popupMove > 0 && !mainProcess.openMadeByPopupList(popupList, DELTA)) popupMove = 0;
		if (popupMove < 0 && !mainProcess.closeMadeByPopupList(popupList, DELTA)) {
			popupMove = 0;
			SELECT = popupBack;
		}
		// About 1.5 seconds of intro at 60 frames per second.
		if (SCENE == ASCENE.SHOW_INTRO && frames > 90 && !waiting) afterIntro();
		// A reply that changes GAME_ENDING while the list is up makes the list rebuild.
		if (SCENE == ASCENE.SHOW_ENDINGLIST && shownEnding != GAME_ENDING) changeScene(ASCENE.LOAD_ENDINGLIST);
		// GAME_RECOMMEND_CODE stays empty until the server's code reply comes; rewards() waits for
		// it.
		if (SCENE == ASCENE.SHOW_LOBBY && !GAME_RECOMMEND_CODE.isEmpty()) rewards();
		if (SELECT == SELECT_ENDING_IMAGE) endingProgress.openEndingPopupAni(popupList, DELTA);
		// Drawn before sceneList, so the story UI sits on top of the background, actors and
		// particles.
		if (SCENE == ASCENE.SHOW_NOVEL) drawStory(gl);
		for (GameObject o : sceneList) o.DrawSprite(gInfo);
		if (SCENE == ASCENE.SHOW_LOBBY || SCENE == ASCENE.SHOW_STORE) for (GameObject o : heroineList) o.DrawSprite(gInfo);
		if (SCENE == ASCENE.SHOW_STORE) drawStore();
		if (SCENE == ASCENE.SHOW_LOBBY || SCENE == ASCENE.SHOW_STORE || SCENE == ASCENE.SHOW_FEEL || SCENE == ASCENE.SHOW_NOVEL) {
			pointBar.changePointBarList(pointBarList);
			for (ButtonObject b : pointBarList) b.DrawSprite(gl, 0, gInfo, font);
		}
		if (SCENE == ASCENE.SHOW_FEEL) drawFeel(gl);
		if (SCENE == ASCENE.SHOW_RECOMMEND) font.DrawColorFont(gl, 150, 200, 1, 1, 1, 20, GAME_RECOMMEND_CODE);
		if (SCENE == ASCENE.SHOW_NOVEL) drawLines(gl);
		if (SCENE == ASCENE.SHOW_LOBBY) drawLobby(gl);
		// Read back before the popups are drawn, so the picture leaves them out.
		if (capture) savePicture(gl);
		if (!popupList.isEmpty()) {
			blackObject.DrawSprite(gInfo);
			for (GameObject o : popupList) o.DrawSprite(gInfo);
			for (GameObject o : popup2List) o.DrawSprite(gInfo);
		}
		if (SELECT == ASCENE.SELECT_RECOMMEND_MONEY) font.DrawColorFont(gl, 180, 250, 1, 1, 0, 20, "+" + GAME_RECOMMEND_GOLD);
		if (SCENE == ASCENE.SHOW_MAIN || SCENE == ASCENE.SHOW_LOBBY || SCENE == ASCENE.SHOW_STORE || SCENE == ASCENE.SHOW_FEEL) {
			font.DrawColorFont(gl, 20, 60, 1, 1, 1, 20, GAME_NAME);
			font.DrawColorFont(gl, 250, 20, 1, 1, 0, 20, "GOLD " + GAME_GOLD + "  TICKET " + GAME_TICKET);
		}
	}

	/**
	 * Sets an odd LOAD value for the next frame to build. It resets the popup, but not popup2List
	 * or WINDOW.
	 */
	void changeScene(int scene) {
		SCENE = scene;
		SELECT = 0;
		popupMove = 0;
		popupList.clear();
	}

	/** Builds the lists of the scene to show. */
	void load() {
		sceneList.clear();
		// Restarts the frame count used by the intro's wait.
		frames = 0;
		if (SCENE == ASCENE.LOAD_INTRO) {
			mainProcess.makeIntroList(sceneList);
		} else if (SCENE == ASCENE.LOAD_SIGNUP) {
			mainProcess.makeSignUpList(sceneList);
			SELECT = ASCENE.SELECT_SIGNUP_MAIN;
		} else if (SCENE == ASCENE.LOAD_LOBBY) {
			heroineList.clear();
			lobbyProcess.makeAvatar(heroineList);
			lobbyProcess.moveAvatarLobby(heroineList);
			lobbyProcess.changeDress(WEAR_DRESS, heroineList);
			lobbyProcess.changeHair(WEAR_HAIR, heroineList);
			lobbyProcess.changeAcc1(WEAR_ACC1, heroineList);
			lobbyProcess.makeLobbyMid(sceneList);
			pointBarList.clear();
			lobbyProcess.makePointBar(pointBarList);
			SELECT = ASCENE.SELECT_LOBBY_MAIN;
			// Both replies arrive later through onMessage; rewards() waits for the code.
			getMyInfo.getMyInfo(APHP.getRecommendCode, user(), AINT.GET_RECOMMEND_CODE);
			getMyInfo.getMyInfo(APHP.getTodayMission, user(), AINT.GET_TODAY_MISSION);
		} else if (SCENE == ASCENE.LOAD_STORE) {
			heroineList.clear();
			lobbyProcess.makeAvatar(heroineList);
			storeProcess.moveAvatarStore(heroineList);
			// FIT_* start as copies of the worn items. changeWearItem dresses the preview from
			// them for each category, dress through beauty.
			FIT_DRESS = WEAR_DRESS;
			FIT_HAIR = WEAR_HAIR;
			FIT_ACC1 = WEAR_ACC1;
			FIT_BEAUTY1 = WEAR_BEAUTY1;
			for (int c = ASCENE.SELECT_STORE_DRESS; c <= ASCENE.SELECT_STORE_BEAUTY; c++) storeProcess.changeWearItem(c, heroineList);
			storeCategoryList.clear();
			storeMidList.clear();
			storeBottomList.clear();
			storeProcess.makeStoreList(SELECT, sceneList, storeCategoryList, storeMidList, storeBottomList);
			pointBarList.clear();
			storeProcess.makePointBar(pointBarList);
			SELECT = storeCategory = ASCENE.SELECT_STORE_DRESS;
			thumb = 0;
			// Needs storeCategory and thumb set first.
			showItems();
		} else if (SCENE == ASCENE.LOAD_FEEL) {
			feelBarList.clear();
			feelProcess.makeFeelList(sceneList, feelBarList);
			pointBarList.clear();
			feelProcess.makePointBar(pointBarList);
			SELECT = ASCENE.SELECT_FEEL_MAIN;
		} else if (SCENE == ASCENE.LOAD_RECOMMEND) {
			recommendProcess.makeRecommendList(sceneList);
			SELECT = ASCENE.SELECT_RECOMMEND_MAIN;
		} else if (SCENE == ASCENE.LOAD_ENDINGLIST) {
			// Kept so onDrawFrame can notice a later change.
			shownEnding = GAME_ENDING;
			endingProgress.makeEndingList(sceneList, GAME_ENDING);
			SELECT = ASCENE.SELECT_ENDINGLIST_MAIN;
		} else if (SCENE == ASCENE.LOAD_NOVEL) {
			loadStory();
		} else if (SCENE == ASCENE.LOAD_MAIN) {
			mainProcess.makeMainList(sceneList);
			SELECT = ASCENE.SELECT_MAIN_MAIN;
			music(R.raw.bgm0);
			// The banner opens at most once per run, on the UI thread.
			if (GAME_BANNER == 1 && !bannerShown) {
				bannerShown = true;
				activity.runOnUiThread(() -> new CpmDialog(activity, new CpmListener() {
					public void onDown() {}
					public void onExit() {}
				}).show());
			}
		}
		// Moves from the load value to its show value.
		SCENE++;
	}

	/** Signed up: the player's data from the server, then the title. Otherwise sign-up. */
	void afterIntro() {
		// The listener may run off the GL thread, so both outcomes go through queue. waiting stays
		// true, but the scene change ends the intro check anyway.
		if (prefs.getIntPreferences("SIGN_UP") == 1) {
			waiting = true;
			getMyInfo.getMyInfo(APHP.getMyInfo, user(), AINT.GET_MY_INFO, new GetMyInfo.GetMyInfoListener() {
				public void getMyInfoSuccess() {
					queue(() -> changeScene(ASCENE.LOAD_MAIN));
				}

				public void getMyInfoFailure() {
					queue(() -> changeScene(ASCENE.LOAD_SIGNUP));
				}
			});
		} else {
			changeScene(ASCENE.LOAD_SIGNUP);
		}
	}

	/**
	 * The caller fills popupList first. The SELECT it replaces is restored when the popup's close
	 * animation ends.
	 */
	void openPopup(int select) {
		popupBack = SELECT;
		SELECT = select;
		popupMove = 1;
	}

	/**
	 * SELECT changes only when onDrawFrame sees the close animation finish.
	 */
	void closePopup() {
		mainProcess.closePopupList(popupList);
		popupMove = -1;
	}

	void touch(boolean push, int x, int y) {
		// Touches are dropped while a popup opens or closes.
		if (popupMove != 0) return;
		int code = -1;
		// Checked first, because the gold and ticket popups can be open on several screens.
		if (GOLD_SELECTS.contains(SELECT) || TICKET_SELECTS.contains(SELECT)) {
			code = goldTicketProcess.PushButton(push, SELECT, WINDOW, x, y, popupList, popup2List);
		} else if (SCENE == ASCENE.SHOW_SIGNUP) {
			// Sign-up is handled here: two buttons from index first, in the scene or in the guest
			// popup. Frame 1 shows a pressed button. A release over button i gives i-1 on the main
			// screen and i+2 in the popup.
			ArrayList<GameObject> list = SELECT == ASCENE.SELECT_SIGNUP_MAIN ? sceneList : popupList;
			int first = SELECT == ASCENE.SELECT_SIGNUP_MAIN ? ABTN.SIGNUP_GPLUS : ABTN.SIGNUP_GUEST_YES;
			for (int i = first; i <= first + 1; i++) {
				list.get(i).frame = push && list.get(i).CheckPos(x, y) ? 1 : 0;
				if (!push && list.get(i).CheckPos(x, y)) code = SELECT == ASCENE.SELECT_SIGNUP_MAIN ? i - 1 : i + 2;
			}
		} else if (SCENE == ASCENE.SHOW_MAIN) {
			code = mainProcess.PushButton(push, SCENE, SELECT, x, y, sceneList, popupList);
		} else if (SCENE == ASCENE.SHOW_LOBBY && SELECT == ASCENE.SELECT_LOBBY_MAIN) {
			code = lobbyProcess.PushButton(push, x, y, sceneList);
		} else if (SCENE == ASCENE.SHOW_LOBBY && !rolling) {
			code = lobbyProcess.pushButton(push, SELECT, WINDOW, x, y, popupList, popup2List);
		} else if (SELECT == SELECT_ENDING_IMAGE) {
			// Any release closes the ending picture.
			if (!push) closePopup();
		} else if (SCENE == ASCENE.SHOW_STORE) {
			code = storeProcess.pushButton(push, SELECT, WINDOW, x, y, storeCategoryList, storeMidList, storeBottomList, popupList, popup2List);
		} else if (SCENE == ASCENE.SHOW_FEEL) {
			code = feelProcess.PushButton(push, SELECT, x, y, sceneList, popupList);
		} else if (SCENE == ASCENE.SHOW_RECOMMEND) {
			code = recommendProcess.PushButton(push, SELECT, x, y, sceneList, popupList);
		} else if (SCENE == ASCENE.SHOW_ENDINGLIST) {
			code = endingProgress.PushButton(push, SELECT, x, y, sceneList, popupList);
		} else if (SCENE == ASCENE.SHOW_NOVEL) {
			code = novelProcess.PushButton(push, SELECT, x, y, sceneList, SELECT == ASCENE.SELECT_NOVEL_ILLUST ? illustList : popupList);
		}
		// -1 means no button was hit, and 0 is never acted on either.
		if (code > 0) {
			if (soundOn()) gInfo.PlaySoundID(0);
			act(code);
		}
	}

	/** What each action code of the screens does. */
	void act(int code) {
		// Uses the same precedence as touch, so a code goes to the helper that produced it.
		if (GOLD_SELECTS.contains(SELECT) || TICKET_SELECTS.contains(SELECT)) {
			goldTicketAct(code);
		} else if (SCENE == ASCENE.SHOW_NOVEL) {
			storyAct(code);
		} else if (SCENE == ASCENE.SHOW_STORE) {
			storeAct(code);
		} else if (SCENE == ASCENE.SHOW_FEEL) {
			feelAct(code);
		} else if (SCENE == ASCENE.SHOW_RECOMMEND) {
			recommendAct(code);
		} else if (SCENE == ASCENE.SHOW_ENDINGLIST) {
			endingAct(code);
		} else if (SCENE == ASCENE.SHOW_LOBBY) {
			lobbyAct(code);
		} else if (SCENE == ASCENE.SHOW_SIGNUP) {
			if (code == ADO.SIGNUP_GPLUS) {
				prefs.setIntPreferences("GUEST_LOGIN", 0);
				// Stores 0 in GUEST_LOGIN, then registers under the device's account name.
				register(SignIn.getAccountName(activity));
			} else if (code == ADO.SIGNUP_GUEST) {
				mainProcess.makeGuestPopupList(popupList);
				openPopup(ASCENE.SELECT_SIGNUP_GUEST);
			} else if (code == ADO.SIGNUP_GUEST_YES) {
				closePopup();
				prefs.setIntPreferences("GUEST_LOGIN", 1);
				// A guest gets a random ID, so each guest sign-up is a new account.
				register("guest-" + UUID.randomUUID());
			} else if (code == ADO.SIGNUP_GUEST_NO) {
				closePopup();
			}
		} else if (SELECT == ASCENE.SELECT_MAIN_MAIN) {
			if (code == ADO.MAIN_NEW) {
				mainProcess.makeNewStartList(popupList);
				openPopup(ASCENE.SELECT_MAIN_NEW_START);
			} else if (code == ADO.MAIN_CONTINUE) {
				changeScene(ASCENE.LOAD_LOBBY);
			} else if (code == ADO.MAIN_MADEBY) {
				mainProcess.makeMadeByPopupList(popupList);
				openPopup(ASCENE.SELECT_MAIN_MADEBY);
			} else if (code == ADO.MAIN_ENDING) {
				changeScene(ASCENE.LOAD_ENDINGLIST);
			} else if (code == ADO.MAIN_OPTION) {
				// The dialog is built on the UI thread. Its sound choice comes back through queue.
				activity.runOnUiThread(this::options);
			} else if (code == ADO.MAIN_MUTE) {
				setSound(!soundOn());
			} else if (code == ADO.MAIN_VIZU) {
				activity.runOnUiThread(() -> activity.notice(GAME_NOTICE));
			}
		} else if (code == ADO.MAIN_NEW_START_YES) {
			closePopup();
			newStart();
		} else {
			closePopup();
		}
	}

	/** The story resumes at the kept line. */
	void loadStory() {
		// The lists are rebuilt first. setGameLines comes before readXML, so the script is read
		// with the kept line set, and nextLines shows its first chunk.
		actorList.clear();
		heroineList.clear();
		bgImage.makeBgObject(bgObject, 0);
		novelProcess.makeActorList(actorList);
		lobbyProcess.makeAvatar(heroineList);
		lobbyProcess.moveAvatarNovel(heroineList);
		novelProcess.makeNovelUIList(sceneList, 0);
		pointBarList.clear();
		novelProcess.makePointBar(pointBarList);
		SELECT = ASCENE.SELECT_NOVEL_MAIN;
		novelProcess.setGameLines(GAME_LINES);
		novelProcess.readXML();
		nextLines();
	}

	void drawStory(GL10 gl) {
		bgObject.DrawSprite(gInfo);
		for (GameObject o : actorList) o.DrawSprite(gInfo);
		if (novelProcess.isShowAvatar()) for (GameObject o : heroineList) o.DrawSprite(gInfo);
		// Makes and moves particles by one step every frame, then draws only the live ones.
		particle.makeParticle(particleList, particleNum, DELTA);
		particle.moveParticleList(particleList, DELTA);
		for (GameObject o : particleList) if (!o.dead) o.DrawSprite(gInfo);
		// moveScreenEffect returns true when the effect is done; setting screenEffect to 0 stops
		// calling it.
		if (screenEffect > 0 && novelProcess.moveScreenEffect(screenEffectList, screenEffect, DELTA)) screenEffect = 0;
		for (GameObject o : screenEffectList) o.DrawSprite(gInfo);
	}

	void drawLines(GL10 gl) {
		font.DrawColorFont(gl, AINT.GAME_NAME_X - 30, AINT.GAME_NAME_Y - 115, 1, 1, 1, 18, novelProcess.showName());
		String lines = novelProcess.showLines();
		// The end marker is never shown as text.
		font.DrawColorFont(gl, 25, 600, 1, 1, 1, 17, ASTRING.SCENE_END_CHECK.equals(lines) ? "" : lines);
		String[] answers = {novelProcess.showAnswer1(), novelProcess.showAnswer2(), novelProcess.showAnswer3(), novelProcess.showAnswer4()};
		for (int i = 0; i < 4; i++) {
			// sceneList entries 3..6 are the four answer buttons. An answer's text is drawn only
			// where its button is shown.
			if (sceneList.get(3 + i).show) font.DrawColorFont(gl, 40, 215 + 75 * i, 1, 1, 1, 17, answers[i]);
		}
		font.DrawColorFont(gl, 150, 70, 1, 1, 0, 18, pointText);
		for (GameObject o : illustList) o.DrawSprite(gInfo);
		font.DrawColorFont(gl, 250, 60, 1, 1, 0, 16, "GOLD " + GAME_GOLD + "  TICKET " + GAME_TICKET);
	}

	/**
	 * The next chunk of the story, or after a whole line what the line asks for: the ending it
	 * reaches, the ending its points lead to (DR 1), its jump (G), or the partner choice.
	 */
	void nextLines() {
		// True after a whole line has played: the script ended and the novel's line is past
		// GAME_LINES. A line with answers (talk type 2 or more) waits for a choice. AINT's ending
		// tables are indexed by partner 1..4.
		if (novelProcess.getIsScriptEnd() && GAME_LINES > 0 && novelProcess.getGameLines() > GAME_LINES) {
			int c = GAME_SELECT_CHAR;
			if (novelProcess.getTalkType() >= 2) return;
			if (c > 0 && (GAME_LINES == AINT.HAPPYENDING_LINE[c] || GAME_LINES == AINT.SADENDING_LINE[c])) {
				ending(GAME_LINES == AINT.HAPPYENDING_LINE[c]);
				return;
			}
			// After a jump, control falls through to getLines, which shows the new line at once.
			if (novelProcess.getDevelopmentRequest() == 1) novelProcess.goToEndingLine(pointBar.getEndingLine());
			else if (novelProcess.getGoto() > 0) novelProcess.goToEndingLine(novelProcess.getGoto());
			else if (GAME_LINES == AINT.CHOICE_CHARACTER_LINE && c == 0) {
				novelProcess.makeSelectTargetList(popupList);
				openPopup(ASCENE.SELECT_NOVEL_TARGET);
				return;
			}
		}
		// Saved before getLines, which moves the script on.
		boolean newLine = novelProcess.getIsScriptEnd();
		// A change in GAME_TICKET across getLines counts as a ticket spent. It adds to the ticket
		// mission and is reported to the server.
		int tickets = GAME_TICKET;
		novelProcess.getLines();
		// The end marker means the script could not go on. GAME_LINES keeps the line reached, and
		// the shortage popup opens.
		if (ASTRING.SCENE_END_CHECK.equals(novelProcess.showLines())) {
			GAME_LINES = novelProcess.getGameLines();
			novelProcess.makeSceneEnd(popupList);
			openPopup(ASCENE.SELECT_NOVEL_TICKET_SHORTAGE);
			return;
		}
		if (tickets != GAME_TICKET) {
			GAME_TICKET_MISSION++;
			setMyInfo.setMyInfo(APHP.setLastScene, user() + "&TICKET=" + GAME_TICKET + "&GAME_SCENE=" + GAME_SCENE
					+ "&LAST_SCENE=" + GAME_SCENE + "&TICKET_MISSION=" + GAME_TICKET_MISSION, AINT.SET_LAST_SCENE);
		}
		// A chunk in the middle of a line changes only the text.
		if (!newLine) return;
		// GAME_LINES becomes the line now showing. With the novel at 12 and its script ended, that
		// is 11.
		GAME_LINES = novelProcess.getGameLines() - (novelProcess.getIsScriptEnd() ? 1 : 0);
		pointText = "";
		bgImage.changeBgObject(bgObject, novelProcess.getBgNum());
		novelProcess.changeActor(actorList, heroineList);
		novelProcess.changeUIByTalkType(sceneList);
		// For talk types 0 and 1, buttons 2..6 are hidden.
		if (novelProcess.getTalkType() < 2) for (int i = 2; i <= 6; i++) sceneList.get(i).show = false;
		// A negative number keeps the current music.
		if (novelProcess.getBgm() >= 0) music(raw("bgm" + novelProcess.getBgm()));
		if (novelProcess.getEffectSound() > 0 && soundOn()) gInfo.PlaySoundID(novelProcess.getEffectSound());
		// a line without an effect of its own lets the running one finish
		if (novelProcess.getScreenEffectKind() > 0) novelProcess.setScreenEffect(screenEffectList, screenEffect = novelProcess.getScreenEffectKind());
		particleNum = novelProcess.getParticleNum();
		// SELECT_NOVEL_ILLUST makes touch send releases to illustList.
		if (novelProcess.getIllust() > 0) {
			illustList.clear();
			illust.makeIllust(novelProcess.getIllust(), illustList);
			SELECT = ASCENE.SELECT_NOVEL_ILLUST;
		}
	}

	/** The ending is kept on the server and the story starts over. */
	void ending(boolean happy) {
		// Partner 1 uses digit 1000 and partner 4 uses 1. With GAME_ENDING 100, a happy ending for
		// partner 3 (digit 10) gives 110, and partner 2 again stays 100. Only happy endings add
		// the digit.
		int digit = (int) Math.pow(10, 4 - GAME_SELECT_CHAR);
		int ending = happy && GAME_ENDING / digit % 10 == 0 ? GAME_ENDING + digit : GAME_ENDING;
		setMyInfo.setMyInfo(APHP.setShowEnding, user() + "&ENDING=" + ending + "&SELECT_CHAR=0&LINES=0&A=0&B=0&C=0&D=0&E=0",
				AINT.SET_SHOW_ENDING);
		// The request resets the story on the server; here only GAME_LINES is reset.
		GAME_LINES = 0;
		if (happy) novelProcess.makeBack(popupList);
		else novelProcess.makeSceneEnd(popupList);
		openPopup(happy ? ASCENE.SELECT_NOVEL_HAPPYENDING : ASCENE.SELECT_NOVEL_SADENDING_END);
	}

	/** The picture on screen, read back from GL before the popups are drawn, is saved in the device's pictures. */
	void savePicture(GL10 gl) {
		// Cleared first, so each request saves one picture.
		capture = false;
		int w = (int) gInfo.ScreenXsize, h = (int) gInfo.ScreenYsize;
		IntBuffer pixels = IntBuffer.allocate(w * h);
		// Reads only the viewport, which is the letterboxed game area.
		gl.glReadPixels((int) gInfo.AdjustX, (int) gInfo.AdjustY, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels);
		Bitmap picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		// ARGB_8888 keeps its bytes in R, G, B, A order, the same as GL_RGBA, so the pixels are
		// copied without conversion.
		picture.copyPixelsFromBuffer(pixels);
		// GL's rows run from the bottom up
		Matrix flip = new Matrix();
		flip.preScale(1, -1);
		// The file name uses the time in milliseconds, so each save is a new file.
		File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "policeschool" + System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(picture, 0, 0, w, h, flip, false).compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			Log.w("GameMain", e);
		}
	}

	void storyAct(int code) {
		if (code == ADO.NOVEL_NEXT) {
			nextLines();
		} else if (code >= ADO.NOVEL_ANSWER1 && code <= ADO.NOVEL_ANSWER4) {
			// target 0 is tickets and 1..5 are A..E. The request carries the field's new total:
			// its current value plus this answer's points.
			int answer = code - 1, target = novelProcess.getTarget(answer);
			int[] points = {GAME_TICKET, GAME_A, GAME_B, GAME_C, GAME_D, GAME_E};
			String[] fields = {"TICKET", "A", "B", "C", "D", "E"};
			String text = novelProcess.setTargetGetPoint(answer);
			setMyInfo.setMyInfo(APHP.FEELING_POINT_PHP[target], user() + "&" + fields[target] + "="
					+ (points[target] + novelProcess.getPoint(answer)), AINT.FEELING_POINT[target]);
			novelProcess.goToLines(answer);
			GAME_LINES = 0;
			nextLines();
			// Set after nextLines, which clears pointText when a new line starts.
			pointText = text;
		} else if (code == ADO.NOVEL_HINT && !sceneList.get(3).show) {
			// a hint is spent only on answers on screen
		} else if (code == ADO.NOVEL_HINT) {
			// Spends a hint and shows the number of the answer worth the most.
			if (GAME_HINT > 0) {
				GAME_HINT--;
				setMyInfo.setMyInfo(APHP.setGameHint, user() + "&HINT=" + GAME_HINT, AINT.SET_GAME_HINT);
				pointText = "HINT: " + bestAnswer();
			} else {
				novelProcess.makeBuyHint(popupList);
				openPopup(ASCENE.SELECT_NOVEL_HINT);
			}
		} else if (code == ADO.NOVEL_HINT_BUY) {
			closePopup();
			// Only the request carries HINT+1 and the lowered gold; GAME_HINT and GAME_GOLD are
			// left as they are here.
			if (GAME_GOLD >= AINT.BUY_GAME_HINT) {
				setMyInfo.setMyInfo(APHP.setGameHint, user() + "&HINT=" + (GAME_HINT + 1) + "&GOLD="
						+ (GAME_GOLD - AINT.BUY_GAME_HINT), AINT.SET_GAME_HINT);
			} else {
				activity.runOnUiThread(() -> activity.notice(ASTRING.GOLD_SHORTAGE));
			}
		} else if (code == ADO.NOVEL_SKIP) {
			// AINT.SKIPEND_LINE is indexed by partner (0 for none). At or past that line, skipping
			// shows the end popup instead.
			if (novelProcess.getGameLines() >= AINT.SKIPEND_LINE[GAME_SELECT_CHAR]) {
				novelProcess.makeSceneEnd(popupList);
				openPopup(ASCENE.SELECT_NOVEL_SKIPEND);
			} else {
				novelProcess.goToSkip();
				GAME_LINES = 0;
				nextLines();
			}
		} else if (code == ADO.NOVEL_CLOSE) {
			novelProcess.makeBack(popupList);
			openPopup(ASCENE.SELECT_NOVEL_BACK);
		} else if (code >= ADO.NOVEL_TARGET1 && code <= ADO.NOVEL_TARGET4) {
			closePopup();
			// Partner 1..4. The script is re-read from the line after the choice.
			GAME_SELECT_CHAR = code - ADO.NOVEL_TARGET1 + 1;
			setMyInfo.setMyInfo(APHP.setSelectChar, user() + "&SELECT_CHAR=" + GAME_SELECT_CHAR, AINT.SET_SELECT_CHAR);
			novelProcess.setGameLines(AINT.CHOICE_CHARACTER_LINE + 1);
			novelProcess.readXML();
			GAME_LINES = 0;
			nextLines();
		} else if (code == ADO.NOVEL_HAPPYENDING_CAPTURE || code == ADO.NOVEL_ILLUST_SAVE) {
			// Saved on the next frame.
			capture = true;
		} else if (code == ADO.NOVEL_HAPPYENDING_CLOSE) {
			// Swaps the popup at once, without the close animation.
			popupList.clear();
			novelProcess.makeSceneEnd(popupList);
			openPopup(ASCENE.SELECT_NOVEL_HAPPYENDING_CLOSE);
		} else if (code == ADO.NOVEL_ILLUST_CLOSE) {
			illustList.clear();
			SELECT = ASCENE.SELECT_NOVEL_MAIN;
		} else if (code == ADO.NOVEL_GOLD || code == ADO.NOVEL_TICKET) {
			openShop(code == ADO.NOVEL_GOLD);
		} else if (code == ADO.NOVEL_TICKET_SHORTAGE) {
			popupList.clear();
			SELECT = ASCENE.SELECT_NOVEL_MAIN;
			openShop(false);
		} else if (code == ADO.NOVEL_BACK_YES || code == ADO.NOVEL_SADENDING_END
				|| code == ADO.NOVEL_HAPPYENDING_CLOSE_YES) {
			// Saves the line reached before going back to the lobby.
			setMyInfo.setMyInfo(APHP.setGameLinesSelectChar, user() + "&LINES=" + GAME_LINES, AINT.SET_GAME_LINES_SELECT_CHAR);
			changeScene(ASCENE.LOAD_LOBBY);
		} else {
			closePopup();
		}
	}

	/** The lobby: tickets and their cool-time, the roulette spinning, magic gold and the recommendation code. */
	void drawLobby(GL10 gl) {
		// Once the cool-time has passed, one free ticket is asked for per GAME_TICKET_COOLTIME
		// value. The request carries TICKET+1 and stamps now.
		if (lobbyProcess.checkTicketcoolTime() && ticketTimeSent != GAME_TICKET_COOLTIME) {
			ticketTimeSent = GAME_TICKET_COOLTIME;
			setMyInfo.setMyInfo(APHP.setTicketCoolTime, user() + "&TICKET_COOLTIME=" + System.currentTimeMillis() + "&TICKET="
					+ (GAME_TICKET + 1), AINT.SET_TICKET_COOLTIME);
		}
		font.DrawColorFont(gl, 150, 60, 1, 1, 0, 16, lobbyProcess.getTicketCoolTime());
		// The spin ends when moveRoulette returns false. Gold, tickets and the roulette state are
		// saved to prefs and then sent.
		if (rolling && !lobbyProcess.moveRoulette(popupList, DELTA)) {
			rolling = false;
			prefs.setIntPreferences("GAME_GOLD", GAME_GOLD);
			prefs.setIntPreferences("GAME_TICKET", GAME_TICKET);
			prefs.setIntPreferences("ROULETTE_TARGET", GAME_ROULETTE_TARGET);
			prefs.setIntPreferences("ROULETTE_COUNT", GAME_ROULETTE_COUNT);
			rouletteTarget.setRouletteTarget();
			setMyInfo.setMyInfo(APHP.setGameGoldTicket, user() + "&GOLD=" + GAME_GOLD + "&TICKET=" + GAME_TICKET, AINT.SET_BUY_TICKET);
			// A free spin restarts the cool-time from now; a paid spin keeps the old stamp.
			setMyInfo.setMyInfo(APHP.setRouletteCoolTime, user() + "&ROULETTE_COOLTIME=" + (freeSpin ? System.currentTimeMillis() : GAME_ROULETTE_COOLTIME)
					+ "&ROULETTE_COUNT=" + GAME_ROULETTE_COUNT + "&ROULETTE_MISSION=" + GAME_ROULETTE_MISSION, AINT.SET_ROULETTE_COOLTIME);
			// ROULETTE_CELL turns the target into its label's cell.
			activity.runOnUiThread(() -> activity.notice(ASTRING.ROULETTE[ROULETTE_CELL[GAME_ROULETTE_TARGET]]));
		}
		if (SELECT == ASCENE.SELECT_LOBBY_MONEY) {
			font.DrawColorFont(gl, AINT.GAME_MAGIC_X - 40, AINT.GAME_MAGIC_Y, 1, 1, 0, 20, "+" + lobbyProcess.getMagicGold(GAME_MAGIC_COOLTIME));
		}
		if (SELECT == ASCENE.SELECT_LOBBY_RECOMMEND) font.DrawColorFont(gl, 150, 200, 1, 1, 1, 20, GAME_RECOMMEND_CODE);
	}

	/**
	 * The first-login gold and tickets, the daily reward and the event popup, once a run, given in the
	 * lobby after the account's recommendation code has come: that reply's gold must not cross them.
	 */
	void rewards() {
		// Runs once until register resets rewardsShown.
		if (rewardsShown) return;
		rewardsShown = true;
		if (GAME_FIRST_TICKET == 0) {
			setMyInfo.setMyInfo(APHP.setFirstTicket, user() + "&TICKET=" + (GAME_TICKET + AINT.FIRST_LOGIN_TICKET) + "&FIRST_TICKET=1",
					AINT.SET_FIRST_TICKET);
			activity.runOnUiThread(() -> activity.notice(ASTRING.FIRST_TICKET));
		}
		// the first login's gold stands for that day's reward
		if (GAME_FIRST_GOLD == 0) {
			setMyInfo.setMyInfo(APHP.setFirstGold, user() + "&GOLD=" + (GAME_GOLD + AINT.FIRST_LOGIN_GOLD) + "&FIRST_GOLD=1", AINT.SET_FIRST_GOLD);
			activity.runOnUiThread(() -> activity.notice(ASTRING.FIRST_GOLD));
		} else if (GAME_DAILY_REWARD == 1) {
			setMyInfo.setMyInfo(APHP.setDailyGold, user() + "&GOLD=" + (GAME_GOLD + AINT.REWARD_GOLD) + "&DAILY_REWARD=0", AINT.SET_DAILY_GOLD);
			activity.runOnUiThread(() -> activity.notice(ASTRING.DAILY_REWARD));
		}
		getMyInfo.getMyInfo(APHP.getEventPopup, user(), AINT.GET_EVENT_POPUP);
	}

	/** What each code of the lobby and its popups does. */
	void lobbyAct(int code) {
		// The lobby's main screen opens popups; the later branches answer codes from inside them.
		if (SELECT == ASCENE.SELECT_LOBBY_MAIN) {
			if (code == ADO.LOBBY_STORY) changeScene(ASCENE.LOAD_NOVEL);
			else if (code == ADO.LOBBY_GOLD || code == ADO.LOBBY_TICKET) openShop(code == ADO.LOBBY_GOLD);
			else if (code == ADO.LOBBY_BACK) changeScene(ASCENE.LOAD_MAIN);
			else if (code == ADO.LOBBY_STORE) changeScene(ASCENE.LOAD_STORE);
			else if (code == ADO.LOBBY_FEEL) changeScene(ASCENE.LOAD_FEEL);
			else if (code == ADO.LOBBY_MISSION) {
				lobbyProcess.makeLobbyMissionPopup(popupList);
				todayMission = true;
				lobbyProcess.changeMission(true, popupList);
				openPopup(ASCENE.SELECT_LOBBY_MISSION);
				getMyInfo.getMyInfo(APHP.getTodayMission, user(), AINT.GET_TODAY_MISSION);
			} else if (code == ADO.LOBBY_TIP) {
				lobbyProcess.makeKnowhowPopup(popupList);
				tipPage = 0;
				openPopup(ASCENE.SELECT_LOBBY_TIP);
			} else if (code == ADO.LOBBY_ROULETTE) {
				// The roulette opens if the cool-time has passed or a paid spin is left. Otherwise
				// a notice gives the time left.
				if (lobbyProcess.checkRouletteCoolTime() || GAME_ROULETTE_COUNT > 0) {
					lobbyProcess.makeRouletteList(popupList);
					openPopup(ASCENE.SELECT_LOBBY_ROULETTE);
				} else {
					activity.runOnUiThread(() -> activity.notice(ASTRING.ROULETTE_WAIT + lobbyProcess.getRouletteCoolTime()));
				}
			} else if (code == ADO.LOBBY_KAS) {
				lobbyProcess.makeLobbyKasPopup(GAME_SUBSCRIPTION_EVENT, GAME_FRIEND_EVENT, popupList);
				openPopup(ASCENE.SELECT_LOBBY_KAS);
			} else if (code == ADO.LOBBY_MONEY) {
				lobbyProcess.makeLobbyMoneyPopup(popupList);
				openPopup(ASCENE.SELECT_LOBBY_MONEY);
			} else if (code == ADO.LOBBY_RECOMMEND) {
				lobbyProcess.makeRecommendPopup(popupList);
				openPopup(ASCENE.SELECT_LOBBY_RECOMMEND);
				getMyInfo.getMyInfo(APHP.getRecommendCode, user(), AINT.GET_RECOMMEND_CODE);
			} else if (code == ADO.LOBBY_ALBA) {
				getMyInfo.getMyInfo(APHP.getAlbaCount, user(), AINT.GET_ALBA_COUNT);
			} else if (code == ADO.LOBBY_COUP) {
				activity.runOnUiThread(this::coupons);
			} else if (code == ADO.LOBBY_VIZU) {
				lobbyProcess.makeVizuList(popupList);
				openPopup(ASCENE.SELECT_LOBBY_VIZU);
			}
		} else if (code == ADO.LOBBY_MISSION_DAILY || code == ADO.LOBBY_MISSION_GAME) {
			todayMission = code == ADO.LOBBY_MISSION_DAILY;
			lobbyProcess.changeMission(todayMission, popupList);
		} else if (SELECT == ASCENE.SELECT_LOBBY_MISSION && code >= ADO.LOBBY_MISSION_1 && code <= ADO.LOBBY_MISSION_5) {
			claimMission(code - ADO.LOBBY_MISSION_1);
		} else if (code == ADO.LOBBY_TIP_LEFT || code == ADO.LOBBY_TIP_RIGHT) {
			// the pages are the frames of the page object
			GameObject page = popupList.get(2);
			// Kept within 0..frames-1: with 5 pages, RIGHT on page 4 stays 4.
			tipPage = Math.max(0, Math.min(page.pattern.Count[page.motion] - 1, tipPage + (code == ADO.LOBBY_TIP_RIGHT ? 1 : -1)));
			page.frame = tipPage;
		} else if (code == ADO.LOBBY_ROULETTE_START) {
			// Only asks for a target. The spin starts when HANDLER_ROULETTE_START comes back.
			if (GAME_ROULETTE_COUNT > 0 || lobbyProcess.checkRouletteCoolTime()) {
				getMyInfo.getMyInfo(APHP.getRouletteTarget, user(), AINT.GET_ROULETTE_TARGET);
			}
		} else if (code == ADO.LOBBY_MONEY_ACCEPT) {
			GAME_MAGIC_MISSION++;
			// The gold is counted for the current cool-time, and the cool-time is stamped now.
			setMyInfo.setMyInfo(APHP.setMagicCoolTime, user() + "&GOLD=" + (GAME_GOLD + lobbyProcess.getMagicGold(GAME_MAGIC_COOLTIME))
					+ "&MAGIC_COOLTIME=" + System.currentTimeMillis() + "&MAGIC_MISSION=" + GAME_MAGIC_MISSION, AINT.SET_MAGIC_COOLTIME);
			closePopup();
		} else if (SELECT == ASCENE.SELECT_LOBBY_KAS && code == ADO.LOBBY_KAS_ACCEPT && GAME_SUBSCRIPTION_EVENT != 1) {
			GAME_SUBSCRIPTION_EVENT = 1;
			setMyInfo.setMyInfo(APHP.setSubscriptionEvent, user() + "&SUBSCRIPTION_EVENT=1&GOLD=" + (GAME_GOLD + AINT.KAS_SUBSCRIPTION_GOLD),
					AINT.SET_SUBSCRIPTION_EVENT);
			closePopup();
		} else if (code == ADO.LOBBY_FRIEND_ACCEPT && GAME_FRIEND_EVENT != 1) {
			GAME_FRIEND_EVENT = 1;
			lobbyProcess.sendRecommendCode(GAME_RECOMMEND_CODE);
			setMyInfo.setMyInfo(APHP.setFriendEvent, user() + "&FRIEND_EVENT=1&GOLD=" + (GAME_GOLD + AINT.KAS_SUBSCRIPTION_GOLD),
					AINT.SET_FRIEND_EVENT);
			closePopup();
		} else if (code == ADO.LOBBY_RECOMMEND_INPUT) {
			// Opens the dialog for a friend's code.
			friendCode();
		} else if (code == ADO.LOBBY_RECOMMEND_SEND) {
			lobbyProcess.sendRecommendCode(GAME_RECOMMEND_CODE);
		} else if (code == ADO.LOBBY_RECOMMEND_COPY) {
			((android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
					.setText(GAME_RECOMMEND_CODE);
		} else if (SELECT == ASCENE.SELECT_LOBBY_ALBA && code == ADO.LOBBY_ALBA_OK) {
			// Only from the part-time popup that HANDLER_ALBA_COUNT opens.
			GAME_ALBA_MISSION++;
			setMyInfo.setMyInfo(APHP.setAlbaGold, user() + "&GOLD=" + (GAME_GOLD + AINT.REWARD_GOLD) + "&ALBA_MISSION=" + GAME_ALBA_MISSION,
					AINT.SET_ALBA_GOLD);
			closePopup();
		} else if (code == ADO.LOBBY_VIZU_LINK) {
			closePopup();
			activity.runOnUiThread(() -> activity.notice(GAME_NOTICE));
		} else {
			closePopup();
		}
	}

	/** A friend's recommendation code, typed in a dialog, is checked by the server. */
	void friendCode() {
		// The code is URL-encoded, because the player types it.
		activity.runOnUiThread(() -> new RecommendDialog(activity).ShowFullDialog(new RecommendListener() {
			public void onCodeExit(String recommendCode) {
				getMyInfo.getMyInfo(APHP.recommendRedeemCode, user() + "&CODE=" + Uri.encode(recommendCode), AINT.RECOMMEND_REDEEM_CODE);
			}

			public void onGoldExit() {}
		}));
	}

	/**
	 * A daily mission (rows 0-3: tickets used, roulettes, part-time jobs, magic gold; row 4: the
	 * others done) pays once when its count is reached; the client tells the server which.
	 */
	void claimMission(int row) {
		// These three arrays run in parallel, indexed by row.
		int[] counts = {GAME_TICKET_MISSION, GAME_ROULETTE_MISSION, GAME_ALBA_MISSION, GAME_MAGIC_MISSION, GAME_TODAY_MISSION};
		String[] scripts = {APHP.setTicketMission, APHP.setRouletteMission, APHP.setAlbaMission, APHP.setMagicMission, APHP.setDailyMission};
		int[] functions = {AINT.SET_TICKET_MISSION, AINT.SET_ROULETTE_MISSION, AINT.SET_ALBA_MISSION, AINT.SET_MAGIC_MISSION, AINT.SET_DAILY_MISSION};
		// Game mission row 0..3 needs partner row+1's ending digit, 10^(3-row), and its own unpaid
		// digit, 10^row. For row 1, GAME_ENDING 100 and GAME_MISSION 0 send MISSION=10.
		if (!todayMission) {
			// game mission n is seeing partner n's ending
			int digit = (int) Math.pow(10, row);
			if (row < 4 && GAME_ENDING / (int) Math.pow(10, 3 - row) % 10 > 0 && GAME_MISSION / digit % 10 == 0) {
				setMyInfo.setMyInfo(APHP.setGameMission, user() + "&MISSION=" + (GAME_MISSION + digit) + "&GOLD="
						+ (GAME_GOLD + AINT.MISSION_COMPLETE_GOLD[row]) + "&ADD_GOLD=" + AINT.MISSION_COMPLETE_GOLD[row], AINT.SET_GAME_MISSION);
			}
			return;
		}
		// Row 0 uses digit 10000 and row 4 uses digit 1. A 1 there means already paid; otherwise
		// the reward is paid if the count meets AINT.TODAY_MISSION[row], and only the count is
		// sent if it does not.
		int digit = (int) Math.pow(10, 4 - row);
		String result = GAME_MISSION_CHECK / digit % 10 == 1 ? "MISSION_COMPLETED"
				: counts[row] >= AINT.TODAY_MISSION[row] ? "GAME_GOLD" : "MISSION_COUNT";
		// A payment sends the new gold total and sets the digit. Otherwise the count is sent, or
		// the check field for row 4.
		int value = result.equals("GAME_GOLD") ? GAME_GOLD + AINT.MISSION_COMPLETE_GOLD[row] : row == 4 ? GAME_MISSION_CHECK : counts[row];
		int check = result.equals("GAME_GOLD") ? GAME_MISSION_CHECK + digit : GAME_MISSION_CHECK;
		setMyInfo.setMyInfo(scripts[row], user() + "&MISSION_RESULT=" + result + "&MISSION_VALUE=" + value + "&MISSION_CHECK=" + check
				+ (result.equals("GAME_GOLD") ? "&GOLD=" + value : ""), functions[row]);
	}

	/** Coupons: the list from the promo server; a code is used through the game server. */
	void coupons() {
		// Runs on the UI thread (reached through runOnUiThread). onReward sends new totals
		// together with the amounts added.
		new CoupDialog(activity).ShowFullDialog(ASTRING.COUPON_TITLE, ASTRING.COUPON_HINT, AINT.CHECK_RESERVATION_CODE, new CoupListener() {
			public void onClick(int kind, String code) {
				setMyInfo.setMyInfo(APHP.checkReservationCode, user() + "&CODE=" + Uri.encode(code), AINT.CHECK_RESERVATION_CODE);
			}

			public void onReward(int gold, int ticket) {
				setMyInfo.setMyInfo(APHP.setGameGoldTicket, user() + "&GOLD=" + (GAME_GOLD + gold) + "&TICKET=" + (GAME_TICKET + ticket)
						+ "&ADD_GOLD=" + gold + "&ADD_TICKET=" + ticket, AINT.SET_GAME_GOLD_TICKET);
			}

			public void onNoReward() {
				activity.notice(ASTRING.COUPON_NO_REWARD);
			}
		});
	}

	/** Opens the gold (or ticket) popup of the screen showing. */
	void openShop(boolean gold) {
		// Lobby 0, store 1, feel 2, ending list 3, and any other scene 4. From the store, gold
		// opens select 46.
		int screen = SCENE == ASCENE.SHOW_LOBBY ? 0 : SCENE == ASCENE.SHOW_STORE ? 1 : SCENE == ASCENE.SHOW_FEEL ? 2
				: SCENE == ASCENE.SHOW_ENDINGLIST ? 3 : 4;
		if (gold) goldTicketProcess.makeGoldPopupList(popupList);
		else goldTicketProcess.makeTicketPopupList(popupList);
		openPopup((gold ? GOLD_SELECTS : TICKET_SELECTS).get(screen));
		// The ticket popup always opens on its first tab.
		ticketTab = 1;
	}

	/**
	 * Gold packs and ticket products are app-store purchases; the fifth ticket tab sells the
	 * products for gold after a confirm window, or shows the shortage window.
	 */
	void goldTicketAct(int code) {
		// Sells for gold: lowers gold by the product's price and raises tickets by its count.
		if (code == ADO.BUY_TICKET_YES) {
			setMyInfo.setMyInfo(APHP.setBuyTicket, user() + "&GOLD=" + (GAME_GOLD - AINT.TICKET_PRICE[ticketProduct])
					+ "&TICKET=" + (GAME_TICKET + TICKET_COUNT[ticketProduct]), AINT.SET_BUY_TICKET);
		}
		// Codes from BUY_TICKET_YES up close the second window, this confirm included.
		if (code >= ADO.BUY_TICKET_YES) {
			popup2List.clear();
			WINDOW = 0;
		} else if (GOLD_SELECTS.contains(SELECT) && code >= 3 && code <= 8) {
			if (Billing.purchase(activity, "gold" + GOLD_PACK[code - 3])) {
				setMyInfo.setMyInfo(APHP.setGameGold, user() + "&GOLD=" + (GAME_GOLD + GOLD_PACK[code - 3]), AINT.SET_GAME_GOLD);
			}
		} else if (code == 9 || code == ADO.LOBBY_TICKET_CLOSE) {
			closePopup();
		} else if (code >= ADO.LOBBY_TICKET_CHARGE1 && code <= ADO.LOBBY_TICKET_GOLD) {
			ticketTab = code - ADO.LOBBY_TICKET_CHARGE1 + 1;
		} else if (code >= ADO.LOBBY_TICKET_BUY1 && code <= ADO.LOBBY_TICKET_BUY4) {
			ticketProduct = code - ADO.LOBBY_TICKET_BUY1 + 1;
			// Tabs 1..4 sell through the store and leave gold unchanged. Tab 5 needs enough gold
			// for the confirm window.
			if (ticketTab < 5) {
				if (Billing.purchase(activity, "ticket" + TICKET_COUNT[ticketProduct])) {
					setMyInfo.setMyInfo(APHP.setBuyTicket, user() + "&GOLD=" + GAME_GOLD + "&TICKET="
							+ (GAME_TICKET + TICKET_COUNT[ticketProduct]), AINT.SET_BUY_TICKET);
				}
			} else if (GAME_GOLD >= AINT.TICKET_PRICE[ticketProduct]) {
				goldTicketProcess.makeBuyPopup(popup2List);
				WINDOW = ASCENE.WINDOW_BUY_TICKET;
			} else {
				goldTicketProcess.makeShortAgePopup(popup2List);
				WINDOW = ASCENE.WINDOW_SHORTAGE_TICKET;
			}
		}
	}

	/** Owned endings show their picture; the others are bought with gold. */
	void endingAct(int code) {
		if (code == ADO.ENDINGLIST_CLOSE) {
			changeScene(ASCENE.LOAD_MAIN);
		} else if (code >= ADO.ENDINGLIST_SHOW1 && code <= ADO.ENDINGLIST_BUY4) {
			// Each ending has a pair of codes, show then buy, so (code - SHOW1) / 2 + 1 gives its
			// partner. Whether the code is even picks show or buy.
			int ending = (code - ADO.ENDINGLIST_SHOW1) / 2 + 1;
			if (code % 2 == 0) {
				endingProgress.makeEndingImgList(ending, popupList);
				// Opened without openPopup, so there is no open animation. popupBack is set so
				// closing returns to the list.
				SELECT = SELECT_ENDING_IMAGE;
				popupBack = ASCENE.SELECT_ENDINGLIST_MAIN;
			} else {
				buyEnding = ending;
				endingProgress.makeBuyList(popupList);
				openPopup(GAME_GOLD >= AINT.BUY_ENDING_GOLD ? ASCENE.SELECT_ENDINGLIST_BUY : ASCENE.SELECT_ENDINGLIST_SHORTAGE);
			}
		} else if (code == ADO.ENDINGLIST_BUY_YES) {
			closePopup();
			// Adds the bought partner's digit, 10^(4 - buyEnding), to GAME_ENDING.
			setMyInfo.setMyInfo(APHP.setBuyShowEnding, user() + "&GOLD=" + (GAME_GOLD - AINT.BUY_ENDING_GOLD) + "&ENDING="
					+ (GAME_ENDING + (int) Math.pow(10, 4 - buyEnding)), AINT.SET_BUY_SHOW_ENDING);
		} else if (code == ADO.ENDINGLIST_GOLD || code == ADO.ENDINGLIST_TICKET) {
			openShop(code == ADO.ENDINGLIST_GOLD);
		} else {
			closePopup();
		}
	}

	/** The store's three items from thumb on: their pictures, buy, wear and take-off buttons, and marks. */
	void showItems() {
		// Each step reads storeCategory and thumb, which must be set before this is called.
		storeProcess.changeThumb(storeCategory, thumb, storeMidList);
		storeProcess.changeBuyBtn(storeCategory, thumb, storeMidList);
		storeProcess.changeWearBtn(storeCategory, thumb, storeMidList);
		storeProcess.hideWearItemMark(storeMidList);
		storeProcess.checkWearItemMark(storeCategory, thumb, storeMidList);
		// The up arrow shows when thumb > 0. The down arrow shows while the three items from thumb
		// don't reach the end: with 7 prices, while thumb < 4.
		storeCategoryList.get(0).show = thumb > 0;
		storeCategoryList.get(1).show = thumb < prices()[storeCategory - ASCENE.SELECT_STORE_DRESS].length - 3;
	}

	static int[][] prices() {
		// Rows in category order, dress to gift, indexed by storeCategory - SELECT_STORE_DRESS.
		return new int[][] {AINT.DRESS_PRICE, AINT.HAIR_PRICE, AINT.ACC_PRICE, AINT.BEAUTY_PRICE, AINT.GIFT_PRICE};
	}

	void drawStore() {
		for (GameObject o : storeCategoryList) o.DrawSprite(gInfo);
		for (GameObject o : storeMidList) o.DrawSprite(gInfo);
		for (GameObject o : storeBottomList) o.DrawSprite(gInfo);
	}

	/** The four partners' points with the worn items' bonus, and their share of the happy ending's. */
	void drawFeel(GL10 gl) {
		// Fills each bar's direct with its points, which are shown against the partner's
		// happy-ending mark (partner i+1).
		pointBar.changePercentBarList(feelBarList);
		for (int i = 0; i < feelBarList.size(); i++) {
			feelBarList.get(i).DrawSprite(gl, 0, gInfo, font);
			font.DrawColorFont(gl, AINT.FEEL_BAR_X[i], AINT.FEEL_BAR_Y[i], 1, 1, 1, 16, feelBarList.get(i).direct + " / " + AINT.HAPPYENDING_POINT[i + 1]);
		}
	}

	/**
	 * Tabs, thumbs, preview, and the item's button: buy an item not owned (after the confirm, or
	 * the shortage popup), wear an owned one, take off the one worn.
	 */
	void storeAct(int code) {
		if (code == ADO.STORE_CLOSE) {
			changeScene(ASCENE.LOAD_LOBBY);
		} else if (code == ADO.STORE_BUY_TICKET || code == ADO.STORE_BUY_GOLD || (code >= ADO.STORE_CHARGE1 && code <= ADO.STORE_CHARGE3)) {
			// Every code except STORE_BUY_TICKET, the charge codes included, opens the gold popup.
			openShop(code != ADO.STORE_BUY_TICKET);
		} else if (code >= ADO.STORE_DRESS && code <= ADO.STORE_ACC) {
			// Category codes map to select numbers in the same order, and SELECT follows the
			// category.
			SELECT = storeCategory = ASCENE.SELECT_STORE_DRESS + code - ADO.STORE_DRESS;
			thumb = 0;
			showItems();
		} else if (code == ADO.STORE_UP || code == ADO.STORE_DOWN) {
			// Kept within 0..length-3, so three items always fit.
			thumb = Math.max(0, Math.min(prices()[storeCategory - ASCENE.SELECT_STORE_DRESS].length - 3, thumb + (code == ADO.STORE_DOWN ? 1 : -1)));
			showItems();
		} else if (code >= ADO.STORE_ITEM_THUMB1 && code <= ADO.STORE_ITEM_THUMB3) {
			// Item numbers start at 1: slot 2 with thumb 4 is item 6. This only dresses the
			// preview.
			storeProcess.showWearItem(storeCategory, thumb + code - ADO.STORE_ITEM_THUMB1 + 1, heroineList);
			showItems();
		} else if (code >= ADO.STORE_BUY_ITEM1 && code <= ADO.STORE_BUY_ITEM3) {
			// storeMidList entries 9..11 are the three item buttons. state 1 means not owned, 2
			// means owned and not worn, and any other value means worn.
			int num = code - ADO.STORE_BUY_ITEM1, state = storeProcess.checkBuyBtn(storeCategory, 9 + num, storeMidList);
			storeItem = thumb + num;
			if (state == 1 && storeProcess.checkBuyItem(storeCategory, thumb, num)) {
				storeProcess.makeBuyConfirmList(popupList);
				openPopup(ASCENE.SELECT_STORE_BUY_ITEM);
			} else if (state == 1) {
				storeProcess.makeShortAge(popupList);
				openPopup(ASCENE.SELECT_STORE_SHORTAGE);
			} else {
				// Wear or take off, then send all the worn items.
				if (state == 2) storeProcess.wearItem(storeCategory, storeItem + 1);
				else storeProcess.takeOffItem(storeCategory, storeItem + 1);
				storeProcess.changeWearItem(storeCategory, heroineList);
				setMyInfo.setMyInfo(APHP.setWearItem, user() + "&WEAR_DRESS=" + WEAR_DRESS + "&WEAR_HAIR=" + WEAR_HAIR + "&WEAR_ACC1=" + WEAR_ACC1,
						AINT.SET_WEAR_ITEM);
				showItems();
			}
		} else if (code == ADO.STORE_BUY_ITEM_YES) {
			closePopup();
			// the item's digit of the BUY field its script keeps
			int c = storeCategory - ASCENE.SELECT_STORE_DRESS;
			// Each item has a request code and a digit in one of six BUY fields. For a function
			// SET_BUY_A + 2 with digit 3, the request sets BUY_C to GAME_BUY_C + 100 and takes the
			// price from gold.
			int function = new int[][] {AINT.SET_BUY_DRESS, AINT.SET_BUY_HAIR, AINT.SET_BUY_ACC, AINT.SET_BUY_BEAUTY, AINT.SET_BUY_GIFT}[c][storeItem];
			int digit = new int[][] {AINT.DRESS_ITEM_NUM, AINT.HAIR_ITEM_NUM, AINT.ACC_ITEM_NUM, AINT.BEAUTY_ITEM_NUM, AINT.GIFT_ITEM_NUM}[c][storeItem];
			int bought = new int[] {GAME_BUY_A, GAME_BUY_B, GAME_BUY_C, GAME_BUY_D, GAME_BUY_E, GAME_BUY_F}[function - AINT.SET_BUY_A];
			setMyInfo.setMyInfo(new String[][] {APHP.BUY_DRESS_PHP, APHP.BUY_HAIR_PHP, APHP.BUY_ACC_PHP, APHP.BUY_BEAUTY_PHP, APHP.BUY_GIFT_PHP}[c][storeItem],
					user() + "&BUY_" + (char) ('A' + function - AINT.SET_BUY_A) + "=" + (bought + (int) Math.pow(10, 5 - digit))
					+ "&GOLD=" + (GAME_GOLD - prices()[c][storeItem]), function);
		} else {
			closePopup();
		}
	}

	/** The partners' screen: each one's profile, and the gold and ticket popups. */
	void feelAct(int code) {
		if (code == ADO.FEEL_CLOSE) {
			changeScene(ASCENE.LOAD_LOBBY);
		} else if (code == ADO.FEEL_MONEY || code == ADO.FEEL_TICKET) {
			openShop(code == ADO.FEEL_MONEY);
		} else if (code >= ADO.FEEL_PERSON1 && code <= ADO.FEEL_PERSON4) {
			// Partner 0..3.
			feelProcess.makeProfileList(code - ADO.FEEL_PERSON1, popupList);
			openPopup(ASCENE.SELECT_FEEL_PROFILE);
		} else {
			closePopup();
		}
	}

	/** Sending the own code, entering a friend's, and taking the gold friends' codes brought. */
	void recommendAct(int code) {
		if (code == ADO.RECOMMEND_CLOSE) {
			changeScene(ASCENE.LOAD_LOBBY);
		} else if (code == ADO.RECOMMEND_SEND) {
			recommendProcess.sendRecommendCode(GAME_RECOMMEND_CODE);
		} else if (code == ADO.RECOMMEND_CODE) {
			recommendProcess.makeCodePopup(popupList);
			openPopup(ASCENE.SELECT_RECOMMEND_CODE);
		} else if (code == ADO.RECOMMEND_MONEY) {
			recommendProcess.makeMoneyPopup(popupList);
			openPopup(ASCENE.SELECT_RECOMMEND_MONEY);
		} else {
			// Every other code closes the popup. The OK codes then act after the close starts.
			closePopup();
			if (code == ADO.RECOMMEND_CODE_OK) friendCode();
			// Moves the friends' gold into GAME_GOLD on the server, only when some is waiting.
			if (code == ADO.RECOMMEND_MONEY_OK && GAME_RECOMMEND_GOLD > 0) {
				setMyInfo.setMyInfo(APHP.setRecommendGoldToGameGold, user() + "&GOLD=" + (GAME_GOLD + GAME_RECOMMEND_GOLD) + "&RECOMMEND_GOLD=0",
						AINT.SET_RECOMMEND_GOLD_TO_GAME_GOLD);
			}
		}
	}

	/** The answer that gives its target the most points. */
	int bestAnswer() {
		int best = 1;
		// Ties keep the lower answer number.
		for (int i = 2; i <= 4; i++) if (novelProcess.getPoint(i) > novelProcess.getPoint(best)) best = i;
		return best;
	}

	/** Asks the player's name, then registers this account with the server. */
	void register(final String userId) {
		// The ID and name are stored only when the name is confirmed. rewardsShown and the code
		// are reset, so the new account gets its rewards once its code comes.
		activity.runOnUiThread(() -> new NameDialog(activity).ShowFullDialog(new NameListener() {
			public void onClick(String name) {
				prefs.setStringPreferences("USER_ID", userId);
				prefs.setStringPreferences("NAME", name);
				GAME_NAME = name;
				rewardsShown = false;
				GAME_RECOMMEND_CODE = "";
				setMyInfo.setMyInfo(APHP.setRegister, user() + "&NAME=" + Uri.encode(name), AINT.SET_SIGN_UP);
			}
		}));
	}

	/** Story progress starts over; bought items and tickets stay. */
	void newStart() {
		// Cleared here as well as on the server; tickets, gold and items stay.
		GAME_LINES = GAME_SELECT_CHAR = GAME_A = GAME_B = GAME_C = GAME_D = GAME_E = 0;
		GAME_A_LAST_LINES = GAME_B_LAST_LINES = GAME_C_LAST_LINES = GAME_D_LAST_LINES = 0;
		setMyInfo.setMyInfo(APHP.setInitLines, user() + "&LINES=0&SELECT_CHAR=0&A=0&B=0&C=0&D=0&E=0"
				+ "&A_LAST_LINES=0&B_LAST_LINES=0&C_LAST_LINES=0&D_LAST_LINES=0", AINT.SET_INIT);
		changeScene(ASCENE.LOAD_NOVEL);
	}

	void options() {
		new OptionDialog(activity).ShowFullDialog(new OptionListener() {
			public void onSignOut() {
				activity.notice(ASTRING.SIGN_OUT, AINT.NOTICE_SIGNOUT, new NoticeListener() {
					public void onCheck(int kind) {
						setMyInfo.setMyInfo(APHP.setSignOut, user(), AINT.SET_SIGNOUT);
					}

					public void onCancel() {}
				});
			}

			public void onGplusID() {
				setMyInfo.setMyInfo(APHP.setChangeGplusID, user() + "&NEWID=" + SignIn.getAccountName(activity), AINT.SET_CHANGE_GPLUS_ID);
			}

			public void onCancel() {}

			public void onAccept(String nickname) {
				// An empty nickname keeps the old one.
				if (nickname.length() > 0) {
					prefs.setStringPreferences("NAME", nickname);
					GAME_NAME = nickname;
				}
			}

			// The sound change runs on the GL thread.
			public void onSound(final boolean on) {
				queue(() -> setSound(on));
			}
		});
	}

	void setSound(boolean on) {
		prefs.setIntPreferences("SOUND", on ? 0 : -1);
		// There is no player before the first music call.
		if (bgm == null) return;
		if (on) bgm.start();
		else bgm.pause();
	}

	void music(int id) {
		// The old player is released before the new one is made. create returns null when it
		// fails, and then no music plays.
		if (bgm != null) bgm.release();
		bgm = MediaPlayer.create(activity, id);
		if (bgm == null) return;
		bgm.setLooping(true);
		if (soundOn()) bgm.start();
	}

	/** The back key does what the screen's own back or close button does; the exit dialog on the title screens. */
	void back() {
		// Every scene number up to SHOW_MAIN gets the exit dialog.
		if (SCENE <= ASCENE.SHOW_MAIN) {
			activity.runOnUiThread(() -> new ExitDialog(activity).ShowFullDialog(new ExitListener() {
				public void onClose() {
					activity.finish();
				}

				public void onCancel() {}
			}));
		} else if (SCENE == ASCENE.SHOW_NOVEL) {
			// In the story, back acts only on the main screen, not inside a popup.
			if (SELECT == ASCENE.SELECT_NOVEL_MAIN) storyAct(ADO.NOVEL_CLOSE);
		} else if (SCENE == ASCENE.SHOW_STORE || SCENE == ASCENE.SHOW_FEEL || SCENE == ASCENE.SHOW_RECOMMEND) {
			changeScene(ASCENE.LOAD_LOBBY);
		} else {
			changeScene(ASCENE.LOAD_MAIN);
		}
	}

	/** A server helper's message (AINT.HANDLER_*). */
	void onMessage(int what, int arg1, int arg2, Object obj) {
		// May run off the GL thread. Anything that touches the scene lists goes through queue;
		// notices call the activity directly.
		if (what == AINT.HANDLER_SIGNUP_SUCCESS || what == AINT.HANDLER_GCM_REGID) {
			// a new device is registered with the push service first
			if (what == AINT.HANDLER_GCM_REGID) setMyInfo.setMyInfo(APHP.setGcmRegId, user() + "&REGID=" + Uri.encode(Push.register(activity)), AINT.SET_GCM_REGID);
			queue(() -> changeScene(ASCENE.LOAD_MAIN));
		} else if (what == AINT.HANDLER_SIGNUP_FAILURE) {
			activity.notice(ASTRING.SIGNUP_FAILURE);
		} else if (what == AINT.HANDLER_MISSION_CHANGE) {
			queue(() -> {
				if (SELECT == ASCENE.SELECT_LOBBY_MISSION) lobbyProcess.changeMission(todayMission, popupList);
			});
		} else if (what == AINT.HANDLER_MISSION_COMPLETE) {
			activity.notice(ASTRING.MISSION_COMPLETE + arg1);
			// Refreshes the mission counts after a payment.
			getMyInfo.getMyInfo(APHP.getTodayMission, user(), AINT.GET_TODAY_MISSION);
		} else if (what == AINT.HANDLER_MISSION_COMPLETED) {
			activity.notice(ASTRING.MISSION_COMPLETED);
		} else if (what == AINT.HANDLER_TICKET_MISSION || what == AINT.HANDLER_ALBA_MISSION || what == AINT.HANDLER_ROULETTE_MISSION
				|| what == AINT.HANDLER_MAGIC_MISSION || what == AINT.HANDLER_DAILY_MISSION) {
			activity.notice(ASTRING.MISSION_COUNT + arg1);
		} else if (what == AINT.HANDLER_ROULETTE_START) {
			// A free spin is taken when the cool-time has passed; otherwise one paid spin is used.
			queue(() -> {
				lobbyProcess.initRouletteList(popupList, ROULETTE_CELL[GAME_ROULETTE_TARGET]);
				rolling = true;
				GAME_ROULETTE_MISSION++;
				freeSpin = lobbyProcess.checkRouletteCoolTime();
				if (!freeSpin) GAME_ROULETTE_COUNT--;
			});
		} else if (what == AINT.HANDLER_ROULETTE_FAIL) {
			activity.notice(ASTRING.ROULETTE_WAIT + lobbyProcess.getRouletteCoolTime());
		} else if (what == AINT.HANDLER_ALBA_COUNT) {
			queue(() -> {
				mainProcess.makeNewStartList(popupList);
				openPopup(ASCENE.SELECT_LOBBY_ALBA);
			});
		} else if (what == AINT.HANDLER_ALBA_SERVERTIME) {
			activity.notice(ASTRING.ALBA_WAIT + arg1 + ":" + arg2);
		} else if (what == AINT.HANDLER_RESERVATION_SUCCESS) {
			activity.notice(ASTRING.RESERVATION_SUCCESS);
			// The reward is read back from prefs.
			GAME_GOLD = prefs.getIntPreferences("GAME_GOLD");
			GAME_TICKET = prefs.getIntPreferences("GAME_TICKET");
		} else if (what == AINT.HANDLER_RESERVATION_USED) {
			activity.notice(ASTRING.RESERVATION_USED);
		} else if (what == AINT.HANDLER_RESERVATION_FAILURE) {
			activity.notice(ASTRING.RESERVATION_FAILURE);
		} else if (what == AINT.HANDLER_RECOMMEND_CODE || what == AINT.HANDLER_EVENT_POPUP) {
			// obj carries the notice's text.
			activity.notice((String) obj);
			// gold that friends' codes brought is taken on the recommendation screen
			queue(() -> {
				if (SELECT == ASCENE.SELECT_LOBBY_RECOMMEND && GAME_RECOMMEND_GOLD > 0) changeScene(ASCENE.LOAD_RECOMMEND);
			});
		} else if (what == AINT.HANDLER_STORE_CHANGE) {
			queue(() -> {
				if (SCENE == ASCENE.SHOW_STORE) showItems();
			});
		} else if (what == AINT.HANDLER_COUP_SUCCESS) {
			activity.notice(ASTRING.COUPON_REWARD + arg1 + " / " + arg2);
		} else if (what == AINT.HANDLER_SIGNOUT_SUCCESS) {
			// Clears the stored ID, so user() sends an empty one until the next sign-up.
			prefs.setStringPreferences("USER_ID", "");
			queue(() -> changeScene(ASCENE.LOAD_SIGNUP));
		}
	}
}
