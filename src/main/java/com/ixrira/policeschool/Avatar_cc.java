/*
 * Builds a seven-layer avatar from a single sprite into a caller-owned list and restyles it
 * through one setter per layer, each keyed to a fixed index: 0 dress, 2 cheek, 3 circle lens, 4
 * glasses, 5 hair and 6 ring, with 1 the body, which no setter touches. makeAvatarList must run
 * first, and changeAvatar applies all six choices in one call.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class Avatar_cc {

	private GameObject gameObject = null;
	private Sprite avatar1Spr = null; 

	public Avatar_cc(Sprite avatar1Spr) {
		this.avatar1Spr = avatar1Spr; 
	}

	/**
	 * Only the back layer sits at (130, 800); the other six share (128, 214). Objects are appended
	 * without clearing the list.
	 */
	public void makeAvatarList(ArrayList<GameObject> avatarList) {
 

		// back
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(avatar1Spr, 0, 0, 130.0f, 800, 0, 0);
		avatarList.add(gameObject);

		// body
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(avatar1Spr, 0, 0, 128.0f, 214.0f, 1, 0);
		avatarList.add(gameObject);

		// cheek
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(avatar1Spr, 0, 0, 128.0f, 214.0f, 2, 0);
		avatarList.add(gameObject);

		// circle lens
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(avatar1Spr, 0, 0, 128.0f, 214.0f, 2, 1);
		avatarList.add(gameObject);

		// glasses
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(avatar1Spr, 0, 0, 128.0f, 214.0f, 3, 1);
		avatarList.add(gameObject);

		// hair
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(avatar1Spr, 0, 0, 128.0f, 214.0f, 4, 0);
		avatarList.add(gameObject);

		// ring
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(avatar1Spr, 0, 0, 128.0f, 214.0f, 3, 0);
		avatarList.add(gameObject);
 
	}

	/**
	 * Each setter writes a different index, so the order of these calls does not change the
	 * result.
	 */
	public void changeAvatar(ArrayList<GameObject> avatarList, int dress,
			int cheek, int circleLens, int ring, int glasses, int hair) {

		changeDress(avatarList, dress);
		changeCheek(avatarList, cheek);
		changeCircleLens(avatarList, circleLens);
		changeRing(avatarList, ring);
		changeGlasses(avatarList, glasses);
		changeHair(avatarList, hair);

	}
	
 
    /**
     * kind becomes the frame of motion 0 directly, so 3 selects frame 3; only kind 0 also turns
     * the layer by 90.
     */
    public void changeDress(ArrayList<GameObject> avatarList, int kind) {

        if (kind == 0) {    //겨울옷일때
            avatarList.get(0).angle = 90;
        } else {   //나머지
            avatarList.get(0).angle = 0;
        }
        avatarList.get(0).motion = 0;
        avatarList.get(0).frame = kind;
    }

    /**
     * The cheek, lens, glasses and ring setters share one rule: kind 0 hides the layer, and any
     * other value, including a negative one, shows it.
     */
    public void changeCheek(ArrayList<GameObject> avatarList, int kind) {

        if (kind == 0) {
            avatarList.get(2).show = false;
        } else {
            avatarList.get(2).show = true;
        }
    }

    public void changeCircleLens(ArrayList<GameObject> avatarList, int kind) {

        if (kind == 0) {
            avatarList.get(3).show = false;
        } else {
            avatarList.get(3).show = true;
        }
    }

    public void changeGlasses(ArrayList<GameObject> avatarList, int kind) {

        if (kind == 0) {
            avatarList.get(4).show = false;
        } else {
            avatarList.get(4).show = true;
        }
    }

    /**
     * Motion is pinned to 4 whatever was set before, and kind picks the frame.
     */
    public void changeHair(ArrayList<GameObject> avatarList, int kind) {
        avatarList.get(5).motion = 4;
        avatarList.get(5).frame = kind;
    }

    public void changeRing(ArrayList<GameObject> avatarList, int kind) {
    	
    	if( kind == 0 ){
    		avatarList.get(6).show = false;
    	}else{
    		avatarList.get(6).show = true;
    	}
    	
    }
    
    public void getWearDress(){
    }

	
	
}
