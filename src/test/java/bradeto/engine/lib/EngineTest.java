/*
 * Robolectric tests of the engine's drawing, hit boxes, loaders, UI, collisions, camera, sound and
 * font. setUp writes small little-endian asset files with TestFiles, serves them through a context
 * from host.MapExample.assets and loads the digit sheet d.spr. Each test drives engine calls and
 * checks the quads that RecordingGL recorded, mostly through last() and assertBox.
 */
package bradeto.engine.lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.ixrira.policeschool.R;

import host.RecordingGL;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
	RecordingGL rgl = new RecordingGL();
	GameInfo gi = new GameInfo(450, 800);
	Context ctx;
	Sprite digits = new Sprite();

	@Before
	public void setUp() throws Exception {
		// d.spr: ten 10x20 frames side by side; motion 0 steps through them centred on the
		// object, motion 1 shows frame 0 at the object's position. Every mask cell of frame 0
		// is 1, of the others 0.
		TestFiles spr = new TestFiles().name("d.png", 20).ints(10);
		TestFiles ani = new TestFiles().ints(11);
		TestFiles cbm = new TestFiles().ints(1);
		for (int i = 0; i < 10; i++) {
			// Frame i covers x 10i to 10i+9 and y 0 to 19 of the 100x20 image, with a -5,-10
			// offset that centres it, and a mask of 10x20 = 200 bytes.
			spr.ints(10 * i, 0, 10 * i + 9, 19);
			ani.ints(i, -5, -10);
			cbm.ints(10, 20);
			for (int k = 0; k < 200; k++) cbm.bytes(i == 0 ? 1 : 0);
		}
		ani.ints(0, 0, 0).ints(2, 10, 0, 1, 10);
		Map<String, byte[]> files = new HashMap<>();
		files.put("d.png", TestFiles.png(100, 20));
		files.put("d.spr", spr.get());
		files.put("d.ani", ani.get());
		files.put("d.cbm", cbm.get());
		// Names an image that files does not hold, for the missing-image load at the end of the
		// first test.
		files.put("x.spr", new TestFiles().name("none.png", 20).ints(1, 0, 0, 9, 9).get());
		files.put("map.prj", new TestFiles().ints(32, 32, 10, 10, 1).name("d.spr", 20).ints(1, 1)
				.ints(0, 1, 0, 100, 50, 1, 0, 150, 0, 100, 100, 100, 100, 1).get());
		TestFiles ver = new TestFiles().name("VER1.0", 6).name("", 28).ints(1).name("d.spr", 14).ints(1)
				.ints(3, 0, 0, 1, 0, 60, 70, 0);
		// TestFiles writes only ints and bytes, so the doubles are packed little-endian by hand;
		// they come back as the speed 2.5 and the energy -7.25.
		ver.out.write(java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putDouble(2.5).array());
		ver.ints(4);
		ver.out.write(java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putDouble(-7.25).array());
		files.put("obj.dat", ver.get());
		files.put("t.map", new TestFiles().ints(2, 2).bytes(1, 0, 0, 0, 0, 0, 2, 0).bytes(new int[32])
				.bytes(0, 0, 0, 9).get());
		files.put("t.ui", new TestFiles().ints(1).name("d.spr", 20).ints(1).bytes(0).ints(1)
				.ints(0, 2, 0, 100, 50, 1, 0, 0, 0, 100, 100, 100, 100, 1, 0, 0, 0, 0).get());
		ctx = host.MapExample.assets(RuntimeEnvironment.getApplication(), files);
		digits.LoadSprite(rgl.gl, ctx, "d.spr");
	}

	RecordingGL.Draw last() {
		return rgl.draws.get(rgl.draws.size() - 1);
	}

	void assertBox(float x1, float y1, float x2, float y2, RecordingGL.Draw d) {
		assertArrayEquals(new float[] {x1, y1, x2, y2}, new float[] {d.x1, d.y1, d.x2, d.y2}, 0.01f);
	}

	@Test
	public void sheetDrawsAMotionFrameByFrameWhereItIsHit() {
		Sprite intro = new Sprite();
		intro.LoadSprite(rgl.gl, RuntimeEnvironment.getApplication(), "intro.spr");
		GameObject button = new GameObject();
		button.SetObject(intro, 0, 0, 225, 400, 6, 0);
		button.DrawSprite(gi);
		assertBox(45, 300, 215, 370, last());
		// The point 100,330 falls inside the box 45–215 by 300–370, and the point 300,330 does
		// not.
		assertTrue(button.CheckPos(100, 330));
		assertFalse(button.CheckPos(300, 330));
		int normal = last().texture;
		button.frame = 1;
		button.DrawSprite(gi);
		assertNotEquals(normal, last().texture);
		// zoom, flip and rotation turn about the frame's centre, where the hit box grows
		button.SetZoom(gi, 2, 2);
		// Zoom 2 doubles the 170x70 box about its centre 130,335: 130±170 gives x -40 to 300 and
		// 335±70 gives y 265 to 405, and the hit box follows.
		button.DrawSprite(gi);
		assertBox(-40, 265, 300, 405, last());
		assertBox(button.x1, button.y1, button.x2, button.y2, last());
		button.SetZoom(gi, 1, 1);
		button.angle = 180;
		button.flip = true;
		button.DrawSprite(gi);
		// The box lands mirrored about the object's x of 225: 225+(225−215)=235 and
		// 225+(225−45)=405.
		assertBox(235, 300, 405, 370, last());
		button.angle = 0;
		button.flip = false;
		// A clip right edge of 130 cuts the drawn box's right side from 215 to 130.
		button.cx2 = 130;
		button.cy2 = 800;
		button.DrawSprite(gi);
		assertBox(45, 300, 130, 370, last());
		// a sheet whose image is missing loads as nothing
		assertTrue(new Sprite().LoadSprite(rgl.gl, ctx, "x.spr"));
	}

	@Test
	public void putValueDrawsEachDigitAsAFrame() {
		rgl.draws.clear();
		// The value 305 gives three digit draws centred at 100, 110 and 120. The return value 130
		// matches the start x plus three digits 10 wide.
		assertEquals(130, digits.PutValue(gi, 100, 50, 0, 305, false));
		assertEquals(3, rgl.draws.size());
		assertBox(95, 40, 105, 60, rgl.draws.get(0));
		assertBox(115, 40, 125, 60, rgl.draws.get(2));
	}

	@Test
	public void projectFilesLoadTheirObjectsAndDrawTheLayers() {
		Project project = new Project();
		project.LoadProject(rgl.gl, ctx, "map.prj");
		assertEquals(320, project.MapScrollX);
		GameObject o = project.GetMap(0).get(0);
		assertEquals(1.5f, o.speed, 0);
		project.DrawObjectLayer(gi, 0);
		// A 10x20 frame drawn from its top-left at 100,50, with no centring offset.
		assertBox(100, 50, 110, 70, last());
		// the caller's own sheets stay loaded when its project loads again
		Project own = new Project();
		own.LoadProject(rgl.gl, ctx, new Sprite[] {digits}, "map.prj");
		own.LoadProject(rgl.gl, ctx, new Sprite[] {digits}, "map.prj");
		assertEquals("d.spr", digits.Name);

		Sprite[] pat = {digits};
		GameObject[] obj = new GameObject[1];
		assertEquals(1, gi.LoadProject(ctx, "obj.dat", pat, obj));
		assertEquals(2.5f, obj[0].speed, 0);
		assertEquals(4, obj[0].move);
		assertEquals(-7.25f, obj[0].energy, 0);
		assertTrue(obj[0].CheckPos(65, 80));
	}

	@Test
	public void tileMapDrawsItsCellsAndKeepsAttributes() {
		Tile tile = new Tile();
		tile.LoadTile(rgl.gl, ctx, android.R.drawable.ic_delete, 8, 8);
		tile.LoadMap(ctx, "t.map");
		assertEquals(9, tile.GetAttr(1, 1));
		assertEquals(100, tile.GetAttr(2, 0));
		rgl.draws.clear();
		tile.DrawMap(0, gi);
		// With 8x8 cells, the two draws land on cell 0,0 and cell 1,1, and the other cells draw
		// nothing.
		assertEquals(2, rgl.draws.size());
		assertBox(0, 0, 8, 8, rgl.draws.get(0));
		assertBox(8, 8, 16, 16, rgl.draws.get(1));
		// cells from the sheet's right part draw where they go, on a screen narrower than the sheet
		GameInfo narrow = new GameInfo(8, 8);
		// Scrolled by 8,8 on an 8x8 screen, the cell at 8–16 lands at 0–8 and is the only one on
		// screen.
		narrow.ScrollX = narrow.ScrollY = 8;
		rgl.draws.clear();
		tile.DrawMap(0, narrow);
		assertEquals(1, rgl.draws.size());
		assertBox(0, 0, 8, 8, rgl.draws.get(0));
	}

	@Test
	public void uiFileBuildsButtonsThatDrawAndTakeTouches() {
		UITool ui = new UITool();
		ui.LoadUI(rgl.gl, ctx, "t.ui");
		ui.AddGroup(0, 0);
		rgl.draws.clear();
		ui.Draw(rgl.gl, gi, null);
		// The button's box is 100–110 by 50–70, which the touch at 105,60 falls inside.
		assertBox(100, 50, 110, 70, last());
		ui.Touch(gi, 105, 60, true);
		assertEquals(102, ui.Get(0, 0).click);
	}

	@Test
	public void buttonsFlipOnTheirFrameTakeTouchesInAnOpenWindowAndLabelWhenScrolled() {
		ButtonObject flipped = new ButtonObject();
		flipped.SetButton(digits, 2, 0, 100, 50, 1);
		flipped.flip = true;
		flipped.PutSprite(gi);
		assertEquals(90, flipped.x1);
		// a linked toggle whose target window is all zero takes touches anywhere
		ButtonObject toggle = new ButtonObject();
		toggle.SetButton(digits, 1, 0, 100, 50, 1);
		toggle.target = new ButtonObject();
		toggle.PutSprite(gi);
		toggle.CheckButton(gi, true, 105, 60);
		assertEquals(102, toggle.click);
		ButtonObject label = new ButtonObject();
		label.SetButton(digits, 3, 0, 600, 50, 1);
		label.scroll = true;
		label.SetText(0, 600, 60, 1, 1, 1, 20, "OK");
		// With scroll set, 600 minus ScrollX 500 puts the draw at 100; the two draws are the
		// button and its text.
		gi.ScrollX = 500;
		rgl.draws.clear();
		label.DrawSprite(rgl.gl, 0, gi, new Font());
		assertEquals(2, rgl.draws.size());
		assertEquals(100, last().x1, 0);
	}

	@Test
	public void collisionsTestBoxesAndMasks() {
		GameObject a = new GameObject(), b = new GameObject();
		a.SetObject(digits, 0, 0, 100, 100, 0, 0);
		b.SetObject(digits, 0, 0, 105, 100, 0, 0);
		a.PutSprite(gi);
		b.PutSprite(gi);
		// Frames 95–105 and 100–110 overlap, so the boxes collide, and the all-1 masks of frame 0
		// collide as well.
		assertTrue(gi.CrashCheck(a, b, 0, 0));
		gi.SetCrashScreen(100, 100);
		assertTrue(gi.BitmapCheck(a, (byte) 1, b, (byte) 1));
		// Frame 1's mask is all 0, so the same overlap gives no pixel hit.
		b.frame = 1;
		b.PutSprite(gi);
		assertFalse(gi.BitmapCheck(a, (byte) 1, b, (byte) 1));
		b.x = 200;
		b.PutSprite(gi);
		assertFalse(gi.CrashCheck(a, b, 0, 0));
		// the target is read at its frame, not its point, and an earlier check leaves nothing behind
		assertTrue(gi.BitmapCheck(masked(0, 0, 10, 1), (byte) 1, masked(30, 5, 10, 1), (byte) 1));
		assertFalse(gi.BitmapCheck(masked(0, 0, 4, 0), (byte) 1, masked(0, 0, 10, 1), (byte) 1));
	}

	/** An object at point x, 0 whose one square frame of size w, left at left and top at 0, has a mask of fill. */
	static GameObject masked(float x, int left, int w, int fill) {
		Sprite s = new Sprite();
		s.Xsize = s.Ysize = s.CXsize = s.CYsize = new int[] {w};
		s.CrashRatio = 1;
		s.Crash = new byte[1][w * w];
		java.util.Arrays.fill(s.Crash[0], (byte) fill);
		GameObject o = new GameObject();
		o.pattern = s;
		o.x = x;
		// Only x1, x2 and y2 are set and y1 stays 0, so the frame box is left to left+w by 0 to w.
		o.x1 = left;
		o.x2 = left + w;
		o.y2 = w;
		return o;
	}

	@Test
	public void cameraQuakeFadeAndScrollMoveWhatIsDrawn() {
		GameObject o = new GameObject();
		o.SetObject(digits, 0, 0, 100, 50, 1, 0);
		// Amplitude 3 with a long timer: the draw must sit exactly 3 away from x 100, in either
		// direction.
		gi.SetQuake(10000, 3, 0);
		gi.DoQuake();
		o.DrawSprite(gi);
		assertEquals(3, Math.abs(last().x1 - 100), 0);
		gi.QuakeTimer = 0;
		gi.DoQuake();
		gi.Fade = 0.5f;
		gi.ScrollX = 40;
		o.DrawSprite(gi);
		// 100 minus ScrollX 40 gives 60, and Fade 0.5 shows up as the quad's red.
		assertBox(60, 50, 70, 70, last());
		assertEquals(0.5f, last().red, 0);
		// a clip rectangle over the screen leaves a scrolled object where it is
		o.cx2 = 450;
		o.cy2 = 800;
		o.DrawSprite(gi);
		assertBox(60, 50, 70, 70, last());
	}

	@Test
	public void soundsLoadAndPlayThroughTheirSlots() {
		gi.InitMaxSound(2);
		gi.LoadSound(1, RuntimeEnvironment.getApplication(), R.raw.click, 1);
		gi.PlaySoundID(1);
		assertTrue(shadowOf(gi.SndPool).wasResourcePlayed(R.raw.click));
		// Robolectric's media player needs media info for a data source before it will prepare it.
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
		assertTrue(gi.LoadMusic(RuntimeEnvironment.getApplication(), null, R.raw.bgm0, true).isLooping());
	}

	@Test
	public void fontDrawsTextWhereAsked() {
		Font font = new Font();
		font.DrawColorFont(rgl.gl, 10, 20, 1, 0, 0, 20, "FPS = 60");
		RecordingGL.Draw d = last();
		assertEquals(10, d.x1, 0);
		assertEquals(20, d.y1, 0);
		assertTrue(d.x2 > d.x1 && d.y2 > d.y1);
		font.SetFontArea(300, 0);
		font.DrawFontOnButton(rgl.gl, gi, null, 10, 20, 1, 1, 1, 20, "FPS = 60", ButtonTextAlign.TEXT_CENTER);
		// Text centred in a 300-wide area from x 10 has equal margins, so twice the left margin
		// plus the text width is 300, within 1.
		assertEquals(300, (last().x1 - 10) * 2 + (last().x2 - last().x1), 1);
	}
}
