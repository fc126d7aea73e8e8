/*
 * Builds the stacks of game objects that make up each lobby popup, and drives the lobby roulette
 * and the magic timers. Each make method appends a fixed sequence of GameObject entries, drawn
 * from the two sprites given to the constructor, to the caller's list. Later methods reach those
 * entries by position, so changeMission expects a list filled only by makeMissionPopup, and
 * initRoulette and moveRoulette expect one filled by makeRouletteList. A roulette step-through is
 * one initRoulette call followed by moveRoulette on every frame until it returns false.
 * getMagicGold and getMagicCoolTime turn elapsed wall-clock seconds into a reward and a countdown.
 */
package com.ixrira.policeschool;

import android.util.Log;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

/**
 * Keeps no popup state of its own beyond the two sprites and the path tables; the lists passed in
 * own every entry, so one instance can fill several popup lists.
 */
public class LobbyPopup {
    /**
     * Scratch reference that each builder overwrites; after a call it holds only the last object
     * that call appended.
     */
    private GameObject gameObject = null;
    private Sprite lobby1Spr = null;
    private Sprite gameuiSpr = null;
    /**
     * Together with moveY, twelve slot centres that trace a loop around a rectangle: from
     * (264,285) right to x=339, down the right column to y=515, left along the bottom to x=110, up
     * the left column and back to (188,285), clockwise on screen.
     */
    private int [] moveX = new int [] {264, 339, 339, 339, 339, 264, 188, 110, 110, 110, 110, 188};
    private int [] moveY = new int [] {285, 285, 361, 438, 515, 515, 515, 515, 438, 361, 285, 285};
    private int [] moveMotion = new int [] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};

    public LobbyPopup(Sprite gameuiSpr, Sprite lobby1Spr) {
        this.lobby1Spr = lobby1Spr;
        this.gameuiSpr = gameuiSpr;
    }

    /**
     * Appends four entries: two full-size lobby layers at the centre (225,400), then a gameui
     * entry at y=385 chosen by subscription and one at y=500 chosen by friend.
     */
    public void makeKasPopup(int subscription, int friend, ArrayList<GameObject> popupList)
    {
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 15, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 16, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        // Only the value 1 selects motion 26; 0, 2 or any other value falls through to 25, and the
        // friend choice below works the same way.
        if(subscription == 1)
            gameObject.SetObject(gameuiSpr, 0, 0.0f, 225.0f, 385.0f, 26, 0);
        else
            gameObject.SetObject(gameuiSpr, 0, 0.0f, 225.0f, 385.0f, 25, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        if(friend == 1)
            gameObject.SetObject(gameuiSpr, 0, 0.0f, 225.0f, 500.0f, 28, 0);
        else
            gameObject.SetObject(gameuiSpr, 0, 0.0f, 225.0f, 500.0f, 27, 0);
        popupList.add(gameObject);
    }

    /**
     * Appends two centred lobby layers, motions 26 and 27, in that order.
     */
    public void makeMoneyPopup(ArrayList<GameObject> popupList)
    {
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 26, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 27, 0);
        popupList.add(gameObject);
    }

    /**
     * Appends fourteen entries whose positions changeMission depends on: 0 to 3 are centred lobby
     * layers, 4 to 8 are gameui rows, and 9 to 13 are lobby entries on the same rows.
     */
    public void makeMissionPopup(ArrayList<GameObject> popupList)
    {
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 19, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 20, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 21, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 22, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        // Rows sit 75 apart, at y=260, 335, 410, 485 and 560, and entries 9 to 13 reuse those y
        // values, so row k pairs entry 4+k with entry 9+k.
        gameObject.SetObject(gameuiSpr, 0, 0.0f, 225.0f, 260.0f, 29, 1);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(gameuiSpr, 0, 0.0f, 225.0f, 335.0f, 29, 1);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(gameuiSpr, 0, 0.0f, 225.0f, 410.0f, 29, 1);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(gameuiSpr, 0, 0.0f, 225.0f, 485.0f, 29, 1);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(gameuiSpr, 0, 0.0f, 225.0f, 560.0f, 29, 1);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 260.0f, 24, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 335.0f, 24, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 410.0f, 24, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 485.0f, 24, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 560.0f, 24, 0);
        popupList.add(gameObject);
    }

    /**
     * Appends four entries; initRoulette and moveRoulette treat entry 3 as the moving marker.
     */
    public void makeRouletteList(ArrayList<GameObject> popupList)
    {

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 11, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 12, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 13, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        // These coordinates equal moveX[0] and moveY[0], so before a spin the marker already rests
        // on the first slot of the loop, drawn at half transparency.
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 264.0f, 285.0f, 14, 0);
        gameObject.trans = 0.5f;
        popupList.add(gameObject);
    }

    /**
     * Appends six entries; the last three have current reset to 0, and the sixth repeats motion 4
     * from the first entry.
     */
    public void makeKnowhowPopup(ArrayList<GameObject> popupList)
    {
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 4, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 5, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 430.0f, 0, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 6, 0);
        gameObject.current = 0;
        gameObject.scalex = gameObject.scaley = 0.0f;
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 7, 0);
        gameObject.current = 0;
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 4, 0);
        gameObject.current = 0;
        popupList.add(gameObject);
    }

    public void makeRecommendPopup(ArrayList<GameObject> popupList)
    {
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 28, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 29, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 30, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 31, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0.0f, 225.0f, 400.0f, 32, 0);
        popupList.add(gameObject);
    }

    public void makeVizuPopup(ArrayList<GameObject> popupList)
    {
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(gameuiSpr, 0, 0.0f, 225.0f, 400.0f, 12, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(gameuiSpr, 0, 0.0f, 225.0f, 400.0f, 13, 0);
        popupList.add(gameObject);
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(gameuiSpr, 0, 0.0f, 225.0f, 400.0f, 14, 0);
        popupList.add(gameObject);
    }

    /**
     * Only sets entry 0's atimer to 500 ms past the current time; an empty list throws
     * IndexOutOfBoundsException.
     */
    public void closePopup(ArrayList<GameObject> popupList)
    {
        popupList.get(0).atimer = System.currentTimeMillis() + 500;

    }

    public boolean closePopupAni(ArrayList<GameObject> popupList, float delta)
    {
        // Empties the list at once, releasing every popup entry, and reports false.
        popupList.clear();
        return false;
    }

    public boolean makePopupAni(ArrayList<GameObject> popupList, float delta)
    {
        return false;
    }

    /**
     * Counts whole seconds since GameMain.GAME_MAGIC_COOLTIME, caps them at
     * AINT.MAGIC_MAX_COOLTIME, then pays AINT.MAGIC_GOLD per full hour; for example 7300 seconds
     * floors to 2 hours and yields twice MAGIC_GOLD.
     */
    public int getMagicGold(long startTime)
    {
        int coolTime = (int) ((System.currentTimeMillis() - GameMain.GAME_MAGIC_COOLTIME) / 1000L);

        if(coolTime > AINT.MAGIC_MAX_COOLTIME)
            coolTime = AINT.MAGIC_MAX_COOLTIME;

        return (coolTime/3600)*AINT.MAGIC_GOLD;
    }

    /**
     * Counts down a repeating 600-second cycle from startTime: 1250 elapsed seconds leave 1250 %
     * 600 = 50, so 550 is returned; the result runs from 600 down to 1 and is 600, never 0, at
     * each exact multiple.
     */
    public int getMagicCoolTime(long startTime)
    {
        int coolTime = (int)((System.currentTimeMillis() - startTime) / 1000L);
        return 600- (coolTime%600);
    }

    /**
     * Reads a five-digit decimal flag value, one digit per row, and sets rows 9 to 13 to motion 25
     * where the digit is 1 and 24 otherwise; frames of entries 2 to 8 switch between the two tabs.
     */
    public void changeMission(boolean isTodayMission, ArrayList<GameObject> popupList)
    {
        if (isTodayMission) {

            popupList.get(4).frame = 1.0f;
            popupList.get(5).frame = 1.0f;
            popupList.get(6).frame = 1.0f;
            popupList.get(7).frame = 1.0f;
            popupList.get(8).frame = 1.0f;
            popupList.get(2).frame = 0.0f;
            popupList.get(3).frame = 1.0f;

            // Digits are peeled by division and modulo, for example 10110 gives 1,0,1,1,0, so rows
            // 9, 11 and 12 take motion 25; a digit of 2 or more counts as not set.
            if (GameMain.GAME_MISSION_CHECK/10000 == 1)
                popupList.get(9).motion = 25;   //마크
            else
                popupList.get(9).motion = 24;   //체크

            if (GameMain.GAME_MISSION_CHECK%10000/1000 == 1)
                popupList.get(10).motion = 25;   //마크
            else
                popupList.get(10).motion = 24;   //체크

            if (GameMain.GAME_MISSION_CHECK%1000/100 == 1)
                popupList.get(11).motion = 25;   //마크
            else
                popupList.get(11).motion = 24;   //체크

            if (GameMain.GAME_MISSION_CHECK%100/10 == 1)
                popupList.get(12).motion = 25;   //마크
            else
                popupList.get(12).motion = 24;   //체크

            if (GameMain.GAME_MISSION_CHECK%10 == 1)
                popupList.get(13).motion = 25;   //마크
            else
                popupList.get(13).motion = 24;   //체크

        } else {

            popupList.get(4).frame = 0.0f;
            popupList.get(5).frame = 0.0f;
            popupList.get(6).frame = 0.0f;
            popupList.get(7).frame = 0.0f;
            popupList.get(8).frame = 0.0f;
            popupList.get(2).frame = 1.0f;
            popupList.get(3).frame = 0.0f;

            // This branch maps digits in reverse: the ten-thousands digit goes to row 13 and the
            // units digit to row 9.
            if (GameMain.GAME_MISSION/10000 == 1)
                popupList.get(13).motion = 25;   //마크
            else
                popupList.get(13).motion = 24;   //체크

            if (GameMain.GAME_MISSION%10000/1000 == 1)
                popupList.get(12).motion = 25;   //마크
            else
                popupList.get(12).motion = 24;   //체크

            if (GameMain.GAME_MISSION%1000/100 == 1)
                popupList.get(11).motion = 25;   //마크
            else
                popupList.get(11).motion = 24;   //체크

            if (GameMain.GAME_MISSION%100/10 == 1)
                popupList.get(10).motion = 25;   //마크
            else
                popupList.get(10).motion = 24;   //체크

            if (GameMain.GAME_MISSION%10 == 1)
                popupList.get(9).motion = 25;   //마크
            else
                popupList.get(9).motion = 24;   //체크
        }
    }

    /**
     * Resets the marker at entry 3: state is its slot index, current its step count, and energy
     * and power are cleared so moveRoulette starts a fresh timer.
     */
    public void initRoulette(ArrayList<GameObject> popupList, int num)
    {
        Log.w("ROULETTE", "INIT NUM : " + num);
        popupList.get(3).state = 0;
        popupList.get(3).current = 0;
        // With the 48 added in moveRoulette, the spin runs num+60 steps, five full laps of the
        // twelve slots plus num.
        popupList.get(3).direct = num + 12;

        popupList.get(3).energy = 0.0f;
        popupList.get(3).power = 0.0f;
    }

    /**
     * Advances the marker at most one slot per call, waiting longer between steps as the spin goes
     * on; returns true while steps remain and false once current has passed the total.
     */
    public boolean moveRoulette(ArrayList<GameObject> rouletteList, float deltaTime)
    {
        Log.w("ROULETTE", "MOVE ROULETTE");
        float vzero;        //초기속도
        int []sone = new int[6];       //시간
        float []speed = new float[6];
        int i,s;

        s = rouletteList.get(3).direct + 48;

        if(rouletteList.get(3).current <= s) {

            // The five phase lengths vzero minus vzero/5 times 0.5, 1.5, 2.5, 3.5 and 4.5 add up
            // to 2.5 times vzero, which is s, so the phases shrink linearly and together cover the
            // whole spin before integer truncation.
            vzero = s * 2.0f / 5.0f;

            // For num=0, s=60 and vzero=24, so the cumulative bounds come out as 21, 37, 49, 56,
            // 58 and 60.
            sone[0] = (int) (vzero + (-vzero / 5.0f) * 0.5f);
            sone[1] = (int) (vzero + (-vzero / 5.0f) * 1.5f) + sone[0];
            sone[2] = (int) (vzero + (-vzero / 5.0f) * 2.5f) + sone[1];
            sone[3] = (int) (vzero + (-vzero / 5.0f) * 3.5f) + sone[2];
            sone[4] = (int) (vzero + (-vzero / 5.0f) * 4.5f) + sone[3];
            sone[5] = s;

            // Each phase's wait is the reciprocal of its length; in the num=0 case about 0.048,
            // 0.0625, 0.083, 0.143 and 0.5, then 1.0 for the last step, in deltaTime units.
            speed[0] = 1.0f / sone[0];
            speed[1] = 1.0f / (sone[1] - sone[0]);
            speed[2] = 1.0f / (sone[2] - sone[1]);
            speed[3] = 1.0f / (sone[3] - sone[2]);
            speed[4] = 1.0f / (sone[4] - sone[3]);
            speed[5] = 1.0f;

            rouletteList.get(3).power += deltaTime;

            // Bounds rise in order, so the first phase whose bound current has not passed is the
            // active one; later phases need a larger wait, so they cannot fire early.
            for (i = 0; i < sone.length; i++) {
                if (rouletteList.get(3).current <= sone[i] && rouletteList.get(3).power > speed[i]) {

                    rouletteList.get(3).current++;
                    rouletteList.get(3).power = 0.0f;

                    // The position comes from state before it advances, so step k lands on slot
                    // (k-1) mod 12; the last of the s+1 steps lands on slot (num+60) mod 12, which
                    // is num mod 12.
                    rouletteList.get(3).x = moveX[rouletteList.get(3).state];
                    rouletteList.get(3).y = moveY[rouletteList.get(3).state];

                    if(rouletteList.get(3).state < 11)
                        rouletteList.get(3).state++;
                    else
                        rouletteList.get(3).state = 0;

                    break;
                }
            }

            return true;

        }

        return false;
    }

    /**
     * Turns entry 0 by energy times deltaTime per call, with power holding the angle left in the
     * current segment and current counting segments still to run; returns false only after the
     * final segment ends.
     */
    public boolean angleRoulette(ArrayList<GameObject> popupList, float deltaTime)
    {
        float angle = popupList.get(0).energy * deltaTime;

        popupList.get(0).power -= angle;

        if(popupList.get(0).power <= 0.0f) {

            // Adding the negative remainder trims this call's turn so it stops exactly at the
            // segment end instead of overshooting.
            angle += popupList.get(0).power;
            popupList.get(0).power = 0.0f;

            if(popupList.get(0).current > 0) {
                popupList.get(0).current--;

                // Refilling power with energy makes each full segment last the angle turned in one
                // unit of deltaTime, while entry 2's energy records the remaining segments times
                // 360.
                popupList.get(2).energy = popupList.get(0).current * 360;

                popupList.get(0).power = popupList.get(0).energy;
            }else if(popupList.get(0).current == 0) {

                // Moving current to -1 marks the last segment, whose speed and length are both
                // taken from direct; when it runs out the call returns false before adding any
                // angle.
                popupList.get(0).current --;

                popupList.get(0).energy = popupList.get(0).direct;
                popupList.get(0).power = popupList.get(0).energy;
            }else if(popupList.get(0).current == -1){
                return false;
            }
        }
        popupList.get(0).angle += angle;

        return true;
    }
}
