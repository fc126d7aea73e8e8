/*
 * Builds the object lists for the ending gallery, its point bar and its popups, and runs the popup
 * open and close steps on those lists. makeEndingList fixes an index layout that EndingProgress
 * reads directly. Both popup builders produce three entries, and entries 1 and 2 are hit-tested as
 * the two choices. Each open step returns true while it needs more frames and false once it is
 * finished.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.ButtonObject;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class EndingList 
{
	private GameObject gameObject = null;
	private ButtonObject buttonObject = null;
	private Sprite ending1Spr = null;
	private Sprite ending2Spr = null;
	private Sprite ending3Spr = null;
	private Sprite gameuiSpr = null;
	public EndingList(Sprite gameuiSpr, Sprite ending1Spr,Sprite ending2Spr,Sprite ending3Spr)
	{
		this.ending1Spr = ending1Spr;
		this.ending2Spr = ending2Spr;
		this.ending3Spr = ending3Spr;
		this.gameuiSpr = gameuiSpr;
	}
	
	/**
	 * Appends ten objects in a fixed order that PushButton and initBtn index directly. Entry 0 is
	 * ending1Spr with 0, entries 1 to 5 come from gameuiSpr, and entries 6 to 9 are ending1Spr
	 * with 1 to 4, one per digit of showEnding. Inserting or reordering entries shifts those
	 * indices.
	 */
	public void makeEndingList(ArrayList<GameObject> endingList, int showEnding)
	{
    	
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(ending1Spr, 0, 0, 225, 400,0,0);
		endingList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(gameuiSpr, 0, 0, 225, 400,0,0);
		endingList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(gameuiSpr, 0, 0, 225, 400,1,0);
		endingList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(gameuiSpr, 0, 0, 225, 400,2,0);
		endingList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(gameuiSpr, 0, 0, 225, 400,3,0);
		endingList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(gameuiSpr, 0, 0, 225, 400,19,0);
		endingList.add(gameObject);
		
		// each decimal digit of showEnding switches one ending button to frame 1
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(ending1Spr, 0, 0, 225, 400,1,0);
		// Example: for showEnding 1010, 1010/1000 = 1 sets entry 6; (1010%1000)/100 = 0 leaves
		// entry 7 at frame 0; (1010%100)/10 = 1 sets entry 8; 1010%10 = 0 leaves entry 9. Any
		// value of 1000 or more sets entry 6. A negative value sets none, because no quotient
		// comes out above zero.
		if(showEnding/1000>0) gameObject.frame = 1;
		endingList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(ending1Spr, 0, 0, 225, 400,2,0);
		if(((showEnding%1000)/100)>0) gameObject.frame = 1;
		endingList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(ending1Spr, 0, 0, 225, 400,3,0);
		if(((showEnding%100)/10)>0) gameObject.frame = 1;
		endingList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(ending1Spr, 0, 0, 225, 400,4,0);
		if(((showEnding%10)/1)>0) gameObject.frame = 1;
		endingList.add(gameObject);
    }
	
	/**
	 * Appends four buttons that differ only in the last SetButton argument, 20 to 23, and each
	 * starts with energy 100.
	 */
	public void makePointBar(ArrayList<ButtonObject> pointBarList)
	{
		buttonObject = null;
		buttonObject = new ButtonObject();
		buttonObject.SetButton(gameuiSpr, 5, 0, 225, 400,20);
		buttonObject.energy = 100;
		pointBarList.add(buttonObject);
		
		buttonObject = null;
		buttonObject = new ButtonObject();
		buttonObject.SetButton(gameuiSpr, 5, 0, 225, 400,21);
		buttonObject.energy = 100;
		pointBarList.add(buttonObject);
		
		buttonObject = null;
		buttonObject = new ButtonObject();
		buttonObject.SetButton(gameuiSpr, 5, 0, 225, 400,22);
		buttonObject.energy = 100;
		pointBarList.add(buttonObject);
		
		buttonObject = null;
		buttonObject = new ButtonObject();
		buttonObject.SetButton(gameuiSpr, 5, 0, 225, 400,23);
		buttonObject.energy = 100;
		pointBarList.add(buttonObject);
	}
	
	/**
	 * Entries are built in the order 12, 14, 13, so the choices at indices 1 and 2 use 14 and 13.
	 */
	public void makeBuyList(ArrayList<GameObject> popupList)
	{
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(gameuiSpr, 0, 0, 225, 400,12,0);
		popupList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(gameuiSpr, 0, 0, 225, 400,14,0);
		popupList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(gameuiSpr, 0, 0, 225, 400,13,0);
		popupList.add(gameObject);
		
	}
	
	/**
	 * Values 1 and 2 select ending2Spr with 0 and 1; values 3 and 4 select ending3Spr with 0 and
	 * 1. All three entries start at trans 0 so that openEndingPopupAni can raise them together.
	 */
	public void makeEndingImgList(int num,ArrayList<GameObject> popupList)
	{
		gameObject = null;
		gameObject = new GameObject();
		if(num<=2)
		{
			gameObject.SetObject(ending2Spr, 0, 0, 225, 400,num-1,0);
		}
		else if(num<=4)
		{
			gameObject.SetObject(ending3Spr, 0, 0, 225, 400,num-3,0);
		}
		gameObject.trans = 0;
		popupList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(ending1Spr, 0, 0, 225, 400,5,0);
		gameObject.trans = 0;
		popupList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(ending1Spr, 0, 0, 225, 400,6,0);
		gameObject.trans = 0;
		popupList.add(gameObject);
	}
	
	public void closePopup(ArrayList<GameObject> popupList)
	{
		// Only the first entry gets a deadline, 500 ms from now, so the list must not be empty.
		popupList.get(0).atimer = System.currentTimeMillis()+500;
	}
	
	/**
	 * Ignores deltaTime and clears the list at once, so the close finishes on the first call and
	 * returns false.
	 */
	public boolean closePopupAni(ArrayList<GameObject> popupList, float deltaTime)
	{
		popupList.clear();
		return false;
	}
	
	
	public boolean openPopupAni(ArrayList<GameObject> popupList, float deltaTime)
	{
		for(int i=0; i<popupList.size(); i++)
		{
			// Restores only the horizontal scale and finishes within the same call.
			popupList.get(i).scalex =1;
		}
		return false;
	}
	
	public boolean closeEndingPopupAni(ArrayList<GameObject> popupList, float deltaTime)
	{
		popupList.clear();
		return false;
	}
	
	
	public boolean openEndingPopupAni(ArrayList<GameObject> popupList, float deltaTime)
	{
		// The first entry's trans decides the step for the whole list, so the list must not be
		// empty. While trans is at most 1, each call adds deltaTime and returns true. Example:
		// with deltaTime 0.016 from 0, the 63rd call reaches 1.008 and still returns true; the
		// 64th call clamps every entry to 1 and returns false.
		if(popupList.get(0).trans > 1)
		{
			for(int i=0; i<popupList.size(); i++)
			{
				popupList.get(i).trans =1;
			}
			return false;
		}
		else
		{
			for(int i=0; i<popupList.size(); i++)
			{
				popupList.get(i).trans += deltaTime;
			}
			return true;
		}
		
	}
	

}
