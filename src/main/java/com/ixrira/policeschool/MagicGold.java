/*
 * Builds three display objects from one sprite at fixed positions, and turns the time since a
 * start timestamp into a gold amount and a countdown. Both time methods read the system clock and
 * work in whole seconds, stepping every 600 seconds.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class MagicGold {
	// Debugging
	private final String	TAG = "MagicGold";
	
	private GameObject  	gameObject       = null;

	private Sprite      	magicGoldSpr	 = null;
	
	public MagicGold(Sprite magicGoldSpr){
		this.magicGoldSpr	 = magicGoldSpr;
	}
	
	/**
	 * The gameObject field serves as scratch; after the call it holds the last of the three
	 * objects added.
	 */
	public void makeMagicGoldList(ArrayList<GameObject> gameObjectList){
		
		gameObject	=	null;
		gameObject	=	new GameObject();
		gameObject.SetObject( magicGoldSpr, 0, 0.0f, 225.0f, 400.0f, 2, 0);
		gameObjectList.add(gameObject);

		gameObject	=	null;
		gameObject	=	new GameObject();
		gameObject.SetObject( magicGoldSpr, 0, 0.0f, 225.0f, 510.0f, 7, 0);
		gameObjectList.add(gameObject);
		
		gameObject	=	null;
		gameObject	=	new GameObject();
		gameObject.SetObject( magicGoldSpr, 0, 0.0f, 380.0f, 280.0f, 11, 0);
		gameObjectList.add(gameObject);
	}
	
	// 2 gold per 10 elapsed minutes, counted up to 8 hours
	public int getMagicGold(long startTime)
	{
		int coolTime = 0;
		coolTime = (int) ((System.currentTimeMillis() - startTime) / 1000);
		
		if(coolTime > AINT.MAGIC_MAX_COOLTIME)
			coolTime = AINT.MAGIC_MAX_COOLTIME;
		
		// Example: 1,500 seconds elapsed gives count 2, so the result is 2 × MAGIC_GOLD.
		int count = coolTime / 600;
		return count * AINT.MAGIC_GOLD;
	}
	// seconds left until the next 10-minute step
	public int getMagicCoolTime(long startTime)
	{
		int coolTime = 0;
		coolTime = (int) ((System.currentTimeMillis() - startTime) / 1000);
		// This is not capped; at an exact multiple of 600 seconds it returns 600, not 0, and 1,500
		// seconds gives 600 - 300 = 300.
		return 600 - (coolTime % 600);
	}
}
