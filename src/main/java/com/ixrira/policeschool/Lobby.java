/*
 * Builds the lobby's display objects from two sprites and works out countdown text for the ticket
 * and roulette cooldowns. Each make method creates fresh engine objects and appends them to a list
 * the caller owns, so the caller chooses when to build and what to do with the results. The two
 * check methods compare stored timestamps from GameMain and full durations from AINT against the
 * current clock, and return whether the cooldown has run out. As a side effect they refresh a
 * string field, and the matching getters only return that string, so a check call must come first
 * or the getters give the empty default.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.ButtonObject;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class Lobby {
    /**
     * Scratch references reused by every make method. After a call they still point at the last
     * object appended, and nothing else in this class reads them.
     */
    private GameObject gameObject = null;
    private ButtonObject buttonObject = null;
    private Sprite lobby1Spr = null;
    private Sprite gameuiSpr = null;
    private String ticketCoolTime = "";
    private String rouletteCoolTime = "";

    /**
     * Takes the UI sprite first and the lobby sprite second, the reverse of the field order; it
     * only keeps the references and builds nothing until a make method runs.
     */
    public Lobby(Sprite _gameuiSpr, Sprite _lobby1Spr){

        lobby1Spr = _lobby1Spr;
        gameuiSpr = _gameuiSpr;
    }

    // 로비 아래쪽
    public void makeLobbyBottom(ArrayList<GameObject> _lobbyBottomList) {
        // Appends three objects, all on gameuiSpr and differing only in the fifth SetObject
        // argument (0, 19, 30). The list is never cleared here, so a second call on the same list
        // adds three more.
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(gameuiSpr, 0, 0, 225, 400, 0, 0);
        _lobbyBottomList.add(gameObject);

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(gameuiSpr, 0, 0, 225, 400, 19, 0);
        _lobbyBottomList.add(gameObject);

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(gameuiSpr, 0, 0, 225, 400, 30, 0);
        _lobbyBottomList.add(gameObject);
    }

    // 로비 중앙
    public void makeLobbyMid(ArrayList<GameObject> _lobbyMidList) {
        // Appends fifteen objects in a fixed order: three on gameuiSpr (1, 2, 3), then twelve on
        // lobby1Spr (1, 2, 0, 4, 3, 5 to 10, 33). A caller indexing the list by position gets them
        // in this order, not sorted by number.
        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(gameuiSpr, 0, 0, 225, 400, 1, 0);
        _lobbyMidList.add(gameObject);

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(gameuiSpr, 0, 0, 225, 400, 2, 0);
        _lobbyMidList.add(gameObject);

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(gameuiSpr, 0, 0, 225, 400, 3, 0);
        _lobbyMidList.add(gameObject);

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0, 225, 400, 1, 0);
        _lobbyMidList.add(gameObject);

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0, 225, 400, 2, 0);
        _lobbyMidList.add(gameObject);

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0, 225, 400, 0, 0);
        _lobbyMidList.add(gameObject);

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0, 225, 400, 4, 0);
        _lobbyMidList.add(gameObject);

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0, 225, 400, 3, 0);
        _lobbyMidList.add(gameObject);

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0, 225, 400, 5, 0);
        _lobbyMidList.add(gameObject);

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0, 225, 400, 6, 0);
        _lobbyMidList.add(gameObject);

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0, 225, 400, 7, 0);
        _lobbyMidList.add(gameObject);

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0, 225, 400, 8, 0);
        _lobbyMidList.add(gameObject);

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0, 225, 400, 9, 0);
        _lobbyMidList.add(gameObject);

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0, 225, 400, 10, 0);
        _lobbyMidList.add(gameObject);

        gameObject = null;
        gameObject = new GameObject();
        gameObject.SetObject(lobby1Spr, 0, 0, 225, 400, 33, 0);
        _lobbyMidList.add(gameObject);
    }

    // 상단 바
    public void makePointBar(ArrayList<ButtonObject> _pointBarList) {
        // Adds four buttons on gameuiSpr that differ only in the last SetButton argument (20 to
        // 23); each gets energy 100 right after it is set up, before it is added.
        buttonObject = null;
        buttonObject = new ButtonObject();
        buttonObject.SetButton(gameuiSpr, 5, 0, 225, 400, 20);
        buttonObject.energy = 100;
        _pointBarList.add(buttonObject);

        buttonObject = null;
        buttonObject = new ButtonObject();
        buttonObject.SetButton(gameuiSpr, 5, 0, 225, 400, 21);
        buttonObject.energy = 100;
        _pointBarList.add(buttonObject);

        buttonObject = null;
        buttonObject = new ButtonObject();
        buttonObject.SetButton(gameuiSpr, 5, 0, 225, 400, 22);
        buttonObject.energy = 100;
        _pointBarList.add(buttonObject);

        buttonObject = null;
        buttonObject = new ButtonObject();
        buttonObject.SetButton(gameuiSpr, 5, 0, 225, 400, 23);
        buttonObject.energy = 100;
        _pointBarList.add(buttonObject);
    }

    /**
     * Returns true only when the ticket count is below 5 and the time since GAME_TICKET_COOLTIME
     * has reached TICKET_FULL_TIME; every other path returns false. Either way ticketCoolTime is
     * rewritten for getTicketCoolTime to return.
     */
    public boolean checkTicketcoolTime(){
        boolean check = false;
        // At 5 or more tickets no countdown runs: the text is cleared and false is returned
        // without reading the clock.
        if(GameMain.GAME_TICKET >= 5){
            ticketCoolTime = "";
        }else{
            long nowTime = System.currentTimeMillis();
            long coolTime = nowTime - GameMain.GAME_TICKET_COOLTIME;

            // 쿨타임(1시간)이 아직 남았을 경우
            if(coolTime < AINT.TICKET_FULL_TIME){

                // Remaining time: while elapsed lies between 0 and the full time, the modulo
                // leaves elapsed unchanged, so this is the full time minus elapsed.
                coolTime = (AINT.TICKET_FULL_TIME - coolTime % AINT.TICKET_FULL_TIME);
                // Splits milliseconds into h:m:s without zero padding. For 3,725,000 ms, h = 1, m
                // keeps 125,000 and gives 2, s keeps 5,000 and gives 5, so the text is 1:2:5.
                int h = (int) coolTime / 3600000;
                int m = (int) coolTime % 3600000;
                int s = (int) coolTime % 60000;
                ticketCoolTime = (h+ ":" + (m/60000) + ":" + (s/1000));
            } else{
                // Once the cooldown has run out, the text shows the full duration rather than
                // zero, and true is returned.
                coolTime = AINT.TICKET_FULL_TIME;
                int h = (int) coolTime / 3600000;
                int m = (int) coolTime % 3600000;
                int s = (int) coolTime % 60000;
                ticketCoolTime = (h+ ":" + (m/60000) + ":" + (s/1000));
                check = true;
            }
        }
        return check;
    }

    /**
     * Returns the text from the last checkTicketcoolTime call; it is empty before the first call
     * and while tickets are at 5 or more.
     */
    public String getTicketCoolTime(){
        return ticketCoolTime;
    }

    /**
     * Same countdown as checkTicketcoolTime, but with GAME_ROULETTE_COOLTIME and
     * ROULETTE_FULL_TIME and no count guard, so rouletteCoolTime is rewritten on every call.
     */
    public boolean checkRouletteTime(){
        long nowTime = System.currentTimeMillis();
        long coolTime = nowTime - GameMain.GAME_ROULETTE_COOLTIME;
        boolean check = false;

        // 쿨타임(6시간)이 아직 남았을 경우
        if(coolTime < AINT.ROULETTE_FULL_TIME){

            coolTime = (AINT.ROULETTE_FULL_TIME - coolTime % AINT.ROULETTE_FULL_TIME);
            int h = (int) coolTime / 3600000;
            int m = (int) coolTime % 3600000;
            int s = (int) coolTime % 60000;
            rouletteCoolTime = (h+ ":" + (m/60000) + ":" + (s/1000));
        } else{
            // As with tickets, an expired cooldown shows the full duration and the method returns
            // true.
            coolTime = AINT.ROULETTE_FULL_TIME;
            int h = (int) coolTime / 3600000;
            int m = (int) coolTime % 3600000;
            int s = (int) coolTime % 60000;
            rouletteCoolTime = (h+ ":" + (m/60000) + ":" + (s/1000));
            check = true;
        }
        return check;
    }

    /**
     * Empty until checkRouletteTime has run once.
     */
    public String getRouletteCoolTime(){
        return rouletteCoolTime;
    }
}
