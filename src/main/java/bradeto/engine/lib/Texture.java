package bradeto.engine.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * One GL texture made from an image, drawn a source rectangle at a time in virtual pixels. The
 * renderer keeps GL_TEXTURE_2D, blending and the vertex and texture-coordinate arrays enabled.
 */
public class Texture {
	public int[] textures = new int[1];
	public boolean Antialiasing = true;
	public int imgWidth = 0, imgHeight = 0;

	private FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(4 * 8).order(ByteOrder.nativeOrder()).asFloatBuffer();
	private FloatBuffer textureBuffer = ByteBuffer.allocateDirect(4 * 8).order(ByteOrder.nativeOrder()).asFloatBuffer();

	public void LoadTexture(GL10 gl, Context context, int resId) {
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
		LoadTexture(gl, context, bitmap);
		bitmap.recycle();
	}

	/**
	 * Uploads at once; the bitmap stays the caller's.
	 */
	public void LoadTexture(GL10 gl, Context context, Bitmap bitmap) {
		imgWidth = bitmap.getWidth();
		imgHeight = bitmap.getHeight();
		gl.glGenTextures(1, textures, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		float filter = Antialiasing ? GL10.GL_LINEAR : GL10.GL_NEAREST;
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, filter);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, filter);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
	}

	/**
	 * png is an asset path.
	 */
	public void LoadTexture(GL10 gl, Context context, String png) {
		try {
			InputStream is = context.getAssets().open(png);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			LoadTexture(gl, context, bitmap);
			bitmap.recycle();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void LoadTextureFromSD(GL10 gl, Context context, String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		LoadTexture(gl, context, bitmap);
		bitmap.recycle();
	}

	/**
	 * Forgets the image; the GL name is deleted by the owner.
	 */
	public void Release() {
		imgWidth = imgHeight = 0;
	}

	/**
	 * Draws the w x h source rectangle at srcX, srcY with its top-left at x, y. Rotation (degrees,
	 * clockwise), scale and flip turn about the rectangle's centre, about which the hit box grows
	 * (GameObject, Sprite.PutSprite); x, y already hold the frame's draw offset ox, oy.
	 */
	public void DrawTexture(GL10 gl, int x, int y, int srcX, int srcY, int w, int h, float ox, float oy, float angle, float scaleX, float scaleY) {
		Draw(gl, x, y, srcX, srcY, w, h, ox, oy, angle, scaleX, scaleY, false);
	}

	/**
	 * DrawTexture mirrored horizontally.
	 */
	public void DrawTextureFlip(GL10 gl, int x, int y, int srcX, int srcY, int w, int h, float ox, float oy, float angle, float scaleX, float scaleY) {
		Draw(gl, x, y, srcX, srcY, w, h, ox, oy, angle, scaleX, scaleY, true);
	}

	private void Draw(GL10 gl, int x, int y, int srcX, int srcY, int w, int h, float ox, float oy, float angle, float scaleX, float scaleY, boolean flip) {
		if (imgWidth == 0 || imgHeight == 0) return;
		float u1 = (float)srcX / imgWidth, u2 = (float)(srcX + w) / imgWidth;
		float v1 = (float)srcY / imgHeight, v2 = (float)(srcY + h) / imgHeight;
		if (flip) {
			float u = u1; u1 = u2; u2 = u;
		}
		vertexBuffer.put(new float[] {-w / 2f, -h / 2f, w / 2f, -h / 2f, -w / 2f, h / 2f, w / 2f, h / 2f}).position(0);
		textureBuffer.put(new float[] {u1, v1, u2, v1, u1, v2, u2, v2}).position(0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glPushMatrix();
		gl.glTranslatef(x + w / 2f, y + h / 2f, 0);
		gl.glRotatef(angle, 0, 0, 1);
		gl.glScalef(scaleX, scaleY, 1);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
	}
}
