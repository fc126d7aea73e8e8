/*
 * Animates a popup held as a list of GameObjects that is treated as one unit: element 0 carries
 * the style code in current and the close deadline in atimer, while every element is scaled alike.
 * closePopup sets a deadline 500 ms ahead. closePopupAni, called each frame, picks a style by
 * current, returns true while shrinking and clears the list once done. openPopupAni grows the
 * scales back to 1.0 by the same dispatch, and openEndingPopupAni fades trans in instead. The
 * dispatchers and timed styles read element 0, so an empty list throws IndexOutOfBoundsException.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.GameObject;

import java.util.ArrayList;

public class PopupAni {
	
	/////////////////////////////////////////////////////////////////////////
	// 팝업창 닫기
	//////////////////////////////////////////////////////////////////////////
	public void closePopup(ArrayList<GameObject> popupList) {
		popupList.get(0).atimer = System.currentTimeMillis()+500;
	}
	
	/**
	 * Values of current other than 0 to 3 match no branch and return false without touching the
	 * list.
	 */
	public boolean closePopupAni(ArrayList<GameObject> popupList,float deltaTime) {
		if(popupList.get(0).current == 0) {
			return closeStopPopupAni(popupList,deltaTime);
		} else if(popupList.get(0).current == 1) {
			return closeUpDownPopupAni(popupList,deltaTime);
		} else if(popupList.get(0).current == 2) {
			return closeLeftRightPopupAni(popupList,deltaTime);
		} else if(popupList.get(0).current == 3) {
			return closeUpDownLeftRightPopupAni(popupList,deltaTime);
		}
		
		return false;
	}
		
	// 팝업창 바로 닫기
	public boolean closeStopPopupAni(ArrayList<GameObject> popupList,float deltaTime) {
		// Style 0 ignores atimer and empties the list on the first call, so the caller sees false
		// at once.
		popupList.clear();
		return false;
	 }
	
	// 아래위로 팝업창닫기
	public boolean closeUpDownPopupAni(ArrayList<GameObject> popupList,float deltaTime) {
		// Until the deadline passes, each call takes 2.0*deltaTime off scaley; if the deltas over
		// the 500 ms add up to 0.5, a scaley of 1.0 drops by 1.0 to about 0 before the list is
		// cleared.
		if(popupList.get(0).atimer >= System.currentTimeMillis()) {
			for(int i=0;i<popupList.size();i++) 
				popupList.get(i).scaley -= 2.0f*deltaTime;
			return true;
	    } 
		
		popupList.clear();
		return false;
	}
	
	// 수평으로 팝업창 닫기
	public boolean closeLeftRightPopupAni(ArrayList<GameObject> popupList,float deltaTime) {
		if(popupList.get(0).atimer >= System.currentTimeMillis()) {
			for(int i=0;i<popupList.size();i++) 
				popupList.get(i).scalex -= 2.0f*deltaTime;
			return true;
	    } 
		
		popupList.clear();
		return false;
	 }
	
	// 전방향으로 팝업창닫기
	public boolean closeUpDownLeftRightPopupAni(ArrayList<GameObject> popupList,float deltaTime) {
		if(popupList.get(0).atimer >= System.currentTimeMillis()) {
			for(int i=0;i<popupList.size();i++) {
				 popupList.get(i).scaley -= deltaTime*2.0f;  
				 popupList.get(i).scalex -= deltaTime*2.0f;  
			}
 	        return true;
	    } 

		popupList.clear();
		return false;
	}
	
	/////////////////////////////////////////////////////////////////////////
	// 팝업창 열기
	/////////////////////////////////////////////////////////////////
	public boolean openPopupAni(ArrayList<GameObject> popupList,float deltaTime) {
		if(popupList.get(0).current == 0) {
			return openStopPopupAni(popupList,deltaTime);
		} else if(popupList.get(0).current == 1) {
			return openUpDownPopupAni(popupList,deltaTime);
		} else if(popupList.get(0).current == 2) {
			return openLeftRightPopupAni(popupList,deltaTime);
		} else if(popupList.get(0).current == 3) {
			return openUpDownLeftRightPopupAni(popupList,deltaTime);
		}
		
		return false;
	 }
	
	// 팝업창 바로 열기
	public boolean openStopPopupAni(ArrayList<GameObject> popupList,float deltaTime) {
		for(int i=0;i<popupList.size();i++) {
			popupList.get(i).scalex = 1.0f;  
			popupList.get(i).scaley = 1.0f;  
		}
		
		return false;
	 }
	
	// 아래위로 팝업창열기
	public boolean openUpDownPopupAni(ArrayList<GameObject> popupList,float deltaTime) {
		// The limit is tested before growing, so the step that carries scaley past 1.0 still
		// returns true, and the next call snaps it to 1.0 and returns false; e.g. 0.98 plus
		// 2.0*0.016 gives 1.012, then 1.0.
		if(popupList.get(0).scaley > 1.0f)  {
			for(int i=0;i<popupList.size();i++) 
				 popupList.get(i).scaley = 1.0f;  
			return false;
	     }
	     
		 for(int i=0;i<popupList.size();i++) 
		     popupList.get(i).scaley += 2.0f*deltaTime;
	     return true;
	 }
	
	// 수평으로 팝업창 열기
	public boolean openLeftRightPopupAni(ArrayList<GameObject> popupList,float deltaTime) {
		if(popupList.get(0).scalex > 1.0f)  {
			for(int i=0;i<popupList.size();i++) 
				 popupList.get(i).scalex = 1.0f;  
			return false;
		 }
	    
		for(int i=0;i<popupList.size();i++) 
		   popupList.get(i).scalex += 2.0f*deltaTime;
	    return true;
	 }
	
	// 전방향으로 팝업창열기
	public boolean openUpDownLeftRightPopupAni(ArrayList<GameObject> popupList,float deltaTime) {
		if(popupList.get(0).scalex > 1.0f)  {
			for(int i=0;i<popupList.size();i++) {
				 popupList.get(i).scalex = 1.0f;  
				 popupList.get(i).scaley = 1.0f;  
			}
			return false;
	    }
		
	    for(int i=0;i<popupList.size();i++) {
		   popupList.get(i).scalex += deltaTime*2.0f;
		   popupList.get(i).scaley += deltaTime*2.0f;
	    }
	    return true;
	 }
	
	////////////////////////////////////////////////////////////////////////////////////
	// 엔딩 팝업창 열기 (투명도 증가)
	/////////////////////////////////////////////////////////////////////////////////////
    public boolean openEndingPopupAni(ArrayList<GameObject> popupList,float deltaTime) {
		// trans rises by deltaTime per call, so fading in from 0 takes deltas summing just past
		// 1.0, and it is then clamped to 1.0 the same way as the scale openers.
		if(popupList.get(0).trans > 1.0f)  {
			for(int i=0;i<popupList.size();i++) 
				 popupList.get(i).trans = 1.0f;  
			return false;
		 }
	     
		 for(int i=0;i<popupList.size();i++) 
		     popupList.get(i).trans += deltaTime;
	     return true;
	  }
	 
}
