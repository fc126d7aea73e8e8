/*
 * Holds only constants and lookup tables, with no methods and no instance state; every member is
 * package-private, static and final, and other classes in the package read them directly. The
 * five-row tables (pageStartNum, pageEndNum, skipNum) and the five-element arrays such as
 * TICKET_PRICE, HAPPYENDING_LINE and FULL_POINT line up by index, so one index picks the matching
 * row and entries. The item tables are parallel arrays, with one purchase-code array, one
 * item-number array and one price array per category, read at the same position. Integer codes are
 * grouped by prefix (SET_, GET_, HANDLER_, NOTICE_), and the same numbers recur under different
 * prefixes, so a code has meaning only together with its group.
 */
package com.ixrira.policeschool;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but every member is
 * static and none of them needs an instance.
 */
public class AINT {
    
    static final int SET_WEAR_ITEM = 0x00000003;
    
    static final int SET_FRIEND_EVENT = 0x00000045;
    
    
    static final int POPUP_TIME = 500;
    
    static final int WEAR_BTN = 0x00000008;
    static final int MAIN_BTN_MUTE = 0x00000004;
    static final int WEAR_MARK = 0x00000002;
    static final int WEAR_POINT = 0x00000005;  
    
    
    
    static final int BUY_ITEM = 0x00000002;
    static final int BUY_GAME_HINT = 0x0000001E;
    
    /**
     * 0x7D0 is 2000 in decimal.
     */
    static final int BUY_ENDING_GOLD = 0x000007D0;
    
    static final int FIRST_LINE = 0x00000001;
    
    
    
    static final int REWARD_GOLD = 50;
    
    static final int MAX_PARTICLE = 200;
    
    /**
     * The AVATAR_ values run from 0 through 6 with no gaps or repeats, so they can index a
     * seven-slot array directly.
     */
    static final int AVATAR_BACK_HAIR = 0x00000000;
    static final int AVATAR_BODY = 0x00000001;
    static final int AVATAR_FACE = 0x00000002;
    static final int AVATAR_ACC = 0x00000003;
    static final int AVATAR_DRESS = 0x00000004;
    static final int AVATAR_FRONT_HAIR = 0x00000005;
    static final int AVATAR_ACC1 = 0x00000006;
    
    
    static final int INTRO_CLOSE = 0x65;
    
    /**
     * Eight consecutive values from 0x68F through 0x696, held in a single row rather than one row
     * per index like the tables below.
     */
    static final int[] pageEndingNum = new int[] { 0x68F, 0x690, 0x691, 0x692, 0x693, 0x694, 0x695, 0x696 };
    
    /**
     * Within each row, every start is one past the pageEndNum entry at the previous index; for
     * example, in row 0 the end 0x69 is followed by the start 0x6A, and the end 0xEA by the start
     * 0xEB. Rows 1 to 4 repeat their final value (row 1 ends 0x543, 0x543, and row 2 ends with
     * 0x5BF three times) to reach 18 entries, while pageEndNum rows 1 to 4 hold 17, so code that
     * pairs the two tables must index within the shorter row.
     */
    static final int[][] pageStartNum = new int[][] {
        new int[] { 
            0x0, 0x6A, 0xEB, 0x188,     0x223, 0x2B7, 0x351, 0x3FC,
            0x480, 0x50A, 0x598, 0x63C, 0x6D6, 0x77D, 0x7F2, 0x89E,
            0x936, 0x9D0 
        },
        new int[] { 
            0x0, 0x43, 0xA3, 0xFB, 0x13A, 0x187, 0x1DC, 0x230,
            0x280, 0x2B8, 0x31C, 0x377, 0x3E1, 0x45C, 0x4AD, 0x502,
            0x543, 0x543 
        },
        new int[] { 
            0x0, 0x9A, 0xFA, 0x13E, 0x197, 0x1ED, 0x259, 0x2B0,
            0x30D, 0x366, 0x3CE, 0x437, 0x490, 0x4E6, 0x561, 0x5BF,
            0x5BF,   0x5BF 
        },
        new int[] { 
            0x0, 0x57, 0xC3, 0x11A, 0x17D, 0x1DC,   0x22E,    0x28F,
            0x2DC, 0x332,    0x39D, 0x3D4,    0x42F, 0x48B, 0x4E3,    0x554,
            0x5B9, 0x5B9 
        },
        new int[] { 
            0x0, 0x51, 0x89, 0xCE,   0x117, 0x175, 0x1C4, 0x22B, 
            0x284, 0x2EB, 0x329, 0x381, 0x3E3, 0x43D, 0x4A2, 0x514, 
            0x58E, 0x58E 
        }
    };
    
    /**
     * Entry k closes the span that pageStartNum[row][k] opens; for example, row 4 with k = 0
     * covers 0x0 through 0x50. Row 0 has 18 entries and rows 1 to 4 have 17. Row 2 repeats 0x664
     * at its last two indexes, matching the repeated starts in that row.
     */
    static final int[][] pageEndNum = new int[][] {
        new int[] { 
            0x69, 0xEA, 0x187, 0x222,    0x2B6, 0x350, 0x3FB, 0x47F, 
            0x509, 0x597, 0x63B, 0x6D5, 0x77C, 0x7F1, 0x89D, 0x935, 
            0x9CF, 0xAC2 
        },
        new int[] { 
            0x42, 0xA2, 0xFA,  0x139, 0x186, 0x1DB, 0x22F, 0x27F, 
            0x2B7, 0x31B, 0x376, 0x3E0, 0x45B, 0x4AC, 0x501, 0x542, 
            0x5C9 
        },
        new int[] { 
            0x99, 0xF9, 0x13D, 0x196, 0x1EC, 0x258, 0x2AF, 0x30C, 
            0x365, 0x3CD, 0x436, 0x48F, 0x4E5, 0x560, 0x5BE, 0x664, 
            0x664 
        },
        new int[] { 
            0x56, 0xC2, 0x119, 0x17C,  0x1DB, 0x22D, 0x28E, 0x2DB, 
            0x331, 0x39C, 0x3D3, 0x42E, 0x48A, 0x4E2, 0x553, 0x5B8, 
            0x651 
        },
        new int[] {0x50, 0x88, 0xCD, 0x116, 0x174, 0x1C3, 0x22A, 0x283,
            0x2EA, 0x328, 0x380, 0x3E2, 0x43C, 0x4A1, 0x513, 0x58D, 0x624
        }
    };
    /**
     * Each row is ascending, and the rows differ in length (18, 35, 34, 35, 34). Rows 1 to 4
     * contain every pageEndNum value of the same row plus extra values between them; for example,
     * row 1 begins 0x2F, 0x42, 0x8D, 0xA2, where 0x42 and 0xA2 are pageEndNum[1][0] and
     * pageEndNum[1][1]. Row 0 equals pageEndNum[0] except that its first entry is 0x8F instead of
     * 0x69.
     */
    static final int[][] skipNum = new int[][] {
        new int[] { 
            0x8F, 0xEA, 0x187, 0x222,    0x2B6, 0x350, 0x3FB, 0x47F, 
            0x509, 0x597, 0x63B, 0x6D5, 0x77C, 0x7F1, 0x89D, 0x935, 
            0x9CF, 0xAC2 
        },
        new int[] { 
            0x2F, 0x42, 0x8D, 0xA2, 0xE6, 0xFA, 
            0x139, 0x14C, 0x186, 0x1AA, 0x1DB, 0x1FC, 
            0x22F, 0x258, 0x27F, 0x292, 0x2B7, 0x2C5, 
            0x31B, 0x31E, 0x376, 0x391, 0x3B5, 0x3E0, 
            0x3E6, 0x43A, 0x45B, 0x478, 0x4AC, 0x4D6, 
            0x501, 0x542, 0x54F, 0x571, 0x5C9 
        },
        new int[] { 
            0x2A, 0x88, 0x99, 0xF9, 0x10C, 0x11F, 
            0x13D, 0x16A, 0x196, 0x1CC, 0x1EC, 0x222, 
            0x258, 0x26D, 0x2AF, 0x2BB, 0x2E1, 0x30C, 
            0x34E, 0x365, 0x3B2, 0x3CD, 0x436, 0x462, 
            0x48F, 0x4CC, 0x4E5, 0x529, 0x560, 0x592, 
            0x5BE, 0x600, 0x615, 0x664 
        },
        new int[] { 
            0x2B, 0x56, 0x6E, 0xC2, 0xE9, 0x119, 
            0x125, 0x17C, 0x18F, 0x1DB, 0x1FD, 0x22D, 
            0x250, 0x28E, 0x2B8, 0x2DB, 0x331, 0x334, 
            0x371, 0x39C, 0x3D3, 0x3D8, 0x42E, 0x43C, 
            0x48A, 0x4A3, 0x4E2, 0x51E, 0x553, 0x578, 
            0x5B8, 0x5C0, 0x600, 0x61C, 0x651 
        },
        new int[] {0x50, 0x6C, 0x88, 0x91, 0xCD, 0xD5, 0x116, 0x126, 0x174, 0x17B, 0x1B0, 0x1C3, 
            0x213, 0x22A, 0x269, 0x283, 0x2B4, 0x2EA, 0x310, 0x328, 0x380, 0x385, 0x3E2, 
            0x40F, 0x43C, 0x47A, 0x4A1, 0x4DF, 0x513, 0x52B, 0x58D, 0x593, 0x5D4, 
            0x624
        }};
    
    /**
     * Each entry i is one of the values in skipNum[i]. Entry 0, 0x8F, is the value that heads
     * skipNum[0] in place of 0x69, and it equals CHOICE_CHARACTER_LINE.
     */
    static final int[] SKIPEND_LINE = new int[] {
        0x8F, 0x571, 0x615, 0x61C, 0x5D4
    };   
    
    /**
     * Entries 1 to 4 equal the last value of pageEndNum in the same row (0x5C9, 0x664, 0x651,
     * 0x624). Entry 0, 0x640, does not appear in pageEndNum[0].
     */
    static final int[] STORY_PROCESS = new int[] {
        0x640, 0x5C9, 0x664, 0x651, 0x624
    };
    
    /**
     * Index 0 costs nothing, and prices rise with the index, from 260 up to 3600.
     */
    static final int[] TICKET_PRICE = new int[] {
        0, 260,   1100,   2000,   3600
    };
    
    static final int[] ITEM_SIZE = new int[] {
        0, 1, 9, 1, 0
    };
    
    static final int GAME_NAME_X = 51;
    static final int GAME_NAME_Y = 668;
    
    static final int GAME_TICKET_X = 150;
    static final int GAME_TICKET_Y = 10;
    
    static final int GAME_GOLD_X = 260;
    static final int GAME_GOLD_Y = 10;
    
    /**
     * FEEL1 to FEEL4 share x = 412, and their y values step by 21 (3, 24, 45, 66); FEEL5 sits
     * apart at (349, 761).
     */
    static final int GAME_FEEL1_X = 412;
    static final int GAME_FEEL1_Y = 3;
    
    static final int GAME_FEEL2_X = 412;
    static final int GAME_FEEL2_Y = 24;
    
    static final int GAME_FEEL3_X = 412;
    static final int GAME_FEEL3_Y = 45;
    
    static final int GAME_FEEL4_X = 412;
    static final int GAME_FEEL4_Y = 66;
    
    static final int GAME_FEEL5_X = 349;
    static final int GAME_FEEL5_Y = 761;
    
    static final int GAME_MAGIC_X = 225;
    static final int GAME_MAGIC_Y = 410;
    
    
    /**
     * The color components are floats in the 0 to 1 range, one each for red, green and blue; 1.0
     * in all three channels gives white, as it does for the FONT, GOLD, NAME and TIME sets.
     */
    static final float FONT_COLOR_RED = 1.000F;
    static final float FONT_COLOR_GREEN = 1.000F;
    static final float FONT_COLOR_BLUE = 1.000F;
    
    //친밀도
    static final float FEEL_COLOR_RED = 0.827F;
    static final float FEEL_COLOR_GREEN = 0.804F;
    static final float FEEL_COLOR_BLUE = 0.812F;
    
    //공감도
    static final float CON_COLOR_RED = 0.670F;
    static final float CON_COLOR_GREEN = 0.678F;
    static final float CON_COLOR_BLUE = 0.674F;
    
    //기질
    static final float QUE_COLOR_RED = 0.670F;
    /**
     * Declared blue before green, unlike the neighboring sets, but by name each component matches
     * CON_COLOR exactly, so both sets produce the same color.
     */
    static final float QUE_COLOR_BLUE = 0.674F;
    static final float QUE_COLOR_GREEN = 0.678F;
    
    //금액
    static final float GOLD_COLOR_RED = 1.000F;
    static final float GOLD_COLOR_GREEN = 1.000F;
    static final float GOLD_COLOR_BLUE = 1.000F;
    
    //배너 텍스트
    static final float POINT_COLOR_RED = 0.753F;
    static final float POINT_COLOR_GREEN = 0.545F;
    static final float POINT_COLOR_BLUE = 0.231F;
    
    //배너 텍스트
    static final float HINT_COLOR_RED = 0.968F;
    static final float HINT_COLOR_GREEN = 0.604F;
    static final float HINT_COLOR_BLUE = 0.149F;
    
    static final float NAME_COLOR_RED = 1.000F;
    static final float NAME_COLOR_GREEN = 1.000F;
    static final float NAME_COLOR_BLUE = 1.000F;
    
    static final float TIME_COLOR_RED = 1.000F;
    static final float TIME_COLOR_GREEN = 1.000F;
    static final float TIME_COLOR_BLUE = 1.000F;
    
    /**
     * All three components are zero, so notice text is black, the only dark text color in this
     * class.
     */
    static final float NOTICE_COLOR_RED = 0.000F;
    static final float NOTICE_COLOR_GREEN = 0.000F;
    static final float NOTICE_COLOR_BLUE = 0.000F;
    
    static final int TIME_X = 70;
    static final int TIME_Y = 10;
    
    static final int NOTICE_X = 74;
    static final int NOTICE_Y = 90;
    
    
    
    static final int RECOMMEND_REDEEM_CODE = 0x00000009;
    static final int SET_RECOMMEND_GOLD_TO_GAME_GOLD = 0x0000000A;
    static final int SET_BUY_ITEM = 0x0000000C;
    static final int SET_GAME_SCENE = 0x15;
    static final int SET_GAME_LINES_SELECT_CHAR = 0x16;
    
    /**
     * The HANDLER_ codes are all distinct from one another, counting HANDLER_ALBA_COUNT (20) and
     * HANDLER_ALBA_SERVERTIME (21), which are declared further down, so a switch over them has no
     * clashing cases.
     */
    static final int HANDLER_SCENE_END = 2;
    static final int HANDLER_TICKET_END = 3;
    static final int HANDLER_FIRST_GOLD = 4;
    static final int HANDLER_FIRST_TICKET = 5;
    static final int HANDLER_DAILY_GOLD = 6;    
    static final int HANDLER_GCM_FAILURE1 = 7;
    static final int HANDLER_GCM_FAILURE2 = 8;
    static final int HANDLER_SADENDING_END = 9;          
    static final int HANDLER_TICKET_MISSION = 10;        
    static final int HANDLER_ALBA_MISSION = 11;          
    static final int HANDLER_ROULETTE_MISSION = 12;      
    static final int HANDLER_MAGIC_MISSION = 14;         
    static final int HANDLER_DAILY_MISSION = 15;         
    static final int HANDLER_MISSION_COMPLETE = 16;      
    static final int HANDLER_MISSION_COMPLETED = 17;
    static final int HANDLER_GCM_REGID = 18;
    static final int HANDLER_SIGNUP_FAILURE = 19;        
    static final int HANDLER_SIGNUP_SUCCESS = 22; 
    static final int HANDLER_RESERVATION_SUCCESS = 23;
    static final int HANDLER_RESERVATION_USED = 24;
    static final int HANDLER_RESERVATION_FAILURE = 25;
    static final int HANDLER_BUY_GOLD_SUCCESS = 26;
    static final int HANDLER_RECOMMEND_CODE = 27;
    static final int HANDLER_STORE_CHANGE = 28;
    static final int HANDLER_MISSION_CHANGE = 29;
    static final int HANDLER_COUP = 30;
    static final int HANDLER_COUP_FAIL = 31;
    static final int HANDLER_COUP_SUCCESS = 32;
    
    static final int HANDLER_ROULETTE_START = 33;
    static final int HANDLER_ROULETTE_FAIL = 34;
    static final int HANDLER_ROULETTE_END = 35;
    
    static final int HANDLER_EVENT_POPUP = 36;
    
    static final int HANDLER_NAS_GOLD = 37;
    static final int HANDLER_SIGNOUT_SUCCESS = 38;
    static final int HANDLER_ADPOPCORN_GOLD = 39;
    static final int HANDLER_GUEST_LOGIN = 40;
    static final int HANDLER_TNK_GOLD = 41;
    static final int HANDLER_TAPJOY_GOLD = 42;
    
    static final int GET_MY_INFO = 1;
    static final int GET_RECOMMEND_CODE = 8;
    
    static final int GET_ROULETTE_TARGET = 0x05;
    static final int GET_ROULETTE_COUNT = 0x07;
    static final int GET_REWARD_GOLD = 14;
    static final int GET_ALBA_COUNT = 39;
    static final int GET_TODAY_MISSION = 41;
    static final int GET_EVENT_POPUP = 66;
    
    static final int KAS_SUBSCRIPTION_GOLD = 100;    
    
    /**
     * The NOTICE_ codes are declared out of numeric order (0x15 before 0x14, and 0x19 before
     * 0x17), and three more (16, 22 and 28) appear further down; all of them are distinct.
     */
    static final int NOTICE_BUY_ITEM = 0x00000001;      
    static final int NOTICE_BUY_ENDING = 0x00000002;
    static final int NOTICE_NEW_START = 0x00000003;
    static final int NOTICE_SCENE_END = 0x00000004;
    static final int NOTICE_TICKET_END = 0x00000005;
    static final int NOTICE_GAME_BACKBTN = 0x00000006;
    static final int NOTICE_FIRST_GOLD= 0x00000007;
    static final int NOTICE_FIRST_TICKET = 0x00000008;
    static final int NOTICE_HAPPY_POINT = 0x00000009; 
    static final int NOTICE_REVIEW_REPLY = 0x0000000A;
    static final int NOTICE_BUY_TICKET = 0x0000000B;
    static final int NOTICE_DAILY_GOLD = 0x0000000C;
    static final int NOTICE_GCM_FAILURE1 = 0x0000000D;
    static final int NOTICE_GCM_FAILURE2 = 0x0000000E;
    static final int NOTICE_SADENDING_END = 0x0000000F;
    static final int NOTICE_RESERVATION_SUCCESS = 0x00000011;
    static final int NOTICE_RESERVATION_USED = 0x00000012;
    static final int NOTICE_RESERVATION_FAILURE = 0x00000013;
    static final int NOTICE_INTERNET_CONNECTION = 0x00000015;
    static final int NOTICE_BUY_GOLD_SUCCESS = 0x00000014;
    static final int NOTICE_FIRST_REPLY = 0x00000019;
    static final int NOTICE_ROULETTE_TARGET = 0x00000017;
    static final int NOTICE_ROULETTE_END = 0x00000018;
    static final int NOTICE_SIGNOUT = 0x0000001A;
    static final int NOTICE_SIGNOUT_SUCCESS = 0x0000001B;
    
    static final int NOTICE_FEELUP_ITEM = 0x0000001D;
    static final int NOTICE_LINK_VIZU = 0x0000001E;
    
    static final int REVIEW_REPLY_GOLD = 50;
    
    static final int MAGIC_GOLD = 2;
    
    static final int FIRST_LOGIN_GOLD = 50;
    static final int FIRST_LOGIN_TICKET = 5;
    
     /**
      * 3,600,000 is 60 × 60 × 1000, and ROULETTE_FULL_TIME is exactly six times this value.
      * MAGIC_MAX_COOLTIME, 28,800 = 8 × 3,600, is on a scale 1,000 times smaller, so it must not
      * be mixed with these two without converting.
      */
     static final int TICKET_FULL_TIME = 3600000;   
    static final int SET_TICKET_COOLTIME = 18;
    
    static final int ROULETTE_FULL_TIME = 21600000;
    
     static final int MAGIC_MAX_COOLTIME = 28800;
    static final int SET_MAGIC_COOLTIME = 6;
    
    static final int SET_COOL_TIME = 0x00000004;
    
    static final int NOTICE_ALBA_SERVERTIME = 16;
    static final int HANDLER_ALBA_SERVERTIME = 21;
    static final int SET_ALBA_GOLD = 37;
    
    
    static final int HANDLER_ALBA_COUNT = 20;
    
    static final int NOTICE_ALBA_NOTICE = 22;
    static final int NOTICE_ALBA_YES = 28;
    
    static final int SET_SIGN_UP = 0x0000001B;
    static final int SET_FIRST_TICKET = 0x0000001C;
    static final int SET_FIRST_GOLD = 0x0000001D;
    static final int SET_BUY_TICKET= 0x00000018;
    static final int SET_SUBSCRIPTION_EVENT = 0x00000019;
    
    static final int SET_GAME_GOLD = 0x0000001A;
    static final int SET_REVIEW_GOLD = 0x00000017;
    
    
    static final int SET_DAILY_GOLD = 0x0000003F;
    static final int SET_ALBA_MISSION = 0x00000021;
    static final int SET_ROULETTE_MISSION = 0x00000022;
    static final int SET_MAGIC_MISSION = 0x00000023;
    static final int SET_ROULETTE_COOLTIME = 0x0000001E;
    static final int SET_TICKET_MISSION = 0x00000020;
    static final int SET_GAME_MISSION = 0x0000002A;
    static final int SET_DAILY_MISSION = 0x00000024;
    static final int SET_SIGNOUT = 0x00000043;
    
    static final int SET_LAST_SCENE = 0x00000014;
        
    static final int SET_CHANGE_GPLUS_ID = 0x0000001F;
    static final int SET_BUY_SHOW_ENDING = 0x0000000F;
    static final int SET_SHOW_ENDING = 0x00000010;
    static final int SET_INIT = 0x00000011;
    static final int SET_PREFERENCES_FEELING = 0x00000013;
    static final int SET_TNK_GOLD = 0x00000046;
    static final int SET_TAPJOY_GOLD = 0x00000047;
    static final int SET_GCM_REGID = 0x00000026;
    
    /**
     * SET_BUY_A through SET_BUY_D are 43 to 46, and those four are the only values held in the
     * SET_BUY_DRESS, HAIR, ACC, BEAUTY and GIFT tables below. SET_BUY_E and SET_BUY_F (47 and 48)
     * appear in none of them.
     */
    static final int SET_BUY_A = 0x0000002B;
    static final int SET_BUY_B = 0x0000002C;
    static final int SET_BUY_C = 0x0000002D;
    static final int SET_BUY_D = 0x0000002E;
    static final int SET_BUY_E = 0x0000002F;
    static final int SET_BUY_F = 0x00000030;
    static final int SET_ADPOPCORN_GOLD = 0x0000003E;
    
    /**
     * The six SET_POINT_ codes are consecutive, 0x31 through 0x36.
     */
    static final int SET_POINT_A = 0x00000031;
    static final int SET_POINT_B = 0x00000032;
    static final int SET_POINT_C = 0x00000033;
    static final int SET_POINT_D = 0x00000034;
    static final int SET_POINT_E = 0x00000035;
    static final int SET_POINT_F = 0x00000036;
    
    static final int CHECK_RESERVATION_CODE = 0x00000028;
    
    
    /**
     * These codes are not consecutive: A to C and F run from 0x37 to 0x3A, while D and E jump to
     * 0x48 and 0x49, so counting up from SET_A_LAST_LINE does not reach D or E.
     */
    static final int SET_A_LAST_LINE = 0x00000037;
    static final int SET_B_LAST_LINE = 0x00000038;
    static final int SET_C_LAST_LINE = 0x00000039;
    static final int SET_D_LAST_LINE = 0x00000048;
    static final int SET_E_LAST_LINE = 0x00000049;
    static final int SET_F_LAST_LINE = 0x0000003A;
    
    static final int SET_SELECT_CHAR = 0x0000003B;
    static final int SET_GAME_HINT = 0x0000003C;
    static final int SET_NAS_GOLD = 0x0000003D;
    static final int SET_GAME_GOLD_TICKET = 0x00000041;
    static final int STORYGAME_API = 0x00000040;
    static final int SET_BUY_LENS = 0x00000044;
    
    /**
     * Equals SKIPEND_LINE[0] and skipNum[0][0].
     */
    static final int CHOICE_CHARACTER_LINE = 0x0000008F;
    
    
    /**
     * Index 0 holds 0. For indexes 1 to 3, each value is one past SKIPEND_LINE at the same index
     * (1394 = 0x571 + 1, and 1558 = 0x615 + 1), but at index 4, 1511 is not 0x5D4 + 1.
     */
    static final int[] HAPPYENDING_LINE = new int[] {
        0, 1394, 1558, 1565,   1511
    };
    
    /**
     * At each index from 1 to 4, the sad value is greater than the happy value, and both lie
     * within the final pageStartNum/pageEndNum span of the matching row; for example, in row 1,
     * 0x543 (1347) ≤ 1394 < 1437 ≤ 0x5C9 (1481).
     */
    static final int[] SADENDING_LINE = new int[] {
        0, 1437, 1614, 1609,   1545
    };
    
    
    static final int[] HAPPYENDING_POINT = new int[] {
        0, 200, 190, 200,    200
    };
    
    /**
     * At every index from 1 to 4, this table exceeds HAPPYENDING_POINT by exactly 65 (265 − 200
     * and 255 − 190).
     */
    static final int[] FULL_POINT = new int[] {
        0, 265, 255, 265,    265
    };
    
    
    
    
    
    static final int[] TODAY_MISSION = new int[] {
        6,  3,  10, 10,     4
    };
    
     /**
      * Holds the same five values as TODAY_MISSION but as a separate array object, so writing to
      * an element of one leaves the other unchanged.
      */
     static final int[] MISSION_COUNT = new int[] {
        6,  3,   10, 10,     4
    };
    
    /**
     * Reads by the same index as MISSION_COUNT, so index 4 pairs a count of 4 with 70 gold.
     */
    static final int[] MISSION_COMPLETE_GOLD = new int[] {
        50,  30,   30, 10,     70
    };
    
     /**
      * Pairs with FEEL_BAR_Y by index: the first four points form a 2 by 2 grid (x of 115 or 340,
      * y of 368 or 748), and the fifth point is (300, 725).
      */
     static final int[] FEEL_BAR_X = new int[] {
        115,  340,   115, 340,     300
    };
    static final int[] FEEL_BAR_Y = new int[] {
        368,   368,  748,  748,    725
    };
    
    /**
     * Index i here lines up with DRESS_ITEM_NUM[i] and DRESS_PRICE[i]. The same pairing holds for
     * the HAIR, ACC, BEAUTY and GIFT tables, whose three arrays per category have equal lengths
     * (12, 5, 4 and 6), so adding an item means appending to all three arrays.
     */
    static final int[] SET_BUY_DRESS = new int[] {
       43,    44,   45,    46
    };
    
    /**
     * Twelve entries in four groups of three identical codes, and HAIR_ITEM_NUM numbers the
     * members of each group 1, 2, 3; for example, index 4 is code 44 with item 2.
     */
    static final int[] SET_BUY_HAIR = new int[] {
        43, 43, 43,  44, 44, 44,  45, 45, 45,   46, 46, 46
    };
    
    static final int[] SET_BUY_ACC = new int[] {
        43, 44, 45, 46,  46
    };
    
    static final int[] SET_BUY_BEAUTY = new int[] {
        43, 44, 45,46
    };
    
    static final int[] SET_BUY_GIFT = new int[] {
        43,   43,  44,  44,   45,  46
    };
    
    static final int[] DRESS_ITEM_NUM = new int[] {
        0,    0,  0,   0
    };
    static final int[] HAIR_ITEM_NUM = new int[] {
        1,    2,   3,   1,   2,   3,  1,  2,  3,   1,  2,  3
    };
    static final int[] ACC_ITEM_NUM = new int[] {
        4,    4,   4,   4,  5
    };
    static final int[] BEAUTY_ITEM_NUM = new int[] {
        5,    5,   5,   5
    };
    /**
     * Item numbers alternate between 8 and 9, while SET_BUY_GIFT gives codes 43 and 44 twice each,
     * then 45 and 46.
     */
    static final int[] GIFT_ITEM_NUM = new int[] {
        8, 9, 8, 9, 8, 9        
    };
    
    /**
     * Prices are uniform within each category: dress 990, hair 790, accessory 590, beauty 690 and
     * gift 890.
     */
    static final int[] DRESS_PRICE = new int[] {
        990, 990,   990,    990
    };
    static final int[] HAIR_PRICE = new int[] {
        790, 790,  790,   790,   790, 790,   790,  790,  790,   790,  790,  790
    };
    
    static final int[] ACC_PRICE = new int[] {
        590,    590,   590,   590,  590
    };
    static final int[] BEAUTY_PRICE = new int[] {
        690, 690,  690,   690
    };
    static final int[] GIFT_PRICE = new int[] {
        890, 890,   890,    890,   890,  890
    };
    
    /**
     * Mission rows are spaced 75 apart, from 250 down to 550.
     */
    static final int GAME_MISSION1_Y = 250;
    static final int GAME_MISSION2_Y = 325;
    static final int GAME_MISSION3_Y = 400;
    static final int GAME_MISSION4_Y = 475;
    static final int GAME_MISSION5_Y = 550;
    
    static final int GAME_GAME_MISSION_X =   170;
    static final int GAME_DAILY_MISSION_X = 130;
    
    
    
    /**
     * Index 0 holds 0, and indexes 1 to 6 hold the consecutive values 49 to 54, so
     * FEELING_POINT[i] = 48 + i for i from 1 to 6.
     */
    static final int[] FEELING_POINT = new int[] {
        0, 49, 50, 51, 52,   53,    54
    };

    
    
}
