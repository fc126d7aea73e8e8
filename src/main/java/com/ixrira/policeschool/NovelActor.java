/*
 * Maps numeric speaker ids to display names and restyles the GameObjects in a caller-owned list so
 * the chosen actor's sprite, motion and expression frame appear. makeActorList appends the
 * objects, and changeActor later rewrites them in place by fixed index. For that reason the list
 * must be filled before changeActor runs. Other actors use slots 0 and 1, and the heroine uses
 * slots 2 and 4, so get() throws IndexOutOfBoundsException if those entries are missing. The
 * sprite sheets given to the constructor are the only shared state.
 */
package com.ixrira.policeschool;

import android.util.Log;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class NovelActor {
	
	/**
	 * Actor ids that changeActor compares against: HEROINE is 0 and each following letter is one
	 * higher, up to 14.
	 */
	private int HEROINE = 0;
	private int actorA = 1;
	private int actorB = 2;
	private int actorC = 3;
	private int actorD = 4;
	private int actorE = 5;
	private int actorF = 6;
	private int actorG = 7;
	private int actorH = 8;
	private int actorI = 9;
	private int actorJ = 10;
	private int actorK = 11;
	private int actorL = 12;
	private int actorM = 13;
	private int actorN = 14;
	
	/**
	 * Scratch reference reused for each object makeActorList builds; after the call it still
	 * points at the last one appended.
	 */
	private GameObject gameObject = null;
	
	/**
	 * Sheet use by the methods below: starring1Spr for A and B, starring2Spr for C, starring3Spr
	 * for D and N, starring4Spr for F, G and J to M, starring5Spr for E, H and I.
	 */
	private Sprite starring1Spr = null;
	private Sprite starring2Spr = null;
	private Sprite starring3Spr = null;
	private Sprite starring4Spr = null;
	private Sprite starring5Spr = null;
	/**
	 * Extra sheets: ids 1000 to 1010 draw from extra1Spr and ids 1011 to 1022 from extra2Spr.
	 */
	private Sprite extra1Spr = null;
	private Sprite extra2Spr = null;	
	
	
	/**
	 * Parameters are stored in order: the first five are the starring sheets and the last two are
	 * the extra sheets.
	 */
	public NovelActor(Sprite spr1, Sprite spr2, Sprite spr3, Sprite spr4, Sprite spr5, Sprite spr6, Sprite spr7){
		starring1Spr = spr1;
		starring2Spr = spr2;
		starring3Spr = spr3;
		starring4Spr = spr4;
		starring5Spr = spr5;
		extra1Spr = spr6;
		extra1Spr = spr6;
		extra2Spr = spr7;
	}
	
	/**
	 * Appends two new objects to the end of dataList, both built with identical SetObject
	 * arguments. They become the slots 0 and 1 that the change methods address only if the list
	 * was empty beforehand.
	 */
	public void makeActorList(ArrayList<GameObject> dataList){
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(starring1Spr, 0, 0.0f, 225.0f, 800.0f, 0, 0);
		dataList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(starring1Spr, 0, 0.0f, 225.0f, 800.0f, 0, 0);
		dataList.add(gameObject);
	}
	
	/**
	 * Ids 1 to 7 match the starring ids changeActor dispatches, and 1000 to 1022 match the
	 * changeExtraBody branches. Id 0 takes the game's name from GameMain. Ids 100 to 105 give
	 * short fixed strings, two of them empty, and any other id falls through to the empty string.
	 */
	public String showName(int num){
		String showName = "";
		
		if(num == 0){
			showName = GameMain.GAME_NAME;
		}else if(num == 1){
			showName = "에이든";
		}else if(num == 2){
			showName = "팬텀";
		}else if(num == 3){
			showName = "이안";
		}else if(num == 4){
			showName = "크리스티안센";
		}else if(num == 5){
			showName = "던컨";
		}else if(num == 6){
			showName = "윌리엄";
		}else if(num == 7){
			showName = "조지아";
		}else if(num == 100){
			showName = "n";
		}else if(num == 101){
			showName = "?";
		}else if(num == 102){
			showName = "??";
		}else if(num == 103){
			showName = "???";
		}else if(num == 104){
			showName = "";
		}else if(num == 105){
			showName = "";
		}else if(num == 1000){
			showName = "가면남1";
		}else if(num == 1001){
			showName = "가면남2";
		}else if(num == 1002){
			showName = "경비병";
		}else if(num == 1003){
			showName = "경찰1";
		}else if(num == 1004){
			showName = "경찰2";
		}else if(num == 1005){
			showName = "경찰들";
		}else if(num == 1006){
			showName = "군장1";
		}else if(num == 1007){
			showName = "군장2";
		}else if(num == 1008){
			showName = "군인들";
		}else if(num == 1009){
			showName = "근위병";
		}else if(num == 1010){
			showName = "껄떡남";
		}else if(num == 1011){
			showName = "문지기";
		}else if(num == 1012){
			showName = "선생님1";
		}else if(num == 1013){
			showName = "의문의 남자";
		}else if(num == 1014){
			showName = "의사";
		}else if(num == 1015){
			showName = "제조사";
		}else if(num == 1016){
			showName = "쥐";
		}else if(num == 1017){
			showName = "학생들";
		}else if(num == 1018){
			showName = "페르난도";
		}else if(num == 1019){
			showName = "배달부";
		}else if(num == 1020){
			showName = "쪽지";
		}else if(num == 1021){
			showName = "가면남3";
		}else if(num == 1022){
			showName = "점원";
		}
		return showName;
	}
	
	/**
	 * Ids 0 to 7 go to their own method. Any other id, including 8 to 14, goes to changeExtraBody,
	 * which receives the actor id as its first argument and ignores face. For example,
	 * changeActor(3, 1005, list) shows extra1Spr motion 5. A face of -1, or actor 90 or 91, leaves
	 * every object as it was.
	 */
	public void changeActor(int face, int actor, ArrayList<GameObject> dataList) {
		// Logged at warning level on every call, including calls that change nothing.
		Log.w("NOVELACTOR", "ACTOR : " + actor);
		if (face == -1 || actor == 90 || actor == 91) {
			// 변경 없음
		} else if (actor == HEROINE ) {
			changeHeroineFace(face, dataList);
		} else if (actor == actorA) {
			changeAFace(face, dataList);
		} else if (actor == actorB) {
			changeBFace(face, dataList);
		} else if (actor == actorC) {
			changeCFace(face, dataList);
		} else if (actor == actorD) {
			changeDFace(face, dataList);
		} else if (actor == actorE) {
			changeEFace(face, dataList);
		} else if (actor == actorF) {
			changeFFace(face, dataList);
		} else if (actor == actorG) {
			changeGFace(face, dataList);
		} else {
			changeExtraBody(actor, dataList);
		}
	}
	
	//==============================================================================
	// MAIN STARRING	
	//==============================================================================
	
	///////////////////히로인
	public void changeHeroineFace(int face, ArrayList<GameObject> dataList) {
		// Slot 2's frame takes the face number directly.
		dataList.get(2).frame = face;
		// Slot 4 switches to motion 6 only for face 8. Any other face copies slot 4's current
		// field back into motion, which undoes an earlier face 8.
		if (face == 8) {
			dataList.get(4).motion = 6;
		} else {
			dataList.get(4).motion = dataList.get(4).current;
		}
	}
	
	///////////////////에이든
	public void changeAFace(int face, ArrayList<GameObject> dataList) {
		// Scale is reset to 1 because changeExtraBody leaves slot 0 at 2.0. Both slots share one
		// x/y so that the two layers line up.
		dataList.get(0).scalex = 1.0f;//목 또는 머리카락
		dataList.get(0).scaley = 1.0f;//목 또는 머리카락
		dataList.get(0).x = 169f;
		dataList.get(1).x = 169f;
		dataList.get(0).y = 800.0f;//목 또는 머리카락
		dataList.get(1).y = 800.0f;//얼굴
		// A positive face uses motion 0 for slot 0. Face 0, or a negative face from a direct call,
		// uses motion 1. For example, face 3 gives slot 0 motion 0 and slot 1 frame 3.
		if (face > 0) {
			dataList.get(0).pattern = starring1Spr;
			dataList.get(0).motion = 0;
			dataList.get(0).show = true;//목 또는 머리카락
		} else {
			dataList.get(0).pattern = starring1Spr;
			dataList.get(0).motion = 1;
			dataList.get(0).show = true;//목 또는 머리카락
		}
		dataList.get(1).pattern = starring1Spr;
		dataList.get(1).motion = 2;//몸
		dataList.get(1).frame = face;//몸 표정 프레임
		dataList.get(1).show = true;//몸
	}

	///////////////////팬텀
	public void changeBFace(int face, ArrayList<GameObject> dataList) {		
		// Slot 0 always uses motion 3 whatever the face, so only slot 1's frame follows the
		// expression.
		dataList.get(0).scalex = 1.0f;
		dataList.get(0).scaley = 1.0f;
		dataList.get(0).x = 225f;
		dataList.get(1).x = 225f;
		dataList.get(0).y = 850.0f;
		dataList.get(1).y = 850.0f;
		dataList.get(0).pattern = starring1Spr;
		dataList.get(0).motion = 3;//코트와 팔 모션
		dataList.get(0).show = true;
		dataList.get(1).pattern = starring1Spr;
		dataList.get(1).motion = 4;//몸
		dataList.get(1).frame = face;//몸 표정 프레임		
		dataList.get(1).show = true;
	}
	
	///////////////////////////////////////이안
	public void changeCFace(int face, ArrayList<GameObject> dataList) {
		// Same layout as A but uses starring2Spr at x 160, y 850.
		dataList.get(0).scalex = 1.0f;//목 또는 머리카락
		dataList.get(0).scaley = 1.0f;//목 또는 머리카락
		dataList.get(0).x = 160.0f;
		dataList.get(1).x = 160.0f;
		dataList.get(0).y = 850.0f;//목 또는 머리카락
		dataList.get(1).y = 850.0f;//얼굴
		if (face > 0) {
			dataList.get(0).pattern = starring2Spr;
			dataList.get(0).motion = 0;
			dataList.get(0).show = true;//목 또는 머리카락																		
		} else {
			dataList.get(0).pattern = starring2Spr;
			dataList.get(0).motion = 1;
			dataList.get(0).show = true;//목 또는 머리카락																
		}
		dataList.get(1).pattern = starring2Spr;
		dataList.get(1).motion = 2;//몸
		dataList.get(1).frame = face;//몸 표정 프레임
		dataList.get(1).show = true;//몸
	}
	
	///////////////////////////////////////크리스티안센
	public void changeDFace(int face, ArrayList<GameObject> dataList) {
		// Same slot layout as C but uses starring3Spr, centred at x 225.
		dataList.get(0).scalex = 1.0f;//목 또는 머리카락
		dataList.get(0).scaley = 1.0f;//목 또는 머리카락
		dataList.get(0).x = 225.0f;
		dataList.get(1).x = 225.0f;
		dataList.get(0).y = 850.0f;//목 또는 머리카락
		dataList.get(1).y = 850.0f;//얼굴
		if (face > 0) {
			dataList.get(0).pattern = starring3Spr;
			dataList.get(0).motion = 0;
			dataList.get(0).show = true;//목 또는 머리카락
		} else {
			dataList.get(0).pattern = starring3Spr;
			dataList.get(0).motion = 1;
			dataList.get(0).show = true;//목 또는 머리카락
		}
		// Any other face passes through unchanged. For example, face 2 draws frame 1 and face 3
		// draws frame 3.
		int renewFace = face;// 표정 2는 표정 1 프레임으로 표시
		if (face == 2) {
			renewFace = 1;
		}
		dataList.get(1).pattern = starring3Spr;
		dataList.get(1).motion = 2;//몸
		dataList.get(1).frame = renewFace;//몸 표정 프레임
		dataList.get(1).show = true;//몸
	}
	
	///////////////////////////////////////던컨
	public void changeEFace(int face, ArrayList<GameObject> dataList) {
		// Slot 0 always uses motion 0 here; only the frame on slot 1's motion 1 follows the face.
		dataList.get(0).scalex = 1.0f;//목 또는 머리카락
		dataList.get(0).scaley = 1.0f;//목 또는 머리카락
		dataList.get(0).x = 225.0f;
		dataList.get(1).x = 225.0f;
		dataList.get(0).y = 850.0f;//목 또는 머리카락
		dataList.get(1).y = 850.0f;//얼굴
		dataList.get(0).pattern = starring5Spr;
		dataList.get(0).motion = 0;
		dataList.get(0).show = true;//목 또는 머리카락
		
		dataList.get(1).pattern = starring5Spr;
		dataList.get(1).motion = 1;//몸
		dataList.get(1).frame = face;//몸 표정 프레임
		dataList.get(1).show = true;//몸
	}
	
	///////////////////////////////////////윌리엄
	public void changeFFace(int face, ArrayList<GameObject> dataList) {
		// Uses motions 3 and 4 of starring4Spr. G uses motions 0 to 2 of the same sheet.
		dataList.get(0).scalex = 1.0f;//목 또는 머리카락
		dataList.get(0).scaley = 1.0f;//목 또는 머리카락
		dataList.get(0).x = 159f;
		dataList.get(1).x = 159f;
		dataList.get(0).y = 850.0f;//목 또는 머리카락
		dataList.get(1).y = 850.0f;//얼굴
		dataList.get(0).pattern = starring4Spr;
		dataList.get(0).motion = 3;
		dataList.get(0).show = true;//팔과 소품
		
		dataList.get(1).pattern = starring4Spr;
		dataList.get(1).motion = 4;//몸
		dataList.get(1).frame = face;//몸 표정 프레임
		dataList.get(1).show = true;//몸
	}
	
	///////////////////////////////////////조지아
	public void changeGFace(int face, ArrayList<GameObject> dataList) {
		// Same branching as A: a positive face gives slot 0 motion 0, otherwise motion 1, with
		// starring4Spr placed at x 113, y 800.
		dataList.get(0).scalex = 1.0f;//목 또는 머리카락
		dataList.get(0).scaley = 1.0f;//목 또는 머리카락
		dataList.get(0).x = 113.0f;
		dataList.get(1).x = 113.0f;
		dataList.get(0).y = 800.0f;//목 또는 머리카락
		dataList.get(1).y = 800.0f;//얼굴
		if (face > 0) {
			dataList.get(0).pattern = starring4Spr;
			dataList.get(0).motion = 0;
			dataList.get(0).show = true;//목 또는 머리카락																
		} else {
			dataList.get(0).pattern = starring4Spr;
			dataList.get(0).motion = 1;
			dataList.get(0).show = true;//목 또는 머리카락	
		}
		dataList.get(1).pattern = starring4Spr;
		dataList.get(1).motion = 2;//몸
		dataList.get(1).frame = face;//몸 표정 프레임
		dataList.get(1).show = true;//몸
	}
	
	/**
	 * Sets only slot 0's y and scale, so both slots keep whatever x, and slot 1 whatever y, an
	 * earlier call left.
	 */
	public void changeHFace(int face, ArrayList<GameObject> dataList) {
		dataList.get(0).y = 850.0f;//목 또는 머리카락
		
		dataList.get(0).scalex = 1.0f;//목
		dataList.get(0).scaley = 1.0f;//목
		dataList.get(0).pattern = starring5Spr;
		dataList.get(0).motion = 2;
		dataList.get(0).show = true;//소품
		
		dataList.get(1).pattern = starring5Spr;
		dataList.get(1).motion = 3;//몸
		dataList.get(1).frame = face;//몸 표정 프레임
		dataList.get(1).show = true;//몸
	}
	
	/**
	 * Same steps as H, using motions 4 and 5 of starring5Spr.
	 */
	public void changeIFace(int face, ArrayList<GameObject> dataList) {
		dataList.get(0).y = 850.0f;//목 또는 머리카락
		
		dataList.get(0).scalex = 1.0f;//목
		dataList.get(0).scaley = 1.0f;//목
		dataList.get(0).pattern = starring5Spr;
		dataList.get(0).motion = 4;
		dataList.get(0).show = true;//소품
		
		dataList.get(1).pattern = starring5Spr;
		dataList.get(1).motion = 5;//몸
		dataList.get(1).frame = face;//몸 표정 프레임
		dataList.get(1).show = true;//몸
	}
	
	/**
	 * Same steps as H, using motions 0 and 1 of starring4Spr.
	 */
	public void changeJFace(int face, ArrayList<GameObject> dataList) {
		dataList.get(0).y = 850.0f;//목 또는 머리카락
		
		dataList.get(0).scalex = 1.0f;//목
		dataList.get(0).scaley = 1.0f;//목
		dataList.get(0).pattern = starring4Spr;
		dataList.get(0).motion = 0;
		dataList.get(0).show = true;//소품
		
		dataList.get(1).pattern = starring4Spr;
		dataList.get(1).motion = 1;//몸
		dataList.get(1).frame = face;//몸 표정 프레임
		dataList.get(1).show = true;//몸
	}

	/**
	 * Same steps as H, using motions 2 and 3 of starring4Spr.
	 */
	public void changeKFace(int face, ArrayList<GameObject> dataList) {
		dataList.get(0).y = 850.0f;//목 또는 머리카락
		
		dataList.get(0).scalex = 1.0f;//목
		dataList.get(0).scaley = 1.0f;//목
		dataList.get(0).pattern = starring4Spr;
		dataList.get(0).motion = 2;
		dataList.get(0).show = true;//소품
		
		dataList.get(1).pattern = starring4Spr;
		dataList.get(1).motion = 3;//몸
		dataList.get(1).frame = face;//몸 표정 프레임
		dataList.get(1).show = true;//몸
	}
	
	/**
	 * Same steps as H, using motions 4 and 5 of starring4Spr.
	 */
	public void changeLFace(int face, ArrayList<GameObject> dataList) {
		dataList.get(0).y = 850.0f;//목 또는 머리카락
		
		dataList.get(0).scalex = 1.0f;//목
		dataList.get(0).scaley = 1.0f;//목
		dataList.get(0).pattern = starring4Spr;
		dataList.get(0).motion = 4;
		dataList.get(0).show = true;//소품
		
		dataList.get(1).pattern = starring4Spr;
		dataList.get(1).motion = 5;//몸
		dataList.get(1).frame = face;//몸 표정 프레임
		dataList.get(1).show = true;//몸
	}
	
	/**
	 * Same steps as H, using motions 6 and 7 of starring4Spr.
	 */
	public void changeMFace(int face, ArrayList<GameObject> dataList) {
		dataList.get(0).y = 850.0f;//목 또는 머리카락
		
		dataList.get(0).scalex = 1.0f;//목
		dataList.get(0).scaley = 1.0f;//목
		dataList.get(0).pattern = starring4Spr;
		dataList.get(0).motion = 6;
		dataList.get(0).show = true;//소품
		
		dataList.get(1).pattern = starring4Spr;
		dataList.get(1).motion = 7;//몸
		dataList.get(1).frame = face;//몸 표정 프레임
		dataList.get(1).show = true;//몸
	}

	/**
	 * Same steps as H, using motions 4 and 5 of starring3Spr.
	 */
	public void changeNFace(int face, ArrayList<GameObject> dataList) {
		dataList.get(0).y = 850.0f;//목 또는 머리카락
		
		dataList.get(0).scalex = 1.0f;//목
		dataList.get(0).scaley = 1.0f;//목
		dataList.get(0).pattern = starring3Spr;
		dataList.get(0).motion = 4;
		dataList.get(0).show = true;//소품
		
		dataList.get(1).pattern = starring3Spr;
		dataList.get(1).motion = 5;//몸
		dataList.get(1).frame = face;//몸 표정 프레임
		dataList.get(1).show = true;//몸
	}
	
	//==============================================================================
	// EXTRA
	//==============================================================================
	
	public void changeExtraBody(int face, ArrayList<GameObject> dataList) {
		// Ids from 1000 upward show only slot 0 at double scale. The motion is the id minus 1000
		// on extra1Spr up to 1010, then the id minus 1011 on extra2Spr. For example, 1015 gives
		// extra2Spr motion 4. Ids above 1022 show slot 0 at double scale but keep its previous
		// pattern and motion.
		if (face >= 1000) {
			dataList.get(0).show = true;//몸
			// This scale stays on slot 0 until a starring method resets it to 1.
			dataList.get(0).scalex = 2.0f;
			dataList.get(0).scaley = 2.0f;
			// Extras are drawn from one object, so slot 1 is hidden. The starring methods set it
			// visible again.
			dataList.get(1).show = false;//몸
			
			dataList.get(0).x = 225.0f;//몸
			dataList.get(1).x = 225.0f;//몸
			dataList.get(0).y = 850.0f;//몸
			dataList.get(1).y = 850.0f;//몸
			if (face == 1000) {// 가면남1
				dataList.get(0).pattern = extra1Spr;
				dataList.get(0).motion = 0;
			} else if (face == 1001) {// 가면남2
				dataList.get(0).pattern = extra1Spr;
				dataList.get(0).motion = 1;
			} else if (face == 1002) {// 경비병
				dataList.get(0).pattern = extra1Spr;
				dataList.get(0).motion = 2;
			} else if (face == 1003) {// 경찰1
				dataList.get(0).pattern = extra1Spr;
				dataList.get(0).motion = 3;
			} else if (face == 1004) {// 경찰2
				dataList.get(0).pattern = extra1Spr;
				dataList.get(0).motion = 4;
			} else if (face == 1005) {// 경찰들
				dataList.get(0).pattern = extra1Spr;
				dataList.get(0).motion = 5;
			} else if (face == 1006) {// 군장1
				dataList.get(0).pattern = extra1Spr;
				dataList.get(0).motion = 6;
			} else if (face == 1007) {// 군장2
				dataList.get(0).pattern = extra1Spr;
				dataList.get(0).motion = 7;
			} else if (face == 1008) {// 군인들
				dataList.get(0).pattern = extra1Spr;
				dataList.get(0).motion = 8;
			} else if (face == 1009) {// 근위병
				dataList.get(0).pattern = extra1Spr;
				dataList.get(0).motion = 9;
			} else if (face == 1010) {// 껄떡남
				dataList.get(0).pattern = extra1Spr;
				dataList.get(0).motion = 10;
				
			} else if (face == 1011) {// 문지기
				dataList.get(0).pattern = extra2Spr;
				dataList.get(0).motion = 0;
			} else if (face == 1012) {// 선생님1
				dataList.get(0).pattern = extra2Spr;
				dataList.get(0).motion = 1;
			} else if (face == 1013) {// 의문의 남자
				dataList.get(0).pattern = extra2Spr;
				dataList.get(0).motion = 2;
			} else if (face == 1014) {// 의사
				dataList.get(0).pattern = extra2Spr;
				dataList.get(0).motion = 3;
			} else if (face == 1015) {// 제조사
				dataList.get(0).pattern = extra2Spr;
				dataList.get(0).motion = 4;
			} else if (face == 1016) {// 쥐
				dataList.get(0).pattern = extra2Spr;
				dataList.get(0).motion = 5;
			} else if (face == 1017) {// 학생들
				dataList.get(0).pattern = extra2Spr;
				dataList.get(0).motion = 6;
			} else if (face == 1018) {// 페르난도
				dataList.get(0).pattern = extra2Spr;
				dataList.get(0).motion = 7;
			} else if (face == 1019) {// 배달부
				dataList.get(0).pattern = extra2Spr;
				dataList.get(0).motion = 8;
			} else if (face == 1020) {// 쪽지
				dataList.get(0).pattern = extra2Spr;
				dataList.get(0).motion = 9;
			} else if (face == 1021) {// 가면남3
				dataList.get(0).pattern = extra2Spr;
				dataList.get(0).motion = 10;
			} else if (face == 1022) {// 점원
				dataList.get(0).pattern = extra2Spr;
				dataList.get(0).motion = 11;
			}
		} else {
			// Ids below 1000 that reach here, such as 8 or 100, hide both slots so no actor is
			// drawn.
			dataList.get(0).show = false;//몸
			dataList.get(1).show = false;//몸
		}
	}
}
