package bradeto.engine.lib;

/**
 * One sprite object of a scene: where it stands, which motion and frame of its pattern it shows,
 * how it is drawn, and the box x1..y2 it covered when last put.
 */
public class GameObject {
	public Sprite pattern = null;
	public int type = 0, motion = 0, move = 0, current = 0, state = 0, attack = 0, direct = 0;
	public float layer = 0, frame = 0;
	public int frmnum = 0;
	public float x = 0, y = 0, ox = 0, oy = 0, zx = 0, zy = 0, rx = 0, ry = 0;
	public float scalex = 1, scaley = 1, trans = 1, fadevalue = 1;
	public float angle = 0, speed = 0, power = 0, energy = 100;
	public int effect = 0;
	public boolean fade = true, show = true, scroll = true, clip = true;
	public boolean flip = false, dead = false;
	public int cx1 = 0, cy1 = 0, cx2 = 0, cy2 = 0;
	public int x1 = 0, y1 = 0, x2 = 0, y2 = 0;
	public long atimer = 0;

	public void Init() {
		pattern = null;
		type = motion = move = current = state = attack = direct = 0;
		layer = frame = 0;
		frmnum = 0;
		x = y = ox = oy = zx = zy = rx = ry = 0;
		scalex = scaley = trans = fadevalue = 1;
		angle = speed = power = 0;
		energy = 100;
		effect = 0;
		fade = show = scroll = clip = true;
		flip = dead = false;
		cx1 = cy1 = cx2 = cy2 = 0;
		x1 = y1 = x2 = y2 = 0;
		atimer = 0;
	}

	public void SetObject(Sprite pat, int type, float layer, float x, float y, int motion, int frame) {
		Init();
		pattern = pat;
		this.type = type;
		this.layer = layer;
		this.x = ox = x;
		this.y = oy = y;
		this.motion = motion;
		this.frame = frame;
	}

	/**
	 * Uses the box from the last put, inclusive on all edges.
	 */
	public boolean CheckPos(float x, float y) {
		return (x >= x1 && y >= y1 && x <= x2 && y <= y2);
	}

	/**
	 * Computes the box of the current frame in world coordinates, as Sprite.PutImage does, without
	 * drawing.
	 */
	public void PutSprite(GameInfo gi) {
		if (pattern == null || motion < 0 || motion >= pattern.TotalMot) return;
		int a = pattern.Start[motion] + Math.min((int)frame, pattern.Count[motion] - 1);
		int num = pattern.Num[a];
		float dx = flip ? x - (pattern.Xsize[num] + pattern.Sx[a]) : x + pattern.Sx[a];
		float dy = y + pattern.Sy[a];
		frmnum = num;
		x1 = (int)(dx - zx);
		y1 = (int)(dy - zy);
		x2 = (int)(dx + pattern.Xsize[num] + zx);
		y2 = (int)(dy + pattern.Ysize[num] + zy);
	}

	public void DrawSprite(GameInfo gi) {
		pattern.PutAni(gi, this);
	}

	/**
	 * zx/zy are half the size the zoom adds, so the box grows evenly on both sides.
	 */
	public void SetZoom(GameInfo gi, float sx, float sy) {
		scalex = Math.max(0, sx);
		scaley = Math.max(0, sy);
		if (pattern == null || motion < 0 || motion >= pattern.TotalMot) return;
		int num = pattern.Num[pattern.Start[motion] + Math.min((int)frame, pattern.Count[motion] - 1)];
		if (scalex > 0) zx = (pattern.Xsize[num] * scalex - pattern.Xsize[num]) / 2;
		if (scaley > 0) zy = (pattern.Ysize[num] * scaley - pattern.Ysize[num]) / 2;
		PutSprite(gi);
	}

	/**
	 * 0 is up, 90 right, as ButtonObject.MovebyAngle.
	 */
	public void MovebyAngle(GameInfo gi, float angle, float moving) {
		angle %= 360.0f;
		if (angle < 0.0f) angle += 360.0f;
		x += GameInfo.SinTBL2[(int)(angle*10.0f) % 3600] * moving;
		y -= GameInfo.CosTBL2[(int)(angle*10.0f) % 3600] * moving;
	}
}
