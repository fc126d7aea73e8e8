/*
 * Builds three groups of GameObjects from one sprite for the redeem screens: a code list of six, a
 * gold list of three and an input list of four. It also sends an invite code through KakaoLinkLib.
 * Each builder appends in a fixed order, so an object's index holds only if the list was empty
 * beforehand. Each call adds new objects rather than replacing old ones.
 */
package com.ixrira.policeschool;

import android.content.Context;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

///////////////////////////////////////////////////////////////////////////////////
// 친구초대 물품지급 처리부분
///////////////////////////////////////////////////////////////////////////////////
public class RedeemCode {
	/**
	 * Built from the Context passed to the constructor, which this class keeps nowhere else.
	 */
	private KakaoLinkLib KakaoLinkLib = null;                   // 카카오 API
	/**
	 * Scratch reference reused by every builder; each call leaves it pointing at the last object
	 * added, which is also in the caller's list.
	 */
	private GameObject gameObject = null;                       // 게임오브젝
	private Sprite redeemCodeSpr = null;                        // 스프라이트
	
	public RedeemCode(Context Context,Sprite redeemCodeSpr) {
		KakaoLinkLib = new KakaoLinkLib(Context);
		this.redeemCodeSpr = redeemCodeSpr;
	}
		
	////////////////////////////////////////////////////////////////////////////////////
	// 입력 코드 받기
	////////////////////////////////////////////////////////////////////////////////////
	public void makeRedeemCodeList(ArrayList<GameObject> redeemCodeList) {
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(redeemCodeSpr, 0, 0, 225, 400, 0,0);
		redeemCodeList.add(gameObject);
				
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(redeemCodeSpr, 0, 0, 410, 44, 6,0);
		redeemCodeList.add(gameObject);
				
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(redeemCodeSpr, 0, 0, 87, 163, 1,0);
		redeemCodeList.add(gameObject);
				
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(redeemCodeSpr, 0, 0, 242, 163, 2,0);
		redeemCodeList.add(gameObject);
				
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(redeemCodeSpr, 0, 0, 385, 143, 3,0);
		redeemCodeList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(redeemCodeSpr, 0, 0, 347, 104, 4,0);
		// This sixth object is the only one any builder adds with show set to false.
		gameObject.show = false;
		redeemCodeList.add(gameObject);
	}
	
	////////////////////////////////////////////////////////////////////////////////////
	// 입력 물품 받기
	////////////////////////////////////////////////////////////////////////////////////
	public void makeRedeemGoldList(ArrayList<GameObject> redeemGoldList) {
		// The sixth SetObject arguments here are 8, 6 and 9; the 6 and 9 recur in
		// makeRedeemInputList, and 6 also appears in makeRedeemCodeList.
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(redeemCodeSpr, 0, 0, 225, 314, 8,0);
		redeemGoldList.add(gameObject);
				
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(redeemCodeSpr, 0, 0, 350, 210, 6,0);
		redeemGoldList.add(gameObject);
				
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(redeemCodeSpr, 0, 0, 225, 368, 9,0);
		redeemGoldList.add(gameObject);		
	}
	
	////////////////////////////////////////////////////////////////////////////////////
	// 입력 지급 받기
	////////////////////////////////////////////////////////////////////////////////////
	public void makeRedeemInputList(ArrayList<GameObject> redeemInputList) {
		// The four objects take sixth arguments 10, 11, 6 and 9 in that order, so their indices
		// follow that sequence.
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(redeemCodeSpr, 0, 0, 225, 385, 10,0);
		redeemInputList.add(gameObject);
				
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(redeemCodeSpr, 0, 0, 225, 342, 11,0);
		redeemInputList.add(gameObject);
				
		gameObject = null;
	    gameObject = new GameObject();
		gameObject.SetObject(redeemCodeSpr, 0, 0, 380, 270, 6,0);
		redeemInputList.add(gameObject);
				
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(redeemCodeSpr, 0, 0, 225, 412, 9,0);
		redeemInputList.add(gameObject);
	}
	
	//////////////////////////////////////////////////////////////////////////////
	// 친구초대 코드 전송하기
	//////////////////////////////////////////////////////////////////////////////
	public void sendRedeemCode(String redeemCode) {
		// Same text and parameter string as RecommendProcess.sendRecommendCode: the code follows
		// the fixed message and also fills REDEEMCODE after FUNCTION=9.
		KakaoLinkLib.sendKakaoTalkLink("꽃미남 경찰학교에 오신 걸 환영합니다! 4명의 꽃미남 중 누가 가장 마음에 드시나요?\n친구 추천 코드 : " + redeemCode, "FUNCTION=" + 9+"&REDEEMCODE="+redeemCode);	
	}
	
}
