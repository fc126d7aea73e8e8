// The host's side of a run: Robolectric stands in for the device, RecordingGL for the renderer and
// GameServer for the servers, which the code's host names reach through the proxy setting. It
// starts GameActivity, drives the renderer's callbacks and touches, and reports what the game
// shows. Play runs it from a steps file; the tests call it directly.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bradeto.engine.lib.Font;
import bradeto.engine.lib.GameObject;

import com.ixrira.policeschool.GameActivity;
import com.ixrira.policeschool.GameMain;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class Player {
	public final GameServer server;
	public final RecordingGL rgl = new RecordingGL();
	public final GameActivity activity;
	public final GameMain game;
	public final List<String> texts = new ArrayList<String>();

	public Player() throws Exception {
		this(new GameServer());
	}

	/** Starts the game again on the same device, against a server that is already up. */
	public Player(GameServer server) throws Exception {
		// a fresh process: the game's static state starts over
		for (Field f : GameMain.class.getDeclaredFields()) {
			if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && !java.lang.reflect.Modifier.isFinal(f.getModifiers())) {
				f.setAccessible(true);
				f.set(null, f.getType() == String.class ? "" : f.getType() == boolean.class ? (Object) false
						: f.getType() == long.class ? (Object) 0L : (Object) 0);
			}
		}
		set(null, com.ixrira.policeschool.GamePreferences.class, "Instance", null);
		this.server = server.useAsProxy();
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		game = (GameMain) get(activity, "gameMain");
		set(game, "font", new Font() {
			public void DrawColorFont(GL10 gl, float x, float y, float r, float g, float b, float size, String text) {
				texts.add("\"" + text + "\" at " + (int) x + "," + (int) y);
				super.DrawColorFont(gl, x, y, r, g, b, size, text);
			}
		});
		game.onSurfaceCreated(rgl.gl, null);
		game.onSurfaceChanged(rgl.gl, 450, 800);
	}

	static Object get(Object o, String name) throws Exception {
		Field f = field(o.getClass(), name);
		return f.get(o);
	}

	static void set(Object o, String name, Object value) throws Exception {
		field(o.getClass(), name).set(o, value);
	}

	static void set(Object o, Class<?> c, String name, Object value) throws Exception {
		field(c, name).set(o, value);
	}

	static Field field(Class<?> c, String name) throws Exception {
		for (; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** A field of the game, e.g. "SCENE". */
	public Object game(String name) throws Exception {
		return get(game, name);
	}

	/** Draws n frames of about 16 ms, handing on what other threads posted in between. */
	public void frames(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			rgl.draws.clear();
			texts.clear();
			game.onDrawFrame(rgl.gl);
			Thread.sleep(16);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A press and release at virtual 450x800 coordinates, then frames for about 130 ms. */
	public void tap(int x, int y) throws Exception {
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			long now = SystemClock.uptimeMillis();
			game.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
			frames(action == MotionEvent.ACTION_UP ? 8 : 1);
		}
	}

	/** Lets the server answer and the game take it in. */
	public void waitServer() throws Exception {
		for (int i = 0; i < 30; i++) frames(1);
	}

	public Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	public View view(String idName) {
		int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
		return dialog().findViewById(id);
	}

	public void click(String idName) throws Exception {
		view(idName).performClick();
		frames(1);
	}

	public void type(String idName, String text) {
		((TextView) view(idName)).setText(text);
	}

	public void back() throws Exception {
		activity.onBackPressed();
		frames(1);
	}

	/** From the intro, signs up as a guest with the given name and waits for the title. */
	public void signUpAsGuest(String name) throws Exception {
		frames(100);
		tap(225, 635);
		frames(40);
		tap(140, 500);
		frames(40);
		type("edt_name", name);
		click("btn_name_yes");
		waitServer();
	}

	/** Signs up as a guest, continues from the title to the lobby and gives the player's fields on the server. */
	public java.util.Map<String, String> lobbyAsGuest(String name) throws Exception {
		signUpAsGuest(name);
		java.util.Map<String, String> user = server.users.get(activity.getSharedPreferences("POLICE", 0).getString("USER_ID", ""));
		tap(320, 335);
		waitServer();
		return user;
	}

	/** One step of a steps file; restart gives the game opened again on the same device. */
	public Player step(String line) throws Exception {
		String[] w = line.trim().split("\\s+", 3);
		if (w[0].equals("restart")) return new Player(server);
		if (w[0].equals("server")) server.users.get(activity.getSharedPreferences("POLICE", 0).getString("USER_ID", "")).put(w[1], w[2]);
		else if (w[0].equals("frames")) frames(Integer.parseInt(w[1]));
		else if (w[0].equals("tap")) tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
		else if (w[0].equals("click")) click(w[1]);
		else if (w[0].equals("type")) type(w[1], w.length > 2 ? w[2] : "");
		else if (w[0].equals("back")) back();
		else if (w[0].equals("wait")) waitServer();
		else throw new IllegalArgumentException("unknown step: " + line);
		return this;
	}

	/** Scene, player, what the last frame drew and the dialog on screen. */
	public String state() throws Exception {
		StringBuilder s = new StringBuilder();
		s.append("scene ").append(game("SCENE")).append(" select ").append(game("SELECT"))
				.append(" | name ").append(get(null, GameMain.class, "GAME_NAME")).append(" gold ").append(get(null, GameMain.class, "GAME_GOLD"))
				.append(" tickets ").append(get(null, GameMain.class, "GAME_TICKET")).append('\n');
		s.append("drew ").append(rgl.draws.size()).append(" quads:");
		for (String list : new String[] {"sceneList", "storeCategoryList", "storeMidList", "storeBottomList", "popupList"}) {
			for (Object o : (List<?>) game(list)) {
				GameObject g = (GameObject) o;
				if (g.show && g.pattern != null) {
					s.append("\n  ").append(g.pattern.Name.replace(".spr", "")).append(" motion ").append(g.motion).append(" frame ")
							.append((int) g.frame).append(" at ").append(g.x1).append(',').append(g.y1).append('-').append(g.x2).append(',').append(g.y2);
				}
			}
		}
		for (String t : texts) s.append("\n  text ").append(t);
		Dialog d = dialog();
		if (d != null) s.append("\ndialog:").append(views(d.getWindow().getDecorView()));
		return s.toString();
	}

	static Object get(Object o, Class<?> c, String name) throws Exception {
		Field f = field(c, name);
		return f.get(o);
	}

	String views(View v) {
		String s = "";
		if (v.getId() != View.NO_ID && v.getId() > 0x7f000000) {
			s += " " + activity.getResources().getResourceEntryName(v.getId());
			if (v instanceof TextView) s += "=\"" + ((TextView) v).getText() + "\"";
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += views(((ViewGroup) v).getChildAt(i));
		}
		return s;
	}
}
