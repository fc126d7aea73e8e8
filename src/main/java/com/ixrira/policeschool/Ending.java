/*
 * Builds fixed sets of display objects for the ending screens and appends them to lists the caller
 * owns; every object comes from endingSelectSpr. makeEndingSelectList lays out five static
 * entries. makeEndList and makeHappyEndingList build timed sequences: each object starts with
 * trans at 0 and an atimer deadline a whole number of seconds after the call. Nothing built here
 * is kept by the class, so the caller's lists hold the only references.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class Ending 
{
	/**
	 * Scratch reference that every builder overwrites. After a call it points at the last object
	 * appended, and no method reads it back.
	 */
	private GameObject gameObject = null;
	private Sprite ending1Spr = null;
	private Sprite ending2Spr = null;
	private Sprite endingSelectSpr = null;
	
	public Ending(Sprite ending1Spr,Sprite ending2Spr, Sprite endingSelectSpr)
	{
		this.ending1Spr = ending1Spr;
		this.ending2Spr = ending2Spr;
		this.endingSelectSpr = endingSelectSpr;
	}
	
	/**
	 * Appends five objects and does not clear the list first, so calling it twice gives ten
	 * entries. The fifth SetObject argument runs 0 to 4 in list order. The numeric pairs repeat:
	 * entries 0 and 2 share 120,200, entries 1 and 3 share 330,410, and entry 4 alone uses
	 * 370,570.
	 */
	public void makeEndingSelectList(ArrayList<GameObject> endingSelectList)
	{

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 120,200, 0,0);
		endingSelectList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 330,410, 1,0);
		endingSelectList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 120, 200, 2,0);
		endingSelectList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 330,410, 3,0);
		endingSelectList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 370, 570, 4,0);
		endingSelectList.add(gameObject);
	}
	
	/**
	 * Appends eleven objects, each with trans 0 and atimer set to the current time plus a delay in
	 * milliseconds, so every deadline is relative to this call. List order is not deadline order.
	 * The first three entries get the latest delays (13000, 12000 and 11000 ms), and the other
	 * eight run from 3000 to 10000 in steps of 1000. Example: called at time T, entry 3 gets
	 * T+3000 and the last entry gets T+10000.
	 */
	public void makeEndList(ArrayList<GameObject> endList)
	{

		gameObject = null;
		gameObject = new GameObject();
		// The first three entries differ only in 420, 410 and 400, and all share the last argument
		// 8.
		gameObject.SetObject(endingSelectSpr, 0, 0, 420, 400, 7,8);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+13000;
		endList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 410, 400, 7,8);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+12000;
		endList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 400, 400, 7,8);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+11000;
		endList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		// These eight share 400 and step the other value by 40, from 75 to 355. Their last
		// SetObject argument counts 0 to 7 in step with the one-second delays.
		gameObject.SetObject(endingSelectSpr, 0, 0, 75, 400, 7,0);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+3000;
		endList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 115, 400, 7,1);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+4000;
		endList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 155, 400, 7,2);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+5000;
		endList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 195, 400, 7,3);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+6000;
		endList.add(gameObject);
		
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 235, 400, 7,4);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+7000;
		endList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 275, 400, 7,5);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+8000;
		endList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 315, 400, 7,6);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+9000;
		endList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 355, 400, 7,7);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+10000;
		endList.add(gameObject);
	}
	
	/**
	 * Follows the same scheme as makeEndList, but with 8 in place of 7 and twelve entries. Entry 0
	 * carries last argument 11 and the latest delay, 14000 ms. The rest take last arguments 0 to
	 * 10 with delays from 3000 to 13000 ms, one second apart.
	 */
	public void makeHappyEndingList(ArrayList<GameObject> endList)
	{
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 255, 450, 8,11);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+14000;
		endList.add(gameObject);
				
		gameObject = null;
		gameObject = new GameObject();
		// The remaining eleven fall into rows by their second value: entries 1 to 4 at 350,
		// entries 5 to 8 at 400, and entries 9 to 11 at 450, the same row as entry 0.
		gameObject.SetObject(endingSelectSpr, 0, 0, 150, 350, 8,0);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+3000;
		endList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 210, 350, 8,1);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+4000;
		endList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 240, 350, 8,2);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+5000;
		endList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 270, 350, 8,3);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+6000;
		endList.add(gameObject);
		

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 135, 400, 8,4);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+7000;
		endList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 165, 400, 8,5);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+8000;
		endList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 225, 400, 8,6);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+9000;
		endList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 285, 400, 8,7);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+10000;
		endList.add(gameObject);
		

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 165, 450, 8,8);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+11000;
		endList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 195, 450, 8,9);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+12000;
		endList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(endingSelectSpr, 0, 0, 225, 450, 8,10);
		gameObject.trans = 0f;
		gameObject.atimer = System.currentTimeMillis()+13000;
		endList.add(gameObject);
	}

}
