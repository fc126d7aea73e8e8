/*
 * Builds a two-object profile popup from one sprite and gives it instant open and close: closing
 * empties the list at once, and opening sets scalex to 1.0 in a single call.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

///////////////////////////////////////////////////////////////////////////////////
// 프로필 팝업 오브젝트
///////////////////////////////////////////////////////////////////////////////////
public class Profile {
	/**
	 * Scratch reference reused by makeProfileList; after it returns, it still points at the last
	 * object added.
	 */
	private GameObject gameObject = null;                   // 게임오브젝트
	private Sprite feelSpr = null;                          // 스프라이트
		
	// 생성자
	public Profile(Sprite feelSpr) {
		this.feelSpr = feelSpr;
	}
		
	//////////////////////////////////////////////////////////////
	// 프로필 만들기
	//////////////////////////////////////////////////////////////
	public void makeProfileList(int num,ArrayList<GameObject> popupList) {
		// num picks the sixth SetObject argument of the first object, and only 0 to 3 reach
		// SetObject; the second object always uses 4, so the list gains two objects per call.
		gameObject = null;
		gameObject = new GameObject();
		if(num == 0) {
			gameObject.SetObject(feelSpr, 0, 0, 225, 400, 0,0);
		} else if(num == 1) {
			gameObject.SetObject(feelSpr, 0, 0, 225, 400, 1,0);
		} else if(num == 2) {
			gameObject.SetObject(feelSpr, 0, 0, 225, 400, 2,0);
		} else if(num == 3) {
			gameObject.SetObject(feelSpr, 0, 0, 225, 400, 3,0);
		}
		popupList.add(gameObject);
				
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(feelSpr, 0, 0, 225, 400, 4,0);
		popupList.add(gameObject);
	}
			
	//////////////////////////////////////////////////////////////////////////
	// 팝업창 닫기
	//////////////////////////////////////////////////////////////////////////
	public void closePopup(ArrayList<GameObject> popupList) {
		popupList.get(0).atimer = System.currentTimeMillis()+500;
	}
		
	// 팝업창 바로 닫기
	public boolean closePopupAni(ArrayList<GameObject> popupList,float deltaTime) {
		// Returns false on the first call, so a per-frame caller stops at once; the atimer set by
		// closePopup is not read here.
		popupList.clear();
		return false;
	}
		
	/////////////////////////////////////////////////////////////////////////
	// 팝업창 열기
	/////////////////////////////////////////////////////////////////
	public boolean openPopupAni(ArrayList<GameObject> popupList,float deltaTime) {
		for(int i=0;i<popupList.size();i++) {
			popupList.get(i).scalex = 1.0f;  
		}
		
		return false;
	 }
}
