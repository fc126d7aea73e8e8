package com.ixrira.policeschool;

import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import bradeto.engine.lib.Font;
import bradeto.engine.lib.GameInfo;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import signin.SignIn;

/**
 * The game's state as the server and the screens share it, and the renderer that runs it: the
 * sheets are loaded once, each odd scene number builds its lists and moves on to the even one,
 * which draws them every frame. Touches and server messages are queued and run on the GL thread
 * at the start of a frame: a press highlights, a release returns the action code acted on here.
 */
public class GameMain extends GLSurfaceView implements GLSurfaceView.Renderer {
	static int GAME_GOLD, GAME_TICKET, GAME_SELECT_CHAR, GAME_LINES, GAME_HINT, GAME_ENDING;
	static int GAME_A_LAST_LINES, GAME_B_LAST_LINES, GAME_C_LAST_LINES, GAME_D_LAST_LINES;
	static int GAME_A, GAME_B, GAME_C, GAME_D, GAME_E;
	static int GAME_BUY_A, GAME_BUY_B, GAME_BUY_C, GAME_BUY_D, GAME_BUY_E, GAME_BUY_F;
	static int WEAR_DRESS, WEAR_HAIR, WEAR_ACC1, WEAR_BEAUTY1, FIT_DRESS, FIT_HAIR, FIT_ACC1, FIT_BEAUTY1;
	static int GAME_BANNER, GAME_FIRST_GOLD, GAME_FIRST_TICKET, GAME_SUBSCRIPTION_EVENT, GAME_FRIEND_EVENT, GAME_DAILY_REWARD;
	static long GAME_TICKET_COOLTIME, GAME_ROULETTE_COOLTIME, GAME_MAGIC_COOLTIME;
	static String GAME_NOTICE = "", GAME_RECOMMEND_CODE = "", GAME_NAME = "";
	static int GAME_TICKET_MISSION, GAME_ROULETTE_MISSION, GAME_ALBA_MISSION, GAME_MAGIC_MISSION;
	static int GAME_MISSION_CHECK, GAME_MISSION, GAME_TODAY_MISSION;
	static int GAME_ROULETTE_COUNT, GAME_ROULETTE_TARGET, GAME_RECOMMEND_GOLD;
	static int GAME_SCENE, GAME_SELECT_LINE, ADD_GOLD;
	static boolean IS_TICKET_TIME_SEND, IS_ROULETTE_TIME_SEND;

	static final String SERVER = "http://www.game-server.example/police/";
	static final String[] SHEETS = {"intro", "gameui"};
	static final float DELTA = 1 / 60f;

	GameActivity activity;
	GamePreferences prefs;
	GetMyInfo getMyInfo;
	SetMyInfo setMyInfo;
	GameInfo gInfo = new GameInfo(450, 800);
	Font font = new Font();
	GL10 gl;
	HashMap<String, Sprite> sheets = new HashMap<String, Sprite>();
	int SCENE = ASCENE.LOAD_INTRO, SELECT = 0, frames = 0;
	/** 1 while the popup opens, -1 while it closes (then SELECT becomes popupBack). */
	int popupMove = 0, popupBack = 0;
	boolean waiting = false, bannerShown = false;
	MainProcess mainProcess;
	ArrayList<GameObject> sceneList = new ArrayList<GameObject>(), popupList = new ArrayList<GameObject>();
	GameObject blackObject = new GameObject();
	MediaPlayer bgm;
	final ConcurrentLinkedQueue<Runnable> events = new ConcurrentLinkedQueue<Runnable>();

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
		events.add(r);
	}

	String user() {
		return "USERID=" + prefs.getStringPreferences("USER_ID");
	}

	boolean soundOn() {
		return prefs.getIntPreferences("SOUND") == 0;
	}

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
		gInfo.InitMaxSound(1);
		gInfo.LoadSound(0, activity, R.raw.click, 1);
		mainProcess = new MainProcess(sheets.get("intro"), sheets.get("gameui"));
		mainProcess.makeBlackObject(blackObject);
	}

	/**
	 * The 450x800 screen is letterboxed into the surface.
	 */
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gInfo.ScreenXsize = width;
		gInfo.ScreenYsize = height;
		gInfo.SetRealScale();
		gl.glViewport((int) gInfo.AdjustX, (int) gInfo.AdjustY, (int) gInfo.ScreenXsize, (int) gInfo.ScreenYsize);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0, gInfo.ScreenX, gInfo.ScreenY, 0, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		final int x = (int) ((e.getX() - gInfo.AdjustX) / gInfo.ScaleX);
		final int y = (int) ((e.getY() - gInfo.AdjustY) / gInfo.ScaleY);
		final boolean push = e.getAction() != MotionEvent.ACTION_UP;
		queue(() -> touch(push, x, y));
		return true;
	}

	public void onDrawFrame(GL10 gl) {
		for (Runnable r; (r = events.poll()) != null; ) r.run();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		frames++;
		if (SCENE % 2 == 1) load();
		if (popupMove > 0 && !mainProcess.openMadeByPopupList(popupList, DELTA)) popupMove = 0;
		if (popupMove < 0 && !mainProcess.closeMadeByPopupList(popupList, DELTA)) {
			popupMove = 0;
			SELECT = popupBack;
		}
		if (SCENE == ASCENE.SHOW_INTRO && frames > 90 && !waiting) afterIntro();
		for (GameObject o : sceneList) o.DrawSprite(gInfo);
		if (!popupList.isEmpty()) {
			blackObject.DrawSprite(gInfo);
			for (GameObject o : popupList) o.DrawSprite(gInfo);
		}
		if (SCENE == ASCENE.SHOW_MAIN) {
			font.DrawColorFont(gl, 20, 20, 1, 1, 1, 20, GAME_NAME);
			font.DrawColorFont(gl, 250, 20, 1, 1, 0, 20, "GOLD " + GAME_GOLD + "  TICKET " + GAME_TICKET);
		}
	}

	void changeScene(int scene) {
		SCENE = scene;
		SELECT = 0;
		popupMove = 0;
		popupList.clear();
	}

	/** Builds the lists of the scene to show. */
	void load() {
		sceneList.clear();
		frames = 0;
		if (SCENE == ASCENE.LOAD_INTRO) {
			mainProcess.makeIntroList(sceneList);
		} else if (SCENE == ASCENE.LOAD_SIGNUP) {
			mainProcess.makeSignUpList(sceneList);
			SELECT = ASCENE.SELECT_SIGNUP_MAIN;
		} else if (SCENE == ASCENE.LOAD_MAIN) {
			mainProcess.makeMainList(sceneList);
			SELECT = ASCENE.SELECT_MAIN_MAIN;
			music(R.raw.bgm0);
			if (GAME_BANNER == 1 && !bannerShown) {
				bannerShown = true;
				activity.runOnUiThread(() -> new CpmDialog(activity, new CpmListener() {
					public void onDown() {}
					public void onExit() {}
				}).show());
			}
		}
		SCENE++;
	}

	/** Signed up: the player's data from the server, then the title. Otherwise sign-up. */
	void afterIntro() {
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

	void openPopup(int select) {
		popupBack = SELECT;
		SELECT = select;
		popupMove = 1;
	}

	void closePopup() {
		mainProcess.closePopupList(popupList);
		popupMove = -1;
	}

	void touch(boolean push, int x, int y) {
		if (popupMove != 0) return;
		int code = -1;
		if (SCENE == ASCENE.SHOW_SIGNUP) {
			ArrayList<GameObject> list = SELECT == ASCENE.SELECT_SIGNUP_MAIN ? sceneList : popupList;
			int first = SELECT == ASCENE.SELECT_SIGNUP_MAIN ? ABTN.SIGNUP_GPLUS : ABTN.SIGNUP_GUEST_YES;
			for (int i = first; i <= first + 1; i++) {
				list.get(i).frame = push && list.get(i).CheckPos(x, y) ? 1 : 0;
				if (!push && list.get(i).CheckPos(x, y)) code = SELECT == ASCENE.SELECT_SIGNUP_MAIN ? i - 1 : i + 2;
			}
		} else if (SCENE == ASCENE.SHOW_MAIN) {
			code = mainProcess.PushButton(push, SCENE, SELECT, x, y, sceneList, popupList);
		}
		if (code > 0) {
			if (soundOn()) gInfo.PlaySoundID(0);
			act(code);
		}
	}

	/** What each action code of the intro, sign-up and title screens does. */
	void act(int code) {
		if (SCENE == ASCENE.SHOW_SIGNUP) {
			if (code == ADO.SIGNUP_GPLUS) {
				prefs.setIntPreferences("GUEST_LOGIN", 0);
				register(SignIn.getAccountName(activity));
			} else if (code == ADO.SIGNUP_GUEST) {
				mainProcess.makeGuestPopupList(popupList);
				openPopup(ASCENE.SELECT_SIGNUP_GUEST);
			} else if (code == ADO.SIGNUP_GUEST_YES) {
				closePopup();
				prefs.setIntPreferences("GUEST_LOGIN", 1);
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

	/** Asks the player's name, then registers this account with the server. */
	void register(final String userId) {
		activity.runOnUiThread(() -> new NameDialog(activity).ShowFullDialog(new NameListener() {
			public void onClick(String name) {
				prefs.setStringPreferences("USER_ID", userId);
				prefs.setStringPreferences("NAME", name);
				GAME_NAME = name;
				setMyInfo.setMyInfo(APHP.setRegister, user() + "&NAME=" + name, AINT.SET_SIGN_UP);
			}
		}));
	}

	/** Story progress starts over; bought items and tickets stay. */
	void newStart() {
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
				if (nickname.length() > 0) {
					prefs.setStringPreferences("NAME", nickname);
					GAME_NAME = nickname;
				}
			}

			public void onSound(final boolean on) {
				queue(() -> setSound(on));
			}
		});
	}

	void setSound(boolean on) {
		prefs.setIntPreferences("SOUND", on ? 0 : -1);
		if (bgm == null) return;
		if (on) bgm.start();
		else bgm.pause();
	}

	void music(int id) {
		if (bgm != null) bgm.release();
		bgm = MediaPlayer.create(activity, id);
		if (bgm == null) return;
		bgm.setLooping(true);
		if (soundOn()) bgm.start();
	}

	/** The back key: the exit dialog on the title screens. */
	void back() {
		if (SCENE <= ASCENE.SHOW_MAIN) {
			activity.runOnUiThread(() -> new ExitDialog(activity).ShowTestFullDialog(new ExitListener() {
				public void onClose() {
					activity.finish();
				}

				public void onCancle() {}
			}));
		} else {
			changeScene(ASCENE.LOAD_MAIN);
		}
	}

	/** A server helper's message (AINT.HANDLER_*). */
	void onMessage(int what, int arg1, Object obj) {
		if (what == AINT.HANDLER_SIGNUP_SUCCESS) {
			queue(() -> changeScene(ASCENE.LOAD_MAIN));
		} else if (what == AINT.HANDLER_SIGNUP_FAILURE) {
			activity.notice(ASTRING.SIGNUP_FAILURE);
		} else if (what == AINT.HANDLER_SIGNOUT_SUCCESS) {
			prefs.setStringPreferences("USER_ID", "");
			queue(() -> changeScene(ASCENE.LOAD_SIGNUP));
		}
	}
}
