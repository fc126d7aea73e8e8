/*
 * Creates the GameObjects of the recommendation screen and its two popups from one sprite, and
 * animates those popups horizontally. The order in which objects are added fixes their indices,
 * which RecommendProcess.PushButton reads: indices 1 to 4 of the main list and 1 and 2 of a popup.
 * Popups start with scalex 0 so that openPopupAni can grow them, and closePopup followed by
 * closePopupAni shrinks and clears them.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

///////////////////////////////////////////////////////////////////////////////////
// 추천코드 관련 이머티콘 
///////////////////////////////////////////////////////////////////////////////////
public class Recommend {
	private GameObject gameObject = null;                   // 게임오브젝트
	private Sprite recommendSpr = null;                          // 스프라이트
		
	// 생성자
	public Recommend(Sprite recommendSpr) {
		//////////////////// 스프라이트 ///////////////////
		this.recommendSpr = recommendSpr;
	}
		
	//////////////////////////////////////////////////////////////
	// 추천코드 목록 만들기 
	//////////////////////////////////////////////////////////////
	public void makeRecommendList(ArrayList<GameObject> recommendList) {
		// Five objects with sixth SetObject argument 0 to 4 are appended, so the list must start
		// empty for the indices PushButton expects.
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(recommendSpr, 0, 0, 225, 400, 0,0);
		recommendList.add(gameObject);
				
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(recommendSpr, 0, 0, 225, 400, 1,0);
		recommendList.add(gameObject);
				
	    gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(recommendSpr, 0, 0, 225, 400, 2,0);
		recommendList.add(gameObject);
				
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(recommendSpr, 0, 0, 225, 400, 3,0);
		recommendList.add(gameObject);
				
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(recommendSpr, 0, 0, 225, 400, 4,0);
		recommendList.add(gameObject);
	}
	
	// 코드팝업 만들기
	public void makeCodePopup(ArrayList<GameObject> popupList) {
		// Three objects, so that PushButton's code mode can read indices 1 and 2.
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(recommendSpr, 0, 0, 225, 400, 5,0);
		gameObject.scalex = 0.0f;
		popupList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(recommendSpr, 0, 0, 225, 400, 6,0);
		gameObject.scalex = 0.0f;
		popupList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(recommendSpr, 0, 0, 225, 400, 7,0);
		gameObject.scalex = 0.0f;
		popupList.add(gameObject);
	}
	
	// 골드팝업 확인창
	public void makeMoneyPopup(ArrayList<GameObject> popupList) {
		// Two objects, matching the single index 1 that PushButton's money mode checks.
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(recommendSpr, 0, 0, 225, 400, 8,0);
		gameObject.scalex = 0.0f;
		popupList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(recommendSpr, 0, 0, 225, 400, 9,0);
		gameObject.scalex = 0.0f;
		popupList.add(gameObject);
	}
		
	//////////////////////////////////////////////////////////////////////////
	// 팝업창 닫기
	//////////////////////////////////////////////////////////////////////////
	public void closePopup(ArrayList<GameObject> popupList) {
		popupList.get(0).atimer = System.currentTimeMillis()+500;
	}
		
	// 좌우 팝업창 닫기
	public boolean closePopupAni(ArrayList<GameObject> popupList,float deltaTime) {
		// Shrinks scalex by deltaTime, half the rate used in PopupAni; if the deltas over the 500
		// ms sum to 0.5, a scalex of 1.0 is near 0.5 when the list is cleared.
		if(popupList.get(0).atimer >= System.currentTimeMillis()) {
			for(int i=0;i<popupList.size();i++) 
				popupList.get(i).scalex -= deltaTime;
			return true;
	    } 
		
		popupList.clear();
		return false;
	}
	
	/////////////////////////////////////////////////////////////////////////
	// 팝업창 열기
	/////////////////////////////////////////////////////////////////
	public boolean openPopupAni(ArrayList<GameObject> popupList,float deltaTime) {
		// Grows scalex by deltaTime from 0, so the deltas must sum past 1.0 before the clamp sets
		// every scalex to 1.0 and false is returned.
		if(popupList.get(0).scalex > 1.0f)  {
			for(int i=0;i<popupList.size();i++) 
				 popupList.get(i).scalex = 1.0f;  
			return false;
		 }
	    
		for(int i=0;i<popupList.size();i++) 
		   popupList.get(i).scalex += deltaTime;
	    return true;
	 }
	
}
