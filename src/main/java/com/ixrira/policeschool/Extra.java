/*
 * Sets up and reshapes a two-element GameObject list that shows a story character, a phone
 * message, a silhouette or a memo. makeExtraList appends the two objects. Each change method then
 * rewrites element 0's pattern, motion, frame and angle, and either hides element 1 or places it
 * as an overlay at fixed coordinates. The searchFace methods map the shared face constants to
 * per-character frame numbers, with 0 for any face not listed. makeExtraList must run first on an
 * empty list, because every other method indexes elements 0 and 1 directly.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class Extra {
	/**
	 * Scratch reference, reassigned for each object added.
	 */
	private GameObject							gameObject			= null;	
	
	private Sprite								extra1Spr			= null;
	private Sprite								girl1Spr            = null;
	private Sprite								silhouette1Spr      = null;
	private Sprite								silhouette2Spr      = null;
	private Sprite								silhouette3Spr      = null;
	private Sprite								msgSpr              = null;
	
	// face kinds passed in as faceNum
	private final int ORDINARY1 = 0;
	private final int ORDINARY2 = 1;
	private final int SMILE = 2;
	private final int AWKWARDSMILE = 3;
	private final int ANGRY = 4;
	private final int SHYNESS = 5;
	private final int EMBARRASSED = 6;
	private final int DISAPPOINTMENT = 7;
	private final int CRY = 8;
	private final int WORRY = 9;
	private final int DISCIPLINE = 10;
	
	public Extra(Sprite extra1Spr, Sprite girl1Spr, Sprite silhouette1Spr, Sprite silhouette2Spr, 
			     Sprite silhouette3Spr, Sprite msgSpr){
		this.extra1Spr = extra1Spr;
		this.girl1Spr = girl1Spr;
		this.silhouette1Spr = silhouette1Spr;
		this.silhouette2Spr = silhouette2Spr;
		this.silhouette3Spr = silhouette3Spr;
		this.msgSpr = msgSpr;
	}
	
	/**
	 * Appends exactly two objects; the change methods assume they sit at indexes 0 and 1. The
	 * second object's 230 and 265 match the x and y that changeJungheeFace later writes.
	 */
	public void makeExtraList( ArrayList<GameObject> extraList   ) {
		gameObject						= null;
		
		gameObject						= new GameObject();
		gameObject.SetObject( extra1Spr 		 , 0 , 0 ,  225,  800 , 0  , 0);
		extraList.add(gameObject);		
		
		gameObject						= null;
		
		gameObject						= new GameObject();
		gameObject.SetObject( extra1Spr 		 , 0 , 0 ,  230,  265 , 0  , 0);
		extraList.add(gameObject);	
	}
	
    //민지
	private final int MinjiOrdinary1 = 0;
	private final int MinjiOrdinary2 = 1;
	private final int MinjiShyness = 2;
	private final int MinjiSmile = 3;
	
	/**
	 * Single-layer face: the whole figure is a girl1Spr motion 0 frame at angle 90, and the
	 * overlay is hidden. For example, faceNum SMILE (2) gives frame 3.
	 */
	public void changeMinjiFace( ArrayList<GameObject> extraList, int faceNum   ) {	
		
		extraList.get(0).pattern = girl1Spr;		
		extraList.get(0).motion  = 0;		
		extraList.get(0).frame   = searchFaceMinji(faceNum);
		extraList.get(0).angle   = 90;
		
		extraList.get(1).show = false;
	}
	
	//정희
	private final int JungheeOrdinary1 = 0;
	private final int JungheeOrdinary2 = 1;
	private final int JungheeEmbarrassed = 2;
	private final int JungheeSmile = 3;
	private final int JungheeWorry = 4;
	
	/**
	 * Two layers: element 0 is the girl1Spr motion 1 body, and element 1 is the motion 2 face at
	 * 230,265. EMBARRASSED (6) gives face frame 2, while an unlisted face such as ANGRY falls back
	 * to 0.
	 */
	public void changeJungheeFace( ArrayList<GameObject> extraList, int faceNum   ) {
		
		extraList.get(0).pattern = girl1Spr;		
		extraList.get(1).pattern = girl1Spr;
		
		extraList.get(0).motion  = 1;		
		extraList.get(0).frame   = 0;
		extraList.get(0).angle   = 0;
		
		extraList.get(1).motion  = 2;
		extraList.get(1).frame   = searchFaceJunghee(faceNum);		
		extraList.get(1).x = 230;
		extraList.get(1).y = 265;
		extraList.get(1).show = true;
	}
	
	//길동 아빠
	private final int DadOrdinary1 = 0;
	private final int DadOrdinary2 = 1;
	/**
	 * Only ORDINARY2 selects frame 1; every other faceNum shows frame 0.
	 */
	public void changeDadFace( ArrayList<GameObject> extraList, int faceNum   ) {
		
		extraList.get(0).pattern = extra1Spr;		
		extraList.get(0).motion  = 0;		
		extraList.get(0).frame   = searchFaceDad(faceNum);
		extraList.get(0).angle   = 90;
		
		extraList.get(1).show = false;
	}
	
	//학급 회장
	private final int ClassPresidentOrdinary1 = 0;
	private final int ClassPresidentOrdinary2 = 1;
	/**
	 * extra1Spr body (motion 3) plus a motion 4 face overlay at 241,192; only ORDINARY2 changes
	 * the face frame, to 1.
	 */
	public void changeClassPresidentFace( ArrayList<GameObject> extraList, int faceNum   ) {
		
		extraList.get(0).pattern = extra1Spr;	
		extraList.get(1).pattern = extra1Spr;	
		extraList.get(0).motion  = 3;		
		extraList.get(0).frame   = 0;
		extraList.get(0).angle   = 0;
		
		extraList.get(1).motion  = 4;	
		extraList.get(1).frame   = searchFaceClassPresident(faceNum);
		extraList.get(1).x = 241;
		extraList.get(1).y = 192;
		extraList.get(1).show = true;
	}
		
	//선생님	
	private final int TeacherOrdinary1 = 0;
	private final int TeacherDiscipline = 1;
	/**
	 * Same body and face motions as Junghee but on extra1Spr, with the face at 251,225. DISCIPLINE
	 * (10) gives frame 1 and any other face gives 0.
	 */
	public void changeTeacherFace( ArrayList<GameObject> extraList, int faceNum   ) {
		
		extraList.get(0).pattern = extra1Spr;	
		extraList.get(1).pattern = extra1Spr;	
		extraList.get(0).motion  = 1;		
		extraList.get(0).frame   = 0;
		extraList.get(0).angle   = 0;
		
		extraList.get(1).motion  = 2;
		extraList.get(1).frame   = searchFaceTeacher(faceNum);
		extraList.get(1).x = 251;
		extraList.get(1).y = 225;
		extraList.get(1).show = true;
	}
	
	/**
	 * faceNum 0 shows only the base message. Any other value also shows a motion 1 overlay at
	 * 225,800 with frame faceNum-1, so faceNum 3 gives frame 2.
	 */
	public void changePhoneMessage( ArrayList<GameObject> extraList, int faceNum   ) {
		
		extraList.get(0).pattern = msgSpr;	
		extraList.get(1).pattern = msgSpr;	
		if( faceNum == 0){
			extraList.get(0).motion  = 0;		
			extraList.get(0).frame   = 0;
			extraList.get(0).angle   = 0;
			
			extraList.get(1).show = false;
		}else{
			extraList.get(0).motion  = 0;		
			extraList.get(0).frame   = 0;
			extraList.get(0).angle   = 0;
			
			extraList.get(1).motion = 1;		
			extraList.get(1).frame   = faceNum-1;
			extraList.get(1).x = 225;
			extraList.get(1).y = 800;
			extraList.get(1).show = true;
		}
		
	}
	
	//실루엣
	public void changeSilhouette( ArrayList<GameObject> extraList, int silhouetteNum ) {
		
		// Numbers 0-3 use silhouette1Spr frame n, 4-5 use silhouette2Spr frame n-4, and 6-7 use
		// silhouette3Spr frame n-6; 5 gives silhouette2Spr frame 1. At 8 or above the pattern and
		// frame stay as they were, and only the angle is reset and the overlay hidden.
		if(silhouetteNum < 4){
			extraList.get(0).pattern = silhouette1Spr;
			extraList.get(0).motion  = 0;		
			extraList.get(0).frame   = silhouetteNum;
		}else if(silhouetteNum < 6){
			extraList.get(0).pattern = silhouette2Spr;
			extraList.get(0).motion  = 0;		
			extraList.get(0).frame   = silhouetteNum-4;
		}else if(silhouetteNum < 8){
			extraList.get(0).pattern = silhouette3Spr;
			extraList.get(0).motion  = 0;		
			extraList.get(0).frame   = silhouetteNum-6;
		}
		extraList.get(0).angle   = 0;
		
		extraList.get(1).show = false;
		
	}
	
	//메모
	public void changeMemo(ArrayList<GameObject> extraList ){
		// The memo is msgSpr motion 2 frame 0 with no overlay.
		extraList.get(0).pattern = msgSpr;
		extraList.get(0).motion = 2;
		extraList.get(0).frame = 0;
		extraList.get(0).angle   = 0;
		extraList.get(1).show = false;
	}
	//민지
	public int searchFaceMinji( int faceNum   ) {
		
		// Stays 0 for ORDINARY1 and for any face not listed in the switch.
		int  cnt	= 0;
				
		switch(faceNum) {
	        case ORDINARY2:
	        	cnt = 1;
	            break;
	        case SHYNESS:
	        	cnt = 2;
	            break;
	        case SMILE:
	        	cnt = 3;
	            break;
		}
		
		return cnt;
		
	}	
	
	//정희
	public int searchFaceJunghee( int faceNum   ) {
		
		int  cnt	= 0;
				
		switch(faceNum) {
			case ORDINARY2:
				cnt = 1;
				break;
			case SMILE:
				cnt = 3;
				break;
			case EMBARRASSED:
				cnt = 2;
				break;
			case WORRY:
				cnt = 4;
				break;
		}
		
		return cnt;
		
	}
	
	//아빠
	public int searchFaceDad( int faceNum   ) {
		
		int  cnt	= 0;
				
		switch(faceNum) {
			case ORDINARY2:
				cnt = 1;
				break;

		}
		
		return cnt;
		
	}
	
	//학급 회장
	public int searchFaceClassPresident( int faceNum   ) {
			
			int  cnt	= 0;
					
			switch(faceNum) {
				case ORDINARY2:
					cnt = 1;
					break;

			}
			
			return cnt;
			
		}
	
	//선생님
	public int searchFaceTeacher( int faceNum   ) {
			
			int  cnt	= 0;
					
			switch(faceNum) {
				case DISCIPLINE:
					cnt = 1;
					break;

			}
			
			return cnt;
			
		}
	
	
}
