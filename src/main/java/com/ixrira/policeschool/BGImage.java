/*
 * Chooses one of nine background sprites for a background number and writes sprite, motion, centre
 * position and 2x scale onto a caller-supplied GameObject; numbers are grouped eight per sprite.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

public class BGImage {

	private Sprite bg0Spr = null;
	private Sprite bg1Spr = null;
	private Sprite bg2Spr = null;
	private Sprite bg3Spr = null;
	private Sprite bg4Spr = null;
	private Sprite bg5Spr = null;
	private Sprite bg6Spr = null;
	private Sprite bg7Spr = null;
	private Sprite bg8Spr = null;

	public BGImage(Sprite bg0Spr, Sprite bg1Spr, Sprite bg2Spr,
			Sprite bg3Spr, Sprite bg4Spr, Sprite bg5Spr, Sprite bg6Spr,
			Sprite bg7Spr, Sprite bg8Spr) {
		this.bg0Spr = bg0Spr;
		this.bg1Spr = bg1Spr;
		this.bg2Spr = bg2Spr;
		this.bg3Spr = bg3Spr;
		this.bg4Spr = bg4Spr;
		this.bg5Spr = bg5Spr;
		this.bg6Spr = bg6Spr;
		this.bg7Spr = bg7Spr;
		this.bg8Spr = bg8Spr;
	}

	public void makeBgObject(GameObject bgObject, int bgNum) {

		bgObject.pattern = changeBGImageSpr(bgNum);
		bgObject.motion = 0;
		bgObject.frame = 0;
		bgObject.x = 225;
		bgObject.y = 400;
		bgObject.scalex = 2;
		bgObject.scaley = 2;

	}

	/**
	 * Unlike makeBgObject, motion follows the number's place in its group of eight, and frame is
	 * left as it was; 19 gives bg2Spr with motion 3, and 64 gives bg8Spr with motion 0.
	 */
	public void changeBgObject(GameObject bgObject, int bgNum) {

		bgObject.pattern = changeBGImageSpr(bgNum);
		bgObject.motion = (bgNum % 8);
		bgObject.x = 225;
		bgObject.y = 400;
		bgObject.scalex = 2;
		bgObject.scaley = 2;
		
	}

	/**
	 * 0–7 selects bg0Spr, and each later block of eight moves one sprite on up to 56–63 for
	 * bg7Spr; 64 alone selects bg8Spr, and 65 or more, like any negative number, falls back to
	 * bg0Spr.
	 */
	public Sprite changeBGImageSpr(int bgNum){

		return (bgNum < 8) ? bg0Spr : (bgNum < 16) ? bg1Spr
				: (bgNum < 24) ? bg2Spr : (bgNum < 32) ? bg3Spr
						: (bgNum < 40) ? bg4Spr : (bgNum < 48) ? bg5Spr
								: (bgNum < 56) ? bg6Spr : (bgNum < 64) ? bg7Spr
										: (bgNum < 65) ? bg8Spr : bg0Spr;
		
	}

}
