/*
 * Handles touch input for the recommendation screen, wraps Recommend for building and animating
 * its objects, and uses KakaoLinkLib to send an invite. PushButton is called with the current
 * screen mode. On press it only swaps button frames; on release it returns an action code, and the
 * caller decides what to build, open or close next.
 */
package com.ixrira.policeschool;

import android.content.Context;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

///////////////////////////////////////////////////////////////////////////////////
// 친구초대 관련 (추천, 전송, 리딤, 결과시나리오)
///////////////////////////////////////////////////////////////////////////////////
public class RecommendProcess {
	private KakaoLinkLib KakaoLinkLib = null;                   // 카카오 API
	private Recommend Recommend = null;                         // 추천코드 이미티콘
	private Context MainContext = null;                         // 메인컨텍스트
	private Sprite recommendSpr = null;                         // 추천코드 스프라이트 
	
	public RecommendProcess(Context Context,Sprite recommendSpr) {
		MainContext = Context;
		this.recommendSpr = recommendSpr;
	    Recommend = new Recommend(recommendSpr);
	    KakaoLinkLib = new KakaoLinkLib(Context);
	}
		
	///////////////////////////////////////////////////////////////////////////////////////////////////////
    // 버튼처리
	////////////////////////////////////////////////////////////////////////////////////////////////////////	
	public int PushButton(boolean Touch,int SELECT_NUMBER,int x,int y,ArrayList<GameObject> recommendList,ArrayList<GameObject> popupList) {
	  // Touch true is a press and always ends at -1. Touch false is a release that resets the
	  // frames and returns the code for the button under x,y, or -1 if no button is hit or
	  // SELECT_NUMBER matches no mode.
	  if(Touch) {
		  // Main mode needs at least five objects in recommendList, as makeRecommendList supplies;
		  // index 0 is never tested.
		  if(SELECT_NUMBER == ASCENE.SELECT_RECOMMEND_MAIN) {     // 메인
		      recommendList.get(1).frame = 0;
			  recommendList.get(2).frame = 0;
			  recommendList.get(3).frame = 0;
			  recommendList.get(4).frame = 0;
					
			  // The else-if chain lights only the first object hit, so where two overlap the lower
			  // index wins.
			  if(recommendList.get(1).CheckPos(x, y)) {
				  recommendList.get(1).frame = 1;
			  } else if(recommendList.get(2).CheckPos(x, y)) {
				  recommendList.get(2).frame = 1;
			  } else if(recommendList.get(3).CheckPos(x, y)) {
				  recommendList.get(3).frame = 1;
			  }  else if(recommendList.get(4).CheckPos(x, y)) {
				  recommendList.get(4).frame = 1;
			  } 			
		  } else if(SELECT_NUMBER == ASCENE.SELECT_RECOMMEND_CODE) {
			  // Code mode reads popupList indices 1 and 2, so it needs the three objects from
			  // makeCodePopup; money mode reads only index 1 of the two from makeMoneyPopup.
			  popupList.get(1).frame = 0;
			  popupList.get(2).frame = 0;
			  if(popupList.get(1).CheckPos(x, y)) {
				  popupList.get(1).frame = 1;
			  } else if(popupList.get(2).CheckPos(x, y)) {
				  popupList.get(2).frame = 1;
			  }
		  } else if(SELECT_NUMBER == ASCENE.SELECT_RECOMMEND_MONEY) {
			  popupList.get(1).frame = 0;
			  if(popupList.get(1).CheckPos(x, y)) {
				  popupList.get(1).frame = 1;
			  }
		  }
	 } else {
		if(SELECT_NUMBER == ASCENE.SELECT_RECOMMEND_MAIN) {
		  // Frames are reset before the hit test, so the pressed look clears on any release,
		  // whether inside a button or not.
		  recommendList.get(1).frame = 0;
		  recommendList.get(2).frame = 0;
		  recommendList.get(3).frame = 0;
		  recommendList.get(4).frame = 0;
					
		  if(recommendList.get(1).CheckPos(x, y)) {
			return ADO.RECOMMEND_CLOSE;
		  } else if(recommendList.get(2).CheckPos(x, y)) {
			return ADO.RECOMMEND_SEND;
		  } else if(recommendList.get(3).CheckPos(x, y)) {
			return ADO.RECOMMEND_CODE;
		  } else if(recommendList.get(4).CheckPos(x, y)) {
			return ADO.RECOMMEND_MONEY;
		  } 
		} else if(SELECT_NUMBER == ASCENE.SELECT_RECOMMEND_CODE) {
			 popupList.get(1).frame = 0;
			 popupList.get(2).frame = 0;
			 if(popupList.get(1).CheckPos(x, y)) {
				 return ADO.RECOMMEND_CODE_OK;
			  } else if(popupList.get(2).CheckPos(x, y)) {
				return ADO.RECOMMEND_CODE_CANCEL;
			  }
		 } else if(SELECT_NUMBER == ASCENE.SELECT_RECOMMEND_MONEY) {
			 popupList.get(1).frame = 0;
			 if(popupList.get(1).CheckPos(x, y)) {
				 return ADO.RECOMMEND_MONEY_OK;
			 }
		 }
	 }
	 
	 return -1;
   }
	
   //////////////////////////////////////////// 추천코드 이머티콘 처리 //////////////////////////////////
	
   public void makeRecommendList(ArrayList<GameObject> recommendList) {
	 Recommend.makeRecommendList(recommendList);
   }
	
   public void makeCodePopup(ArrayList<GameObject> popupList) {
	 Recommend.makeCodePopup(popupList);
   }
	
   public void makeMoneyPopup(ArrayList<GameObject> popupList) {
	 Recommend.makeMoneyPopup(popupList);
   }
   
   /**
    * The list is passed straight to Recommend, so the popup rules there apply to whatever list the
    * caller gives.
    */
   public boolean openPopupAni(ArrayList<GameObject> avatarList,float deltaTime) {
	   return Recommend.openPopupAni(avatarList,deltaTime);
   }
   
   public void closePopup(ArrayList<GameObject> avatarList) {
	   Recommend.closePopup(avatarList);
	}
   
   public boolean closePopupAni(ArrayList<GameObject> avatarList,float deltaTime) {
	   return Recommend.closePopupAni(avatarList,deltaTime);
   }
	
   //////////////////////////////////////////////////////////////////////////////
   // 친구초대 코드 전송하기
   //////////////////////////////////////////////////////////////////////////////
   public void sendRecommendCode(String redeemCode) {
	  // Sends a fixed invitation text ending with the code, plus the parameter string
	  // FUNCTION=9&REDEEMCODE= followed by the same code. This is the same text and string that
	  // RedeemCode.sendRedeemCode builds.
	  KakaoLinkLib.sendKakaoTalkLink("꽃미남 경찰학교에 오신 걸 환영합니다! 4명의 꽃미남 중 누가 가장 마음에 드시나요?\n친구 추천 코드 : " + redeemCode, "FUNCTION=" + 9+"&REDEEMCODE="+redeemCode);	
   }

}
