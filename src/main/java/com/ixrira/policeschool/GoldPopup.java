/*
 * Builds the gold-store popup as ten GameObjects cut from one sprite and placed at the same point
 * (225, 400). They differ only in the sprite index 0 through 9 and are appended in that order to a
 * list the caller owns. GoldTicketProcess hit-tests these objects by list position, so the order
 * of the adds must stay as it is. closePopup stamps a deadline 500 ms ahead on the first element.
 * closePopupAni empties the list, and openPopupAni sets scaley to 1 on every element; both report
 * false.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class GoldPopup {
		
	private GameObject gameObject;
	private Sprite goldTicketSpr; //  금화 티켓 상점 이미지
	
	public GoldPopup(Sprite __goldTicketSpr)
	{
		gameObject = null; goldTicketSpr = null;
		goldTicketSpr = __goldTicketSpr;
	}
	
	public void makeGoldPopupList(ArrayList<GameObject> goldPopupList)
	{
		// The field is only a scratch reference; each add stores the new object, so reassigning
		// the field afterwards leaves earlier entries untouched.
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0,0, 225, 400, 0, 0);			// 0: 회색 바탕, 검은 창조
		goldPopupList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0,0, 225, 400, 1, 0);			// 1: 금화상점 글씨 텍스트바(BG_240_32_1)
		goldPopupList.add(gameObject);
				
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0,0, 225, 400, 2, 0);			// 2: 금화상점 그 아래 현재 금화 BG_150_23_2
		goldPopupList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0,0, 225, 400, 3, 0);			// 3: 금화100 OBJ_GOLD_1
		goldPopupList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0,0, 225, 400, 4, 0);			// 4: 금화1500 OBJ_GOLD_2
		goldPopupList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0,0, 225, 400, 5, 0);			// 5: 금화3000 OBJ_GOLD_3
		goldPopupList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0,0, 225, 400, 6, 0);			// 6: 금화5000 OBJ_GOLD_4
		goldPopupList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0,0, 225, 400, 7, 0);			// 7: 금화10000 OBJ_GOLD_5
		goldPopupList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0,0, 225, 400, 8, 0);			// 8: 금화50000 OBJ_GOLD_6
		goldPopupList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0,0, 225, 400, 9, 0);			// 9: 닫기 OBJ_CLOSE_BTN
		goldPopupList.add(gameObject);
	}
	public void closePopup(ArrayList<GameObject> goldPopupList)
	{
		// Needs a non-empty list, or get(0) throws IndexOutOfBoundsException; only element 0
		// carries the deadline.
		goldPopupList.get(0).atimer = System.currentTimeMillis() + 500;
	}
	
	public boolean closePopupAni(ArrayList<GameObject> goldPopupList, float deltaTime)
	{
		// Clears the list in one call and returns false, so no close animation frames run here.
		goldPopupList.clear();
		return false;
	}
	public boolean openPopupAni(ArrayList<GameObject> popupList, float deltaTime)
	{
		for(int i=0; i<popupList.size(); i++)
		{
			// Every element gets full vertical scale at once, and false is returned on the first
			// call.
			popupList.get(i).scaley = 1;
		}
		return false;
	}
}
