// Writes the placeholder sprite sheets from sheets.txt: for each sheet a PNG, a .spr and an .ani
// in the little-endian layout that bradeto.engine.lib.Sprite and ParseUtil read.
// Run from this folder: java MakeSheets.java
// A table row is: sheet motion frames width height sx sy RRGGBB word
// (sx, sy: the draw offset from the object's position; frame 1 and up are drawn lighter, so a
// pressed button shows; "_" in the word stands for a space).
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public class MakeSheets {
	public static void main(String[] args) throws Exception {
		Map<String, List<String[]>> sheets = new LinkedHashMap<>();
		for (String line : Files.readAllLines(Paths.get("sheets.txt"))) {
			if (line.isBlank() || line.startsWith("#")) continue;
			String[] f = line.trim().split("\\s+");
			sheets.computeIfAbsent(f[0], k -> new ArrayList<>()).add(f);
		}
		for (Map.Entry<String, List<String[]>> e : sheets.entrySet()) write(e.getKey(), e.getValue());
	}

	static void write(String name, List<String[]> rows) throws Exception {
		// one image frame per distinct look, packed in rows no wider than 1024
		List<String> looks = new ArrayList<>();
		List<int[]> rects = new ArrayList<>();
		ByteArrayOutputStream ani = new ByteArrayOutputStream(), mot = new ByteArrayOutputStream();
		int x = 0, y = 0, rowH = 0, width = 0, total = 0;
		rows.sort((a, b) -> Integer.parseInt(a[1]) - Integer.parseInt(b[1]));
		int motions = Integer.parseInt(rows.get(rows.size() - 1)[1]) + 1;
		for (int m = 0, r = 0; m < motions; m++) {
			String[] f = Integer.parseInt(rows.get(r)[1]) == m ? rows.get(r++) : rows.get(r);
			int frames = Integer.parseInt(f[2]), w = Integer.parseInt(f[3]), h = Integer.parseInt(f[4]);
			int32(mot, frames);
			int32(mot, total);
			for (int k = 0; k < frames; k++, total++) {
				String look = w + " " + h + " " + f[7] + " " + f[8] + " " + k;
				int num = looks.indexOf(look);
				if (num < 0) {
					if (x + w > 1024) { x = 0; y += rowH; rowH = 0; }
					rects.add(new int[] {x, y, w, h});
					looks.add(look);
					num = looks.size() - 1;
					x += w;
					rowH = Math.max(rowH, h);
					width = Math.max(width, x);
				}
				int32(ani, num);
				int32(ani, Integer.parseInt(f[5]));
				int32(ani, Integer.parseInt(f[6]));
			}
		}
		BufferedImage img = new BufferedImage(width, y + rowH, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		ByteArrayOutputStream spr = new ByteArrayOutputStream();
		spr.write(java.util.Arrays.copyOf((name + ".png").getBytes("US-ASCII"), 20));
		int32(spr, looks.size());
		for (int i = 0; i < looks.size(); i++) {
			String[] l = looks.get(i).split(" ");
			int[] rc = rects.get(i);
			Color c = new Color(Integer.parseInt(l[2], 16));
			for (int k = Integer.parseInt(l[4]); k > 0; k--) c = c.brighter();
			g.setColor(c);
			g.fillRect(rc[0], rc[1], rc[2], rc[3]);
			g.setColor(Color.BLACK);
			g.drawRect(rc[0], rc[1], rc[2] - 1, rc[3] - 1);
			String word = l[3].replace('_', ' ');
			g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(9, Math.min(20, rc[3] / 2))));
			FontMetrics fm = g.getFontMetrics();
			g.setColor((c.getRed() * 299 + c.getGreen() * 587 + c.getBlue() * 114) / 1000 > 128 ? Color.BLACK : Color.WHITE);
			g.setClip(rc[0], rc[1], rc[2], rc[3]);
			g.drawString(word, rc[0] + (rc[2] - fm.stringWidth(word)) / 2, rc[1] + (rc[3] + fm.getAscent() - fm.getDescent()) / 2);
			g.setClip(null);
			int32(spr, rc[0]);
			int32(spr, rc[1]);
			int32(spr, rc[0] + rc[2] - 1);
			int32(spr, rc[1] + rc[3] - 1);
		}
		ImageIO.write(img, "png", new File(name + ".png"));
		Files.write(Paths.get(name + ".spr"), spr.toByteArray());
		ByteArrayOutputStream a = new ByteArrayOutputStream();
		int32(a, total);
		a.write(ani.toByteArray());
		int32(a, motions);
		a.write(mot.toByteArray());
		Files.write(Paths.get(name + ".ani"), a.toByteArray());
	}

	static void int32(ByteArrayOutputStream out, int v) {
		out.write(v);
		out.write(v >> 8);
		out.write(v >> 16);
		out.write(v >> 24);
	}
}
