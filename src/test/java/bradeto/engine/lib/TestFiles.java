package bradeto.engine.lib;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/** Little-endian data files, written into a package of assets that a context opens. */
class TestFiles {
	final ByteArrayOutputStream out = new ByteArrayOutputStream();

	TestFiles ints(int... values) {
		for (int v : values) {
			out.write(v); out.write(v >> 8); out.write(v >> 16); out.write(v >> 24);
		}
		return this;
	}

	TestFiles name(String s, int size) {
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

	/** A context whose assets are the given files. */
	static Context context(Context base, Map<String, byte[]> files) throws Exception {
		File zip = File.createTempFile("assets", ".zip");
		zip.deleteOnExit();
		ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip));
		for (Map.Entry<String, byte[]> e : files.entrySet()) {
			z.putNextEntry(new ZipEntry("assets/" + e.getKey()));
			z.write(e.getValue());
		}
		z.close();
		final AssetManager am = AssetManager.class.getConstructor().newInstance();
		AssetManager.class.getMethod("addAssetPath", String.class).invoke(am, zip.getPath());
		return new ContextWrapper(base) {
			public AssetManager getAssets() {
				return am;
			}
		};
	}
}
