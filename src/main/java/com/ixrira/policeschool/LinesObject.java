/*
 * Holds the data for one scripted dialogue entry: which scene, background, character and
 * expression to show, how it is spoken, where play branches next, up to four answer texts with
 * their target and point values, and sound, screen-effect and day numbers. It has no logic of its
 * own. Each setter stores its argument unchanged and each getter returns it, with no range or null
 * checks. Fields start at 0, except bgm and effectSound at -1, gameDay at 1 and the text fields at
 * the empty string.
 */
package com.ixrira.policeschool;

public class LinesObject {

    private int sceneNum = 0; // 씬넘버 설정
    private int bgNum = 0; // 배경넘버 설정
    private int characterNum = 0; // 캐릭터 넘버 설정
    private int faceNum = 0; // 표정 넘버 설정
    private int talkType = 0; // 0: 내래이션, 1: 일반, 2: 오브젝트
    /**
     * goTo is the single branch value, kept apart from goTo0 to goTo4; nothing in this class
     * chooses between them, so the caller decides which one to read.
     */
    private int goTo = 0; // 분기값 설정 - 선택지가 없을 시
    private int goTo0 = 0; // 분기값 설정 - 왼쪽 선택지
    private int goTo1 = 0; // 분기값 설정 - 오른쪽 선택지
    private int goTo2 = 0; // 분기값 설정 - 선택지 1
    private int goTo3 = 0; // 분기값 설정 - 선택지 2
    private int goTo4 = 0; // 분기값 설정 - 선택지 3
    /**
     * Target and point values line up with answers only by their number suffix. The class does not
     * tie them together, so setting answer3 does not set target3 or point3.
     */
    private int target1 = 0; // 선택지 분류 - 선택지 1
    private int target2 = 0; // 선택지 분류 - 선택지 2
    private int target3 = 0; // 선택지 분류 - 선택지 3
    private int target4 = 0; // 선택지 분류 - 선택지 4
    private int point1 = 0; // 포인트 상승 - 선택지 1
    private int point2 = 0; // 포인트 상승 - 선택지 2
    private int point3 = 0; // 포인트 상승 - 선택지 3
    private int point4 = 0; // 포인트 상승 - 선택지 4
    private int screenEffect = 0; // 화면 이펙트
    /**
     * Has no meaning assigned in this class; like the other numeric fields it defaults to 0 and is
     * stored and returned as given.
     */
    private int developmentRequest = 0;
    /**
     * Defaults to -1 rather than 0, as effectSound does, so an entry whose setter is never called
     * reads back -1, which a caller can tell apart from a value set to 0.
     */
    private int bgm = -1;
    private int effectSound = -1;

    /**
     * Starts at 1, not 0, so an entry with no day set reads as day 1.
     */
    private int gameDay = 1; // 게임데이

    /**
     * Text fields start as empty strings, so their getters return non-null unless a setter was
     * given null.
     */
    private String lines = ""; // 대사
    private String answer1 = ""; // 왼쪽 선택지
    private String answer2 = ""; // 오른쪽 선택지
    private String answer3 = ""; // 왼쪽 선택지
    private String answer4 = ""; // 오른쪽 선택지

    public void setGameDay(int _gameDay) { gameDay = _gameDay; }
    public int getGameDay(){ return gameDay; }

    public void setGoTo(int _goTo) { goTo = _goTo; }
    public int getGoTo(){ return goTo; }

    public void setSceneNum(int _sceneNum) { sceneNum = _sceneNum; }
    public int getSceneNum(){ return sceneNum; }

    public void setBgNum(int _bgNum) { bgNum = _bgNum; }
    public int getBgNum(){ return bgNum; }

    public void setCharacterNum(int _characterNum) { characterNum = _characterNum; }
    public int getCharacterNum(){ return characterNum; }

    public void setFaceNum(int _faceNum) { faceNum = _faceNum; }
    public int getFaceNum(){ return faceNum; }

    public void setTalkType(int _talkType) { talkType = _talkType; }
    public int getTalkType(){ return talkType; }

    public void setGoTo0(int _goTo0) { goTo0 = _goTo0; }
    public int getGoTo0(){ return goTo0; }

    public void setGoTo1(int _goTo1) { goTo1 = _goTo1; }
    public int getGoTo1(){ return goTo1; }

    public void setGoTo2(int _goTo2) { goTo2 = _goTo2; }
    public int getGoTo2(){ return goTo2; }

    public void setGoTo3(int _goTo3) { goTo3 = _goTo3; }
    public int getGoTo3(){ return goTo3; }

    public void setGoTo4(int _goTo4) { goTo4 = _goTo4; }
    public int getGoTo4(){ return goTo4; }

    /**
     * Stores the reference as given; passing null replaces the empty default, and getLines then
     * returns null.
     */
    public void setLines(String _lines) {
        lines = _lines;
    }
    public String getLines() {
        return lines;
    }

    public void setAnswer1(String _answer1) {
        answer1 = _answer1;
    }
    public String getAnswer1() {
        return answer1;
    }

    public void setAnswer2(String _answer2) {
        answer2 = _answer2;
    }
    public String getAnswer2() {
        return answer2;
    }


    public void setAnswer3(String _answer3) {
        answer3 = _answer3;
    }
    public String getAnswer3() {
        return answer3;
    }

    public void setAnswer4(String _answer4) {
        answer4 = _answer4;
    }
    public String getAnswer4() {
        return answer4;
    }

    public void setTarget1(int _target1) {
        target1 = _target1;
    }
    public int getTarget1() {
        return target1;
    }

    public void setTarget2(int _target2) {
        target2 = _target2;
    }
    public int getTarget2() {
        return target2;
    }

    public void setTarget3(int _target3) {
        target3 = _target3;
    }
    public int getTarget3() {
        return target3;
    }

    public void setTarget4(int _target4) {
        target4 = _target4;
    }
    public int getTarget4() {
        return target4;
    }

    public void setPoint1(int _point1) {
        point1 = _point1;
    }
    public int getPoint1() {
        return point1;
    }

    public void setPoint2(int _point2) {
        point2 = _point2;
    }
    public int getPoint2() {
        return point2;
    }

    public void setPoint3(int _point3) {
        point3 = _point3;
    }
    public int getPoint3() {
        return point3;
    }

    public void setPoint4(int _point4) {
        point4 = _point4;
    }
    public int getPoint4() {
        return point4;
    }

    public void setBgm(int _bgm) {
        bgm = _bgm;
    }
    public int getBgm() {
        return bgm;
    }

    public void setEffectSound(int _effectSound) {
        effectSound = _effectSound;
    }
    public int getEffectSound() {
        return effectSound;
    }

    public void setScreenEffect(int _screenEffect) {
        screenEffect = _screenEffect;
    }
    public int getScreenEffect() {
        return screenEffect;
    }

    public void setDevelopmentRequest(int _developmentRequest) {
        developmentRequest = _developmentRequest;
    }
    public int getDevelopmentRequest() {
        return developmentRequest;
    }
}
