package bradeto.engine.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws text on the GL screen: each string is drawn into a bitmap, uploaded and drawn as one
 * texture at virtual coordinates. SetFontArea gives the box that align works in.
 */
public class Font {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Texture tex = new Texture();
	private int areaX = 0, areaY = 0;

	public void SetFontArea(int x, int y) {
		areaX = x;
		areaY = y;
	}

	public void DrawColorFont(GL10 gl, float x, float y, float r, float g, float b, float size, String text) {
		DrawText(gl, x, y, r, g, b, size, text, ButtonTextAlign.TEXT_LEFT);
	}

	/**
	 * x, y are screen positions; align 0 left, 1 centre, 2 right within the font area, or about
	 * x where no area is set.
	 */
	public void DrawFontOnButton(GL10 gl, GameInfo gi, ButtonObject button, float x, float y, float r, float g, float b, float size, String text, int align) {
		DrawText(gl, x, y, r, g, b, size, text, align);
	}

	private void DrawText(GL10 gl, float x, float y, float r, float g, float b, float size, String text, int align) {
		String[] lines = text.split("\n");
		paint.setTextSize(size);
		paint.setColor(Color.rgb((int)(r*255), (int)(g*255), (int)(b*255)));
		Paint.FontMetrics fm = paint.getFontMetrics();
		int lineHeight = Math.max((int)Math.ceil(fm.descent - fm.ascent), (int)size);
		int width = 1;
		for (String line : lines) width = Math.max(width, (int)Math.ceil(paint.measureText(line)));
		Bitmap bitmap = Bitmap.createBitmap(width, lineHeight * lines.length, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		for (int i = 0; i < lines.length; i++) canvas.drawText(lines[i], 0, i * lineHeight - fm.ascent, paint);
		if (align == ButtonTextAlign.TEXT_CENTER) x += (areaX - width) / 2.0f;
		if (align == ButtonTextAlign.TEXT_RIGHT) x += areaX - width;
		tex.LoadTexture(gl, null, bitmap);
		bitmap.recycle();
		tex.DrawTexture(gl, (int)x, (int)y, 0, 0, tex.imgWidth, tex.imgHeight, 0, 0, 0, 1, 1);
		gl.glDeleteTextures(1, tex.textures, 0);
	}
}
