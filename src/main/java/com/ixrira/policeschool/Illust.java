/*
 * Builds a three-element illustration overlay in a caller-owned list: an illustration chosen by
 * selectNumber, the novel logo (frame 8) and a next icon (frame 31). closePopup stamps a deadline
 * 500 ms ahead on element 0. closePopupAni empties the list, and openPopupAni only returns false.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class Illust {

	private GameObject gameObject;
	private Sprite novelSpr;
	private Sprite bg18_bg23Spr = null;
	private Sprite bg27_bg35Spr = null;
	
	public Illust(Sprite __novelSpr, Sprite __bg18_bg23Spr, Sprite __bg27_bg35Spr)
	{
		gameObject = null;
		novelSpr	= __novelSpr;
		bg18_bg23Spr	= __bg18_bg23Spr;
		bg27_bg35Spr	= __bg27_bg35Spr;
	}
	
	public void makeIllust(int selectNumber, ArrayList<GameObject> illustList)
	{
		gameObject = null;
		gameObject = new GameObject();
		// 17 and 22 pick frames 0 and 1 of bg18_bg23Spr; 26 and 34 pick frames 0 and 1 of
		// bg27_bg35Spr.
		if(selectNumber == 17)
			gameObject.SetObject(bg18_bg23Spr, 0,0, 225, 400, 0, 0);			// 축구 illust
		else if(selectNumber == 22)
			gameObject.SetObject(bg18_bg23Spr, 0,0, 225, 400, 1, 0);			// 데이트 illust
		else if(selectNumber == 26)
			gameObject.SetObject(bg27_bg35Spr, 0,0, 225, 400, 0, 0);			// 럭비 illust
		else if(selectNumber == 34)
			gameObject.SetObject(bg27_bg35Spr, 0,0, 225, 400, 1, 0);			// 세차 illust
		
		// For any other selectNumber, the object is still added without a SetObject call, so the
		// list always grows by three.
		illustList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0,0, 225, 400, 8, 0);			// 노벨 로고
		illustList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0,0, 225, 400, 31, 0);			// 다음 아이콘(오른쪽 터치시 출력)OBJ_ICON_NEXT
		illustList.add(gameObject);
		
	}

	public void closePopup(ArrayList<GameObject> illustList)
	{
		// Needs a non-empty list, or get(0) throws.
		illustList.get(0).atimer = System.currentTimeMillis() + 500;
	}
	
	public boolean closePopupAni(ArrayList<GameObject> illustList, float deltaTime)
	{
		// Clears the list in one call and returns false.
		illustList.clear();
		return false;
	}
	public boolean openPopupAni(ArrayList<GameObject> illustList, float deltaTime)
	{
		return false;
	}
}
