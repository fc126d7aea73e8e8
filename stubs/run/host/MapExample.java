// A short example of the engine's map, tile and UI files: loads the map project file, tile map and
// UI file named by -Dprj, -Dtilemap and -Dui through Project.LoadProject, Tile and UITool, draws one
// frame through RecordingGL and prints what each drew, then presses and releases -Dpress=X,Y on
// the UI and prints its buttons' state. The sheets the files name come from the game's assets; the
// tile sheet is the framework's ic_delete image, cut in the project's tile size.
//   mvn -B test -Dtest=MapExample -Dsurefire.failIfNoSpecifiedTests=false
//       [-Dprj=stubs/run/samples/sample.prj -Dtilemap=stubs/run/samples/sample.map -Dui=stubs/run/samples/sample.ui -Dpress=225,500]
package host;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import bradeto.engine.lib.ButtonObject;
import bradeto.engine.lib.GameInfo;
import bradeto.engine.lib.Project;
import bradeto.engine.lib.Tile;
import bradeto.engine.lib.UITool;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapExample {
	final RecordingGL rgl = new RecordingGL();

	@Test
	public void example() throws Exception {
		String prj = System.getProperty("prj", "stubs/run/samples/sample.prj");
		String map = System.getProperty("tilemap", "stubs/run/samples/sample.map");
		String ui = System.getProperty("ui", "stubs/run/samples/sample.ui");
		// the named files join the game's assets, where the engine opens them
		Map<String, byte[]> files = new HashMap<String, byte[]>();
		for (String f : new String[] {prj, map, ui}) files.put(new File(f).getName(), Files.readAllBytes(Paths.get(f)));
		Context context = assets(RuntimeEnvironment.getApplication(), files, "target/resources.ap_");
		GameInfo gi = new GameInfo(450, 800);

		Project project = new Project();
		project.LoadProject(rgl.gl, context, new File(prj).getName());
		Tile tile = new Tile();
		tile.LoadTile(rgl.gl, context, android.R.drawable.ic_delete, project.TileWidth, project.TileHeight);
		tile.LoadMap(context, new File(map).getName());
		UITool tool = new UITool();
		tool.LoadUI(rgl.gl, context, new File(ui).getName());
		tool.AddGroup(0, 0);

		for (int layer = 0; layer < 5; layer++) tile.DrawMap(layer, gi);
		print("tile map " + tile.Xsize + "x" + tile.Ysize);
		for (int layer = 0; layer < project.TotalLayer; layer++) project.DrawObjectLayer(gi, layer);
		print("project " + project.MapScrollX + "x" + project.MapScrollY + " px");
		tool.Draw(rgl.gl, gi, null);
		print("ui");

		String[] press = System.getProperty("press", "225,500").split(",");
		for (boolean down : new boolean[] {true, false}) {
			tool.Touch(gi, Integer.parseInt(press[0]), Integer.parseInt(press[1]), down);
			System.out.print((down ? "pressed " : "released ") + press[0] + "," + press[1] + ":");
			for (ButtonObject b : tool.UIList) {
				System.out.print(" button " + b.index + " click " + b.click + " frame " + (int) b.frame);
			}
			System.out.println();
		}
	}

	/** A context whose assets are the given files, after those of the given packages. */
	public static Context assets(Context base, Map<String, byte[]> files, String... packages) throws Exception {
		File zip = File.createTempFile("assets", ".zip");
		zip.deleteOnExit();
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip))) {
			for (Map.Entry<String, byte[]> e : files.entrySet()) {
				z.putNextEntry(new ZipEntry("assets/" + e.getKey()));
				z.write(e.getValue());
			}
		}
		final AssetManager am = AssetManager.class.getConstructor().newInstance();
		for (String path : packages) AssetManager.class.getMethod("addAssetPath", String.class).invoke(am, path);
		AssetManager.class.getMethod("addAssetPath", String.class).invoke(am, zip.getPath());
		return new ContextWrapper(base) {
			public AssetManager getAssets() {
				return am;
			}
		};
	}

	void print(String what) {
		System.out.println(what + " drew " + rgl.draws.size() + ":");
		for (RecordingGL.Draw d : rgl.draws) System.out.println("  " + d);
		rgl.draws.clear();
	}
}
