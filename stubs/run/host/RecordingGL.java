// Stand-in for the device's OpenGL ES 1.0 renderer, which the JVM does not have: a GL10 built as
// a java.lang.reflect.Proxy that hands out texture names and, for each draw, keeps the bound
// texture and the screen box the quad covered, so that runs and tests can see what a frame drew.
// Every other call does nothing.
package host;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class RecordingGL {

	/** One quad: the texture bound and the box it covered, in virtual pixels. */
	public static class Draw {
		public final int texture;
		public final float x1, y1, x2, y2, red, alpha;

		Draw(int texture, float x1, float y1, float x2, float y2, float red, float alpha) {
			this.texture = texture;
			this.x1 = x1; this.y1 = y1; this.x2 = x2; this.y2 = y2;
			this.red = red;
			this.alpha = alpha;
		}

		public String toString() {
			return "tex " + texture + " at " + (int)x1 + "," + (int)y1 + "-" + (int)x2 + "," + (int)y2;
		}
	}

	public final List<Draw> draws = new ArrayList<Draw>();
	public final GL10 gl;
	private int nextTexture = 1, bound = 0;
	private float red = 1, alpha = 1;
	private FloatBuffer vertices;
	// 2D affine matrix a, b, c, d, e, f: x' = a*x + c*y + e, y' = b*x + d*y + f
	private double[] m = {1, 0, 0, 1, 0, 0};
	private final ArrayDeque<double[]> stack = new ArrayDeque<double[]>();

	public RecordingGL() {
		gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					call(method.getName(), args);
					Class<?> r = method.getReturnType();
					return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : null;
				});
	}

	private void call(String name, Object[] a) {
		switch (name) {
		case "glGenTextures":
			int[] names = (int[]) a[1];
			for (int i = 0; i < (Integer) a[0]; i++) names[(Integer) a[2] + i] = nextTexture++;
			break;
		case "glBindTexture": bound = (Integer) a[1]; break;
		case "glColor4f": red = (Float) a[0]; alpha = (Float) a[3]; break;
		case "glVertexPointer": vertices = (FloatBuffer) a[3]; break;
		case "glLoadIdentity": m = new double[] {1, 0, 0, 1, 0, 0}; break;
		case "glPushMatrix": stack.push(m.clone()); break;
		case "glPopMatrix": m = stack.pop(); break;
		case "glTranslatef": multiply(1, 0, 0, 1, (Float) a[0], (Float) a[1]); break;
		case "glScalef": multiply((Float) a[0], 0, 0, (Float) a[1], 0, 0); break;
		case "glRotatef":
			double r = Math.toRadians((Float) a[0]);
			multiply(Math.cos(r), Math.sin(r), -Math.sin(r), Math.cos(r), 0, 0);
			break;
		case "glDrawArrays":
			float x1 = Float.MAX_VALUE, y1 = Float.MAX_VALUE, x2 = -Float.MAX_VALUE, y2 = -Float.MAX_VALUE;
			for (int i = (Integer) a[1]; i < (Integer) a[1] + (Integer) a[2]; i++) {
				float vx = vertices.get(i * 2), vy = vertices.get(i * 2 + 1);
				float x = (float)(m[0] * vx + m[2] * vy + m[4]), y = (float)(m[1] * vx + m[3] * vy + m[5]);
				x1 = Math.min(x1, x); y1 = Math.min(y1, y); x2 = Math.max(x2, x); y2 = Math.max(y2, y);
			}
			draws.add(new Draw(bound, x1, y1, x2, y2, red, alpha));
			break;
		default:
		}
	}

	private void multiply(double a, double b, double c, double d, double e, double f) {
		m = new double[] {m[0] * a + m[2] * b, m[1] * a + m[3] * b, m[0] * c + m[2] * d, m[1] * c + m[3] * d,
				m[0] * e + m[2] * f + m[4], m[1] * e + m[3] * f + m[5]};
	}
}
