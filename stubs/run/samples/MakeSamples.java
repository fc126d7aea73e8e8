// Writes the small sample files of the engine example (host.MapExample), in the little-endian
// layout that bradeto.engine.lib's ParseUtil reads. Run from this folder: java MakeSamples.java
// The sprite sheet they name, gameui.spr, is one of the game's assets.
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

public class MakeSamples {
	final ByteArrayOutputStream out = new ByteArrayOutputStream();

	MakeSamples ints(int... values) {
		for (int v : values) {
			out.write(v); out.write(v >> 8); out.write(v >> 16); out.write(v >> 24);
		}
		return this;
	}

	MakeSamples bytes(int... values) {
		for (int v : values) out.write(v);
		return this;
	}

	MakeSamples name(String s) {
		out.write(java.util.Arrays.copyOf(s.getBytes(), 20), 0, 20);
		return this;
	}

	void write(String file) throws Exception {
		try (FileOutputStream f = new FileOutputStream(file)) {
			out.writeTo(f);
		}
	}

	public static void main(String[] args) throws Exception {
		// map project: 16x16 tiles, 4x3 of them; one sheet; one layer of two objects
		// (sheet, type, layer, x, y, motion, frame, speed%, effect, trans%, energy, scalex%, scaley%, show)
		new MakeSamples().ints(16, 16, 4, 3, 1).name("gameui.spr").ints(1, 2)
				.ints(0, 0, 0, 120, 100, 4, 0, 100, 0, 100, 100, 100, 100, 1)
				.ints(0, 0, 0, 300, 100, 5, 0, 100, 0, 100, 100, 100, 100, 1).write("sample.prj");
		// tile map: 4x3 cells; five layers of 2-byte tile numbers (1-based, 0 empty); a byte of attribute per cell
		MakeSamples map = new MakeSamples().ints(4, 3);
		for (int cell : new int[] {1, 2, 1, 2, 2, 1, 2, 1, 1, 1, 1, 1}) map.bytes(cell, 0);
		map.bytes(new int[4 * 12 * 2]).bytes(0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 9).write("sample.map");
		// UI: one sheet; one group shown as is (mode 0) of one push button (type 2), the OK button
		// (sheet, type, layer, x, y, motion, frame, speed, effect, trans%, energy, scalex%, scaley%, show, rect l, t, r, b)
		new MakeSamples().ints(1).name("gameui.spr").ints(1).bytes(0).ints(1)
				.ints(0, 2, 0, 225, 400, 15, 0, 0, 0, 100, 100, 100, 100, 1, 0, 0, 0, 0).write("sample.ui");
	}
}
