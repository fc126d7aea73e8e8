/*
 * Builds little-endian binary asset files in memory for the engine tests. Ints, fixed-width names
 * and raw bytes are appended in call order, and get() returns the bytes; png() makes a blank image
 * of a given size.
 */
package bradeto.engine.lib;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/** Little-endian data files, for a package of assets that a context opens (host.MapExample.assets). */
class TestFiles {
	final ByteArrayOutputStream out = new ByteArrayOutputStream();

	TestFiles ints(int... values) {
		for (int v : values) {
			out.write(v); out.write(v >> 8); out.write(v >> 16); out.write(v >> 24);
		}
		return this;
	}

	TestFiles name(String s, int size) {
		// Arrays.copyOf pads the name with zero bytes, or cuts it, to exactly size.
		byte[] b = java.util.Arrays.copyOf(s.getBytes(), size);
		out.write(b, 0, size);
		return this;
	}

	TestFiles bytes(int... values) {
		for (int v : values) out.write(v);
		return this;
	}

	byte[] get() {
		return out.toByteArray();
	}

	static byte[] png(int w, int h) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB), "png", b);
		return b.toByteArray();
	}
}
