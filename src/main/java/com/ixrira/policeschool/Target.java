/*
 * Builds four objects from one sprite and manages popup timing. makeTargetList adds objects whose
 * SetObject arguments differ only in the fifth value, 0 to 3.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class Target {
	private GameObject gameObject = null;
	private Sprite feel2Spr = null;
	public Target(Sprite feel2Spr)
	{
		this.feel2Spr=feel2Spr;
	}
	/**
	 * The gameObject field is reused for each new object and afterwards refers to the fourth one
	 * added.
	 */
	public void makeTargetList(ArrayList<GameObject> targetList) {
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(feel2Spr, 0, 0, 225, 400, 0, 0);
		targetList.add(gameObject);
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(feel2Spr, 0, 0, 225, 400, 1, 0);
		targetList.add(gameObject);
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(feel2Spr, 0, 0, 225, 400, 2, 0);
		targetList.add(gameObject);
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(feel2Spr, 0, 0, 225, 400, 3, 0);
		targetList.add(gameObject);
	}
	/**
	 * Sets the first popup's atimer 500 ms ahead of the current time; popupList must not be empty.
	 */
	public void closePopup(ArrayList<GameObject> popupList) {
		popupList.get(0).atimer = System.currentTimeMillis()+ 500;
	}

	/**
	 * Empties the list at once and always returns false.
	 */
	public boolean closePopupAni(ArrayList<GameObject> popupList, float deltaTime) {
		popupList.clear();
		return false;
	}

	public boolean openPopupAni(ArrayList<GameObject> popupList, float deltaTime) {
		int i = 0;
		for(i=0; i<popupList.size(); i++)
		{
			popupList.get(i).scalex=1.0f;
		}
		return false;
	}
}
