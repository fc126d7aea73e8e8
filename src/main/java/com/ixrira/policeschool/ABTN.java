package com.ixrira.policeschool;

//화면별 버튼 번호
public class ABTN {
	/**
	 * Values repeat across groups (for example, STORE_UP and STORE_CLOSE are both 0). A number
	 * identifies a button only together with the screen or popup that is showing.
	 */
	static final int	MAIN_NEW			= 1;		//새로하기 (튜토리얼)
	static final int	MAIN_CONTINUE		= 2;		//이어하기
	static final int	MAIN_ENDING			= 3;		//엔딩리스트
	static final int	MAIN_MADEBY			= 4;		//만든사람(프로필)
	static final int	MAIN_OPTION			= 5;		//설정
	static final int	MAIN_MUTE			= 6;		//음소거
	static final int	MAIN_VIZU			= 7;		//비주얼

	static final int	MAIN_NEW_START_YES	= 1;		//새로시작 예
	static final int	MAIN_NEW_START_NO	= 2;		//새로시작 아니오

	/**
	 * The store arrows start at 0. STORE_CLOSE is also 0, so an arrow and the close button can
	 * only be told apart by which store view is open.
	 */
	static final int	STORE_UP			= 0;		//스토어 윗 화살표
	static final int	STORE_DOWN			= 1;		//스토어 아랫 화살표

	static final int	STORE_DRESS			= 2;
	static final int	STORE_HAIR			= 3;
	static final int	STORE_ACC			= 4;		//액세서리 보기
	static final int	STORE_BEAUTY		= 5;

	/**
	 * Marks 1 to 3 reuse 3 to 5, the same values as STORE_HAIR, STORE_ACC and STORE_BEAUTY.
	 */
	static final int	STORE_WEAR_MARK1	= 3;		//첫번째 마크를 선택
	static final int	STORE_WEAR_MARK2	= 4;		//두번째 마크를 선택
	static final int	STORE_WEAR_MARK3	= 5;		//세번째 마크를 선택

	static final int	STORE_CLOSE			= 0;		//상점창 닫기

	static final int	SIGNUP_GUEST_YES	= 1;		//게스트로 플레이 - 예
	static final int	SIGNUP_GUEST_NO		= 2;		//게스트로 플레이 - 아니오

	static final int	LOBBY_CLOSE			= 0;		//로비 닫기

	static final int	BUY_TICKET_YES		= 1;
	static final int	BUY_TICKET_NO		= 2;
	static final int	SHORTAGE_TICKET		= 1;
	
	//엔딩 리스트
	static final int	ENDINGLIST_CLOSE		= 2;
	/**
	 * SHOW1 to SHOW4 and BUY1 to BUY4 both use 6 to 9. A 6 alone can't tell showing an ending from
	 * buying it.
	 */
	static final int	ENDINGLIST_SHOW1		= 6;
	static final int	ENDINGLIST_SHOW2		= 7;
	static final int	ENDINGLIST_SHOW3		= 8;
	static final int	ENDINGLIST_SHOW4		= 9;
	static final int	ENDINGLIST_BUY1			= 6;		//전체일러스트 구입 1
	static final int	ENDINGLIST_BUY2			= 7;		//전체일러스트 구입 2
	static final int	ENDINGLIST_BUY3			= 8;		//전체일러스트 구입 3
	static final int	ENDINGLIST_BUY4			= 9;		//전체일러스트 구입 4
	static final int	ENDINGLIST_GOLD			= 4;		//루비 구입
	static final int	ENDINGLIST_SHORTAGE_YES	= 1;		//수량부족 상점 이동
	static final int	ENDINGLIST_SHORTAGE_NO	= 2;		//수량부족 상점 안이동

	static final int	ENDINGLIST_TICKET		= 3;		//구슬 구입

	static final int	ENDINGLIST_BUY_YES		= 1;		//전체일러스트 구입 예
	static final int	ENDINGLIST_BUY_NO		= 2;		//전체일러스트 구입 아니오

	//호감도
	static final int	FEEL_CLOSE			= 2;
	static final int	FEEL_TICKET			= 3;		//구슬 구입
	static final int	FEEL_MONEY			= 4;		//루비 구입
	static final int	FEEL_PERSON1		= 5;
	static final int	FEEL_PERSON2		= 6;
	static final int	FEEL_PERSON3		= 7;
	static final int	FEEL_PERSON4		= 8;
	/**
	 * Targets 1 to 4 overlap FEEL_CLOSE (2), FEEL_TICKET (3) and FEEL_MONEY (4).
	 */
	static final int	FEEL_TARGET1		= 1;
	static final int	FEEL_TARGET2		= 2;
	static final int	FEEL_TARGET3		= 3;
	static final int	FEEL_TARGET4		= 4;
	static final int	FEEL_PERSON_CLOSE	= 1;		//닫기

	//노벨
	static final int	NOVEL_NEXT				= 0;	//다음 버튼
	/**
	 * Answer n is 2+n, so answer 3 is 5.
	 */
	static final int	NOVEL_ANSWER1			= 3;	//선택지 1
	static final int	NOVEL_ANSWER2			= 4;	//선택지 2
	static final int	NOVEL_ANSWER3			= 5;	//선택지 3
	static final int	NOVEL_ANSWER4			= 6;	//선택지 4
	static final int	NOVEL_HINT				= 2;	//힌트
	static final int	NOVEL_TICKET			= 9;	//구슬 구입
	static final int	NOVEL_GOLD				= 10;	//루비 구입
	static final int	NOVEL_CLOSE				= 8;	//노벨 닫기
	static final int	NOVEL_SKIP				= 14;

	/**
	 * Targets 1 to 4 reuse NOVEL_HINT (2), NOVEL_ANSWER1 (3) and NOVEL_ANSWER2 (4), so they only
	 * apply where those aren't read.
	 */
	static final int	NOVEL_TARGET1			= 1;
	static final int	NOVEL_TARGET2			= 2;
	static final int	NOVEL_TARGET3			= 3;
	static final int	NOVEL_TARGET4			= 4;
	static final int	NOVEL_PROFILE_CLOSE		= 1;

	static final int	NOVEL_HINT_BUY			= 1;	//힌트구입 예
	static final int	NOVEL_HINT_NO			= 2;	//힌트구입 아니오

	static final int	NOVEL_TICKET_SHORTAGE	= 1;	//구슬구매 부족

	static final int	NOVEL_SCENE_END_OK		= 1;	//스토리 끝 스토어 이동
	static final int	NOVEL_BACK_YES			= 1;	//초기화면 예
	static final int	NOVEL_BACK_NO			= 2;	//초기화면 아니오

	static final int	NOVEL_HAPPYENDING_CAPTURE		= 1;	//해피엔딩 캡처
	static final int	NOVEL_HAPPYENDING_CLOSE			= 2;	//해피엔딩 마치기
	static final int	NOVEL_HAPPYENDING_CLOSE_YES		= 1;	//해피엔딩 마치기 예,아니오 (위와 겹쳐서 별개로 뺌)

	static final int	NOVEL_SADENDING_END				= 1;	//새드엔딩 종료(예,아니오 둘다)

	static final int	NOVEL_ILLUST_CLOSE				= 1;	//일러스트 닫기
	static final int	NOVEL_ILLUST_SAVE				= 2;	//일러스트 저장

	static final int	SIGNUP_GPLUS			= 2;	//회원가입
	static final int	SIGNUP_GUEST			= 3;	//게스트로 시작하기

	/**
	 * The lobby buttons take 1 to 14 with no repeats, so each one can be matched by value on the
	 * lobby screen.
	 */
	static final int	LOBBY_TICKET		= 1;	//푸른 학원의 비기
	static final int	LOBBY_GOLD			= 2;	//고대의 지혜
	static final int	LOBBY_RECOMMEND		= 11;	//미래를 보는 눈
	static final int	LOBBY_STORY			= 5;	//정의의 폴리스
	static final int	LOBBY_TIP			= 13;	//현명한 꿈
	static final int	LOBBY_ALBA			= 12;	//러스의 아르바이트
	static final int	LOBBY_ROULETTE		= 8;	//천사의 미소
	static final int	LOBBY_MISSION		= 4;	//미션 (일일 미션, 클리어 미션)
	static final int	LOBBY_COUP			= 3;	//연애 야바위 (매칭 게임)
	static final int	LOBBY_MONEY			= 10;	//러스의 축하금
	static final int	LOBBY_KAS			= 9;
	static final int	LOBBY_STORE			= 7;
	static final int	LOBBY_FEEL			= 6; //러스와 친해지기
	static final int	LOBBY_VIZU			= 14;



	static final int	LOBBY_GOLD_CLOSE 			= 1; 	//상점 닫기버튼
	static final int	LOBBY_GOLD_CHARGE1 			= 2; 	//첫 번째 탭
	static final int	LOBBY_GOLD_CHARGE2 			= 3; 	//두 번째 탭
	static final int	LOBBY_GOLD_CHARGE3 			= 4; 	//세 번째 탭
	static final int	LOBBY_GOLD_CHARGE4 			= 5; 	//네 번째 탭
	static final int	LOBBY_GOLD_BUY1 			= 6; 	//첫 번째 루비
	static final int	LOBBY_GOLD_BUY2 			= 7; 	//두 번째 루비
	static final int	LOBBY_GOLD_BUY3 			= 8; 	//세 번째 루비
	static final int	LOBBY_GOLD_BUY4 			= 9; 	//네 번째 루비

	static final int	LOBBY_TICKET_CLOSE 			= 1; 	//상점 닫기버튼
	static final int	LOBBY_TICKET_CHARGE1 		= 2; 	//첫 번째 탭
	static final int	LOBBY_TICKET_CHARGE2 		= 3; 	//두 번째 탭
	static final int	LOBBY_TICKET_CHARGE3 		= 4; 	//세 번째 탭
	static final int	LOBBY_TICKET_CHARGE4 		= 5; 	//네 번째 탭
	/**
	 * The fifth tab is 10 because 6 to 9 are already the four buy buttons.
	 */
	static final int	LOBBY_TICKET_CHARGE5 		= 10; 	//다섯(코인) 번째 탭
	static final int	LOBBY_TICKET_BUY1 			= 6; 	//첫 번째 상품
	static final int	LOBBY_TICKET_BUY2 			= 7; 	//두 번째 상품
	static final int	LOBBY_TICKET_BUY3 			= 8; 	//세 번째 상품
	static final int	LOBBY_TICKET_BUY4 			= 9; 	//네 번째 상품

	static final int	LOBBY_MISSION_CLOSE		= 1;
	static final int	LOBBY_MISSION_DAILY		= 2;
	static final int	LOBBY_MISSION_GAME		= 3;
	static final int	LOBBY_MISSION_1			= 9;
	static final int	LOBBY_MISSION_2			= 10;
	static final int	LOBBY_MISSION_3			= 11;
	static final int	LOBBY_MISSION_4			= 12;
	static final int	LOBBY_MISSION_5			= 13;

	static final int	LOBBY_FEEL_CLOSE		= 1;
	static final int	LOBBY_FEEL_INFO1		= 2;
	static final int	LOBBY_FEEL_INFO2		= 3;
	static final int	LOBBY_FEEL_INFO3		= 4;
	static final int	LOBBY_FEEL_INFO4		= 5;

	static final int	LOBBY_PROFILE_CLOSE		= 1;
	static final int	LOBBY_ROULETTE_CLOSE	= 1;
	static final int	LOBBY_ROULETTE_START	= 2;
	static final int	LOBBY_ROULETTE_TARGET	= 3;

	static final int	LOBBY_ALBA_OK	= 1;
	static final int	LOBBY_ALBA_CLOSE	= 2;

	static final int	LOBBY_RECOMMEND_CLOSE	= 1;
	static final int	LOBBY_RECOMMEND_INPUT	= 2;
	static final int	LOBBY_RECOMMEND_SEND	= 3;
	static final int	LOBBY_RECOMMEND_COPY	= 4;

	static final int	LOBBY_TIP_CLOSE	= 1;
	static final int	LOBBY_TIP_PAGE	= 2;
	static final int	LOBBY_TIP_LEFT	= 3;
	static final int	LOBBY_TIP_RIGHT	= 4;
	static final int	LOBBY_TIP_IMG	= 5;

	static final int	LOBBY_KAS_CLOSE	= 1;
	static final int	LOBBY_KAS_ACCEPT	= 2;

	static final int	LOBBY_MONEY_CLOSE	= 1;
	/**
	 * ACCEPT is 0 and CLOSE is 1, the reverse order of the LOBBY_KAS pair.
	 */
	static final int	LOBBY_MONEY_ACCEPT	= 0;

	static final int	LOBBY_FRIEND_ACCEPT	= 3;

	static final int	LOBBY_VIZU_CLOSE	= 1;
	static final int	LOBBY_VIZU_LINK		= 2;


	static final int	MADEBY_CLOSE				= 1;
	static final int	STORE_SHORTAGE				= 1;
	static final int	STORE_BUY_TICKET			= 1;
	static final int	STORE_BUY_GOLD				= 2;
	static final int	STORE_CHARGE1				= 3;
	static final int	STORE_CHARGE2				= 4;
	static final int	STORE_CHARGE3				= 5;
	static final int	STORE_FEEL					= 6;
	static final int	STORE_FEEL_INFO1			= 2;
	static final int	STORE_FEEL_INFO2			= 3;
	static final int	STORE_FEEL_INFO3			= 4;
	static final int	STORE_FEEL_INFO4			= 5;
	static final int	STORE_FEEL_CLOSE			= 1;
	static final int	STORE_TICKET				= 7;
	static final int	STORE_BUY_ITEM_YES			= 1;
	static final int	STORE_BUY_ITEM_NO			= 2;

	static final int	STORE_PROFILE_CLOSE			= 1;

	/**
	 * For three items, thumbnails are 0 to 2, points 6 to 8 and buy buttons 9 to 11. Item n's
	 * point is n+5 and its buy button n+8, so item 2 has thumb 1, point 7 and buy 10.
	 */
	static final int	STORE_ITEM_POINT1			= 6;
	static final int	STORE_ITEM_POINT2			= 7;
	static final int	STORE_ITEM_POINT3			= 8;
	static final int	STORE_ITEM_THUMB1			= 0;
	static final int	STORE_ITEM_THUMB2			= 1;
	static final int	STORE_ITEM_THUMB3			= 2;
	static final int	STORE_BUY_ITEM1				= 9;
	static final int	STORE_BUY_ITEM2				= 10;
	static final int	STORE_BUY_ITEM3				= 11;



	// 추천 버튼
	static final int RECOMMEND_CODE_OK			= 1;
	static final int RECOMMEND_CODE_CANCEL		= 2;
	static final int RECOMMEND_CODE				= 3;
	/**
	 * RECOMMEND_MONEY_OK, RECOMMEND_CODE_OK and RECOMMEND_CLOSE all use 1, so the value alone
	 * doesn't say which popup answered.
	 */
	static final int RECOMMEND_MONEY_OK			= 1;
	static final int RECOMMEND_MONEY			= 4;
	static final int RECOMMEND_SEND				= 2;
	static final int RECOMMEND_CLOSE			= 1;
}
