/*
 * Checks the shipped assets under Robolectric. Every sprite sheet listed in sheets.txt must load
 * with as many motions as the table names, every story page in a fixed list must parse line by
 * line, and Extra must keep its face layer shown after cast changes.
 */
package com.ixrira.policeschool;

import static org.junit.Assert.*;

import bradeto.engine.lib.Sprite;

import host.RecordingGL;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetsTest {

	@Test
	public void everySheetOfTheTableLoadsWithAllItsMotions() throws Exception {
		Map<String, Integer> motions = new LinkedHashMap<String, Integer>();
		BufferedReader table = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("sheets.txt")));
		for (String row; (row = table.readLine()) != null; ) {
			String[] f = row.trim().split("\\s+");
			// Only rows of nine fields that don't start with '#' count. Each sheet keeps the
			// highest motion index plus one, so rows with motions 0, 3 and 1 give 4.
			if (f.length == 9 && !row.startsWith("#")) motions.merge(f[0], Integer.parseInt(f[1]) + 1, Math::max);
		}
		assertTrue(motions.keySet().containsAll(java.util.Arrays.asList(GameMain.SHEETS)));
		RecordingGL rgl = new RecordingGL();
		for (Map.Entry<String, Integer> e : motions.entrySet()) {
			Sprite sprite = new Sprite();
			sprite.LoadSprite(rgl.gl, RuntimeEnvironment.getApplication(), e.getKey() + ".spr");
			assertEquals(e.getKey(), (int) e.getValue(), sprite.TotalMot);
			// A sheet passes with either one loaded texture or one texture per frame.
			assertTrue(e.getKey(), sprite.Tex.imgWidth > 0 || sprite.TexList.size() == sprite.Total);
		}
	}

	@Test
	public void everyReachableStoryPageParses() throws Exception {
		// Pairs of selected character and page number; the character is set before each readxml.
		int[][] pages = {{0, 0}, {0, 1}, {1, 1}, {1, 16}, {2, 0}, {2, 15}, {3, 1}, {3, 16}, {4, 2}, {4, 16}};
		NovelScript script = new NovelScript(RuntimeEnvironment.getApplication());
		for (int[] page : pages) {
			GameMain.GAME_SELECT_CHAR = page[0];
			script.readxml(page[1]);
			int lines = 0;
			for (int i = 0; ; i++) {
				String item;
				try {
					// A page ends where getLines throws, and empty items are skipped, so only
					// non-empty lines must parse.
					item = script.getLines(i);
				} catch (IndexOutOfBoundsException end) {
					break;
				}
				if (item.isEmpty()) continue;
				assertNotNull(item, script.scriptParser(i));
				lines++;
			}
			assertTrue(lines > 0);
		}
	}

	@Test
	public void extraCastShowsTheFaceLayerAgainAfterACastThatHidIt() {
		Extra extra = new Extra(null, null, null, null, null, null);
		java.util.ArrayList<bradeto.engine.lib.GameObject> list = new java.util.ArrayList<bradeto.engine.lib.GameObject>();
		extra.makeExtraList(list);
		extra.changeMinjiFace(list, 0);
		extra.changeJungheeFace(list, 0);
		assertTrue(list.get(1).show);
		extra.changeDadFace(list, 0);
		extra.changeClassPresidentFace(list, 0);
		assertTrue(list.get(1).show);
		extra.changeMemo(list);
		extra.changeTeacherFace(list, 0);
		assertTrue(list.get(1).show);
	}
}
