/*
 * Defines integer codes for the loading and showing steps of each screen, the choices made on each
 * screen, and pop-up windows. Codes are grouped in numeric bands: screen steps 1 to 18, lobby 21
 * to 34, store 41 to 51, feel 61 to 65, ending list 81 to 86, recommend 101 to 103, novel 121 to
 * 135 and windows 200 to 203.
 */
package com.ixrira.policeschool;

public class ASCENE {

    /**
     * Values are not unique across groups: LOAD_INTRO and SELECT_SIGNUP_MAIN are both 1, and the
     * same overlap continues through 5. A single int therefore cannot tell which group it came
     * from, and one switch holding both constants of such a pair will not compile because of
     * duplicate case labels.
     */
    static final int LOAD_INTRO = 1;
    static final int SHOW_INTRO = 2;
    static final int SELECT_SIGNUP_MAIN = 1;
    static final int SELECT_SIGNUP_GUEST = 2;
    /**
     * Screen steps come in pairs where LOAD is odd and SHOW is the next number, as with LOAD_STORE
     * 9 and SHOW_STORE 10.
     */
    static final int LOAD_SIGNUP = 3;
    static final int SHOW_SIGNUP = 4;
    static final int SELECT_MAIN_MAIN = 3;
    static final int SELECT_MAIN_MADEBY = 4;
    static final int SELECT_MAIN_NEW_START = 5;
    static final int LOAD_MAIN = 5;
    static final int SHOW_MAIN = 6;
    static final int LOAD_LOBBY = 7;
    static final int SHOW_LOBBY = 8;
    static final int LOAD_STORE = 9;
    static final int SHOW_STORE = 10;
    static final int LOAD_FEEL = 11;
    static final int SHOW_FEEL = 12;
    static final int LOAD_ENDINGLIST = 13;
    static final int SHOW_ENDINGLIST = 14;

    static final int LOAD_RECOMMEND = 15;
    static final int SHOW_RECOMMEND = 16;
    static final int LOAD_NOVEL = 17;
    static final int SHOW_NOVEL = 18;

    /**
     * Window codes start at 200, above the highest selection code of 135, so they never equal a
     * screen or choice code.
     */
    static final int WINDOW_BUY_TICKET = 200;
    static final int WINDOW_BUY_TICKET_CLOSE = 201;

    static final int WINDOW_SHORTAGE_TICKET = 202;

    static final int WINDOW_FEEL_PROFILE = 203;

    //lobby
    static final int SELECT_LOBBY_MAIN = 21;
    static final int SELECT_LOBBY_GOLD = 22;
    static final int SELECT_LOBBY_TICKET = 23;
    static final int SELECT_LOBBY_MISSION = 24;
    static final int SELECT_LOBBY_TIP = 25;
    static final int SELECT_LOBBY_STORE = 26;
    static final int SELECT_LOBBY_FEEL = 27;
    static final int SELECT_LOBBY_ROULETTE = 28;
    static final int SELECT_LOBBY_KAS = 29;
    static final int SELECT_LOBBY_MONEY = 30;
    static final int SELECT_LOBBY_RECOMMEND = 31;
    static final int SELECT_LOBBY_ALBA = 32;
    static final int SELECT_LOBBY_STORY = 33;
    static final int SELECT_LOBBY_VIZU = 34;

    //store
    static final int SELECT_STORE_DRESS = 41;
    static final int SELECT_STORE_HAIR = 42;
    static final int SELECT_STORE_ACC = 43;
    static final int SELECT_STORE_BEAUTY = 44;
    static final int SELECT_STORE_GIFT = 45;
    static final int SELECT_STORE_GOLD = 46;
    static final int SELECT_STORE_TICKET = 47;

    static final int SELECT_STORE_BUY_ITEM = 48;
    static final int SELECT_STORE_SHORTAGE = 49;

    static final int SELECT_STORE_CATEGORY = 50;
    static final int SELECT_STORE_FEEL = 51;
    //endinglist
    static final int SELECT_ENDINGLIST_MAIN = 81;
    static final int SELECT_ENDINGLIST_BUY = 82;
    static final int SELECT_ENDINGLIST_SHORTAGE = 83;
    static final int SELECT_ENDINGLIST_GOLD = 84;
    static final int SELECT_ENDINGLIST_TICKET = 85;
    static final int SELECT_ENDINGLIST_VIZU = 86;
    //recommend
    static final int SELECT_RECOMMEND_MAIN = 101;
    static final int SELECT_RECOMMEND_CODE = 102;
    static final int SELECT_RECOMMEND_MONEY = 103;
    //feel
    static final int SELECT_FEEL_MAIN = 61;
    static final int SELECT_FEEL_PROFILE = 62;
    static final int SELECT_FEEL_TARGET = 63;
    static final int SELECT_FEEL_GOLD = 64;
    static final int SELECT_FEEL_TICKET = 65;

    //novel
    static final int SELECT_NOVEL_MAIN = 121;
    static final int SELECT_NOVEL_PROFILE = 122;
    static final int SELECT_NOVEL_TARGET = 123;
    static final int SELECT_NOVEL_SCREEN = 124;
    static final int SELECT_NOVEL_GOLD = 125;
    static final int SELECT_NOVEL_TICKET = 126;
    static final int SELECT_NOVEL_HAPPYENDING = 127;
    static final int SELECT_NOVEL_HINT = 128;
    static final int SELECT_NOVEL_SCENE_END = 129;
    static final int SELECT_NOVEL_BACK = 130;
    static final int SELECT_NOVEL_TICKET_SHORTAGE = 131;
    static final int SELECT_NOVEL_SADENDING_END = 132;
    static final int SELECT_NOVEL_HAPPYENDING_CLOSE = 133;
    static final int SELECT_NOVEL_ILLUST = 134;
    static final int SELECT_NOVEL_SKIPEND = 135;
}
