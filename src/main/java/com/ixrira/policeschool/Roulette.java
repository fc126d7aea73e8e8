/*
 * Runs a 12-slot roulette board held in caller-owned lists of GameObjects. makeRouletteList builds
 * the board, changeRouletteList shuffles frames 0 to 11 across the slots, and checkRouletteTarget
 * records on the marker how far it must travel to reach the slot holding a chosen frame.
 * moveRoulette is then called once per frame to step the marker round the slot path, slowing down
 * until it stops on that slot. Every method finds objects by list position: slots at 1 to size-5,
 * marker at size-2. The list must therefore keep exactly the order makeRouletteList builds.
 * makeRouletteConfirmList and moveRouletteHeart drive a second list in the same way.
 */
package com.ixrira.policeschool;

import android.util.Log;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;
import java.util.Random;

public class Roulette {
    
    /**
     * Log tag for the per-slot trace printed by changeRouletteList.
     */
    private final String TAG = "ROULETTE";
    
    private Random MyRand = new Random();
    
    /**
     * Scratch reference shared by the builder methods; each new object is added to a list right
     * after it is set up, so no method relies on its value afterwards.
     */
    private GameObject gameObject = null;
    
    private Sprite waitroomSpr = null;
    private Sprite eventSpr = null;

    /**
     * Slot coordinates indexed by path position: the top row left to right, down the right column,
     * back along the bottom row, then up the left column. The order matches the slot objects in
     * makeRouletteList, so moveRoulette can walk the marker round by incrementing the index and
     * wrapping 11 back to 0.
     */
    private int [] moveX = {102, 184, 266, 348, 348, 348, 348, 266, 184, 102, 102 ,102};
    private int [] moveY = {280, 280, 280, 280, 360, 440, 520, 520, 520, 520, 440 ,360};
    
    public Roulette( Sprite WaitroomSpr_ , Sprite EventSpr_ ) {
        
        waitroomSpr = WaitroomSpr_;
        eventSpr = EventSpr_;
    }

    /**
     * Appends 17 objects in a fixed order. The other methods rely on that order through size-based
     * indexes: slots at 1 to 12 and the marker at 15.
     */
    public void makeRouletteList( ArrayList<GameObject> roulette_list ) {

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject( eventSpr , 0 , 0 , 218 ,392 , 0 , 0);
        roulette_list.add( gameObject );
        
        gameObject = null;
        gameObject = new GameObject();
        // Slot at path position 0. The eleven slots after it follow moveX/moveY in order, so list
        // index i sits at path position i-1.
        gameObject.SetObject( waitroomSpr , 0 , 0 , 102 , 280 , 27 , 1);
        roulette_list.add( gameObject );
        
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject( waitroomSpr , 0 , 0 , 184 , 280 , 27 , 4);
        roulette_list.add( gameObject );
        
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject( waitroomSpr , 0 , 0 , 266 , 280 , 27 , 2);
        roulette_list.add( gameObject );
        
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject( waitroomSpr , 0 , 0 , 348 , 280 , 27 , 5);
        roulette_list.add( gameObject );

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject( waitroomSpr , 0 , 0 , 348 , 360 , 27 , 11);
        roulette_list.add( gameObject );

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject( waitroomSpr , 0 , 0 , 348 , 440 , 27 , 8);
        roulette_list.add( gameObject );

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject( waitroomSpr , 0 , 0 , 348 , 520 , 27 , 3);
        roulette_list.add( gameObject );
        
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject( waitroomSpr , 0 , 0 , 266 , 520 , 27 , 10);
        roulette_list.add( gameObject );
        
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject( waitroomSpr , 0 , 0 , 184 , 520 , 27 , 0);
        roulette_list.add( gameObject );

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject( waitroomSpr , 0 , 0 , 102 , 520 , 27 , 7);
        roulette_list.add( gameObject );

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject( waitroomSpr , 0 , 0 , 102 , 440 , 27 , 9);
        roulette_list.add( gameObject );

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject( waitroomSpr , 0 , 0 , 102 , 360 , 27 , 6);
        roulette_list.add( gameObject );

        gameObject = null;
        gameObject = new GameObject();
        // The objects at indexes 13 and 14 are not touched by any other method here.
        gameObject.SetObject( waitroomSpr , 0 , 0 , 225 ,400 , 25 , 0);
        roulette_list.add( gameObject );

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject( waitroomSpr , 0 , 0 , 387 ,200 , 28 , 0);
        roulette_list.add( gameObject );

        gameObject = null;
        gameObject = new GameObject();
        // Marker object, placed on slot 0's coordinates. current counts steps taken, state holds
        // the next path index and power accumulates frame time; all three start at zero so a spin
        // begins from the start of the path.
        gameObject.SetObject( waitroomSpr , 0 , 0 , 102 ,280 , 26 , 0);
        gameObject.current = 0;
        gameObject.state = 0;
        gameObject.power = 0;
        roulette_list.add( gameObject );
        
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject( waitroomSpr , 0 , 0 , 225 ,400 , 33 , 0);
        gameObject.show = false;
        gameObject.scalex = 0.8f;
        gameObject.scaley = 0.8f;
        roulette_list.add( gameObject );
    }
    
    /**
     * Deals frames 0 to 11 to the twelve slots without repeats: each slot draws a random index
     * into the remaining pool and removes it, so every frame is used exactly once.
     */
    public void changeRouletteList( ArrayList<GameObject> roulette_list ) {
    
        int rand = 0;
        
        int frame = 0;
        
        ArrayList<Integer> tempList = new ArrayList<Integer>();
        tempList.add( 0 );
        tempList.add( 1 );
        tempList.add( 2 );
        tempList.add( 3 );
        tempList.add( 4 );
        tempList.add( 5 );
        tempList.add( 6 );
        tempList.add( 7 );
        tempList.add( 8 );
        tempList.add( 9 );
        tempList.add( 10 );
        tempList.add( 11 );
        
        // With the 17-object list, size-4 is 13, so i runs over the slots 1 to 12 and never
        // reaches the marker or the objects after it.
        for( int i = 1; i < ( roulette_list.size()-4); i++ ) {
    
            // Example: if the pool still holds all twelve values and rand is 5, the slot gets
            // frame 5 and the pool shrinks to 0-4 and 6-11.
            rand = MyRand.nextInt( tempList.size() );
            frame = tempList.get( rand );
            tempList.remove( rand );

            roulette_list.get( i ).frame = frame;
            // current records the slot's path position. state repeats the frame so that
            // checkRouletteTarget can match a slot by its frame.
            roulette_list.get( i ).current = ( i - 1 );
            roulette_list.get( i ).state = frame;
            
            Log.w( this.TAG , "RAND : " + rand );
            Log.w( this.TAG , "FRAME : " + frame );           
        }
    }
    
    /**
     * Finds the slot whose frame equals targetFrame and stores on the marker the frame (attack)
     * and the slot's path position plus 12 (direct). If no slot matches, the marker is left
     * unchanged, and moveRoulette then uses whatever direct already holds.
     */
    public void checkRouletteTarget( ArrayList<GameObject> roulette_list , int targetFrame ) {
    
        for( int i = 1; i < ( roulette_list.size() - 4 ); i++ ) {
      
            if( roulette_list.get( i ).state == targetFrame ) {

                roulette_list.get((roulette_list.size() - 2 )).attack = targetFrame;                        
                // Example: a match at path position 3 gives direct = 15.
                roulette_list.get(( roulette_list.size()-2 )).direct = ( roulette_list.get( i ).current + 12 );

                return;
            }
        }
    }
    
    public void makeRouletteConfirmList( ArrayList<GameObject> roulette_confirm_list , int frame ) {
    
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject( eventSpr , 0 , 0 , 225 ,400 , 1 , 0);
        roulette_confirm_list.add( gameObject );

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject( waitroomSpr , 0 , 0 , 225 ,320 , 27 , frame);
        roulette_confirm_list.add( gameObject );
        
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject( eventSpr , 0 , 0 , 225 ,480 , 10 , 0);
        gameObject.scalex = 0.7f;
        gameObject.scaley = 0.7f;
        roulette_confirm_list.add( gameObject );
    }
    
    /**
     * Advances the marker by at most one slot per call and returns true while the spin is running,
     * including calls where no step is taken. Once current passes move it returns false without
     * touching the marker.
     */
    public boolean moveRoulette( ArrayList<GameObject> roulette_list , float timePerFrame ) {
        
        int max_size = ( roulette_list.size() - 2);
        
        // The marker takes move+1 steps in total, and step k lands on path position (k-1) mod 12,
        // so the last step lands on move mod 12, which equals direct mod 12. Example: direct 15
        // gives move 63 and 64 steps; the last step lands on 63 mod 12 = 3, the target slot.
        int move = 48 + roulette_list.get( (max_size) ).direct;
        
        if( roulette_list.get( (max_size) ).current <= move ) {
      
            float max = ( ( (move) * 2.0f ) / 5.0f );

            // step counts at which each deceleration phase ends
            int [] count = new int[6];
            // Phase ends for move 63: max is 25.2 and -max/5 is -5.04, giving count = 22, 39, 51,
            // 58, 60, 63. Later phases therefore hold fewer steps (22, 17, 12, 7, 2, 3).
            count[0] = (int)( ( (-max) / 5.0f ) * 0.5f + max );
            count[1] = (int)( ( (-max) / 5.0f ) * 1.5f + max ) + count[0];
            count[2] = (int)( ( (-max) / 5.0f ) * 2.5f + max ) + count[1];
            count[3] = (int)( ( (-max) / 5.0f ) * 3.5f + max ) + count[2];
            count[4] = (int)( ( (-max) / 5.0f ) * 4.5f + max ) + count[3];
            count[5] = (move);

            // Minimum accumulated time per step in each phase, as the reciprocal of the phase's
            // step count. For move 63 this gives 1/22, 1/17, 1/12, 1/7 and 1/2, and the last phase
            // uses a fixed 1.0, so steps get rarer as the spin goes on.
            float [] time = { ( 1.0f / count[0] ) , ( 1.0f / ( count[1] - count[0] ) ) , ( 1.0f / ( count[2] - count[1] ) ) , ( 1.0f / ( count[3] - count[2] ) ) , ( 1.0f / ( count[4] - count[3] ) ) , 1.0f };

            roulette_list.get( (max_size) ).power+=( timePerFrame );

            for( int i = 0; i < count.length; i++ ) {

                // Only one step is allowed per call, and power restarts from zero after each step.
                // The marker waits until its accumulated time beats the interval of a phase whose
                // end it has not yet passed.
                if(  roulette_list.get( (max_size) ).current <= count[i] && roulette_list.get( (max_size) ).power > time[i] ) {

                    roulette_list.get( (max_size) ).current++;
                    roulette_list.get( (max_size) ).power = 0;
                    // The marker moves to the coordinates for its current state before state
                    // advances, so the first step keeps it on slot 0.
                    roulette_list.get( (max_size) ).x = moveX[roulette_list.get( (max_size) ).state] ;
                    roulette_list.get( (max_size) ).y = moveY[roulette_list.get( (max_size) ).state];

                    if( roulette_list.get( (max_size) ).state < 11 )roulette_list.get( (max_size) ).state++;
                    else roulette_list.get( (max_size) ).state = 0;

                    break;
                }
            }
            return true;
        } else return false;
    }
    
    /**
     * Grows the last object in the list by 4 times timePerFrame per call, showing it while it
     * grows, and returns true until scalex reaches 4. It then hides the object and returns false.
     * Example: from 0.7 with timePerFrame 0.05, scalex rises 0.2 per call and reaches 4.1 on the
     * 17th call, so the 18th call returns false. Scale is not reset, so later calls return false
     * at once.
     */
    public boolean moveRouletteHeart( ArrayList<GameObject> roulette_confirm_list , float timePerFrame ) {
        int size= ( roulette_confirm_list.size() -1 );
        roulette_confirm_list.get( size ).show = true;
        if( roulette_confirm_list.get( (size) ).scalex < 4.0f ) {

            roulette_confirm_list.get( (size) ).scalex += ( 4.0f * timePerFrame );
            roulette_confirm_list.get( (size) ).scaley += ( 4.0f * timePerFrame );

            return true;
        } else {
            roulette_confirm_list.get( (size) ).show = false;
            return false;
        }
    }   
}
