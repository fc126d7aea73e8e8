/*
 * Grants the reward matching the stored ROULETTE_TARGET value. Values 0 to 3 add 1, 2, 3 or 5
 * tickets; 4 to 10 add 1000, 2000, 3000, 4000, 10000, 20000 or 80000 gold; 11 adds 2 to the
 * roulette count. Any other value grants nothing. Each branch reads the stored total, adds the
 * amount, writes it back through GamePreferences and copies the new total into the matching static
 * field on GameMain, keeping the two in step.
 */
package com.ixrira.policeschool;

import android.content.Context;

public class RouletteTarget {

   Context MainContext = null;
   
   GamePreferences gamePreferences = null;
    
    /**
     * Keeps the context and takes the shared GamePreferences instance for it; all reads and writes
     * go through that instance.
     */
    public RouletteTarget( Context context ) {
        
        MainContext = context;
        
        gamePreferences = GamePreferences.getInstance( MainContext );
    }
    
    /**
     * ROULETTE_TARGET must already be stored before this is called. It is read here but never
     * cleared, so each call grants the same reward again. The additions are plain int additions
     * with no upper bound.
     */
    public void setRouletteTarget() {

       int current_target = gamePreferences.getIntPreferences( "ROULETTE_TARGET");

       if( current_target == 0 ) {

           int current_ticket = gamePreferences.getIntPreferences( "GAME_TICKET");
           current_ticket+=1;
           gamePreferences.setIntPreferences( "GAME_TICKET" , current_ticket );
           GameMain.GAME_TICKET = current_ticket;

       } else if( current_target == 1 ) {

           int current_ticket = gamePreferences.getIntPreferences( "GAME_TICKET");
           current_ticket+=2;
           gamePreferences.setIntPreferences( "GAME_TICKET" , current_ticket );
           GameMain.GAME_TICKET = current_ticket;

       } else if( current_target == 2 ) {

           int current_ticket = gamePreferences.getIntPreferences( "GAME_TICKET");
           current_ticket+=3;
           gamePreferences.setIntPreferences( "GAME_TICKET" , current_ticket );
           GameMain.GAME_TICKET = current_ticket;

       } else if( current_target == 3 ) {

           int current_ticket = gamePreferences.getIntPreferences( "GAME_TICKET");
           current_ticket+=5;
           gamePreferences.setIntPreferences( "GAME_TICKET" , current_ticket );
           GameMain.GAME_TICKET = current_ticket;

       } else if( current_target == 4 ) {

           int current_gold = gamePreferences.getIntPreferences("GAME_GOLD");
           current_gold += 1000;
           gamePreferences.setIntPreferences("GAME_GOLD", current_gold);
           GameMain.GAME_GOLD = current_gold;
       } else if( current_target == 5 ) {

           int current_gold = gamePreferences.getIntPreferences("GAME_GOLD");
           current_gold += 2000;
           gamePreferences.setIntPreferences("GAME_GOLD", current_gold);
           GameMain.GAME_GOLD = current_gold;
       } else if( current_target == 6 ) {

           int current_gold = gamePreferences.getIntPreferences("GAME_GOLD");
           current_gold += 3000;
           gamePreferences.setIntPreferences("GAME_GOLD", current_gold);
           GameMain.GAME_GOLD = current_gold;
       } else if( current_target == 7 ) {

           int current_gold = gamePreferences.getIntPreferences("GAME_GOLD");
           current_gold += 4000;
           gamePreferences.setIntPreferences("GAME_GOLD", current_gold);
           GameMain.GAME_GOLD = current_gold;
       } else if( current_target == 8 ) {

           int current_gold = gamePreferences.getIntPreferences("GAME_GOLD");
           current_gold += 10000;
           gamePreferences.setIntPreferences("GAME_GOLD", current_gold);
           GameMain.GAME_GOLD = current_gold;
       } else if( current_target == 9 ) {

           int current_gold = gamePreferences.getIntPreferences("GAME_GOLD");
           current_gold += 20000;
           gamePreferences.setIntPreferences("GAME_GOLD", current_gold);
           GameMain.GAME_GOLD = current_gold;
       } else if( current_target == 10 ) {

           int current_gold = gamePreferences.getIntPreferences("GAME_GOLD");
           current_gold += 80000;
           gamePreferences.setIntPreferences("GAME_GOLD", current_gold);
           GameMain.GAME_GOLD = current_gold;
       } else if( current_target == 11 ) {

           // The only branch that changes the roulette count instead of tickets or gold.
           int current_roulette_count = gamePreferences.getIntPreferences( "ROULETTE_COUNT");
           current_roulette_count+=2;
           gamePreferences.setIntPreferences( "ROULETTE_COUNT" , current_roulette_count );
           GameMain.GAME_ROULETTE_COUNT = current_roulette_count;
       }
    }    
}
