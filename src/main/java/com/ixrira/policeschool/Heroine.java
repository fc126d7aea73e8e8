/*
 * Builds a two-layer heroine portrait: a body image at (225, 800) and a face overlay at (227, 245)
 * from the same sprite. changeHeroineFace maps an expression code to a frame of the overlay, so it
 * needs makeHeroineList to have filled element 1 first. Codes with no case, such as 2 or 3, fall
 * back to frame 0.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class Heroine {
	
	/**
	 * Input expression codes; 2 and 3 have no constant.
	 */
	private final int ORDINARY1 = 0, ORDINARY2 = 1, ANGRY = 4, SHYNESS = 5, EMBARRASSED = 6, DISAPPOINTMENT = 7, CRY = 8;
	/**
	 * Sprite frame indices, ordered differently from the codes: ANGRY 4 maps to frame 3, and
	 * EMBARRASSED 6 maps to frame 2.
	 */
	private final int HeroineOrdinary1 = 0, HeroineOrdinary2 = 1, HeroineAngry = 3, HeroineEmbarrassed = 2,
					HeroineDisappointment = 4, HeroineShyness = 5, HeroineCry = 6;
	private GameObject gameObject;
	private Sprite heroineSpr; //  히로인 이미지
	
	public Heroine(Sprite __heroineSpr)
	{
		gameObject = null; heroineSpr = null;
		heroineSpr = __heroineSpr;
	}
	
	public void makeHeroineList(ArrayList<GameObject> heroineList)
	{
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(heroineSpr, 0,0, 225, 800, 0, 0); // 0: 영웅곱슬머리캐릭기본1 Gulcheolgi OBJ_CUTIN_DFT_1
		heroineList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(heroineSpr, 0,0, 227, 245, 1, 0); // 1: 히로인 표정
		heroineList.add(gameObject);
		
		
	}
	
	public void changeHeroineFace(ArrayList<GameObject> heroineList, int faceNum)
	{
		int heroineFace = searchHeroineFace(faceNum);
		// Only the overlay's frame changes; the body at element 0 stays as it is.
		heroineList.get(1).frame = heroineFace;
	}
	
	public int searchHeroineFace(int faceNum)
	{
		int result = 0;
		switch(faceNum)
		{
		case ORDINARY1:
			result = HeroineOrdinary1;
			break;
		case ORDINARY2:
			result = HeroineOrdinary2;
			break;
		case ANGRY:
			result = HeroineAngry;
			break;
		case SHYNESS:
			result = HeroineShyness;
			break;
		case EMBARRASSED:
			result = HeroineEmbarrassed;
			break;
		case DISAPPOINTMENT:
			result = HeroineDisappointment;
			break;
		case CRY:
			result = HeroineCry;
			break;
		}
		return result;
	}
}
