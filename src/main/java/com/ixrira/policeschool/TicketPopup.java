/*
 * Fills caller-owned GameObject lists with popup pieces placed at 225, 400, drawn from one of two
 * sprites. The open animations set a scale to 1.0 at once and the close animations clear the list,
 * and every animation returns false without using deltaTime. closePopup needs a list with at least
 * one element.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class TicketPopup 
{
	/**
	 * Scratch reference reused for each object built. Only the lists keep the objects.
	 */
	private GameObject gameObject = null;
	private Sprite goldTicketSpr = null;
	private Sprite popupSpr = null;
	
	public TicketPopup(Sprite popupSpr, Sprite goldTicketSpr)
	{
		this.popupSpr = popupSpr;
		this.goldTicketSpr = goldTicketSpr;
	}
	
	public void makeTicketPopupList(ArrayList<GameObject> popupList)
	{
		gameObject = null;
		gameObject = new GameObject();
		// The eleven objects differ only in the sixth argument, 0 through 10. Since they are added
		// in that order, list index i holds value i.
		gameObject.SetObject(goldTicketSpr, 0, 0, 225, 400, 0, 0);
		popupList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0, 0, 225, 400, 1, 0);
		popupList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0, 0, 225, 400, 2, 0);
		popupList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0, 0, 225, 400, 3, 0);
		popupList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0, 0, 225, 400, 4, 0);
		popupList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0, 0, 225, 400, 5, 0);
		popupList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0, 0, 225, 400, 6, 0);
		popupList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0, 0, 225, 400, 7, 0);
		popupList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0, 0, 225, 400, 8, 0);
		popupList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0, 0, 225, 400, 9, 0);
		popupList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(goldTicketSpr, 0, 0, 225, 400, 10, 0);
		popupList.add(gameObject);
	}
	
	public void makeBuyPopup(ArrayList<GameObject> popup2List)
	{
		gameObject = null;
		gameObject = new GameObject();
		// Added in the order 12, 14, 13, so index 1 holds 14 and index 2 holds 13.
		gameObject.SetObject(popupSpr, 0, 0, 225, 400, 12, 0);
		popup2List.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(popupSpr, 0, 0, 225, 400, 14, 0);
		popup2List.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(popupSpr, 0, 0, 225, 400, 13, 0);
		popup2List.add(gameObject);
	}
	
	public void makeShortAgePopup(ArrayList<GameObject> popup2List)
	{
		gameObject = null;
		gameObject = new GameObject();
		// Two objects: 12 at index 0 and 15 at index 1.
		gameObject.SetObject(popupSpr, 0, 0, 225, 400, 12, 0);
		popup2List.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(popupSpr, 0, 0, 225, 400, 15, 0);
		popup2List.add(gameObject);
	}
	
	
	public void closePopup(ArrayList<GameObject> popupList)
	{
		// Sets atimer 500 ms past the current time on the first element only. An empty list throws
		// IndexOutOfBoundsException.
		popupList.get(0).atimer = System.currentTimeMillis()+500;
	}

	/**
	 * Clears the list at once whatever deltaTime is.
	 */
	public boolean closePopupAni(ArrayList<GameObject> popupList, float deltaTime)
	{
		popupList.clear();
		
		return false;
	}

	/**
	 * Sets only scaley; scalex is left unchanged.
	 */
	public boolean openPopupAni(ArrayList<GameObject> popupList, float deltaTime)
	{
		for(int i = 0; i < popupList.size(); i++)
		{
			popupList.get(i).scaley = 1.0f;		
		}
		
		return false;
	}

	public boolean closeBuyPopupAni(ArrayList<GameObject> popupList, float deltaTime)
	{
		popupList.clear();
		
		return false;
	}
	/**
	 * Sets only scalex, unlike openPopupAni, which sets scaley.
	 */
	public boolean openBuyPopupAni(ArrayList<GameObject> popupList, float deltaTime)
	{
		for(int i = 0; i < popupList.size(); i++)
		{
			popupList.get(i).scalex = 1.0f;
		}

		return false;
	}
}
