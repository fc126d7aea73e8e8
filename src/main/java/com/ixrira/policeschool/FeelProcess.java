/*
 * Maps touches on the feel screen and its profile and target popups to button highlight frames and
 * action codes, and forwards list-building and popup animation calls to a Feel and a Target helper
 * built in the constructor. PushButton is meant to be called once on press and once on release:
 * with push true it lights the first button under the point, and with push false it clears
 * highlights and returns the matching ADO code or -1. SELECT_NUMBER, compared against ASCENE
 * constants, picks which list is tested. The caller owns the button lists, which are read by fixed
 * index.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.ButtonObject;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class FeelProcess {
	/**
	 * Built from all four sprites; feel list, profile list and point bar building all go through
	 * it.
	 */
	private Feel Feel = null;
	private Profile Profile = null;
	/**
	 * Built from feel1Spr alone; handles the target popup list and its open and close animations.
	 */
	private Target Target = null;
	
	public FeelProcess(Sprite gameuiSpr, Sprite feel1Spr, 
			Sprite feel3Spr, Sprite feel4Spr){
		Feel = new Feel(gameuiSpr, feel1Spr, 
				feel3Spr, feel4Spr);
		Target = new Target(feel1Spr);
	}
	
	/**
	 * Needs feelList to hold at least 9 entries on the main scene, and popupList at least 2 or 5
	 * entries on the profile or target scene, or get throws IndexOutOfBoundsException.
	 */
	public int PushButton(boolean push, int SELECT_NUMBER, int x, int y, 
			ArrayList<GameObject> feelList, ArrayList<GameObject> popupList){
		if(push){
			if(SELECT_NUMBER == ASCENE.SELECT_FEEL_MAIN){
				initBtn(feelList);
				// Indices are tested in the order 2, 4, 3, 5, 6, 7, 8, so where buttons overlap
				// the earliest one in this order wins.
				if(feelList.get(2).CheckPos(x, y)){
					feelList.get(2).frame = 1;
				} else if(feelList.get(4).CheckPos(x, y)){
					feelList.get(4).frame = 1;
				} else if(feelList.get(3).CheckPos(x, y)){
					feelList.get(3).frame = 1;
				} else if(feelList.get(5).CheckPos(x, y)){
					feelList.get(5).frame = 1;
				} else if(feelList.get(6).CheckPos(x, y)){
					feelList.get(6).frame = 1;
				} else if(feelList.get(7).CheckPos(x, y)){
					feelList.get(7).frame = 1;
				} else if(feelList.get(8).CheckPos(x, y)){
					feelList.get(8).frame = 1;
				}
			} else if(SELECT_NUMBER == ASCENE.SELECT_FEEL_PROFILE){
				// The profile popup has a single button at index 1, its close button.
				popupList.get(1).frame = 0;
				if(popupList.get(1).CheckPos(x, y))
					popupList.get(1).frame = 1;
			} else if(SELECT_NUMBER == ASCENE.SELECT_FEEL_TARGET){
				popupList.get(1).frame = 0;
				popupList.get(2).frame = 0;
				popupList.get(3).frame = 0;
				popupList.get(4).frame = 0;
				if(popupList.get(1).CheckPos(x, y)){
					popupList.get(1).frame = 1;
				} else if(popupList.get(2).CheckPos(x, y)){
					popupList.get(2).frame = 1;
				} else if(popupList.get(3).CheckPos(x, y)){
					popupList.get(3).frame = 1;
				} else if(popupList.get(4).CheckPos(x, y)){
					popupList.get(4).frame = 1;
				}
			}
		} else {
			if(SELECT_NUMBER == ASCENE.SELECT_FEEL_MAIN){
				// Clears the highlight set on press before the hit test, so no button stays lit
				// after release.
				initBtn(feelList);
				if(feelList.get(2).CheckPos(x, y)){
					return ADO.FEEL_CLOSE;
				} else if(feelList.get(4).CheckPos(x, y)){
					return ADO.FEEL_MONEY;
				} else if(feelList.get(3).CheckPos(x, y)){
					return ADO.FEEL_TICKET;
				} else if(feelList.get(5).CheckPos(x, y)){
					return ADO.FEEL_PERSON1;
				} else if(feelList.get(6).CheckPos(x, y)){
					return ADO.FEEL_PERSON2;
				} else if(feelList.get(7).CheckPos(x, y)){
					return ADO.FEEL_PERSON3;
				} else if(feelList.get(8).CheckPos(x, y)){
					return ADO.FEEL_PERSON4;
				} 
			} else if(SELECT_NUMBER == ASCENE.SELECT_FEEL_PROFILE){
				popupList.get(1).frame = 0;
				if(popupList.get(1).CheckPos(x, y))
					return ADO.FEEL_PERSON_CLOSE;
			} else if(SELECT_NUMBER == ASCENE.SELECT_FEEL_TARGET){
				popupList.get(1).frame = 0;
				popupList.get(2).frame = 0;
				popupList.get(3).frame = 0;
				popupList.get(4).frame = 0;
				if(popupList.get(1).CheckPos(x, y)){
					return ADO.FEEL_TARGET1;
				} else if(popupList.get(2).CheckPos(x, y)){
					return ADO.FEEL_TARGET2;
				} else if(popupList.get(3).CheckPos(x, y)){
					return ADO.FEEL_TARGET3;
				} else if(popupList.get(4).CheckPos(x, y)){
					return ADO.FEEL_TARGET4;
				}
			}
		}
		// Reached when no button contains the point or SELECT_NUMBER matches none of the three
		// scenes; for example, a release outside every button on the main scene gives -1.
		return -1;
	}
	
	/**
	 * Resets frames of indices 2 to 8; indices 0 and 1 are left as they are.
	 */
	public void initBtn(ArrayList<GameObject> feelList){
		feelList.get(2).frame = 0;
		feelList.get(4).frame = 0;
		feelList.get(3).frame = 0;
		feelList.get(5).frame = 0;
		feelList.get(6).frame = 0;
		feelList.get(7).frame = 0;
		feelList.get(8).frame = 0;
	}
	
	public void makeFeelList(ArrayList<GameObject> feelList, ArrayList<ButtonObject> feelBarList){
		Feel.makeFeelList(feelList, feelBarList);
	}
	
	/**
	 * The arguments are passed to Feel in the reverse order, list first and then num.
	 */
	public void makeProfileList(int num, ArrayList<GameObject> popupList){
		Feel.makeFeelPersonList(popupList, num);
	}
	
	public void makePointBar(ArrayList<ButtonObject> pointBarList){
		Feel.makePointBar(pointBarList);
	}
	
	public void makeTargetList(ArrayList<GameObject> popupList){
		Target.makeTargetList(popupList);
	}
	
	public void closeTargetPopup(ArrayList<GameObject> popupList){
		Target.closePopup(popupList);
	}
	
	public boolean closeTargetPopupAni(ArrayList<GameObject> popupList, float deltaTime){
		return Target.closePopupAni(popupList, deltaTime);
	}
	
	public boolean openTargetPopupAni(ArrayList<GameObject> popupList, float deltaTime){
		return Target.openPopupAni(popupList, deltaTime);
	}
	
	
}
