/*
 * Builds two-object character lists from one sprite and switches the face frame by expression
 * code. Each make method appends a body object and then a face object. The change methods rewrite
 * the frame of element 1, so they need a list already built by the matching make method. The
 * search methods map expression codes to sprite frames and fall back to 0 for any code they do not
 * list.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class MinhoJin {
	private GameObject gameObject = null;
	private Sprite boy1Spr = null;
	/**
	 * The case labels in searchFaceMinho and searchFaceJin use these same numbers, for example 2
	 * matching SMILE and 9 matching WORRY.
	 */
	private final int ORDINARY1 = 0;
	private final int ORDINARY2 = 1;
	private final int SMILE = 2;
	private final int AWKWARDSMILE = 3;
	private final int ANGRY = 4;
	private final int SHYNESS = 5;
	private final int EMBARRASSED = 6;
	private final int DISAPPOINTMENT = 7;
	private final int CRY = 8;
	private final int WORRY = 9;
	private final int DISCIPLINE = 10;
	/**
	 * The Minho and Jin frame numbers share one 0 to 7 layout, so both search methods return the
	 * same frame for every code both of them handle.
	 */
	private final int MinhoOrdinary1 = 0;
	private final int MinhoOrdinary2 = 1;
	private final int MinhoAngry = 2;
	private final int MinhoAwkwardSmile = 3;
	private final int MinhoSmile = 4;
	private final int MinhoShyness = 5;
	private final int MinhoEmbarrassed = 6;
	private final int MinhoWorry = 7;
	private final int JinOrdinary1 = 0;
	private final int JinOrdinary2 = 1;
	private final int JinAngry = 2;
	private final int JinAwkwardSmile = 3;
	private final int JinSmile = 4;
	private final int JinShyness = 5;
	private final int JinEmbarrassed = 6;
	private final int JinWorry = 7;

	public MinhoJin(Sprite boy1Spr) {
		this.boy1Spr = boy1Spr;
	}

	public void makeMinhoList(ArrayList<GameObject> minhoList) {
		// The field is only a scratch reference. A new GameObject is made before each add, so the
		// two list entries are distinct objects.
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(boy1Spr, 0, 0f, 225f, 800f,
				MinhoOrdinary1, 0);
		minhoList.add(gameObject);
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(boy1Spr, 0, 0f, 226f, 203f,
				MinhoOrdinary2, 0);
		minhoList.add(gameObject);
	}

	public void makeJinList(ArrayList<GameObject> jinList) {
		gameObject = null;
		gameObject = new GameObject();
		// Uses literal frames 2 and 3 of the shared sprite, not the named constants used in
		// makeMinhoList.
		gameObject.SetObject(boy1Spr, 0, 0f, 225f, 800f,
				2, 0);
		jinList.add(gameObject);
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(boy1Spr, 0, 0f, 230f, 167f,
				3, 0);
		jinList.add(gameObject);
	}

	public void changeMinhoFace(ArrayList<GameObject> minhoList, int faceNum) {
		// The face is element 1; a list with fewer than two entries throws
		// IndexOutOfBoundsException.
		minhoList.get(1).frame = searchFaceMinho(faceNum);
	}
	
	public void changeJinFace(ArrayList<GameObject> jinList, int faceNum) {
		jinList.get(1).frame = searchFaceJin(faceNum);
	}
	
	public int searchFaceMinho(int faceNum) {
		// Codes without a case keep 0. For example, faceNum 4 gives 0 here because Minho has no
		// case 4, while searchFaceJin maps 4 to JinAngry, which is 2.
		int i = 0;
		switch (faceNum) {
		case 1:
			i = MinhoOrdinary2;
			break;
		case 2:
			i = MinhoSmile;
			break;
		case 3:
			i = MinhoAwkwardSmile;
			break;
		case 5:
			i = MinhoShyness;
			break;
		case 6:
			i = MinhoEmbarrassed;
			break;
		case 9:
			i = MinhoWorry;
			break;
		}
		
		return i;
	}
	
	public int searchFaceJin(int faceNum) {
		int i = 0;
		switch (faceNum) {
		case 1:
			i = JinOrdinary2;
			break;
		case 2:
			i = JinSmile;
			break;
		case 3:
			i = JinAwkwardSmile;
			break;
		case 4:
			i = JinAngry;
			break;
		case 5:
			i = JinShyness;
			break;
		case 6:
			i = JinEmbarrassed;
			break;
		case 9:
			i = JinWorry;
			break;
		}
		
		return i;
	}
	
}
