/*
 * Runs the store screen: pushButton turns a touch into frame highlights on press and an action
 * code on release, and other methods delegate list building, popups and thumbnails to a Store and
 * avatar redraws to an Avatar. Try-on picks are kept in the GameMain FIT_* statics and worn picks
 * in the WEAR_* statics. showWearItem and changeWearItem read FIT_*, and wearItem and takeOffItem
 * write both sets. pushButton reads fixed list positions, so the lists must already hold those
 * entries: bottom 0–5, mid 0–2 and 9–11, category 0–4, and popup 1–5 in feel mode.
 */
package com.ixrira.policeschool;

import android.content.Context;
import android.util.Log;

import bradeto.engine.lib.ButtonObject;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class StoreProcess {
	/**
	 * Built in the constructor from the UI and item shop sprites; every list, popup and thumbnail
	 * method forwards to it.
	 */
	private Store Store = null;
	private Avatar Avatar = null;
	private Context MainContext = null;

	public StoreProcess(Context context, Sprite gameuiSpr, Sprite itemshop1Spr,
			Sprite heroine1Spr, Sprite heroine2Spr, Sprite heroine3Spr) {
		MainContext = context;
		Store = new Store(gameuiSpr, itemshop1Spr);
		Avatar = new Avatar(heroine1Spr, heroine2Spr, heroine3Spr);
	}

	// On press, highlights the touched button; on release, returns its action code or -1.
	public int pushButton(boolean down, int SELECT_NUMBER, int WINDOW_NUMBER,
			int mx, int my, ArrayList<GameObject> storeCategoryList,
			ArrayList<GameObject> storeMidList,
			ArrayList<GameObject> storeBottomList,
			ArrayList<GameObject> popupList, ArrayList<GameObject> popup2List) {
		// The press branch only changes frames and never returns early, so a press always ends at
		// the -1 at the bottom.
		if (down) {
			// While a popup mode is active, only that popup's buttons are tested, so store buttons
			// under the popup do not react.
			if (SELECT_NUMBER == ASCENE.SELECT_STORE_BUY_ITEM) {
				// Both frames are reset before the hit test so that at most one button shows its
				// pressed frame.
				popupList.get(1).frame = 0;
				popupList.get(2).frame = 0;
				if (popupList.get(1).CheckPos(mx, my)) {
					popupList.get(1).frame = 1;
				} else if (popupList.get(2).CheckPos(mx, my)) {
					popupList.get(2).frame = 1;
				}
			} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_SHORTAGE) {
				popupList.get(1).frame = 0;
				if (popupList.get(1).CheckPos(mx, my)) {
					popupList.get(1).frame = 1;
				}
			} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_FEEL) {
				// In the profile window the single close button lives in popup2List; the other
				// feel windows use popupList entries 1 to 5.
				if (WINDOW_NUMBER == ASCENE.WINDOW_FEEL_PROFILE) {
					popup2List.get(1).frame = 0;
					if (popup2List.get(1).CheckPos(mx, my)) {
						popup2List.get(1).frame = 1;
					}
				} else {
					popupList.get(1).frame = 0;
					popupList.get(2).frame = 0;
					popupList.get(3).frame = 0;
					popupList.get(4).frame = 0;
					popupList.get(5).frame = 0;
					if (popupList.get(1).CheckPos(mx, my)) {
						popupList.get(1).frame = 1;
					} else if (popupList.get(2).CheckPos(mx, my)) {
						popupList.get(2).frame = 1;
					} else if (popupList.get(3).CheckPos(mx, my)) {
						popupList.get(3).frame = 1;
					} else if (popupList.get(4).CheckPos(mx, my)) {
						popupList.get(4).frame = 1;
					} else if (popupList.get(5).CheckPos(mx, my)) {
						popupList.get(5).frame = 1;
					}
				}
			} else {
				// Clears every mid and bottom frame so the button pressed last loses its
				// highlight; category frames are left alone because they hold the tab selection
				// set on release.
				initButton(SELECT_NUMBER, storeCategoryList, storeMidList,
						storeBottomList);
				// The first hit wins in the order bottom 0, 2, 1, 3, 4, 5, then mid 9–11, so this
				// order decides which of two overlapping buttons is highlighted.
				if (storeBottomList.get(0).CheckPos(mx, my)) {
					storeBottomList.get(0).frame = 1;
				} else if (storeBottomList.get(2).CheckPos(mx, my)) {
					storeBottomList.get(2).frame = 1;
				} else if (storeBottomList.get(1).CheckPos(mx, my)) {
					storeBottomList.get(1).frame = 1;
				} else if (storeBottomList.get(3).CheckPos(mx, my)) {
					storeBottomList.get(3).frame = 1;
				} else if (storeBottomList.get(4).CheckPos(mx, my)) {
					storeBottomList.get(4).frame = 1;
				} else if (storeBottomList.get(5).CheckPos(mx, my)) {
					storeBottomList.get(5).frame = 1;
				} else if (storeMidList.get(9).CheckPos(mx, my)) {
					storeMidList.get(9).frame = 1;
				} else if (storeMidList.get(10).CheckPos(mx, my)) {
					storeMidList.get(10).frame = 1;
				} else if (storeMidList.get(11).CheckPos(mx, my)) {
					storeMidList.get(11).frame = 1;
				}
			}
		} else {
			// Frames are reset before the hit test, so the pressed look clears even when the
			// finger lifts outside every button.
			if (SELECT_NUMBER == ASCENE.SELECT_STORE_BUY_ITEM) {
				popupList.get(1).frame = 0;
				popupList.get(2).frame = 0;
				if (popupList.get(1).CheckPos(mx, my)) {
					return ADO.STORE_BUY_ITEM_YES;
				} else if (popupList.get(2).CheckPos(mx, my)) {
					return ADO.STORE_BUY_ITEM_NO;
				}
			} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_SHORTAGE) {
				popupList.get(1).frame = 0;
				if (popupList.get(1).CheckPos(mx, my)) {
					return ADO.STORE_SHORTAGE;
				}
			} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_FEEL) {
				if (WINDOW_NUMBER == ASCENE.WINDOW_FEEL_PROFILE) {
					popup2List.get(1).frame = 0;
					if (popup2List.get(1).CheckPos(mx, my)) {
						return ADO.STORE_PROFILE_CLOSE;
					}
				} else {
					popupList.get(1).frame = 0;
					popupList.get(2).frame = 0;
					popupList.get(3).frame = 0;
					popupList.get(4).frame = 0;
					popupList.get(5).frame = 0;
					if (popupList.get(1).CheckPos(mx, my)) {
						return ADO.STORE_FEEL_CLOSE;
					} else if (popupList.get(2).CheckPos(mx, my)) {
						return ADO.STORE_FEEL_INFO1;
					} else if (popupList.get(3).CheckPos(mx, my)) {
						return ADO.STORE_FEEL_INFO2;
					} else if (popupList.get(4).CheckPos(mx, my)) {
						return ADO.STORE_FEEL_INFO3;
					} else if (popupList.get(5).CheckPos(mx, my)) {
						return ADO.STORE_FEEL_INFO4;
					}
				}
			} else {
				// The same cleanup as on press, so no bottom or mid button stays highlighted after
				// release.
				initButton(SELECT_NUMBER, storeCategoryList, storeMidList,
						storeBottomList);
				if (storeBottomList.get(0).CheckPos(mx, my)) {
					return ADO.STORE_CLOSE;
				} else if (storeBottomList.get(2).CheckPos(mx, my)) {
					return ADO.STORE_BUY_GOLD;
				} else if (storeBottomList.get(1).CheckPos(mx, my)) {
					return ADO.STORE_BUY_TICKET;
				} else if (storeBottomList.get(3).CheckPos(mx, my)) {
					return ADO.STORE_CHARGE1;
				} else if (storeBottomList.get(4).CheckPos(mx, my)) {
					return ADO.STORE_CHARGE2;
				} else if (storeBottomList.get(5).CheckPos(mx, my)) {
					return ADO.STORE_CHARGE3;
				} else if (storeCategoryList.get(2).CheckPos(mx, my)) {
					storeCategoryList.get(2).frame = 0;
					storeCategoryList.get(3).frame = 1;
					storeCategoryList.get(4).frame = 1;
					return ADO.STORE_DRESS;
				} else if (storeCategoryList.get(3).CheckPos(mx, my)) {
					storeCategoryList.get(2).frame = 1;
					storeCategoryList.get(3).frame = 0;
					storeCategoryList.get(4).frame = 1;
					return ADO.STORE_HAIR;
				} else if (storeCategoryList.get(4).CheckPos(mx, my)) {
					storeCategoryList.get(2).frame = 1;
					storeCategoryList.get(3).frame = 1;
					storeCategoryList.get(4).frame = 0;
					return ADO.STORE_ACC;
				} else if (storeCategoryList.get(0).x2 + 10 > mx
						&& storeCategoryList.get(0).x1 - 10 < mx
						&& storeCategoryList.get(0).y1 - 20 < my
						&& storeCategoryList.get(0).y2 + 20 > my) {
					// The arrows use a hit box widened by 10 horizontally and 20 vertically, with
					// strict comparisons; with x1 = 100 and x2 = 140, any mx from 91 to 149
					// counts.
					return ADO.STORE_UP;
				} else if (storeCategoryList.get(1).x2 + 10 > mx
						&& storeCategoryList.get(1).x1 - 10 < mx
						&& storeCategoryList.get(1).y1 - 20 < my
						&& storeCategoryList.get(1).y2 + 20 > my) {
					return ADO.STORE_DOWN;
				} else if (storeMidList.get(9).show
						&& storeMidList.get(9).CheckPos(mx, my)) {
					// The buy buttons 9–11 and the thumbnails 0–2 answer a release only while
					// shown, but on press the buy buttons are highlighted without checking show.
					return ADO.STORE_BUY_ITEM1;
				} else if (storeMidList.get(10).show
						&& storeMidList.get(10).CheckPos(mx, my)) {
					return ADO.STORE_BUY_ITEM2;
				} else if (storeMidList.get(11).show
						&& storeMidList.get(11).CheckPos(mx, my)) {
					return ADO.STORE_BUY_ITEM3;
				} else if (storeMidList.get(0).show
						&& storeMidList.get(0).CheckPos(mx, my)) {
					return ADO.STORE_ITEM_THUMB1;
				} else if (storeMidList.get(1).show
						&& storeMidList.get(1).CheckPos(mx, my)) {
					return ADO.STORE_ITEM_THUMB2;
				} else if (storeMidList.get(2).show
						&& storeMidList.get(2).CheckPos(mx, my)) {
					return ADO.STORE_ITEM_THUMB3;
				}
			}
		}
		// Also returned for a release that hits nothing.
		return -1;
	}

	/**
	 * Sets frame to 0 on every element of the mid and bottom lists, whatever their size.
	 */
	public void initButton(int SELECT_NUMBER,
			ArrayList<GameObject> storeCategoryList,
			ArrayList<GameObject> storeMidList,
			ArrayList<GameObject> storeBottomList) {
		int i;
		for (i = 0; i < storeMidList.size(); i++) {
			storeMidList.get(i).frame = 0;
		}
		for (i = 0; i < storeBottomList.size(); i++) {
			storeBottomList.get(i).frame = 0;
		}
	}

	/**
	 * Fills the four lists through Store in order: top, category, mid, then bottom.
	 */
	public void makeStoreList(int SELECT_NUMBER,
			ArrayList<GameObject> storeTopList,
			ArrayList<GameObject> storeCategoryList,
			ArrayList<GameObject> storeMidList,
			ArrayList<GameObject> storeBottomList) {
		Store.makeStoreTopList(storeTopList);
		Store.makeStoreCategoryList(storeCategoryList);
		Store.makeStoreMidList(storeMidList);
		Store.makeStoreBottomList(storeBottomList);
	}

	public void makePointBar(ArrayList<ButtonObject> pointBarList) {
		Store.makePointBar(pointBarList);
	}

	public void moveAvatarStore(ArrayList<GameObject> avatarList) {
		Avatar.moveAvatarStore(avatarList);
	}

	public void changeBuyBtn(int SELECT_NUMBER, int CHANGE_THUMB,
			ArrayList<GameObject> storeMidList) {
		this.Store.changeBuyBtn(SELECT_NUMBER, CHANGE_THUMB, storeMidList);
	}

	public void changeWearBtn(int SELECT_NUMBER, int CHANGE_THUMB,
			ArrayList<GameObject> storeMidList) {
		this.Store.changeWearBtn(SELECT_NUMBER, CHANGE_THUMB, storeMidList);
	}

	public void changeThumb(int SELECT_NUMBER, int CHANGE_THUMB,
			ArrayList<GameObject> storeMidList) {
		this.Store.changeThumb(SELECT_NUMBER, CHANGE_THUMB, storeMidList);
	}

	/**
	 * Hair items come in pages of four: page type covers item numbers type*4+1 to (type+1)*4. If
	 * the worn item is on this page, all marks are hidden, and a mark is shown only when its slot
	 * matches; for example, type 1 and wearItemNum 6 give slot 2, which matches changeHairThumb 1
	 * and calls showWearItemMark(4).
	 */
	public void changeHairThumb(int type, int wearItemNum, int changeHairThumb,
			ArrayList<GameObject> storeHairList,
			ArrayList<GameObject> storeMidList) {
		if(wearItemNum > type*4 && wearItemNum <= (type+1)*4) {
			Store.hideWearItemMark(storeMidList);
			if(wearItemNum-type*4  == changeHairThumb+1)
				Store.showWearItemMark(type+3, storeMidList);
		}
		this.Store.changeHairThumb(type, changeHairThumb, storeHairList);
	}

	/**
	 * Redraws the avatar with the current try-on value for the category; the gift category has no
	 * branch and changes nothing.
	 */
	public void changeWearItem(int SELECT_NUMBER,
			ArrayList<GameObject> avatarList) {
		if (SELECT_NUMBER == ASCENE.SELECT_STORE_DRESS) {
			Avatar.changeDress(GameMain.FIT_DRESS, avatarList);
		} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_HAIR) {
			Avatar.changeHair(GameMain.FIT_HAIR, avatarList);
		} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_BEAUTY) {
			Avatar.changeBeauty(GameMain.FIT_BEAUTY1, avatarList);
		} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_ACC) {
			Avatar.changeAcc1(GameMain.FIT_ACC1, avatarList);
		}
	}

	/**
	 * Toggles try-on. Picking an item other than the fitted one fits it, and picking the fitted
	 * one again reverts to the worn item; for example, with FIT_HAIR 3 and WEAR_HAIR 1, picking 5
	 * fits 5 and picking 5 again fits 1.
	 */
	public void showWearItem(int SELECT_NUMBER, int wearItemNum,
			ArrayList<GameObject> avatarList) {
		if (SELECT_NUMBER == ASCENE.SELECT_STORE_DRESS) {
			if (GameMain.FIT_DRESS != wearItemNum) {
				Log.w("STORE", "FIT_DRESS : " + GameMain.FIT_DRESS
						+ " wearItemNum : " + wearItemNum);
				GameMain.FIT_DRESS = wearItemNum;
			} else {
				Log.w("STORE", "FIT_DRESS : " + GameMain.FIT_DRESS
						+ " WEAR_DRESS : " + GameMain.WEAR_DRESS);
				GameMain.FIT_DRESS = GameMain.WEAR_DRESS;
			}
			Avatar.changeDress(GameMain.FIT_DRESS, avatarList);

		} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_HAIR) {
			if (GameMain.FIT_HAIR != wearItemNum) {
				GameMain.FIT_HAIR = wearItemNum;
			} else {
				GameMain.FIT_HAIR = GameMain.WEAR_HAIR;
			}
			Avatar.changeHair(GameMain.FIT_HAIR, avatarList);
		} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_BEAUTY) {
			if (GameMain.FIT_BEAUTY1 != wearItemNum) {
				GameMain.FIT_BEAUTY1 = wearItemNum;
			} else {
				GameMain.FIT_BEAUTY1 = GameMain.WEAR_BEAUTY1;
			}
			Avatar.changeBeauty(GameMain.FIT_BEAUTY1, avatarList);
		} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_ACC) {
			if (GameMain.FIT_ACC1 != wearItemNum) {
				GameMain.FIT_ACC1 = wearItemNum;
			} else {
				GameMain.FIT_ACC1 = GameMain.WEAR_ACC1;
			}
			Avatar.changeAcc1(GameMain.FIT_ACC1, avatarList);
		}
	}
	public void hideWearItemMark(ArrayList<GameObject> storeMidList) {
		Store.hideWearItemMark(storeMidList);
	}
	public void checkWearItemMark(int SELECT_NUMBER, int CHANGE_THUMB,
			ArrayList<GameObject> storeMidList) {
		this.Store.checkWearItemMark(SELECT_NUMBER, CHANGE_THUMB, storeMidList);
	}

	public int checkBuyBtn(int STORE_CATEGORY, int btn,
			ArrayList<GameObject> storeMidList) {
		// Maps the button's motion for the category to a state code; -1 for an unknown category.
		if (STORE_CATEGORY == ASCENE.SELECT_STORE_DRESS) {
			if (storeMidList.get(btn).motion == 19)
				return 1;
			else if (storeMidList.get(btn).motion == 23)
				return 2;
			else
				return 3;
		} else if (STORE_CATEGORY == ASCENE.SELECT_STORE_HAIR) {
			if (storeMidList.get(btn).motion == 20)
				return 1;
			else if (storeMidList.get(btn).motion == 23)
				return 2;
			else
				return 3;
		} else if (STORE_CATEGORY == ASCENE.SELECT_STORE_GIFT) {
			// Gift and beauty share the motion pair 37/38. Dress, hair and accessory each have
			// their own first value (19, 20, 21) and share 23 for the second state.
			if (storeMidList.get(btn).motion == 37)
				return 1;
			else if (storeMidList.get(btn).motion == 38)
				return 2;
			else
				return 3;
		} else if (STORE_CATEGORY == ASCENE.SELECT_STORE_BEAUTY) {
			if (storeMidList.get(btn).motion == 37)
				return 1;
			else if (storeMidList.get(btn).motion == 38)
				return 2;
			else
				return 3;
		} else if (STORE_CATEGORY == ASCENE.SELECT_STORE_ACC) {
			if (storeMidList.get(btn).motion == 21)
				return 1;
			else if (storeMidList.get(btn).motion == 23)
				return 2;
			else
				return 3;
		}
		return -1;
	}

	/**
	 * Looks up the price at index CHANGE_THUMB + NUM in the category's price array, which must be
	 * in range. Equal gold passes, so 100 gold buys a 100 item. An unknown category returns false.
	 */
	public boolean checkBuyItem(int SELECT_NUMBER, int CHANGE_THUMB, int NUM) {
		if (SELECT_NUMBER == ASCENE.SELECT_STORE_DRESS) {
			if (GameMain.GAME_GOLD < AINT.DRESS_PRICE[CHANGE_THUMB + NUM])
				return false;
			else
				return true;
		} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_HAIR) {
			if (GameMain.GAME_GOLD < AINT.HAIR_PRICE[CHANGE_THUMB + NUM])
				return false;
			else
				return true;
		} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_ACC) {
			if (GameMain.GAME_GOLD < AINT.ACC_PRICE[CHANGE_THUMB + NUM])
				return false;
			else
				return true;
		} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_BEAUTY) {
			if (GameMain.GAME_GOLD < AINT.BEAUTY_PRICE[CHANGE_THUMB + NUM])
				return false;
			else
				return true;
		} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_GIFT) {
			if (GameMain.GAME_GOLD < AINT.GIFT_PRICE[CHANGE_THUMB + NUM])
				return false;
			else
				return true;
		}
		return false;
	}

	public boolean checkWearItem(int SELECT_NUMBER, int num) {

		return true;
	}

	/**
	 * Sets the worn and try-on values together so the try-on toggle in showWearItem starts from
	 * the newly worn item; the gift category is ignored.
	 */
	public void wearItem(int SELECT_NUMBER, int num) {
		if (SELECT_NUMBER == ASCENE.SELECT_STORE_DRESS) {
			GameMain.WEAR_DRESS = num;
			GameMain.FIT_DRESS = num;
		} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_HAIR) {
			GameMain.WEAR_HAIR = num;
			GameMain.FIT_HAIR = num;
		} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_BEAUTY) {
			GameMain.WEAR_BEAUTY1 = num;
			GameMain.FIT_BEAUTY1 = num;
		} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_ACC) {
			GameMain.WEAR_ACC1 = num;
			GameMain.FIT_ACC1 = num;
		}
	}

	/**
	 * Resets both the worn and try-on values of the category to 0; num is only written to the log.
	 */
	public void takeOffItem(int SELECT_NUMBER, int num) {
		Log.w("STOREPROCESS", "TAKEOFFITEM SELECT_NUMBER : "+SELECT_NUMBER+" num : "+num);
		if (SELECT_NUMBER == ASCENE.SELECT_STORE_DRESS) {
			GameMain.WEAR_DRESS = 0;
			GameMain.FIT_DRESS = 0;
		} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_HAIR) {
			GameMain.WEAR_HAIR = 0;
			GameMain.FIT_HAIR = 0;
		} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_BEAUTY) {
			GameMain.WEAR_BEAUTY1 = 0;
			GameMain.FIT_BEAUTY1 = 0;
		} else if (SELECT_NUMBER == ASCENE.SELECT_STORE_ACC) {
			GameMain.WEAR_ACC1 = 0;
			GameMain.FIT_ACC1 = 0;
		}
	}

	public void makeBuyConfirmList(ArrayList<GameObject> popupList) {
		Store.makeBuyConfirmList(popupList);
	}

	public void makeShortAge(ArrayList<GameObject> popupList) {
		Store.makeShortAge(popupList);
	}

	public void closePopup(ArrayList<GameObject> popupList) {
		Store.closePopup(popupList);
	}

	public boolean closeBuyConfirmPopupAni(ArrayList<GameObject> popupList,
			float deltaTime) {
		return Store.closeBuyConfirmPopupAni(popupList, deltaTime);
	}

	public boolean openBuyConfirmPopupAni(ArrayList<GameObject> popupList,
			float deltaTime) {
		return Store.openBuyConfirmPopupAni(popupList, deltaTime);
	}

	/**
	 * The shortage popup closes with the buy-confirm animation, so both popups animate the same
	 * way.
	 */
	public boolean closeShortAgePopupAni(ArrayList<GameObject> popupList,
			float deltaTime) {
		return Store.closeBuyConfirmPopupAni(popupList, deltaTime);
	}

	/**
	 * Opens with the buy-confirm animation, the same as closeShortAgePopupAni.
	 */
	public boolean openShortAgePopupAni(ArrayList<GameObject> popupList, float deltaTime) {
		return Store.openBuyConfirmPopupAni(popupList, deltaTime);
	}
}
