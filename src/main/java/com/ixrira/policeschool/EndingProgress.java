/*
 * Turns touch presses and releases on the ending gallery and its popups into highlight changes and
 * action codes. It also forwards list building and popup animation to an EndingList it creates.
 * SELECT_NUMBER picks the active screen. The main screen reads entries 2 to 9 of the list from
 * makeEndingList, and each popup reads entries 1 and 2 of the list from makeBuyList or
 * makeEndingImgList. A press changes only frame or scale; the matching release returns the code.
 */
package com.ixrira.policeschool;

import android.content.Context;

import bradeto.engine.lib.ButtonObject;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class EndingProgress 
{
	private Context MainContext = null;

	private EndingList EndingList = null;

	public EndingProgress(Context context, Sprite gameuiSpr, Sprite ending1Spr,Sprite ending2Spr,Sprite ending3Spr)
	{
		MainContext = context;
		EndingList = new EndingList(gameuiSpr, ending1Spr, ending2Spr, ending3Spr);
	}
	
	// on press only highlights the touched button; on release returns its action code, or -1
	public int PushButton(boolean DownPush, int SELECT_NUMBER , int pX, int pY, ArrayList<GameObject> endingList,  ArrayList<GameObject> popupList) {
		if(DownPush)
		{
			if(SELECT_NUMBER == ASCENE.SELECT_ENDINGLIST_MAIN)
			{
				
				// Clearing every highlight first means only the entry under the current touch
				// stays pressed.
				initBtn(endingList);
				// Entries 2, 4 and 3 are tried first, in that order, and show a press with frame
				// 1. Entries 6 to 9 show it by scaling to 0.95, because their frame holds the
				// showEnding digit. Those four are scanned twice: the first pass accepts only
				// frame-0 entries, so where touch areas overlap an entry whose digit was zero
				// wins; the second pass accepts any entry.
				if(endingList.get(2).CheckPos(pX, pY))
				{
					endingList.get(2).frame = 1;
				}
				else if(endingList.get(4).CheckPos(pX, pY))
				{
					endingList.get(4).frame = 1;
				}
				else if(endingList.get(3).CheckPos(pX, pY))
				{
					endingList.get(3).frame = 1;
				}
				
				else if(endingList.get(6).frame == 0&&endingList.get(6).CheckPos(pX, pY))
					{
						endingList.get(6).scalex = 0.95f;
						endingList.get(6).scaley = 0.95f;
					}
					else if(endingList.get(7).frame == 0&&endingList.get(7).CheckPos(pX, pY))
					{
						endingList.get(7).scalex = 0.95f;
						endingList.get(7).scaley = 0.95f;
					}
					else if(endingList.get(8).frame == 0&&endingList.get(8).CheckPos(pX, pY))
					{
						endingList.get(8).scalex = 0.95f;
						endingList.get(8).scaley = 0.95f;
					}
					else if(endingList.get(9).frame == 0&&endingList.get(9).CheckPos(pX, pY))
					{
						endingList.get(9).scalex = 0.95f;
						endingList.get(9).scaley = 0.95f;
					}
					else if(endingList.get(6).CheckPos(pX, pY))
					{
						endingList.get(6).scalex = 0.95f;
						endingList.get(6).scaley = 0.95f;
					}
					else if(endingList.get(7).CheckPos(pX, pY))
					{
						endingList.get(7).scalex = 0.95f;
						endingList.get(7).scaley = 0.95f;
					}
					else if(endingList.get(8).CheckPos(pX, pY))
					{
						endingList.get(8).scalex = 0.95f;
						endingList.get(8).scaley = 0.95f;
					}
					else if(endingList.get(9).CheckPos(pX, pY))
					{
						endingList.get(9).scalex = 0.95f;
						endingList.get(9).scaley = 0.95f;
					}
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_ENDINGLIST_BUY)
			{
				// Both choices are reset before the hit test, so at most one of them is marked at
				// a time.
				popupList.get(1).frame=0;
				popupList.get(2).frame=0;
				if(popupList.get(1).CheckPos(pX, pY))
				{
					popupList.get(1).frame=1;
				}
				else if(popupList.get(2).CheckPos(pX, pY))
				{
					popupList.get(2).frame=1;
				}
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_ENDINGLIST_SHORTAGE)
			{
				popupList.get(1).frame=0;
				popupList.get(2).frame=0;
				if(popupList.get(1).CheckPos(pX, pY))
				{
					popupList.get(1).frame=1;
				}
				else if(popupList.get(2).CheckPos(pX, pY))
				{
					popupList.get(2).frame=1;
				}
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_ENDINGLIST_VIZU)
			{
				popupList.get(1).frame=0;
				popupList.get(2).frame=0;
				if(popupList.get(1).CheckPos(pX, pY))
				{
					popupList.get(1).frame=1;
				}
				else if(popupList.get(2).CheckPos(pX, pY))
				{
					popupList.get(2).frame=1;
				}
			}
		}
		else
		{
			if(SELECT_NUMBER == ASCENE.SELECT_ENDINGLIST_MAIN)
			{
				// Highlights are reset before the hit test, so every release leaves the screen
				// unpressed whether or not a code is returned.
				initBtn(endingList);
				if(endingList.get(2).CheckPos(pX, pY))
				{
					return ADO.ENDINGLIST_CLOSE;
				}
				else if(endingList.get(4).CheckPos(pX, pY))
				{
					return ADO.ENDINGLIST_GOLD;
				}
				else if(endingList.get(3).CheckPos(pX, pY))
				{
					return ADO.ENDINGLIST_TICKET;
				}
				else if(endingList.get(6).CheckPos(pX, pY))
				{
					// The release check makes one pass with no frame-0 preference. It returns an
					// odd code for a frame-0 entry and the even code below it when frame is 1.
					// Example: entry 7 returns 8 when the hundreds digit of showEnding was
					// nonzero, and 9 otherwise.
					return (endingList.get(6).frame==0)?7:6;
				}
				else if(endingList.get(7).CheckPos(pX, pY))
				{
					return (endingList.get(7).frame==0)?9:8;
				}
				else if(endingList.get(8).CheckPos(pX, pY))
				{
					return (endingList.get(8).frame==0)?11:10;
				}
				else if(endingList.get(9).CheckPos(pX, pY))
				{
					return (endingList.get(9).frame==0)?13:12;
				}
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_ENDINGLIST_BUY)
			{
				popupList.get(1).frame=0;
				popupList.get(2).frame=0;
				if(popupList.get(1).CheckPos(pX, pY))
				{
					return ADO.ENDINGLIST_BUY_YES;
				}
				else if(popupList.get(2).CheckPos(pX, pY))
				{
					return ADO.ENDINGLIST_BUY_NO;
				}
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_ENDINGLIST_SHORTAGE)
			{
				popupList.get(1).frame=0;
				popupList.get(2).frame=0;
				if(popupList.get(1).CheckPos(pX, pY))
				{
					return ADO.ENDINGLIST_SHORTAGE_YES;
				}
				else if(popupList.get(2).CheckPos(pX, pY))
				{
					return ADO.ENDINGLIST_SHORTAGE_NO;
				}
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_ENDINGLIST_VIZU)
			{
				popupList.get(1).frame=0;
				popupList.get(2).frame=0;
				if(popupList.get(1).CheckPos(pX, pY))
				{
					return ADO.ENDINGLIST_VIZU_YES;
				}
				else if(popupList.get(2).CheckPos(pX, pY))
				{
					return ADO.ENDINGLIST_VIZU_NO;
				}
			}
		}
		// Reached on every press, on a release that hits nothing, and when SELECT_NUMBER matches
		// none of the four screens.
		return -1;
	}
	
	/**
	 * Leaves the frames of entries 6 to 9 untouched, because makeEndingList set them from
	 * showEnding; only their scale is restored.
	 */
	public void initBtn(ArrayList<GameObject> endingList)
	{
		endingList.get(2).frame = 0;
		endingList.get(4).frame = 0;
		endingList.get(3).frame = 0;
		endingList.get(6).scalex = 1;
		endingList.get(6).scaley = 1;
		endingList.get(7).scalex = 1;
		endingList.get(7).scaley = 1;
		endingList.get(8).scalex = 1;
		endingList.get(8).scaley = 1;
		endingList.get(9).scalex = 1;
		endingList.get(9).scaley = 1;
	}
	
	/**
	 * The builders and animation steps below pass their arguments unchanged to the EndingList
	 * built in the constructor. Their list preconditions and return values are therefore those of
	 * EndingList.
	 */
	public void makeEndingList(ArrayList<GameObject> endingList, int showEnding)
    {
    	EndingList.makeEndingList(endingList,showEnding);
    }
	public void makeBuyList(ArrayList<GameObject> popupList)
	{
		EndingList.makeBuyList(popupList);
	}
	
	public void makeEndingImgList(int num,ArrayList<GameObject> popupList)
	{
		EndingList.makeEndingImgList(num,popupList);
	}
	
	public void makePointBar(ArrayList<ButtonObject> pointBarList)
    {
    	EndingList.makePointBar(pointBarList);
    }

	public boolean openPopupAni(ArrayList<GameObject> popupList, float deltaTime)
	{
		return EndingList.openPopupAni(popupList,deltaTime);
	}
	public void closePopup(ArrayList<GameObject> popupList)
	{
		EndingList.closePopup(popupList);
	}
	public boolean closePopupAni(ArrayList<GameObject> popupList, float deltaTime)
	{
		return EndingList.closePopupAni(popupList, deltaTime);
	}
	
	public boolean openEndingPopupAni(ArrayList<GameObject> popupList, float deltaTime)
	{
		return EndingList.openEndingPopupAni(popupList,deltaTime);
	}
	public boolean closeEndingPopupAni(ArrayList<GameObject> popupList, float deltaTime)
	{
		return EndingList.closeEndingPopupAni(popupList, deltaTime);
	}
	
}
