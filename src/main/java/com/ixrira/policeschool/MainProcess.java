/*
 * Turns taps on the main menu into pressed-button frames and action codes, and passes every other
 * call unchanged to a Main built from the two sprites. PushButton handles both halves of a tap.
 * While pressed it resets the button frames and sets frame 1 on the first object under the point.
 * On release it resets them and returns the ADO code of the object hit, or -1. The caller owns the
 * GameObject lists, and PushButton reads them at fixed positions: 1 to 7 of mainList and 1 to 2 of
 * popupList.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class MainProcess {
	/**
	 * Set once in the constructor and never reassigned, so every delegating method below talks to
	 * the same Main.
	 */
	private Main Main = null;

	public MainProcess(Sprite introSpr, Sprite gameuiSpr) {
		Main = new Main(introSpr, gameuiSpr);
	}

	/**
	 * Only the SHOW_MAIN scene is handled. Any other scene, or a select state with no recognised
	 * SELECT_NUMBER, falls straight through to -1.
	 */
	public int PushButton(boolean bPush, int SCENE_NUMBER, int SELECT_NUMBER,
			int x, int y, ArrayList<GameObject> mainList,
			ArrayList<GameObject> popupList) {
		if (bPush) {
			if (SCENE_NUMBER == ASCENE.SHOW_MAIN) {
				if (SELECT_NUMBER == ASCENE.SELECT_MAIN_MAIN) {
					// Clearing all seven frames before hit testing leaves at most one button at
					// frame 1 after each pressed call, even when the finger slides from one button
					// to another.
					mainList.get(6).frame = 0f;
					mainList.get(5).frame = 0f;
					mainList.get(4).frame = 0f;
					mainList.get(1).frame = 0f;
					mainList.get(2).frame = 0f;
					mainList.get(3).frame = 0f;
					mainList.get(7).frame = 0f;
					// The else-if order decides the winner when bounds overlap: 6, 5, 4, 1, 2, 3,
					// then 7, so index 0 is never tested.
					if (mainList.get(6).CheckPos(x, y)) {
						mainList.get(6).frame = 1f;
					} else if (mainList.get(5).CheckPos(x, y)) {
						mainList.get(5).frame = 1f;
					} else if (mainList.get(4).CheckPos(x, y)) {
						mainList.get(4).frame = 1f;
					} else if (mainList.get(1).CheckPos(x, y)) {
						mainList.get(1).frame = 1f;
					} else if (mainList.get(2).CheckPos(x, y)) {
						mainList.get(2).frame = 1f;
					} else if (mainList.get(3).CheckPos(x, y)) {
						mainList.get(3).frame = 1f;
					} else if (mainList.get(7).CheckPos(x, y)) {
						mainList.get(7).frame = 1f;
					}
				} else if (SELECT_NUMBER == ASCENE.SELECT_MAIN_MADEBY) {
					// Only index 1 of the popup reacts; index 0 is left untouched.
					popupList.get(1).frame = 0f;
					if (popupList.get(1).CheckPos(x, y)) {
						popupList.get(1).frame = 1f;
					}
				} else if (SELECT_NUMBER == ASCENE.SELECT_MAIN_NEW_START) {
					popupList.get(1).frame = 0f;
					popupList.get(2).frame = 0f;
					if (popupList.get(1).CheckPos(x, y)) {
						popupList.get(1).frame = 1f;
					} else if (popupList.get(2).CheckPos(x, y)) {
						popupList.get(2).frame = 1f;
					}
				}
			}
		} else {
			if (SCENE_NUMBER == ASCENE.SHOW_MAIN) {
				if (SELECT_NUMBER == ASCENE.SELECT_MAIN_MAIN) {
					// Frames are reset on release before the hit test, so buttons lose their
					// pressed look even when the release lands outside every button.
					mainList.get(6).frame = 0f;
					mainList.get(5).frame = 0f;
					mainList.get(4).frame = 0f;
					mainList.get(1).frame = 0f;
					mainList.get(2).frame = 0f;
					mainList.get(3).frame = 0f;
					mainList.get(7).frame = 0f;
					// For example, a release at a point inside both object 6 and object 1 returns
					// MAIN_MUTE, because 6 is checked first.
					if (mainList.get(6).CheckPos(x, y)) {
						return ADO.MAIN_MUTE;
					} else if (mainList.get(5).CheckPos(x, y)) {
						return ADO.MAIN_OPTION;
					} else if (mainList.get(4).CheckPos(x, y)) {
						return ADO.MAIN_ENDING;
					} else if (mainList.get(1).CheckPos(x, y)) {
						return ADO.MAIN_NEW;
					} else if (mainList.get(2).CheckPos(x, y)) {
						return ADO.MAIN_CONTINUE;
					} else if (mainList.get(3).CheckPos(x, y)) {
						return ADO.MAIN_MADEBY;
					} else if (mainList.get(7).CheckPos(x, y)) {
						return ADO.MAIN_VIZU;
					}
				} else if (SELECT_NUMBER == ASCENE.SELECT_MAIN_MADEBY) {
					popupList.get(1).frame = 0f;
					if (popupList.get(1).CheckPos(x, y)) {
						return ADO.MADEBY_CLOSE;
					}
				} else if (SELECT_NUMBER == ASCENE.SELECT_MAIN_NEW_START) {
					popupList.get(1).frame = 0f;
					popupList.get(2).frame = 0f;
					if (popupList.get(1).CheckPos(x, y)) {
						return ADO.MAIN_NEW_START_YES;
					} else if (popupList.get(2).CheckPos(x, y)) {
						return ADO.MAIN_NEW_START_NO;
					}
				}
			}
		}

		// A pressed call never returns a code, so -1 also comes back for every bPush true call, as
		// well as for a release that hits nothing.
		return -1;
	}

	public void makeIntroList(ArrayList<GameObject> introList) {
		Main.makeIntroList(introList);
	}

	public void makeSignUpList(ArrayList<GameObject> signupList) {
		Main.makeSignUpList(signupList);
	}

	public void makeMainList(ArrayList<GameObject> mainList) {
		Main.makeMainList(mainList);
	}

	public void makeMadeByPopupList(ArrayList<GameObject> popupList) {
		Main.makeMadeByList(popupList);
	}

	/**
	 * The boolean comes straight from Main, so its meaning is whatever openMadeByPopupAni reports.
	 */
	public boolean openMadeByPopupList(ArrayList<GameObject> popupList,
			float deltaTime) {
		return Main.openMadeByPopupAni(popupList, deltaTime);
	}

	public boolean closeMadeByPopupList(ArrayList<GameObject> popupList,
			float deltaTime) {
		return Main.closeMadeByPopupAni(popupList, deltaTime);
	}

	public void makeGuestPopupList(ArrayList<GameObject> popupList) {
		Main.makeGuestList(popupList);
	}

	public void makeBlackObject(GameObject blackObject) {
		Main.makeBlackObject(blackObject);
	}

	public boolean openGuestPopupList(ArrayList<GameObject> popupList,
			float deltaTime) {
		return Main.openGuestPopupAni(popupList, deltaTime);
	}

	public boolean closeGuestPopupList(ArrayList<GameObject> popupList,
			float deltaTime) {
		return Main.closeGuestPopupAni(popupList, deltaTime);
	}

	public void closePopupList(ArrayList<GameObject> popupList) {
		Main.closePopup(popupList);
	}

	public void makeNewStartList(ArrayList<GameObject> popupList) {
		Main.makeNewStartList(popupList);
	}
	

}
