/*
 * Builds the object lists for a feeling screen. makeFeelList fills feelList with ten display
 * objects and feelBarList with four bars, and makePointBar adds four more bars. makeFeelPersonList
 * appends a two-object figure chosen by kind. Every object is created with the same 225 and 400
 * values, so entries differ only by sprite and the index argument passed to SetObject or
 * SetButton. Each bar starts with energy 100. All methods only append, so the indexes callers use
 * hold only if the lists start empty.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.ButtonObject;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class Feel {
	private String              TAG                 = "FEEL";
	
	private ButtonObject						buttonObject		= null;
	/**
	 * Scratch references, reassigned for every object added.
	 */
	private GameObject							gameObject			= null;	
	
	private Sprite								gameuiSpr			= null;
	private	Sprite								feel1Spr            = null;
	private Sprite								feel3Spr            = null;
	private Sprite								feel4Spr            = null;
	
	
	public Feel(Sprite gameuiSpr, Sprite feel1Spr, Sprite feel3Spr, Sprite feel4Spr){
		this.gameuiSpr = gameuiSpr;
		this.feel1Spr = feel1Spr;
		this.feel3Spr = feel3Spr;
		this.feel4Spr = feel4Spr;
	}
	
	/**
	 * The resulting feelList order is: index 0 is feel1Spr index 0, 1-4 are gameuiSpr indexes 0-3,
	 * 5-8 are feel1Spr indexes 5-8, and 9 is gameuiSpr index 19.
	 */
	public void makeFeelList( ArrayList<GameObject> feelList ,
							  ArrayList<ButtonObject> feelBarList    ) {
		gameObject						= null;
		
		gameObject						= new GameObject();
		gameObject.SetObject( feel1Spr 		 , 0 , 0 , 225,   400 , 0  , 0);
		feelList.add(gameObject);	
		
		
		//FELL FACE 
		gameObject						= null;
		
		gameObject						= new GameObject();
		gameObject.SetObject( gameuiSpr 		 , 0 , 0 , 225,   400 , 0  , 0);
		feelList.add(gameObject);	
		
		gameObject						= null;
		
		gameObject						= new GameObject();
		gameObject.SetObject( gameuiSpr 		 , 0 , 0 , 225,   400 , 1  , 0);
		feelList.add(gameObject);	
		
		gameObject						= null;
		
		gameObject						= new GameObject();
		gameObject.SetObject( gameuiSpr 		 , 0 , 0 , 225,   400 , 2  , 0);
		feelList.add(gameObject);	
		
		gameObject						= null;
		
		gameObject						= new GameObject();
		gameObject.SetObject( gameuiSpr 		 , 0 , 0 , 225,   400 , 3  , 0);
		feelList.add(gameObject);	
		
		gameObject						= null;
		
		gameObject						= new GameObject();
		gameObject.SetObject( feel1Spr 		 , 0 , 0 , 225,   400 , 5  , 0);
		feelList.add(gameObject);	
		
		gameObject						= null;
		
		gameObject						= new GameObject();
		gameObject.SetObject( feel1Spr 		 , 0 , 0 , 225,   400 , 6  , 0);
		feelList.add(gameObject);	
		
		gameObject						= null;
		
		gameObject						= new GameObject();
		gameObject.SetObject( feel1Spr 		 , 0 , 0 , 225,   400 , 7  , 0);
		feelList.add(gameObject);	
		
		gameObject						= null;
		
		gameObject						= new GameObject();
		gameObject.SetObject( feel1Spr 		 , 0 , 0 , 225,   400 , 8  , 0);
		feelList.add(gameObject);	
		
		gameObject						= null;
		
		gameObject						= new GameObject();
		gameObject.SetObject( gameuiSpr 		 , 0 , 0 , 225,   400 , 19  , 0);
		feelList.add(gameObject);	
		
		buttonObject = null;
		
		buttonObject = new ButtonObject();
		// Four feel1Spr bars with indexes 1-4, added in that order, each with energy set to 100.
		buttonObject.SetButton(feel1Spr    , 5,0, 225, 400, 1);
		buttonObject.energy = 100;
		
		feelBarList.add(buttonObject);	
		
		buttonObject = null;
		
		buttonObject = new ButtonObject();
		buttonObject.SetButton(feel1Spr    , 5,0, 225, 400, 2);
		buttonObject.energy = 100;
		
		feelBarList.add(buttonObject);	
		
		buttonObject = null;
		
		buttonObject = new ButtonObject();
		buttonObject.SetButton(feel1Spr    , 5,0, 225, 400, 3);
		buttonObject.energy = 100;
		
		feelBarList.add(buttonObject);	
		
		buttonObject = null;
		
		buttonObject = new ButtonObject();
		buttonObject.SetButton(feel1Spr    , 5,0, 225, 400, 4);
		buttonObject.energy = 100;
		
		feelBarList.add(buttonObject);	
		
	}
	
	/**
	 * Four gameuiSpr bars with indexes 20-23, in that order, each with energy 100.
	 */
	public void makePointBar( ArrayList<ButtonObject> pointBarList ){
		
		
		buttonObject = null;
		
		buttonObject = new ButtonObject();
		buttonObject.SetButton(gameuiSpr    , 5,0, 225, 400, 20);
		buttonObject.energy = 100;
		
		pointBarList.add(buttonObject);	
		
		buttonObject = null;
		
		buttonObject = new ButtonObject();
		buttonObject.SetButton(gameuiSpr    , 5,0, 225, 400, 21);
		buttonObject.energy = 100;
		
		pointBarList.add(buttonObject);	
		
		buttonObject = null;
		
		buttonObject = new ButtonObject();
		buttonObject.SetButton(gameuiSpr    , 5,0, 225, 400, 22);
		buttonObject.energy = 100;
		
		pointBarList.add(buttonObject);	
		
		buttonObject = null;	
		
		buttonObject = new ButtonObject();
		buttonObject.SetButton(gameuiSpr    , 5,0, 225, 400, 23);
		buttonObject.energy = 100;
		
		pointBarList.add(buttonObject);	
	}
	
	/**
	 * kind 0-1 takes feel3Spr at index kind, and kind 2 or above takes feel4Spr at index kind-2,
	 * so kind 3 gives feel4Spr index 1. The second object uses index 2 of the same sprite.
	 */
	public void makeFeelPersonList( ArrayList<GameObject> feelPersonList, int kind ){
		gameObject				= null;		
		gameObject				= new GameObject();
		if(kind < 2)
			gameObject.SetObject( feel3Spr, 0,0,  225, 400,kind, 0);
		else
			gameObject.SetObject( feel4Spr, 0,0,  225, 400,kind-2, 0);
		feelPersonList.add(gameObject);	
		
		gameObject				= null;		
		gameObject				= new GameObject();
		if(kind < 2)
			gameObject.SetObject( feel3Spr, 0,0,  225, 400,2, 0);
		else
			gameObject.SetObject( feel4Spr, 0,0,  225, 400,2, 0);
		feelPersonList.add(gameObject);	
	}
	
}
