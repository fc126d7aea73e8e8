/*
 * Feeds the story text to its caller one chunk at a time. getLines parses the current line through
 * NovelScript into a NovelObject and cuts it into pieces of NUMBER_OF_LETTER characters. Once the
 * last piece is out, it advances both the global count gameLines and the page-local index
 * linesNum. Jumps set gameLines first, then derive the page and the page-local index from the AINT
 * tables for GameMain.GAME_SELECT_CHAR, then load that page. Entering a scene above the stored
 * LAST_SCENE spends one ticket and saves the ticket, scene and LAST_SCENE through GamePreferences.
 */
package com.ixrira.policeschool;

import android.content.Context;

/**
 * Serves the story lines of the chosen character in chunks of at most NUMBER_OF_LETTER characters,
 * finds the page of a game line, and makes entering a new scene cost a ticket. The newer twin of
 * Conversation.
 */
public class NovelConversation {

	private GamePreferences gamePreferences = null;
	private NovelScript novelScript = null;
	private NovelObject novelObject = null;

	/**
	 * linesNum indexes lines within the loaded page for scriptParser, while gameLines counts
	 * across all pages and is what the AINT tables are keyed by.
	 */
	private int linesNum = 0;
	private int gameLines = 0;

	/**
	 * Starts true so the first getLines parses a line before cutting it; scriptStart is the
	 * character offset of the next chunk within that line.
	 */
	private boolean isScriptEnd = true;
	private int scriptStart = 0;

	private final int NUMBER_OF_LETTER = 80;

	public NovelConversation(Context context) {
		gamePreferences = GamePreferences.getInstance(context);
		novelScript = new NovelScript(context);
	}

	public void readXML(int pageNum) {
		novelScript.readxml(pageNum);
		isScriptEnd = true;
		scriptStart = 0;
	}

	/**
	 * Targets of zero or below are ignored.
	 */
	public void goToLines(int goToLines) {
		if (goToLines > 0) {
			goToDirectLines(goToLines);
		}
	}

	public void goToDirectLines(int goToLines) {
		gameLines = goToLines;
		// gameLines must be set first because both helpers read it. readXML leaves linesNum alone
		// and only resets the chunk state.
		linesNum = getGameLinesToLinesNum();
		readXML(getGameLinesToPageNum());
	}

	/**
	 * Jumps to the next skip stop after the current line; past SKIPEND_LINE nothing moves.
	 */
	public void goToSkip() {
		int c = GameMain.GAME_SELECT_CHAR;
		if (gameLines >= AINT.SKIPEND_LINE[c]) return;
		// Stops are checked in array order, and the first one past gameLines is taken; if none is
		// past it, the position stays.
		for (int stop : AINT.skipNum[c]) {
			if (stop > gameLines) {
				goToDirectLines(stop);
				return;
			}
		}
	}

	/**
	 * Returns the next text chunk, or "SCENE_END" when a new scene needs a ticket and none are
	 * left. Scenes up to LAST_SCENE were already paid for.
	 */
	public String getLines() {
		if (isScriptEnd) {
			novelObject = novelScript.scriptParser(linesNum);
			// The scene check runs only when the previous line is finished, so it happens once per
			// line. Scene 0, or one at or below LAST_SCENE, costs nothing. With no ticket left,
			// the method returns before anything advances, so the next call parses the same line
			// and checks again.
			if (getSceneNum() > 0 && getSceneNum() > gamePreferences.getIntPreferences("LAST_SCENE")) {
				if (GameMain.GAME_TICKET <= 0) {
					return ASTRING.SCENE_END_CHECK;
				}
				GameMain.GAME_TICKET--;
				GameMain.GAME_SCENE = getSceneNum();
				gamePreferences.setIntPreferences("GAME_TICKET", GameMain.GAME_TICKET);
				gamePreferences.setIntPreferences("GAME_SCENE", getSceneNum());
				// Recording LAST_SCENE makes later visits to this scene or an earlier one free.
				gamePreferences.setIntPreferences("LAST_SCENE", getSceneNum());
			}
		}
		return getLines(novelObject.getLines());
	}

	private String getLines(String lines) {
		String finalLines;
		int stringStart = scriptStart;
		int stringEnd = scriptStart + NUMBER_OF_LETTER;
		// For a 170-character line, the first two calls return characters 0–80 and 80–160 with
		// isScriptEnd false. The third call sees 240 ≥ 170, returns the last 10 characters and
		// moves on. A line of exactly 80 characters ends on the first call, and an empty line
		// returns "" but still advances.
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

	public boolean getIsScriptEnd() { return isScriptEnd; }

	public void setGameLines(int gameLines) { this.gameLines = gameLines; }
	public int getGameLines() { return gameLines; }

	public void setLinesNum(int linesNum) { this.linesNum = linesNum; }

	public int getGameLinesToLinesNum() {
		// Page-local index: for example, a page starting at 40 with gameLines 45 gives 5.
		return gameLines - AINT.pageStartNum[GameMain.GAME_SELECT_CHAR][getGameLinesToPageNum()];
	}

	public int getGameLinesToPageNum() {
		int c = GameMain.GAME_SELECT_CHAR;
		// Returns the first page whose inclusive start–end range holds gameLines, or 0 when none
		// does.
		for (int p = 0; p < AINT.pageEndNum[c].length; p++) {
			if (AINT.pageStartNum[c][p] <= gameLines && gameLines <= AINT.pageEndNum[c][p]) return p;
		}
		return 0;
	}

	/**
	 * These delegate to the NovelObject that getLines parsed, so a line must have been parsed
	 * before any of them is called.
	 */
	public int getActorNum() { return novelObject.getActorNum(); }
	public int getCharacterNum() { return novelObject.getCharacterNum(); }
	public int getFaceNum() { return novelObject.getFaceNum(); }
	public int getSceneNum() { return novelObject.getSceneNum(); }
	public int getBgNum() { return novelObject.getBgNum(); }
	public int getGoto() { return novelObject.getGoTo(); }
	public int getTalkType() { return novelObject.getTalkType(); }
	public int getBgm() { return novelObject.getBgm(); }
	public int getEffectSound() { return novelObject.getEffectSound(); }
	public int getDevelopmentRequest() { return novelObject.getDevelopmentRequest(); }
	public int getParticleNum() { return novelObject.getParticle(); }
	public int getScreenEffectKind() { return novelObject.getScreenEffect(); }
	public int getIllust() { return novelObject.getIllust(); }
	public int getAvatarNum() { return novelObject.getAvatarNum(); }
	public int getAvatarFace() { return novelObject.getAvatarFace(); }

	public String getAnswer1() { return novelObject.getAnswer1(); }
	public String getAnswer2() { return novelObject.getAnswer2(); }
	public String getAnswer3() { return novelObject.getAnswer3(); }
	public String getAnswer4() { return novelObject.getAnswer4(); }
	public String getAnswer5() { return novelObject.getAnswer5(); }

	public int getGoTo0() { return novelObject.getGoTo0(); }
	public int getGoTo1() { return novelObject.getGoTo1(); }
	public int getGoTo2() { return novelObject.getGoTo2(); }
	public int getGoTo3() { return novelObject.getGoTo3(); }
	public int getGoTo4() { return novelObject.getGoTo4(); }

	/**
	 * btnNum 1 to 5; any other value falls back to the first answer's target.
	 */
	public int getTarget(int btnNum) {
		return (btnNum == 2) ? novelObject.getTarget2() :
			(btnNum == 3) ? novelObject.getTarget3() :
			(btnNum == 4) ? novelObject.getTarget4() :
			(btnNum == 5) ? novelObject.getTarget5() : novelObject.getTarget1();
	}

	public int getPoint(int btnNum) {
		return (btnNum == 2) ? getPoint2() : (btnNum == 3) ? getPoint3() :
			(btnNum == 4) ? getPoint4() : (btnNum == 5) ? getPoint5() : getPoint1();
	}

	public int getPoint1() { return novelObject.getPoint1(); }
	public int getPoint2() { return novelObject.getPoint2(); }
	public int getPoint3() { return novelObject.getPoint3(); }
	public int getPoint4() { return novelObject.getPoint4(); }
	public int getPoint5() { return novelObject.getPoint5(); }
}
