/*
 * Holds a second numbering of the per-screen buttons as package-private int constants, separate
 * from ABTN. The same names often carry different values here (MAIN_MADEBY is 6 here and 4 in
 * ABTN), so a number taken from one class can't be matched against the other. Within most screen
 * groups the values form a run with no gaps, so a new button takes the next free number of its
 * group. Groups for different screens and popups reuse small numbers, so a value alone doesn't say
 * which screen it belongs to.
 */
package com.ixrira.policeschool;

//화면별 버튼 인덱스 (다른 번호 체계)
public class ADO {

	//메인화면
	static final int	MAIN_NEW		= 1		;
	static final int	MAIN_CONTINUE	= 2		;
	static final int	MAIN_ENDING		= 3		;
	/**
	 * Main-screen values run 1 to 10 with 7 left out here. 7 is taken by MADEBY_CLOSE further
	 * down, so the two together fill the run without a clash.
	 */
	static final int	MAIN_MADEBY		= 6		;
	static final int	MAIN_OPTION		= 5		;
	static final int	MAIN_MUTE		= 4		;
	static final int	MAIN_VIZU		= 10	;

	/**
	 * The yes and no of the new-game confirmation continue the main-screen run at 8 and 9 instead
	 * of restarting at 1 as ABTN does.
	 */
	static final int	MAIN_NEW_START_YES		= 8	;
	static final int	MAIN_NEW_START_NO		= 9	;


	static final int STORE_DRESS			= 1			;
	static final int STORE_HAIR			= 2			;
	static final int STORE_ACC			= 3			;
	static final int STORE_BEAUTY		= 4			;
	/**
	 * STORE_MISMATCH and STORE_GIFT have no ABTN counterpart. With the rest of the store group,
	 * the values cover 1 through 38 once each, so the next new store button would be 39.
	 */
	static final int STORE_MISMATCH		= 30		;
	static final int STORE_GIFT			= 38		;
	static final int STORE_TICKET		= 5			;
	static final int STORE_FEEL			= 6			;

	static final int STORE_CHARGE1		= 7			;
	static final int STORE_CHARGE2		= 8			;
	static final int STORE_CHARGE3		= 9			;
	static final int STORE_BUY_ITEM_YES	= 27		;
	static final int STORE_BUY_ITEM_NO	= 28		;
	static final int STORE_CLOSE			=10			;
	static final int STORE_BUY_TICKET	=11	;
	static final int STORE_BUY_GOLD		= 12		;

	/**
	 * There are four wear marks here against three in ABTN. Their values, 23 to 26, sit between
	 * the buy buttons and the purchase yes/no at 27 and 28.
	 */
	static final int STORE_WEAR_MARK1	= 23		;
	static final int STORE_WEAR_MARK2	= 24		;
	static final int STORE_WEAR_MARK3	= 25		;
	static final int STORE_WEAR_MARK4	= 26		;
	static final int STORE_SHORTAGE		= 29		;


	static final int STORE_UP			=13			;
	static final int STORE_STORE			=31			;
	static final int STORE_DOWN			=14			;

	static final int STORE_FEEL_CLOSE	=32			;
	static final int STORE_PROFILE_CLOSE	=37			;

	/**
	 * Thumbnails 15–18 and buy buttons 19–22 are two parallel runs, so slot n's thumbnail is 14 +
	 * n and its buy button is 18 + n. For example, slot 3 gives 17 and 21.
	 */
	static final int STORE_ITEM_THUMB1	=15			;
	static final int STORE_ITEM_THUMB2	=16			;
	static final int STORE_ITEM_THUMB3	=17			;
	static final int STORE_ITEM_THUMB4	=18			;
	static final int STORE_BUY_ITEM1	=19			;
	static final int STORE_BUY_ITEM2	=20			;
	static final int STORE_BUY_ITEM3	=21			;
	static final int STORE_BUY_ITEM4	=22			;

	static final int STORE_FEEL_INFO1	=33			;
	static final int STORE_FEEL_INFO2	=34			;
	static final int STORE_FEEL_INFO3	=35			;
	static final int STORE_FEEL_INFO4	=36			;


	/**
	 * Signup values 1 to 4 reverse ABTN's order: the account and guest buttons take 1 and 2, and
	 * the guest yes/no take 3 and 4.
	 */
	static final int SIGNUP_GUEST_YES	= 3			;
	static final int SIGNUP_GUEST_NO	= 4			;
	static final int SIGNUP_GPLUS= 1			;
	static final int SIGNUP_GUEST= 2			;

	/**
	 * Ticket purchase answers sit at 100 to 102, above every other value in this class, whose
	 * highest is 38.
	 */
	static final int	BUY_TICKET_YES		= 100	;
	static final int	BUY_TICKET_NO		= 101	;
	static final int	SHORTAGE_TICKET		= 102	;

	//엔딩 리스트
	static final int	ENDINGLIST_CLOSE		= 1		;
	/**
	 * Ending-list values cover 1 to 25 once each.
	 */
	static final int	ENDINGLIST_GOLD			= 2		;
	static final int	ENDINGLIST_TICKET		= 3		;
	static final int	ENDINGLIST_STORE		= 4		;
	static final int	ENDINGLIST_FEEL			= 5		;
	/**
	 * Show and buy buttons alternate per ending, giving SHOW n = 4 + 2n and BUY n = 5 + 2n, so
	 * ending 3 maps to 10 and 11. A fifth pair (14, 15) exists here but not in ABTN.
	 */
	static final int	ENDINGLIST_SHOW1		= 6		;
	static final int	ENDINGLIST_BUY1			= 7		;
	static final int	ENDINGLIST_SHOW2		= 8		;
	static final int	ENDINGLIST_BUY2			= 9		;
	static final int	ENDINGLIST_SHOW3		= 10	;
	static final int	ENDINGLIST_BUY3			= 11	;
	static final int	ENDINGLIST_SHOW4		= 12	;
	static final int	ENDINGLIST_BUY4			= 13	;
	static final int	ENDINGLIST_SHOW5		= 14	;
	static final int	ENDINGLIST_BUY5			= 15	;
	static final int	ENDINGLIST_BUY_YES		= 16	;
	static final int	ENDINGLIST_BUY_NO		= 17	;
	static final int	ENDINGLIST_SHORTAGE_YES	= 18	;
	static final int	ENDINGLIST_SHORTAGE_NO	= 19	;
	static final int	ENDINGLIST_VIZU_YES		= 20	;
	static final int	ENDINGLIST_VIZU_NO		= 21	;
	static final int	ENDINGLIST_SELECT1		= 22	;
	static final int	ENDINGLIST_SELECT2		= 23	;
	static final int	ENDINGLIST_SELECT3		= 24	;
	static final int	ENDINGLIST_SELECT4		= 25	;

	//로비
	static final int	LOBBY_TICKET			=2	;
	/**
	 * Main lobby buttons cover 1 to 15 once each. The popup groups below restart at low numbers
	 * and overlap one another: GOLD_CLOSE and KAS_CLOSE are both 1, and TICKET_CLOSE and MISSION_4
	 * are both 10. A value here therefore names a button only together with the popup it came
	 * from.
	 */
	static final int	LOBBY_GOLD				=1	;
	static final int	LOBBY_RECOMMEND			=11	;
	static final int	LOBBY_STORY				=3	;
	static final int	LOBBY_TIP				=5	;
	static final int	LOBBY_ALBA				=12	;
	static final int	LOBBY_ROULETTE			=8	;
	static final int	LOBBY_MISSION			=4	;
	static final int	LOBBY_COUP				=13	;
	static final int	LOBBY_MONEY				=10	;
	static final int	LOBBY_KAS				=9	;
	static final int	LOBBY_VIZU				=15	;

	static final int	LOBBY_STORE				=6	;
	static final int	LOBBY_FEEL				=7	;
	static final int	LOBBY_BACK				=14	;

	static final int	LOBBY_GOLD_CLOSE 		= 1; 	//상점 닫기버튼
	static final int	LOBBY_GOLD_CHARGE1 		= 2; 	//첫 번째 탭
	static final int	LOBBY_GOLD_CHARGE2 		= 3; 	//두 번째 탭
	static final int	LOBBY_GOLD_CHARGE3 		= 4; 	//세 번째 탭
	static final int	LOBBY_GOLD_CHARGE4 		= 5; 	//네 번째 탭
	static final int	LOBBY_GOLD_BUY1 		= 6; 	//첫 번째 루비
	static final int	LOBBY_GOLD_BUY2 		= 7; 	//두 번째 루비
	static final int	LOBBY_GOLD_BUY3 		= 8; 	//세 번째 루비
	static final int	LOBBY_GOLD_BUY4 		= 9; 	//네 번째 루비

	/**
	 * The ticket shop runs 10 to 19, but its tabs (15–18) come after its products (11–14). The
	 * gold shop above has the opposite order, with tabs at 2–5 before purchases at 6–9.
	 */
	static final int	LOBBY_TICKET_CLOSE 		= 10; 	//상점 닫기버튼
	static final int	LOBBY_TICKET_CHARGE1 		= 15; 	//첫 번째 탭
	static final int	LOBBY_TICKET_CHARGE2 		= 16; 	//두 번째 탭
	static final int	LOBBY_TICKET_CHARGE3 		= 17; 	//세 번째 탭
	static final int	LOBBY_TICKET_CHARGE4 		= 18; 	//네 번째 탭
	static final int	LOBBY_TICKET_BUY1 			= 11; 	//첫 번째 상품
	static final int	LOBBY_TICKET_BUY2 			= 12; 	//두 번째 상품
	static final int	LOBBY_TICKET_BUY3 			= 13; 	//세 번째 상품
	static final int	LOBBY_TICKET_BUY4 			= 14; 	//네 번째 상품
	static final int	LOBBY_TICKET_GOLD 			= 19; 	//루비로 구입

	static final int	LOBBY_MISSION_CHANGE 	= 6; 	//미션 교체
	static final int	LOBBY_MISSION_CLOSE 	= 5; 	//닫기버튼
	static final int	LOBBY_MISSION_1 		= 7;
	static final int	LOBBY_MISSION_2 		= 8;
	static final int	LOBBY_MISSION_3 		= 9;
	static final int	LOBBY_MISSION_4 		= 10;
	static final int	LOBBY_MISSION_5 		= 11;
	/**
	 * The daily and game tabs are 24 and 25, outside the 5–11 run used by the rest of the mission
	 * popup.
	 */
	static final int	LOBBY_MISSION_DAILY 	= 24;
	static final int	LOBBY_MISSION_GAME 		= 25;


	static final int	LOBBY_MONEY_CLOSE 		= 3; 	//닫기버튼
	static final int	LOBBY_MONEY_ACCEPT 		= 4;

	static final int	LOBBY_FRIEND_ACCEPT 	= 23;

	/**
	 * Feel-screen values run 1 to 14 without gaps. PERSON n is 3 + n and TARGET n is 9 + n, so
	 * person 2 is 5 and its target is 11. Both go up to 5 here, while ABTN stops at 4.
	 */
	static final int	FEEL_PERSON_CLOSE 	= 9;
	static final int	FEEL_CLOSE 	= 1;
	static final int	FEEL_TICKET 	= 3;
	static final int	FEEL_MONEY 	= 2;
	static final int	FEEL_PERSON1 	= 4;
	static final int	FEEL_PERSON2 	= 5;
	static final int	FEEL_PERSON3 	= 6;
	static final int	FEEL_PERSON4 	= 7;
	static final int	FEEL_PERSON5 	= 8;

	static final int	FEEL_TARGET1 	= 10;
	static final int	FEEL_TARGET2 	= 11;
	static final int	FEEL_TARGET3 	= 12;
	static final int	FEEL_TARGET4 	= 13;
	static final int	FEEL_TARGET5 	= 14;

	static final int	LOBBY_FEEL_CLOSE 		= 26;
	static final int	LOBBY_FEEL_INFO1 		= 27;
	static final int	LOBBY_FEEL_INFO2 		= 28;
	static final int	LOBBY_FEEL_INFO3 		= 29;
	static final int	LOBBY_FEEL_INFO4 		= 30;

	static final int	LOBBY_PROFILE_CLOSE 	= 31;

	/**
	 * Roulette close and start reuse 12 and 13, the same numbers as TICKET_BUY2 and TICKET_BUY3
	 * above.
	 */
	static final int	LOBBY_ROULETTE_CLOSE 	= 12;
	static final int	LOBBY_ROULETTE_START 	= 13;


	static final int	LOBBY_RECOMMEND_CLOSE 	= 19;
	static final int	LOBBY_RECOMMEND_INPUT 	= 20;
	static final int	LOBBY_RECOMMEND_SEND 	= 21;
	static final int	LOBBY_RECOMMEND_COPY 	= 22;

	static final int	LOBBY_TIP_CLOSE 		= 14;
	static final int	LOBBY_TIP_LEFT 			= 15;
	static final int	LOBBY_TIP_RIGHT 		= 16;

	/**
	 * KAS keeps 1 and 2, the same values as in ABTN.
	 */
	static final int	LOBBY_KAS_CLOSE 		= 1;
	static final int	LOBBY_KAS_ACCEPT 		= 2;
	static final int	LOBBY_ALBA_OK 			= 17;
	static final int	LOBBY_ALBA_CLOSE 		= 18;

	/**
	 * Link comes before close here (32, 33), the reverse of ABTN, where close is 1 and link is 2.
	 */
	static final int	LOBBY_VIZU_CLOSE 		= 33;
	static final int	LOBBY_VIZU_LINK 		= 32;

	static final int	MADEBY_CLOSE		= 7			;

	//노벨
	static final int	NOVEL_NEXT			= 1		;
	/**
	 * Novel buttons cover 1 to 29 once each. Answers 1–4 are 2 to 5, but ANSWER5 is 26, so the
	 * fifth choice can't be reached as ANSWER1 plus an offset.
	 */
	static final int	NOVEL_HINT			= 6		;
	static final int	NOVEL_TICKET		= 9		;
	static final int	NOVEL_GOLD			= 8		;

	static final int	NOVEL_ANSWER1		= 2		;
	static final int	NOVEL_ANSWER2		= 3		;
	static final int	NOVEL_ANSWER3		= 4		;
	static final int	NOVEL_ANSWER4		= 5		;
	static final int	NOVEL_ANSWER5		= 26	;

	static final int	NOVEL_HINT_BUY		= 17	;
	static final int	NOVEL_HINT_NO		= 18	;

	static final int	NOVEL_TARGET1		=11		;
	static final int	NOVEL_TARGET2		=12		;
	static final int	NOVEL_TARGET3		=13		;
	static final int	NOVEL_TARGET4		=14		;


	static final int	NOVEL_PROFILE_CLOSE	=10		;
	static final int	NOVEL_SCENE_END_OK	= 19 		;
	static final int	NOVEL_BACK_YES		=20	;
	static final int	NOVEL_BACK_NO		= 21 		;

	static final int	NOVEL_HAPPYENDING_CAPTURE=15	;
	static final int	NOVEL_HAPPYENDING_CLOSE =16	;
	static final int	NOVEL_HAPPYENDING_CLOSE_YES =24	;

	static final int	NOVEL_SADENDING_END		=23	;

	static final int	NOVEL_ILLUST_CLOSE		= 25 		;
	static final int	NOVEL_ILLUST_SAVE		= 27 		;
	static final int	NOVEL_TICKET_SHORTAGE	=22			;
	static final int	NOVEL_CLOSE				= 7			;
	static final int	NOVEL_SKIP				= 28		;
	static final int	NOVEL_SKIP_END			= 29		;

	//추천
	static final int	RECOMMEND_CLOSE			= 1		;
	/**
	 * CLOSE, SEND, CODE and MONEY (1 to 4) match ABTN. The three confirmations move from ABTN's 1
	 * and 2 to 5, 6 and 7, so every recommend value here is distinct.
	 */
	static final int	RECOMMEND_SEND			= 2		;
	static final int	RECOMMEND_CODE			= 3		;
	static final int	RECOMMEND_MONEY			= 4		;
	static final int	RECOMMEND_CODE_OK		= 5		;
	static final int	RECOMMEND_CODE_CANCEL	= 6		;
	static final int	RECOMMEND_MONEY_OK		= 7		;
}
