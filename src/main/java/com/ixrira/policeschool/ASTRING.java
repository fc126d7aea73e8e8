/*
 * Keeps the Korean text shown to users, the preference and package names, and the server base
 * folder as package-private constants. Several arrays line up index for index with arrays in APHP,
 * and many messages are prefixes that have a value placed straight after them.
 */
package com.ixrira.policeschool;

public class ASTRING {

    static final String PREFERENCES_NAME = "POLICE";
    static final String GAME_NAME = "꽃미남 경찰학교";
    /**
     * Repeats the package declared above, so edit the two together.
     */
    static final String PACKAGE_NAME = "com.ixrira.policeschool";
    static final String SCENE_END_CHECK = "SCENE_END";

    static final String KAKAOLINK_TITLE = "꽃미남 경찰학교";
    /**
     * Ends in a label, a colon and a space, so text placed directly after it reads as that label's
     * value.
     */
    static final String KAKAOLINK_CONTENT = "꽃미남 경찰학교에 오신 걸 환영합니다! 4명의 꽃미남 중 누가 가장 마음에 드시나요?\n친구 추천 코드 : ";

    /**
     * Each label ends in a space; indices 0 to 4 match APHP.FEELING_POINT_PHP entries 0 to 4.
     */
    static final String[] FEELING_TARGET =
            {"티켓 ", "에이든 ", "팬텀 ", "이안 ", "크리스티안센 "};
    /**
     * Prices are display text with a unit suffix, not numbers. The array lengths match the BUY
     * arrays in APHP, so adding an item means extending both.
     */
    static final String[] DRESS_PRICE = {"990만", "990만", "990만", "990만"};
    static final String[] HAIR_PRICE =
            {"790만", "790만", "790만", "790만", "790만", "790만", "790만", "790만",
                    "790만", "790만", "790만", "790만"};
    static final String[] ACC_PRICE = {"590만", "590만", "590만", "590만", "590만"};
    static final String[] BEAUTY_PRICE = {"690만", "690만", "690만", "690만"};
    static final String[] GIFT_PRICE = {"890만", "890만", "890만", "890만", "890만", "890만"};

    //ROULETTE
    static final String[] ROULETTE =
            {"30만골드 획득", "티켓 2장 획득", "10만골드 획득", "티켓 3장 획득",
                    "20만골드 획득", "룰렛 이용권 2장 획득", "100만골드 획득", "티켓 5장 획득",
                    "800만골드 획득", "티켓 1장 획득", "40만골드 획득", "200만골드 획득"};

    /**
     * All five ending titles share one text, so the title cannot show which ending was reached.
     */
    static final String HAPPY1 = "The End";
    static final String HAPPY2 = "The End";
    static final String HAPPY3 = "The End";
    static final String HAPPY4 = "The End";
    static final String SADENDING = "The End";
    static final String SADENDING_END = "당신의 사랑은 이루어질 수 없는 사랑이였습니다.";
    static final String SKIP_END = "엔딩입니다. 스킵을 더 이상 할 수 없습니다.";

    static final String SERVER_URL = "http://www.gameserver.example/police/";
    static final String BUY_GOLD = "감사합니다.";
    static final String BUY_TICKET = "티켓을 구입하시겠습니까?";
    static final String BUY_ITEM = "아이템을 구입하시겠습니까?";
    static final String ENDING_BUY = "엔딩을 구입하시겠습니까?";

    /**
     * FAILURE and USED hold the same message, so users see no difference between those two
     * results.
     */
    static final String RESERVATION_FAILURE = "사전예약 등록 실패";
    static final String RESERVATION_SUCCESS = "사전예약 등록 성공";
    static final String RESERVATION_USED = "사전예약 등록 실패";

    static final String MISMATCH_DRESS = "같은 속성의 호감도를 가진 가방에만 착용할 수 있습니다.";
    static final String MISMATCH_BAG = "같은 속성의 호감도를 가진 드레스에만 착용할 수 있습니다.";

    static final String NEW_START = "스토리를 처음부터 시작하시겠습니까? 구매한 아이템과 티켓은 사라지지 않습니다.";
    static final String TICKET_SHORTAGE = "티켓이 부족합니다. 대기방으로 나갑니다.";
    static final String GOLD_SHORTAGE = "골드가 부족합니다. 무료 충전소에서 충전해보세요.";
    /**
     * Same text as GOLD_SHORTAGE.
     */
    static final String ENDING_SHORTAGE = "골드가 부족합니다. 무료 충전소에서 충전해보세요.";

    //UNITYADS
    static final String UNITYADS = "재미있고 짧은 동영상을 보시면 15만골드를 드립니다.";

    static final String SCENE_END = "한 씬이 끝났습니다.";
    static final String HINT = "상대방이 가장 듣고 싶어하는 대답을 알려주는 돋보기 힌트입니다.";

    static final String NOVEL_BACK = "로비로 나가시겠습니까?";

    //VIZU
    static final String VIZU = "꽃미남 경찰학교의 뒷 이야기는 VIZU에서 연재로 만나볼 수 있습니다. VIZU로 이동하시겠습니까?";

    //SIGN MENU
    static final String SIGN_OUT = "계정을 삭제하시겠습니까? 해당 계정의 모든 정보가 삭제되며, 복구가 불가능합니다.";

    static final String FIRST_GOLD = "첫 로그인 기념 50만골드를 드립니다.";     //첫로그인 보상
    static final String FIRST_TICKET = "첫 로그인 기념 티켓 5장을 드립니다.";     //첫로그인 보상

    //GUEST
    static final String GUEST_LOGIN = "손님으로 입장시 게임삭제, 핸드폰 기기변경시 데이터가 유지되지 않습니다. 손님으로 입장하시겠습니까?";

    static final String DAILY_REWARD = "출석 보상\n골드 50만골드가 지급되었습니다.";

    static final String GCM_FAILURE = "종료 후 다시 시작하여 주십시오.";

    static final String SIGNUP_FAILURE = "회원가입에 실패하였습니다. 다시 시도하여 주십시오.";
    static final String MISSION_COMPLETE = "미션 완료! 골드 +";
    static final String MISSION_COMPLETED = "이미 보상을 받은 미션입니다.";
    /**
     * This and the next two prompts end in a colon and space or in a space, and MISSION_COMPLETE
     * ends in a plus sign, so a count or time can follow directly.
     */
    static final String MISSION_COUNT = "아직 미션을 완료하지 못했습니다. 현재 : ";
    static final String ROULETTE_WAIT = "다음 룰렛까지 남은 시간 ";
    static final String ALBA_WAIT = "다음 아르바이트까지 남은 시간 ";
    static final String COUPON_TITLE = "쿠폰";
    static final String COUPON_HINT = "쿠폰 코드를 입력하여 주십시오.";
    static final String COUPON_NO_REWARD = "아직 받을 쿠폰 보상이 없습니다.";
    /**
     * Ends in a space after the gold / ticket label, ready for the amounts to follow.
     */
    static final String COUPON_REWARD = "쿠폰 보상 지급 : 골드 / 티켓 ";
}
