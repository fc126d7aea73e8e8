/*
 * Builds the display objects for the novel screen from two sprites and appends them to lists the
 * caller owns. Each make method creates a new GameObject or ButtonObject per entry, configures it
 * with SetObject or SetButton, and adds it in a fixed order. List positions therefore depend on
 * that order and on what the list already held. The gameObject and buttonObject fields only hold
 * the entry being built, and afterwards they still reference the last one added.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.ButtonObject;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class NovelUI {

	private GameObject gameObject = null;
	private ButtonObject buttonObject = null;
	
	private Sprite novelSpr = null;
	private Sprite feel2Spr = null;
	
	/**
	 * novelSpr backs every object except those in the target list, which uses popupSpr.
	 */
	public NovelUI(Sprite baseSpr, Sprite popupSpr){
		novelSpr = baseSpr;
		feel2Spr = popupSpr;
	}

	/**
	 * Appends fifteen objects in the order below. Nine of them pass 400-adSize as the fifth
	 * argument, so adSize 50 gives 350; the other six keep 400.
	 */
	public void makeNovelUIList(ArrayList<GameObject> baseList, int adSize) {
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400-adSize, 4, 0);
		baseList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400-adSize, 5, 0);
		baseList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400-adSize, 6, 0);
		baseList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		// This object and the next three, with sixth arguments 8 to 11, are the only ones here
		// added with show false and trans 0.8f.
		gameObject.SetObject(novelSpr, 0, 0, 225, 400-adSize, 8, 0);
		gameObject.trans = 0.8f; 
		gameObject.show = false;
		baseList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400-adSize, 9, 0);
		gameObject.trans = 0.8f; 
		gameObject.show = false;
		baseList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400-adSize, 10, 0);
		gameObject.trans = 0.8f; 
		gameObject.show = false;
		baseList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400-adSize, 11, 0);
		gameObject.trans = 0.8f; 
		gameObject.show = false;
		baseList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400, 0, 0);
		baseList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400, 1, 0);
		baseList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400, 2, 0);
		baseList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400, 3, 0);
		baseList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400-adSize, 19, 0);
		baseList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400-adSize, 7, 0);
		baseList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		// Uses the same sixth argument, 19, as the earlier entry, but with the full 400 instead of
		// 400-adSize.
		gameObject.SetObject(novelSpr, 0, 0, 225, 400, 19, 0);
		baseList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400, 31, 0);
		baseList.add(gameObject);
	}

	/**
	 * Appends four ButtonObjects with sixth arguments 20 to 23, each starting with energy 100.
	 */
	public void makePointBar(ArrayList<ButtonObject> baseList) {
		buttonObject = null;
		buttonObject = new ButtonObject();
		buttonObject.SetButton(novelSpr, 5, 0, 225, 400, 20);
		buttonObject.energy = 100;
		baseList.add(buttonObject);
		
		buttonObject = null;
		buttonObject = new ButtonObject();
		buttonObject.SetButton(novelSpr, 5, 0, 225, 400, 21);
		buttonObject.energy = 100;
		baseList.add(buttonObject);
		
		buttonObject = null;
		buttonObject = new ButtonObject();
		buttonObject.SetButton(novelSpr, 5, 0, 225, 400, 22);
		buttonObject.energy = 100;
		baseList.add(buttonObject);
		
		buttonObject = null;
		buttonObject = new ButtonObject();
		buttonObject.SetButton(novelSpr, 5, 0, 225, 400, 23);
		buttonObject.energy = 100;
		baseList.add(buttonObject);
	}
	
	/**
	 * Appends five objects from the popup sprite with sixth arguments 0, 2, 3, 4 and 5; 1 is not
	 * used.
	 */
	public void makeSelectTargetList(ArrayList<GameObject> baseList) {
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(feel2Spr, 0, 0, 225, 400, 0, 0);
		baseList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(feel2Spr, 0, 0, 225, 400, 2, 0);
		baseList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(feel2Spr, 0, 0, 225, 400, 3, 0);
		baseList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(feel2Spr, 0, 0, 225, 400, 4, 0);
		baseList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(feel2Spr, 0, 0, 225, 400, 5, 0);
		baseList.add(gameObject);
	}
	
	/**
	 * Adds three objects in the order 16, 18, 17, so list position does not follow numeric order.
	 */
	public void makeBuyHint(ArrayList<GameObject> baseList) {
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400, 16, 0);
		baseList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400, 18, 0);
		baseList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400, 17, 0);
		baseList.add(gameObject);
	}
	
	/**
	 * Its first object uses argument 12, as makeBack's does. Each call creates new objects, so
	 * calling both methods adds two separate objects.
	 */
	public void makeSceneEnd(ArrayList<GameObject> baseList) {
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400, 12, 0);
		baseList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400, 15, 0);
		baseList.add(gameObject);
	}
	
	public void makeBack(ArrayList<GameObject> baseList) {
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400, 12, 0);
		baseList.add(gameObject);
		
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400, 14, 0);
		baseList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(novelSpr, 0, 0, 225, 400, 13, 0);
		baseList.add(gameObject);
	}
}
