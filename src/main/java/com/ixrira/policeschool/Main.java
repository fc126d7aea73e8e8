package com.ixrira.policeschool;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

/**
 * Builds the intro, sign-up and title screens and their popups from the intro and game UI sheets,
 * and animates the popups with PopupAni. The yes/no popups use the game UI's box (12), yes (14)
 * and no (13), as the other screens do.
 */
public class Main {
	private GameObject gameObject = null;
	private Sprite introSpr = null;
	private Sprite gameuiSpr = null;
	private PopupAni popupAni = new PopupAni();

	public Main(Sprite introSpr, Sprite gameuiSpr) {
		this.introSpr = introSpr;
		this.gameuiSpr = gameuiSpr;
	}

	/**
	 * Adds one object per motion, all at the screen centre.
	 */
	private void add(ArrayList<GameObject> list, Sprite spr, int... motions) {
		for (int motion : motions) {
			gameObject = new GameObject();
			gameObject.SetObject(spr, 0, 0, 225, 400, motion, 0);
			list.add(gameObject);
		}
	}

	// 인트로 로고
	public void makeIntroList(ArrayList<GameObject> introList) {
		add(introList, introSpr, 0);
	}

	// 회원가입: 배경, 타이틀, 구글+, 게스트
	public void makeSignUpList(ArrayList<GameObject> signupList) {
		add(signupList, introSpr, 1, 2, 3, 4);
	}

	// 메인: 배경, 새로하기, 이어하기, 만든사람, 엔딩리스트, 설정, 음소거, 공지
	public void makeMainList(ArrayList<GameObject> mainList) {
		add(mainList, introSpr, 5, 6, 7, 8, 9, 10, 11, 12);
	}

	// 만든사람 팝업: 창, 닫기
	public void makeMadeByList(ArrayList<GameObject> popupList) {
		add(popupList, introSpr, 13, 14);
		startPopup(popupList);
	}

	// 게스트 팝업: 창, 예, 아니오
	public void makeGuestList(ArrayList<GameObject> popupList) {
		add(popupList, gameuiSpr, 12, 14, 13);
		startPopup(popupList);
	}

	// 새로시작 팝업: 창, 예, 아니오
	public void makeNewStartList(ArrayList<GameObject> popupList) {
		add(popupList, gameuiSpr, 12, 14, 13);
		startPopup(popupList);
	}

	/**
	 * Popups open and close on both axes from scale 0.
	 */
	private void startPopup(ArrayList<GameObject> popupList) {
		popupList.get(0).current = 3;
		for (GameObject popup : popupList) {
			popup.scalex = popup.scaley = 0;
		}
	}

	// 팝업 뒤의 검은 화면
	public void makeBlackObject(GameObject blackObject) {
		blackObject.SetObject(introSpr, 0, 0, 225, 400, 15, 0);
		blackObject.trans = 0.6f;
	}

	public void closePopup(ArrayList<GameObject> popupList) {
		popupList.get(0).atimer = System.currentTimeMillis() + AINT.POPUP_TIME;
	}

	public boolean openMadeByPopupAni(ArrayList<GameObject> popupList, float deltaTime) {
		return popupAni.openPopupAni(popupList, deltaTime);
	}

	public boolean closeMadeByPopupAni(ArrayList<GameObject> popupList, float deltaTime) {
		return popupAni.closePopupAni(popupList, deltaTime);
	}

	public boolean openGuestPopupAni(ArrayList<GameObject> popupList, float deltaTime) {
		return popupAni.openPopupAni(popupList, deltaTime);
	}

	public boolean closeGuestPopupAni(ArrayList<GameObject> popupList, float deltaTime) {
		return popupAni.closePopupAni(popupList, deltaTime);
	}
}
