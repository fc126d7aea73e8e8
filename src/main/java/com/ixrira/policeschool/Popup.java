/*
 * Builds the sprite objects for a popup and appends them to a caller-owned list. The option popup
 * gets five objects and the reward popup three, each list starting with the same backdrop rotated
 * 90 and scaled 2.1 at (225, 400); any other type code, POPUP_INPUT_NAME included, adds nothing.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class Popup {
	private final int POPUP_INPUT_NAME = 1;
	private final int POPUP_OPTION	   = 2;
	private final int POPUP_REWARD	   = 3;
	
	/**
	 * Scratch reference reused for each object built.
	 */
	private GameObject gameObject = null;
	
	private Sprite popupSpr = null;
	public Popup(Sprite popupSpr) {
		this.popupSpr = popupSpr;
	}
	
	
	//--------------------------------------------------------------------------
	//MAKE POPUP
	//--------------------------------------------------------------------------
	public void makePopupList(ArrayList<GameObject> popupList,
					int POPUP_TYPE, boolean isPush, boolean isSound) 
	{
		// New objects are appended without clearing the list, so a second call stacks another full
		// set.
		if (POPUP_TYPE == POPUP_OPTION) {
			gameObject = null;
			gameObject = new GameObject();
			gameObject.SetObject(popupSpr, 0, 0, 225, 400, 6, 0);
			gameObject.angle = 90f;
			gameObject.scalex = 2.1f;
			gameObject.scaley = 2.1f;
			popupList.add(gameObject);
			
			gameObject = null;
			gameObject = new GameObject();
			gameObject.SetObject(popupSpr, 0, 0, 225, 400, 3, 0);
			popupList.add(gameObject);
			
			gameObject = null;
			gameObject = new GameObject();
			// The two toggles differ only in y, 376 and 500; the last SetObject argument is 0 when
			// the flag is true and 1 when false.
			gameObject.SetObject(popupSpr, 0, 0, 225, 376, 4, isPush ? 0 : 1);
			popupList.add(gameObject);
			
			gameObject = null;
			gameObject = new GameObject();
			gameObject.SetObject(popupSpr, 0, 0, 225, 500, 4, isSound ? 0 : 1); 
			popupList.add(gameObject);
			
			gameObject = null;
			gameObject = new GameObject();
			gameObject.SetObject(popupSpr, 0, 0, 225, 586, 5, 0);
			popupList.add(gameObject);
		}
		else if (POPUP_TYPE == POPUP_REWARD){
			gameObject = null;
			gameObject = new GameObject();
			gameObject.SetObject(popupSpr, 0, 0, 225, 400, 6, 0);  
			gameObject.angle = 90f;
			gameObject.scalex = 2.1f;
			gameObject.scaley = 2.1f;
			popupList.add(gameObject);
			
			gameObject = null;
			gameObject = new GameObject();
			gameObject.SetObject(popupSpr, 0, 0, 225, 400, 2, 0);
			popupList.add(gameObject);
			
			gameObject = null;
			gameObject = new GameObject();
			gameObject.SetObject(popupSpr, 0, 0, 225, 489, 1, 0);
			popupList.add(gameObject);
		}
	}
	

}
