/*
 * Builds a seven-layer avatar as GameObjects in a caller-owned list, then moves the whole stack
 * for each screen and swaps layer motions or visibility when a dress, hair or accessory is chosen.
 * makeAvatar must run first on an empty list, because every change method reaches layers by fixed
 * index: 0 is the layer changeHair toggles, 3 and 6 are the two accessory slots that start hidden,
 * 4 is the layer changeDress edits, and 5 is hair.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;
import java.util.Random;

public class Avatar {

	private GameObject gameObject = null;

	private Sprite heroine1Spr = null;
	private Sprite heroine2Spr = null;
	private Sprite heroine3Spr = null;

	private Random MyRand = null;

	final int HEROINE_X = 225;
	final int HEROINE_Y = 800;

	public Avatar(Sprite heroine1Spr, Sprite heroine2Spr, Sprite heroine3Spr) {
		MyRand = new Random();
		this.heroine1Spr = heroine1Spr;
		this.heroine2Spr = heroine2Spr;
		this.heroine3Spr = heroine3Spr;
	}

	/**
	 * Appends without clearing, so a second call on the same list leaves 14 objects, and the fixed
	 * indexes still point at the first set.
	 */
	public void makeAvatar(ArrayList<GameObject> heroineList) {

		// 테잎
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(heroine3Spr, 0, 0, HEROINE_X, HEROINE_Y, 21, 0);
		heroineList.add(gameObject);

		// back
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(heroine1Spr, 0, 0, HEROINE_X, HEROINE_Y, 0, 0);
		heroineList.add(gameObject);

		// body
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(heroine1Spr, 0, 0, HEROINE_X, HEROINE_Y, 1, 3);
		heroineList.add(gameObject);

		// acc1
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(heroine3Spr, 0, 0, HEROINE_X, HEROINE_Y, 15, 0);
		gameObject.show = false;
		heroineList.add(gameObject);

		// face
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(heroine2Spr, 0, 0, HEROINE_X, HEROINE_Y, 1, 9);
		heroineList.add(gameObject);

		// hair
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(heroine3Spr, 0, 0, HEROINE_X, HEROINE_Y, 14, 0);
		heroineList.add(gameObject);

		// acc2
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(heroine3Spr, 0, 0, HEROINE_X, HEROINE_Y, 15, 0);
		gameObject.show = false;
		heroineList.add(gameObject);

	}

	/**
	 * Every layer gets the same point so the stack stays aligned; lobby and novel both use (315,
	 * 800), while the store uses a lower y.
	 */
	public void moveAvatarLobby(ArrayList<GameObject> heroineList) {
		for (int i = 0; i < heroineList.size(); i++) {
			heroineList.get(i).x = 315;
			heroineList.get(i).y = 800;
		}
	}

	public void moveAvatarStore(ArrayList<GameObject> heroineList) {
		for (int i = 0; i < heroineList.size(); i++) {
			heroineList.get(i).x = 315;
			heroineList.get(i).y = 740;
		}
	}

	public void moveAvatarNovel(ArrayList<GameObject> heroineList) {
		for (int i = 0; i < heroineList.size(); i++) {
			heroineList.get(i).x = 315;
			heroineList.get(i).y = 800;
		}
	}

	/**
	 * num must be 0 to 5 or the array lookup throws; the value written is num + 1 (for example, 2
	 * gives 3) to both motion and current of layer 4.
	 */
	public void changeDress(int num, ArrayList<GameObject> heroineList) {

		int[] dressNum = { 1, 2, 3, 4, 5, 6 };

		heroineList.get(4).motion = dressNum[num];
		heroineList.get(4).current = dressNum[num];

	}

	public void changeHair(int num, ArrayList<GameObject> heroineList) {

		int[] hairNum = { 14, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 };

		// Layer 0 is visible only with hair choice 0, which is also the choice that maps back to
		// the starting hair motion 14.
		if (num == 0) {
			heroineList.get(0).show = true;
		} else {
			heroineList.get(0).show = false;
		}

		heroineList.get(5).motion = hairNum[num];

	}

	public void changeBeauty(int num, ArrayList<GameObject> heroineList) {

	}

	/**
	 * Choice 2 uses the second slot (layer 6, motion 16) and hides the first; 1, 3, 4 and 5 use
	 * the first slot, so 3 gives layer 3 motion 17; 0 hides both; 6 or more changes nothing; a
	 * negative num throws.
	 */
	public void changeAcc1(int num, ArrayList<GameObject> heroineList) {

		int[] accNum = { 15, 15, 16, 17, 18, 19 };

		if (num == 0) {
			heroineList.get(3).show = false;
			heroineList.get(6).show = false;
		} else if (num == 2) {
			heroineList.get(3).show = false;
			heroineList.get(6).show = true;
			heroineList.get(6).motion = accNum[num];
		} else if (num < 6) {
			heroineList.get(3).show = true;
			heroineList.get(3).motion = accNum[num];
			heroineList.get(6).show = false;
		}
	}
	
}
