/*
 * Holds the names of the requests the app sends to its game server: one complete address for a
 * single API script, many bare script file names, and arrays that map an item index to a purchase
 * script. Every member is a package-private static final constant. For the arrays, final fixes
 * only the reference, so their elements can still be reassigned. The purchase arrays line up index
 * for index with the price arrays in ASTRING.
 */
package com.ixrira.policeschool;

public class APHP {

    /**
     * The only complete address here, and it already ends in the file name that storygame_api
     * holds, so joining the two would repeat that name.
     */
    static final String COUP_SERVER_URL = "http://sg.coupserver.example/storygame/storygame_api.php";

    static final String storygame_api = "storygame_api.php";

    /**
     * From here on the values are bare file names with no host or folder, unlike COUP_SERVER_URL.
     */
    static final String checkReservationCode = "checkReservationCode.php";
    static final String getEventPopup = "getEventPopup.php";

    static final String getRecommendCode = "getRecommendCode.php";
    static final String getTodayMission = "getTodayMission.php";

    static final String setInitLines = "setInitLines.php";

    static final String setLastScene = "setLastScene.php";
    static final String setDailyMission = "setDailyMission.php";
    static final String setDailyGold = "setDailyGold.php";

    static final String setRegister = "setRegister.php";
    static final String setChangeGplusID = "setChangeGplusID.php";
    static final String setSignOut = "setSignOut.php";

    static final String setFirstGold = "setFirstGold.php";     //첫로그인 보상
    static final String setFirstTicket = "setFirstTicket.php";     //첫로그인 보상

    static final String setGcmRegId = "setGcmRegId.php";     //gcm reg id
    static final String setTapjoyGold = "setTapjoyGold.php";
    static final String setTnkGold = "setTnkGold.php";     //tnk
    static final String setNasGold = "setNasGold.php";     //nas

    static final String setAdpopcornGold = "setAdpopcornGold.php";

    static final String setRecommendGoldToGameGold = "setRecommendGoldToGameGold.php";

    static final String getMyInfo = "getMyInfo.php";     //user information data

    static final String getAlbaCount = "getAlbaCount.php";     //get alba count
    static final String setAlbaGold = "setAlbaGold.php";     //set alba
    static final String setAlbaMission = "setAlbaMission.php";     //set alba mission

    static final String getRouletteCount = "getRouletteCount.php";
    static final String getRouletteTarget = "getRouletteTarget.php";
    static final String setRouletteMission = "setRouletteMission.php";
    static final String getRewardGold = "getRewardGold.php";
    static final String setRouletteCoolTime = "setRouletteCoolTime.php";

    static final String setTicketMission = "setTicketMission.php";
    static final String setTicketCoolTime = "setTicketCoolTime.php";
    static final String setMagicMission = "setMagicMission.php";
    static final String setMagicCoolTime = "setMagicCoolTime.php";

    static final String setSubscriptionEvent = "setSubscriptionEvent.php";
    static final String setFriendEvent = "setFriendEvent.php";
    static final String setSelectChar = "setSelectChar.php";

    /**
     * Six entries: index 0 is the ticket script and 1 to 5 are setA to setE.
     * ASTRING.FEELING_TARGET has five labels, starting with the ticket one, so indices 0 to 4 line
     * up and index 5 exists only here.
     */
    static final String[] FEELING_POINT_PHP =
            {"setGameTicket.php", "setA.php", "setB.php", "setC.php", "setD.php", "setE.php"};

    static final String setGameMission = "setGameMission.php";
    static final String setGameGold = "setGameGold.php";
    /**
     * The value differs from the constant's name, so search by value too when tracing this
     * request.
     */
    static final String setGameGoldTicket = "setNewGameGoldTicket.php";
    static final String setGameScene = "setGameScene.php";
    static final String setGameHint = "setGameHint.php";
    static final String setGameLinesSelectChar = "setGameLinesSelectChar.php";
    static final String setALastLine = "setALastLine.php";
    static final String setBLastLine = "setBLastLine.php";
    static final String setCLastLine = "setCLastLine.php";
    static final String setDLastLine = "setDLastLine.php";
    static final String setELastLine = "setELastLine.php";

    static final String setBuyA = "setBuyA.php";
    static final String setBuyB = "setBuyB.php";
    static final String setBuyC = "setBuyC.php";
    static final String setBuyD = "setBuyD.php";
    static final String setBuyE = "setBuyE.php";
    static final String setBuyF = "setBuyF.php";
    static final String setBuyLens = "setBuyLens.php";

    static final String setBuyTicket = "setBuyTicket.php";

    static final String setWearItem = "setWearItem.php";

    static final String recommendRedeemCode = "recommendRedeemCode.php";
    static final String setRedeemCode = "setRedeemCode.php";

    static final String setShowEnding = "setShowEnding.php";
    static final String setBuyShowEnding = "setBuyShowEnding.php";

    /**
     * Lengths 4, 12, 5, 4 and 6 match the price arrays in ASTRING. Several indices share one
     * script, so the file name alone does not identify the item.
     */
    static final String[] BUY_DRESS_PHP = {"setBuyA.php", "setBuyB.php", "setBuyC.php", "setBuyD.php"};
    /**
     * Twelve slots in runs of three: index i uses the letter at position i / 3, so index 7 gives 7
     * / 3 = 2, which is setBuyC.php.
     */
    static final String[] BUY_HAIR_PHP =
            {"setBuyA.php", "setBuyA.php", "setBuyA.php",
                    "setBuyB.php", "setBuyB.php", "setBuyB.php",
                    "setBuyC.php", "setBuyC.php", "setBuyC.php",
                    "setBuyD.php", "setBuyD.php", "setBuyD.php"};
    /**
     * Indices 3 and 4 both map to setBuyD.php.
     */
    static final String[] BUY_ACC_PHP = {"setBuyA.php", "setBuyB.php", "setBuyC.php", "setBuyD.php", "setBuyD.php"};
    static final String[] BUY_BEAUTY_PHP = {"setBuyA.php", "setBuyB.php", "setBuyC.php", "setBuyD.php"};
    /**
     * Indices 0 and 1 use A, 2 and 3 use B, then 4 and 5 take C and D.
     */
    static final String[] BUY_GIFT_PHP = {"setBuyA.php", "setBuyA.php", "setBuyB.php", "setBuyB.php", "setBuyC.php", "setBuyD.php"};
}
