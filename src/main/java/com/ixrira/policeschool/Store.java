/*
 * Builds and updates the display objects of a store screen from two sprites handed to the
 * constructor. The make methods append objects in a fixed order to lists the caller owns. The
 * change, check, hide and show methods then reach into those same lists by fixed index, so each
 * list must first be built by its matching make method and keep that order. Purchase state is read
 * from the digits of GameMain.GAME_BUY_A to GAME_BUY_D, and wear state from other GameMain fields.
 * ASCENE constants pick which store category a call works on.
 */
package com.ixrira.policeschool;

import android.util.Log;

import bradeto.engine.lib.ButtonObject;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class Store{
	/**
	 * Scratch reference reused by every make method; each step points it at a fresh object, so
	 * objects already added to a list are not affected when it is reassigned.
	 */
	private GameObject gameObject = null;
	/**
	 * Scratch reference used the same way as gameObject, but for the buttons built in
	 * makePointBar.
	 */
	private ButtonObject buttonObject = null;

	private Sprite itemshop1Spr = null;
	private Sprite gameuiSpr = null;

	/**
	 * Keeps both sprites for every object the make methods create; changeThumb also assigns
	 * itemshop1Spr back onto the first three mid-list slots.
	 */
	public Store(Sprite gameuiSpr, Sprite itemshop1Spr) {
		this.itemshop1Spr = itemshop1Spr;
		this.gameuiSpr = gameuiSpr;
	}

	/**
	 * Appends three objects; the first two use gameuiSpr and the last uses itemshop1Spr, so list
	 * order follows creation order.
	 */
	public void makeStoreTopList(ArrayList<GameObject> storeTopList){
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(gameuiSpr, 0, 0,225f, 400f , 0, 0);
		storeTopList.add(gameObject);

		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(gameuiSpr, 0, 0,225f, 400f , 19, 0);
		storeTopList.add(gameObject);

		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0,225f, 400f , 3, 0);
		storeTopList.add(gameObject);
	}

	/**
	 * Appends six objects: three from gameuiSpr, then three from itemshop1Spr.
	 */
	public void makeStoreBottomList(ArrayList<GameObject> storeBottomList){
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(gameuiSpr, 0, 0,225f, 400f , 1, 0);
		storeBottomList.add(gameObject);

		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(gameuiSpr, 0, 0,225f, 400f , 2, 0);
		storeBottomList.add(gameObject);

		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(gameuiSpr, 0, 0,225f, 400f , 3, 0);
		storeBottomList.add(gameObject);

		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0,225f, 400f , 0, 0);
		storeBottomList.add(gameObject);

		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0,225f, 400f , 1, 0);
		storeBottomList.add(gameObject);

		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0,225f, 400f , 2, 0);
		storeBottomList.add(gameObject);

	}

	/**
	 * Appends five objects; the first starts hidden, and the last three get current values 0, 1
	 * and 1.
	 */
	public void makeStoreCategoryList(ArrayList<GameObject> storeCategoryList){
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0,225f, 400f , 4, 0);
		gameObject.show = false;
		storeCategoryList.add(gameObject);

		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0,225f, 400f , 5, 0);
		storeCategoryList.add(gameObject);

		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0,225f, 400f , 6, 0);
		gameObject.current = 0;
		storeCategoryList.add(gameObject);

		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0,225f, 400f , 7, 1);
		gameObject.current = 1;
		storeCategoryList.add(gameObject);

		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0,225f, 400f , 8, 1);
		gameObject.current = 1;
		storeCategoryList.add(gameObject);
	}

	/**
	 * Fixes the index layout the other methods depend on: slots 0 to 2 are what changeThumb
	 * updates; 3 to 5 (hidden) are what checkWearItemMark can show; 6 to 8 (hidden) are toggled by
	 * changeBuyBtn; 9 to 11 get their motion from changeBuyBtn and changeWearBtn; 12 to 14
	 * (hidden) are shown by changeWearBtn. Adding or reordering entries here shifts every one of
	 * those indices.
	 */
	public void makeStoreMidList(ArrayList<GameObject> storeMidList){
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0, 96f, 716f , 31, 0);
		storeMidList.add(gameObject);

		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0, 225f, 716f , 32, 0);
		storeMidList.add(gameObject);

		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0, 354f, 716f , 33, 0);
		storeMidList.add(gameObject);
		
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0, 96f, 716f , 29, 0);
		gameObject.show = false;
		storeMidList.add(gameObject);
		
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0, 225f, 716f , 29, 0);
		gameObject.show = false;
		storeMidList.add(gameObject);
		
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0, 354f, 716f , 29, 0);
		gameObject.show = false;
		storeMidList.add(gameObject);
		
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0, 96f, 716f , 28, 0);
		gameObject.show = false;
		storeMidList.add(gameObject);
		
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0, 225f, 716f , 28, 0);
		gameObject.show = false;
		storeMidList.add(gameObject);
		
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0, 354f, 716f , 28, 0);
		gameObject.show = false;
		storeMidList.add(gameObject);
		
		////////////////////////////PAY ICON///////////////////////////////////
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0, 96f, 716f , 19, 0);
		storeMidList.add(gameObject);
		
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0, 225f, 716f , 19, 0);
		storeMidList.add(gameObject);
		
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0, 354f, 716f , 19, 0);
		storeMidList.add(gameObject);
		
		// Slots 12 to 14 start hidden; changeWearBtn hides all three first and then shows at most
		// one of them.
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0, 96f, 716f , 30, 0);
		gameObject.show = false;
		storeMidList.add(gameObject);
		
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0, 225f, 716f , 30, 0);
		gameObject.show = false;
		storeMidList.add(gameObject);
		
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(itemshop1Spr, 0, 0, 354f, 716f , 30, 0);	
		gameObject.show = false;
		storeMidList.add(gameObject);
		
	}
	
	/**
	 * Appends four buttons that differ only in the last SetButton argument, 20 to 23; each starts
	 * with energy 100.
	 */
	public void makePointBar(ArrayList<ButtonObject> pointBarList){
		buttonObject = null; buttonObject = new ButtonObject();
		buttonObject.SetButton(gameuiSpr, 5, 0, 225f, 400f , 20);
		buttonObject.energy = 100f;
		pointBarList.add(buttonObject);
		
		buttonObject = null; buttonObject = new ButtonObject();
		buttonObject.SetButton(gameuiSpr, 5, 0, 225f, 400f , 21);
		buttonObject.energy = 100f;
		pointBarList.add(buttonObject);
		
		buttonObject = null; buttonObject = new ButtonObject();
		buttonObject.SetButton(gameuiSpr, 5, 0, 225f, 400f , 22);
		buttonObject.energy = 100f;
		pointBarList.add(buttonObject);
		
		buttonObject = null; buttonObject = new ButtonObject();
		buttonObject.SetButton(gameuiSpr, 5, 0, 225f, 400f , 23);
		buttonObject.energy = 100f;
		pointBarList.add(buttonObject);
	}
	
	/**
	 * Turns the owned state of the three visible items into slot motions and visibility.
	 * CHANGE_THUMB is the index of the first visible item, so CHANGE_THUMB + 2 must stay inside
	 * the category array. A category with no branch here leaves the list unchanged.
	 */
	public void changeBuyBtn(int SELECT_NUMBER, int CHANGE_THUMB, ArrayList<GameObject> storeMidList){
		if(SELECT_NUMBER == ASCENE.SELECT_STORE_DRESS){
			// Dress ownership is GAME_BUY_x divided by 100000, one entry per field. For example,
			// 120340 gives 1.
			int[] BUY_DRESS = {GameMain.GAME_BUY_A / 100000, GameMain.GAME_BUY_B / 100000, GameMain.GAME_BUY_C / 100000, GameMain.GAME_BUY_D / 100000};
			
			// Normalizes any positive count to 1, so the motion arithmetic below only ever adds 0
			// or a single step.
			for(int i = 0; i < BUY_DRESS.length; i++){
				if(BUY_DRESS[i] > 0){
					BUY_DRESS[i] = 1;
				}
			}
			
			// An owned item gives motion 19 + 4 = 23, an unowned one 19.
			storeMidList.get(9).motion = 19 + (BUY_DRESS[CHANGE_THUMB] * 4);
			storeMidList.get(10).motion = 19 + (BUY_DRESS[CHANGE_THUMB+1] * 4);
			storeMidList.get(11).motion = 19 + (BUY_DRESS[CHANGE_THUMB+2] * 4);
			
			storeMidList.get(6).motion = 27;
			storeMidList.get(7).motion = 27;
			storeMidList.get(8).motion = 27;
			
			// The slot 6 to 8 overlay is shown only over items not owned, since it needs an entry
			// of exactly 0.
			storeMidList.get(6).show = BUY_DRESS[CHANGE_THUMB] == 0;
			storeMidList.get(7).show = BUY_DRESS[CHANGE_THUMB+1] == 0;
			storeMidList.get(8).show = BUY_DRESS[CHANGE_THUMB+2] == 0;
			
		}else if(SELECT_NUMBER == ASCENE.SELECT_STORE_HAIR){
			// Three digits per field: ten-thousands, thousands and hundreds. For 120340 these are
			// 20340/10000 = 2, 340/1000 = 0 and 340/100 = 3, which normalize to 1, 0, 1. Twelve
			// entries allow CHANGE_THUMB from 0 to 9.
			int[] BUY_HAIR = {
					GameMain.GAME_BUY_A % 100000 / 10000,	GameMain.GAME_BUY_A % 10000 / 1000,	GameMain.GAME_BUY_A % 1000 / 100,
					GameMain.GAME_BUY_B % 100000 / 10000,	GameMain.GAME_BUY_B % 10000 / 1000,	GameMain.GAME_BUY_B % 1000 / 100,
					GameMain.GAME_BUY_C % 100000 / 10000,	GameMain.GAME_BUY_C % 10000 / 1000,	GameMain.GAME_BUY_C % 1000 / 100,
					GameMain.GAME_BUY_D % 100000 / 10000,	GameMain.GAME_BUY_D % 10000 / 1000,	GameMain.GAME_BUY_D % 1000 / 100};
			
			for(int i = 0; i < BUY_HAIR.length; i++){
				if(BUY_HAIR[i] > 0){
					BUY_HAIR[i] = 1;
				}
			}
			
			Log.w("STORE","BUY_HAIR[CHANGE_THUMB] : " + BUY_HAIR[CHANGE_THUMB]);
			Log.w("STORE","BUY_HAIR[CHANGE_THUMB + 1] : " + BUY_HAIR[CHANGE_THUMB+1]);
			Log.w("STORE","BUY_HAIR[CHANGE_THUMB + 2] : " + BUY_HAIR[CHANGE_THUMB+2]);
			
			// An owned item gives 20 + 3 = 23, the same value as the dress branch.
			storeMidList.get(9).motion = 20 + (BUY_HAIR[CHANGE_THUMB] * 3);
			storeMidList.get(10).motion = 20 + (BUY_HAIR[CHANGE_THUMB+1] * 3);
			storeMidList.get(11).motion = 20 + (BUY_HAIR[CHANGE_THUMB+2] * 3);
			
			storeMidList.get(6).motion = 26;
			storeMidList.get(7).motion = 26;
			storeMidList.get(8).motion = 26;	
			
			storeMidList.get(6).show = BUY_HAIR[CHANGE_THUMB] == 0;
			storeMidList.get(7).show = BUY_HAIR[CHANGE_THUMB+1] == 0;
			storeMidList.get(8).show = BUY_HAIR[CHANGE_THUMB+2] == 0;			
			
		}else if(SELECT_NUMBER == ASCENE.SELECT_STORE_ACC){
			// The tens digit of each field, plus the units digit of D, makes five entries. For
			// 120340 the tens digit is 40/10 = 4. CHANGE_THUMB can be at most 2 here.
			int[] BUY_ACC = {GameMain.GAME_BUY_A % 100 / 10,	GameMain.GAME_BUY_B % 100 / 10,	GameMain.GAME_BUY_C % 100 / 10,	GameMain.GAME_BUY_D % 100 /10, GameMain.GAME_BUY_D % 10};

			for(int i = 0; i < BUY_ACC.length; i++){
				if(BUY_ACC[i] > 0){
					BUY_ACC[i] = 1;
				}
			}
			
			// An owned item again gives 21 + 2 = 23.
			storeMidList.get(9).motion = 21 + (BUY_ACC[CHANGE_THUMB] * 2);
			storeMidList.get(10).motion = 21 + (BUY_ACC[CHANGE_THUMB+1] * 2);
			storeMidList.get(11).motion = 21 + (BUY_ACC[CHANGE_THUMB+2] * 2);	
			
			storeMidList.get(6).motion = 25;
			storeMidList.get(7).motion = 25;
			storeMidList.get(8).motion = 25;	
		
			storeMidList.get(6).show = BUY_ACC[CHANGE_THUMB] == 0;
			storeMidList.get(7).show = BUY_ACC[CHANGE_THUMB+1] == 0;
			storeMidList.get(8).show = BUY_ACC[CHANGE_THUMB+2] == 0;				
			
		}
	}
	
	/**
	 * Because changeBuyBtn resets the motion of slots 9 to 11, it must run before this method;
	 * otherwise the motion 24 set here would be overwritten.
	 */
	public void changeWearBtn(int SELECT_NUMBER, int CHANGE_THUMB, ArrayList<GameObject> storeMidList){
		/*WEAR NUMBER로 프레임을 바꿔줌*/
		storeMidList.get(12).show = false;
		storeMidList.get(13).show = false;
		storeMidList.get(14).show = false;
		
		if(SELECT_NUMBER == ASCENE.SELECT_STORE_DRESS){
			// The worn item number minus CHANGE_THUMB must be 1 to 3 to fall on a visible column.
			// For WEAR_DRESS = 3 and CHANGE_THUMB = 1, the offset is 2, so slot 10 gets motion 24
			// and slot 13 is shown.
			if(GameMain.WEAR_DRESS > 0 && ((GameMain.WEAR_DRESS)-(CHANGE_THUMB)) > 0 && ((GameMain.WEAR_DRESS)-(CHANGE_THUMB)) < 4){
				storeMidList.get((GameMain.WEAR_DRESS)-(CHANGE_THUMB)+8).motion = 24;
				storeMidList.get(((GameMain.WEAR_DRESS)-(CHANGE_THUMB)+8)+3).show = true;
			}
		}else if(SELECT_NUMBER == ASCENE.SELECT_STORE_HAIR){			
			if(GameMain.WEAR_HAIR > 0 && ((GameMain.WEAR_HAIR)-(CHANGE_THUMB)) > 0 && ((GameMain.WEAR_HAIR)-(CHANGE_THUMB)) < 4){
				storeMidList.get((GameMain.WEAR_HAIR)-(CHANGE_THUMB)+8).motion = 24;
				storeMidList.get(((GameMain.WEAR_HAIR)-(CHANGE_THUMB)+8)+3).show = true;
				Log.w("STORE","CHANGE WEAR BTN : " +((GameMain.WEAR_HAIR)-(CHANGE_THUMB)+8));
			}
		}else if(SELECT_NUMBER == ASCENE.SELECT_STORE_ACC){
			if(GameMain.WEAR_ACC1 > 0 && ((GameMain.WEAR_ACC1)-(CHANGE_THUMB)) > 0 && ((GameMain.WEAR_ACC1)-(CHANGE_THUMB)) < 4){
				storeMidList.get((GameMain.WEAR_ACC1)-(CHANGE_THUMB)+8).motion = 24;
				storeMidList.get(((GameMain.WEAR_ACC1)-(CHANGE_THUMB)+8)+3).show = true;
			}
		}
	}
	
	/**
	 * Each category adds CHANGE_THUMB to its own base motion. For hair with CHANGE_THUMB = 2, the
	 * slots become 37, 38 and 39. The gift branch only logs, and an unmatched category leaves the
	 * slots unchanged.
	 */
	public void changeThumb(int SELECT_NUMBER, int CHANGE_THUMB, ArrayList<GameObject> storeMidList){
		Log.w("STORE","CHANGE THUMB : " + CHANGE_THUMB);
		if(SELECT_NUMBER == ASCENE.SELECT_STORE_DRESS){
			storeMidList.get(0).pattern = itemshop1Spr;
			storeMidList.get(1).pattern = itemshop1Spr;
			storeMidList.get(2).pattern = itemshop1Spr;
			
			storeMidList.get(0).motion = 31 + CHANGE_THUMB;
			storeMidList.get(1).motion = 32 + CHANGE_THUMB;
			storeMidList.get(2).motion = 33 + CHANGE_THUMB;
		}else if(SELECT_NUMBER == ASCENE.SELECT_STORE_HAIR){
			storeMidList.get(0).pattern = itemshop1Spr;
			storeMidList.get(1).pattern = itemshop1Spr;
			storeMidList.get(2).pattern = itemshop1Spr;		
			
			storeMidList.get(0).motion = 35 + CHANGE_THUMB;
			storeMidList.get(1).motion = 36 + CHANGE_THUMB;
			storeMidList.get(2).motion = 37 + CHANGE_THUMB;
		}else if(SELECT_NUMBER == ASCENE.SELECT_STORE_BEAUTY){
			Log.w("STORE","STORE_BEAUTY");
			storeMidList.get(0).pattern = itemshop1Spr;
			storeMidList.get(1).pattern = itemshop1Spr;
			storeMidList.get(2).pattern = itemshop1Spr;			
			
			storeMidList.get(0).motion = 16 + CHANGE_THUMB;
			storeMidList.get(1).motion = 17 + CHANGE_THUMB;
			storeMidList.get(2).motion = 18 + CHANGE_THUMB;
		}else if(SELECT_NUMBER == ASCENE.SELECT_STORE_ACC){
			Log.w("STORE","STORE_ACC");
			storeMidList.get(0).pattern = itemshop1Spr;
			storeMidList.get(1).pattern = itemshop1Spr;
			storeMidList.get(2).pattern = itemshop1Spr;	
			storeMidList.get(0).motion = 47 + CHANGE_THUMB;
			storeMidList.get(1).motion = 48 + CHANGE_THUMB;
			storeMidList.get(2).motion = 49 + CHANGE_THUMB;
		}else if(SELECT_NUMBER == ASCENE.SELECT_STORE_GIFT){
			Log.w("STORE","STORE_GIFT");
		}
	}

	/**
	 * At 2 or below, the result is 12 + CHANGE_THUMB (0 gives 12, 2 gives 14). Above 2 it wraps
	 * through (CHANGE_THUMB - 1) % 5: 3 gives 14, 5 gives 16, 6 gives 12.
	 */
	public int getStoreItemPointMotion(int CHANGE_THUMB){
		return CHANGE_THUMB > 2 ? (12 + ( (CHANGE_THUMB - 1) % 5)) : 12 + CHANGE_THUMB;
	}
	
	/**
	 * Only ever sets show to true, so marks left from an earlier page stay visible unless
	 * hideWearItemMark clears slots 3 to 5 first.
	 */
	public void checkWearItemMark(int SELECT_NUMBER, int CHANGE_THUMB, ArrayList<GameObject> storeMidList){
	
		if(SELECT_NUMBER == ASCENE.SELECT_STORE_DRESS){
			Log.w("STORE","CHANGE WEAR ITEM MARK FIT_DRESS : " + GameMain.FIT_DRESS + " CHANGE_THUMB : " + CHANGE_THUMB);
			// The offset FIT_DRESS - CHANGE_THUMB must be 0 to 3, and the shown slot is offset +
			// 2. For FIT_DRESS = 4 and CHANGE_THUMB = 2, the offset is 2, so slot 4 is shown; an
			// offset of 0 lands on slot 2.
			if(GameMain.FIT_DRESS > 0 && (GameMain.FIT_DRESS - CHANGE_THUMB) < 4 && (GameMain.FIT_DRESS - CHANGE_THUMB) >= 0){
				storeMidList.get((GameMain.FIT_DRESS - CHANGE_THUMB) + 2).show = true;
			}
		}else if(SELECT_NUMBER == ASCENE.SELECT_STORE_HAIR){
			if(GameMain.FIT_HAIR > 0 && (GameMain.FIT_HAIR - CHANGE_THUMB) < 4 && (GameMain.FIT_HAIR - CHANGE_THUMB) >= 0){
				storeMidList.get((GameMain.FIT_HAIR - CHANGE_THUMB) +2).show = true;
			}
		}else if(SELECT_NUMBER == ASCENE.SELECT_STORE_BEAUTY){
			if(GameMain.FIT_BEAUTY1 > 0 && (GameMain.FIT_BEAUTY1 - CHANGE_THUMB) < 4 && (GameMain.FIT_BEAUTY1 - CHANGE_THUMB) >= 0){
				storeMidList.get((GameMain.FIT_BEAUTY1 - CHANGE_THUMB) +2).show = true;
			}
		}else if(SELECT_NUMBER == ASCENE.SELECT_STORE_ACC){//STORE_ACC
			if(GameMain.FIT_ACC1 > 0 && (GameMain.FIT_ACC1 - CHANGE_THUMB) < 4 && (GameMain.FIT_ACC1 - CHANGE_THUMB) >= 0){
				storeMidList.get((GameMain.FIT_ACC1 - CHANGE_THUMB) +2).show = true;
			}
		}
	}

	/**
	 * Writes the frame of the object at index type in whatever list is passed in; type must be a
	 * valid index of that list.
	 */
	public void changeHairThumb(int type, int changeHairThumb, ArrayList<GameObject> storeHairList){
		storeHairList.get(type).frame = changeHairThumb; 
	}
	
	/**
	 * Reports the show flag at num; it has the same name as the three-argument method, but this
	 * overload only reads.
	 */
	public boolean checkWearItemMark(int num, ArrayList<GameObject> storeMidList){
		return storeMidList.get(num).show;
	}
	
	public void hideWearItemMark(int num, ArrayList<GameObject> storeMidList){
		storeMidList.get(num).show = false;
	}
	
	/**
	 * Clears the three slots that checkWearItemMark shows for offsets 1 to 3.
	 */
	public void hideWearItemMark(ArrayList<GameObject> storeMidList){
		storeMidList.get(3).show = false;
		storeMidList.get(4).show = false;
		storeMidList.get(5).show = false;
	}
	
	public void showWearItemMark(int num, ArrayList<GameObject> storeMidList){
		storeMidList.get(num).show = true;
	}	
	////////////////////////////////////////////////////////////// BUY CONFIRM /////////////////////////////////////////////////////////
	public void makeBuyConfirmList(ArrayList<GameObject> popupList){
		// Index 0 is the object closePopup later stamps, so this one must stay first.
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(gameuiSpr, 0, 0,225f, 400f , 12, 0);
		popupList.add(gameObject);
		
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(gameuiSpr, 0, 0,225f, 400f , 14, 0);
		popupList.add(gameObject);
		
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(gameuiSpr, 0, 0,225f, 400f , 13, 0);
		popupList.add(gameObject);
		
	}
	
	/////////////////////////////////////////////////////////////////SHORT AGE//////////////////////////////////////////////////////////////	
		
	public void makeShortAge(ArrayList<GameObject> popupList){
		// Its first object is built with the same arguments as the first object of
		// makeBuyConfirmList, so closePopup works on either popup list.
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(gameuiSpr, 0, 0,225f, 400f , 12, 0);
		popupList.add(gameObject);
		
		gameObject = null; gameObject = new GameObject();
		gameObject.SetObject(gameuiSpr, 0, 0,225f, 400f , 15, 0);
		popupList.add(gameObject);
		
		
	}
	
	/**
	 * Stamps element 0 with a time 500 ms after now, measured on the System.currentTimeMillis
	 * clock; an empty list throws IndexOutOfBoundsException.
	 */
	public void closePopup(ArrayList<GameObject> popupList){

		popupList.get(0).atimer = System.currentTimeMillis() + 500;
	}

	public boolean closeBuyConfirmPopupAni(ArrayList<GameObject> popupList, float deltaTime) {
		// Empties the caller's list in place and at once, so index-based calls such as closePopup
		// fail on it until a make method refills it.
		popupList.clear();
		return false;
	}

	public boolean openBuyConfirmPopupAni(ArrayList<GameObject> popupList, float deltaTime) {
		// Sets scalex to 1 on every popup object right away; an empty list is left as it is, and
		// false is returned either way.
		for(int i = 0; i < popupList.size(); i++){
			popupList.get(i).scalex = 1f;
		}
		return false;
	}
}
