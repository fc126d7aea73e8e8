/*
 * Plays one of three stage-start effects chosen by stage_difficulty, using the first object in a
 * caller-owned list. setScreenEffect adds the object, and moveScreenEffect is called once per
 * frame until it returns true. Difficulty 1 fades the object's trans down from 1, difficulty 2
 * raises it from 0, and difficulty 3 shakes the camera while an energy counter fills. The popup
 * methods work on a separate list.
 */
package com.ixrira.policeschool;

import android.util.Log;

import bradeto.engine.lib.GameInfo;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class ScreenEffect {
    
    private GameInfo gInfo = null;
    
    private GameObject gameObject = null;
    
    private Sprite screenEffectSpr = null;

    /**
     * Which shake direction comes next; it carries over between calls and is not reset when a
     * shake ends.
     */
    private int moveNum = 0;
    

    public ScreenEffect( GameInfo gInfo_ , Sprite screenEffectSpr_ ) {
        
      gInfo = gInfo_;
        
      screenEffectSpr =   screenEffectSpr_;
    }
    
    /**
     * Adds one object for difficulty 1, 2 or 3 and nothing for any other value. moveScreenEffect
     * reads index 0, so the list should hold this object first.
     */
    public void setScreenEffect( ArrayList<GameObject> screenEffect_list , int stage_difficulty ) {
        
        if( stage_difficulty == 1 ) {

            gameObject = null;
            gameObject = new GameObject();
            gameObject.SetObject( screenEffectSpr , 0 , 0 , 225 , 400 , 24, 0);
            gameObject.scalex = 2.0f;
            gameObject.scaley = 2.0f;
            gameObject.trans = 1.0f;
            gameObject.current = 1;
            screenEffect_list.add( gameObject );
        } else if( stage_difficulty == 2 ){

            gameObject = null;
            gameObject = new GameObject();
            gameObject.SetObject( screenEffectSpr , 0 , 0 , 225 , 400 , 24, 0);
            gameObject.scalex = 2.0f;
            gameObject.scaley = 2.0f;
            gameObject.trans = 0.0f;
            gameObject.current = 2;
            screenEffect_list.add( gameObject );
        } else if( stage_difficulty == 3 ){
        
            gameObject = null;
            gameObject = new GameObject();
            gameObject.SetObject( screenEffectSpr , 0 , 0 , 225 , 400 , 32, 0);
            gameObject.energy = 0.0f;
            gameObject.current = 3;
            gameObject.show = false;
            screenEffect_list.add( gameObject );
        }
    }
    
   /**
    * Returns false while the effect is still running and true when it has finished; any difficulty
    * other than 1 to 3 returns true at once. For difficulties 1 to 3, the list must already hold
    * an element at index 0.
    */
   public boolean moveScreenEffect( ArrayList<GameObject> screenEffect_list , int stage_difficulty , float timePerFrame ) {
    
        if( stage_difficulty == 1 ) {
      
            if( screenEffect_list.get( 0 ).trans > 0 ) {
              
                Log.w( "SCREF" , "EFFECT MOVE" );
                // Example: with timePerFrame 0.1, trans drops 0.05 per call, so the fade from 1
                // ends after about 20 calls. The value is clamped back to 0 in the exit branch
                // below.
                screenEffect_list.get( 0 ).trans -= ( 0.5f * timePerFrame );
                return false;
            } else {
          
                Log.w( "SCREF" , "EFFECT EXIT" );
                screenEffect_list.get( 0 ).trans = 0;
                return true;
            }
        } else if( stage_difficulty == 2 ) {
      
            if( screenEffect_list.get( 0 ).trans < 1.0f ) {
              
                Log.w( "SCREF" , "EFFECT MOVE" );
                // Once trans reaches 1 the exit branch sets it back to 0, not 1.
                screenEffect_list.get( 0 ).trans += ( 1.0f * timePerFrame );
                return false;
            } else {
          
                Log.w( "SCREF" , "EFFECT EXIT" );
                screenEffect_list.get( 0 ).trans = 0;
                return true;
            }
        } else if( stage_difficulty == 3 ) {
            
            if( screenEffect_list.get( 0 ).energy < 1.0f ) {
            
                // Example: with timePerFrame 0.1, energy rises 0.12 per call and passes 1 on the
                // 9th call, so the 10th call ends the shake.
                screenEffect_list.get( 0 ).energy += ( 1.2f * timePerFrame );
                // shake the camera in four directions in turn
                if( moveNum == 0 ) {
                    
                    moveNum = 1;
                    gInfo.MoveCamera( ( 15.0f ) , ( 0.0f ) , 20.0f );
                } else if( moveNum == 1 ) {
                    
                    moveNum = 2;
                    gInfo.MoveCamera( ( -15.0f ) , ( 0.0f ) , 20.0f );
                } else if( moveNum == 2 ) {
                    
                    moveNum = 3;
                    gInfo.MoveCamera( ( 0.0f ) , ( 15.0f ) , 20.0f );
                } else if( moveNum == 3 ) {
                    
                    moveNum = 0;
                    gInfo.MoveCamera( ( 0.0f ) , ( -15.0f ) , 20.0f );
                }
                return false;
            } else {
            
                screenEffect_list.get( 0 ).energy = 0;
                // Shake over: the camera is moved back to offset 0,0, and energy is cleared so the
                // same object can be shaken again.
                gInfo.MoveCamera( ( 0.0f ) , ( 0.0f ) , 200.0f );
                return true;
            }
        }
        return true;
    }
    
    public void closePopup( ArrayList<GameObject> popup_list ) {
    
        // Sets the first popup's atimer to 500 ms from now; the popup list must not be empty.
        popup_list.get( 0 ).atimer = ( System.currentTimeMillis() + 500L );
    }   

    public boolean closePopupAni( ArrayList<GameObject> popup_list , float timePerFrame ) {

        // Removes every popup at once and always reports false; timePerFrame is not used.
        popup_list.clear();
        return false;
    }
    
    public boolean openPopupAni( ArrayList<GameObject> popup_list , float timePerFrame ) {

        // Sets every popup to full horizontal scale in a single call and always reports false.
        for( int i = 0; i < popup_list.size(); i++  ) {

            popup_list.get( i ).scalex =  1.0f;
        }
        return false;
    }    
}
