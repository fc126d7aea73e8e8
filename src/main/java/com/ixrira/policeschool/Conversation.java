/*
 * Steps through a story script one line at a time for dialogue display. readXML loads a story into
 * Script, and getLines parses the line at linesNum into a LinesObject and hands its text out in
 * chunks of at most 80 characters. The getters then expose that current line's scene, background,
 * sound, answers and branch values. Entering a scene beyond LAST_SCENE spends one GAME_TICKET
 * stored in GamePreferences. Call getLines before any line getter, since linesObject stays null
 * until then; the make methods build fixed window, answer and ending-select objects from storySpr
 * into caller lists.
 */
package com.ixrira.policeschool;

import android.content.Context;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class Conversation { 

	private final String TAG = "CONVERSATION";
	private GamePreferences gamePreferences = null;
	private Script script = null;

	/**
	 * Index of the script line to parse next; getLines advances it only after the last chunk of a
	 * line has been returned.
	 */
	private int linesNum = 0;

	private int gameLines = 0;

	private LinesObject linesObject = null;

	private GameObject gameObject = null;

	private Sprite storySpr = null;

	/**
	 * Starts true so the first getLines call parses a line; false means the current line still has
	 * chunks left from scriptStart on.
	 */
	private boolean isScriptEnd = true;
	private int scriptStart = 0;

	private final int NUMBER_OF_LETTER = 80;

	public Conversation(Context context, Sprite storySpr) {

		gamePreferences = GamePreferences.getInstance(context);

		script = new Script(context);

		this.storySpr = storySpr;

	}

	/**
	 * Clears the chunk state so the next getLines parses a fresh line, but leaves linesNum as it
	 * was.
	 */
	public void readXML(int storyNum){

		script.readxml(storyNum);

		isScriptEnd = true;
		scriptStart = 0;

	}

	public void makeWindowList(ArrayList<GameObject> windowList){

		// 스크립트 윈도우
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(storySpr, 0, 0, 225, 800, 0, 0);
		windowList.add(gameObject);

		// 스크립트 텍스트 윈도우
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(storySpr, 0, 0, 400, 775, 1, 0);
		windowList.add(gameObject);

	}

	/**
	 * Four hidden buttons stacked 102 apart, from y 577 down to 271.
	 */
	public void makeAnswerList(ArrayList<GameObject> answerList){

		// 버튼
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(storySpr, 0, 0, 225, 577, 2, 0);
		gameObject.show = false;
		answerList.add(gameObject);

		// 버튼
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(storySpr, 0, 0, 225, 475, 2, 0);
		gameObject.show = false;
		answerList.add(gameObject);

		// 버튼
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(storySpr, 0, 0, 225, 373, 2, 0);
		gameObject.show = false;
		answerList.add(gameObject);

		// 버튼
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(storySpr, 0, 0, 225, 271, 2, 0);
		gameObject.show = false;
		answerList.add(gameObject);
	}

	/**
	 * A 2x2 grid at x 120/330 and y 200/410, then a fifth object at (370, 570), each with its own
	 * sixth argument from 3 through 7.
	 */
	public void makeEndingSelectList( ArrayList<GameObject> endingSelectList){
		// 엔딩 선택지
		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(storySpr, 0, 0, 120, 200, 3, 0);
		endingSelectList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(storySpr, 0, 0, 330, 200, 4, 0);
		endingSelectList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(storySpr, 0, 0, 120, 410, 5, 0);
		endingSelectList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(storySpr, 0, 0, 330, 410, 6, 0);
		endingSelectList.add(gameObject);

		gameObject = null;
		gameObject = new GameObject();
		gameObject.SetObject(storySpr, 0, 0, 370, 570, 7, 0);
		endingSelectList.add(gameObject);
	}

	/**
	 * Zero or negative targets are ignored. Otherwise gameLines jumps to the target, the story and
	 * line index come from getGameLinesToPageNum and getGameLinesToLinesNum, and readXML drops any
	 * half-shown line.
	 */
	public void goToLines(int goToLines){

		if(goToLines > 0) { 
			gameLines = goToLines;
			readXML(getGameLinesToPageNum());
			linesNum = getGameLinesToLinesNum();
		}

	}
	
	/**
	 * A new line is parsed only when the previous one has been fully shown; otherwise the next
	 * chunk of the current linesObject is cut without touching scene state.
	 */
	public String getLines() {

		String lines = "";

		if (isScriptEnd) {  

			linesObject = script.scriptParser(linesNum); 

			// A scene of 0 or less skips the gate; a scene up to LAST_SCENE can be replayed at no
			// cost and is recorded as GAME_SCENE.
			if( getSceneNum() > 0 ){

				if( getSceneNum() <= gamePreferences.getIntPreferences("LAST_SCENE") ){

					gamePreferences.setIntPreferences("GAME_SCENE", getSceneNum() );

					lines = getLines(linesObject.getLines());

				} else {

					// Unlocking costs a ticket: with LAST_SCENE 3, scene 4 and 2 tickets, this
					// leaves 1 ticket, GAME_SCENE 3 and LAST_SCENE 4.
					if( gamePreferences.getIntPreferences("GAME_TICKET")> 0){

						gamePreferences.setIntPreferences("GAME_TICKET", gamePreferences.getIntPreferences("GAME_TICKET") - 1);
						gamePreferences.setIntPreferences("GAME_SCENE", getSceneNum() - 1 );
						gamePreferences.setIntPreferences("LAST_SCENE", getSceneNum() );
						
						lines = getLines(linesObject.getLines());

					} else {
						// linesNum is not advanced here, so a later call parses and gates the same
						// line again.
						lines = "SCENE_END";
					}
				}

			} else {
				lines = getLines(linesObject.getLines());
			}

		} else {
			lines = getLines(linesObject.getLines());
		}
		return lines;
	}

	/**
	 * Cuts the chunk that starts at scriptStart. A 200-character line gives 0–80, 80–160, then
	 * 160–200, and the last chunk advances linesNum and gameLines. A 160-character line gives two
	 * chunks, the second reaching the end. An empty line returns "" and advances.
	 */
	private String getLines(String lines) {

		String finalLines = "";
		// The start is captured before scriptStart is reset or advanced below; a line of exactly
		// 80 characters meets the end test and comes out whole in one chunk.
		int stringStart = scriptStart;
		int stringEnd = scriptStart + NUMBER_OF_LETTER;
		if (stringEnd >= lines.length()) {
			gameLines++;
			linesNum++;
			isScriptEnd = true;
			scriptStart = 0;

			finalLines = lines.substring(stringStart);

		} else {
			isScriptEnd = false;
			scriptStart += NUMBER_OF_LETTER;

			finalLines = lines.substring(stringStart, stringEnd);

		}
		return finalLines;
	}

	public int getGameDay() {

		return linesObject.getGameDay();

	}
	
	public int getSceneNum() {

		return linesObject.getSceneNum();

	}
	
	public int getBgNum() {

		return linesObject.getBgNum();

	}

	public int getCharacterNum() {

		return linesObject.getCharacterNum();

	}

	public int getFaceNum() { 

		return linesObject.getFaceNum();
	}

	public int getTalkType() {

		return linesObject.getTalkType();

	}

	public int getGoTo0() {

		return linesObject.getGoTo0();

	}

	public int getGoTo1() {

		return linesObject.getGoTo1();

	}
	
	public int getGoTo2() {

		return linesObject.getGoTo2();

	}

	public int getGoTo3() {

		return linesObject.getGoTo3();

	}

	public int getGoTo4() {

		return linesObject.getGoTo4();

	}

	public boolean getIsScriptEnd() {
		return isScriptEnd;
	}

	public String getAnswer1() {

		return linesObject.getAnswer1();

	}

	public String getAnswer2() {
		return linesObject.getAnswer2();

	}

	public String getAnswer3() {
		return linesObject.getAnswer3();

	}

	public String getAnswer4() {
		return linesObject.getAnswer4();

	}
	
	/**
	 * Button numbers 1 to 4 pick the matching target, and any other number falls back to target 1;
	 * getPoint maps buttons the same way.
	 */
	public int getTarget(int btnNum){

		return  (btnNum == 1) ? getTarget1():
		(btnNum == 2) ? getTarget2():
		(btnNum == 3) ? getTarget3():
		(btnNum == 4) ? getTarget4():getTarget1();

	}

	public int getTarget1() {
		return linesObject.getTarget1();

	}

	public int getTarget2() {
		return linesObject.getTarget2();

	}

	public int getTarget3() {
		return linesObject.getTarget3();

	}

	public int getTarget4() {

		return linesObject.getTarget4();
	}
	
	public int getPoint(int btnNum){

		return  (btnNum == 1) ? getPoint1():
		(btnNum == 2) ? getPoint2():
		(btnNum == 3) ? getPoint3():
		(btnNum == 4) ? getPoint4():getPoint1();

	}

	public int getPoint1() {
		return linesObject.getPoint1();

	}

	public int getPoint2() {
		return linesObject.getPoint2();

	}

	public int getPoint3() {
		return linesObject.getPoint3();

	}

	public int getPoint4() {

		return linesObject.getPoint4();

	}
	
	public int getBgm() {

		return linesObject.getBgm();

	}

	public int getEffectSound() {

		return linesObject.getEffectSound();

	}

	public int getScreenEffectKind() {
		return linesObject.getScreenEffect();
	}

	public int getDevelopmentRequest() {
		return linesObject.getDevelopmentRequest();
	}
	
	public void setGameLines(int gameLines) {
		this.gameLines = gameLines;
	}

	public int getGameLines() {
		return gameLines;
	}

	public void setLinesNum(int linesNum) {
		this.linesNum = linesNum;
	}
	
	public int getLinesNum() {
		return linesNum;
	}

	/**
	 * 나중에 수정해야함
	 */
	public int getGameLinesToLinesNum() {
		return 0;
	}

	/**
	 * 나중에 수정해야함
	 */
	public int getGameLinesToPageNum() {
		return 5;
	}

	 
}
