/*
 * Drives a visual-novel scene. It turns touch coordinates into action codes, shows or hides the UI
 * and character sprites based on the current script line, and forwards script, choice and effect
 * queries to one conversation object. Sprite and list building is handed to a UI builder, an actor
 * helper and a screen-effect helper that are created once in the constructor; the novel sprite is
 * shared by the UI builder and the effect helper. The caller owns every GameObject list and passes
 * it in on each call. The only text state kept here is the current line after name substitution.
 * It is filled by getLines and then read by showLines and getLinesLength.
 */
package com.ixrira.policeschool;

import android.content.Context;
import android.util.Log;

import bradeto.engine.lib.ButtonObject;
import bradeto.engine.lib.GameInfo;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class NovelProcess {
	/**
	 * Each helper field has the same name as its type. In expressions the variable wins, so calls
	 * such as NovelUI.makeNovelUIList run on these instances and are not static calls.
	 */
	private NovelUI NovelUI = null;

	private NovelActor NovelActor = null;

	private NovelConversation NovelConversation = null;

	private ScreenEffect ScreenEffect = null;

	/**
	 * Holds the last line fetched by getLines, after substitution. Until getLines runs it is
	 * empty, so showLines returns "" and getLinesLength returns 0.
	 */
	private String showScript = "";
	private String heroineName = "도희";

	public NovelProcess(Context context, GameInfo gInfo, Sprite novelSpr,
			Sprite feel2Spr, Sprite starring1Spr, Sprite starring2Spr,
			Sprite starring3Spr, Sprite starring4Spr, Sprite starring5Spr,
			Sprite extra1Spr, Sprite extra2Spr) {
		// novelSpr is passed to both the UI builder and the screen-effect helper, so both draw
		// from the same sprite.
		NovelUI = new NovelUI(novelSpr, feel2Spr);
		NovelActor = new NovelActor(starring1Spr, starring2Spr, starring3Spr,
				starring4Spr, starring5Spr, extra1Spr, extra2Spr);
		NovelConversation = new NovelConversation(context);
		ScreenEffect = new ScreenEffect(gInfo, novelSpr);
	}

	// 버튼을 클릭했을 때(누를때, 땔때)
	public int PushButton(boolean isB1, int SELECT_NUMBER, int x, int y,
			ArrayList<GameObject> novelUIList,
			ArrayList<GameObject> popupList) {
		// Pressed: only highlight the touched button
		if (isB1) {
			// On press, nothing is returned except -1 at the end; this branch only sets frame 1 on
			// the touched button as a highlight. On the main screen, initUIBTN first clears every
			// highlight so only one button stays lit.
			if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_MAIN) {
				initUIBTN(novelUIList);

				// The checks run in a fixed order and the first hit wins, so where buttons
				// overlap, index 2 takes precedence over 0, and so on. Indexes 1, 7, 11, 12 and 13
				// are never highlighted.
				if (novelUIList.get(2).CheckPos(x, y)) {
					novelUIList.get(2).frame = 1f;
				} else if (novelUIList.get(0).CheckPos(x, y)) {
					novelUIList.get(0).frame = 1f;
				} else if (novelUIList.get(3).CheckPos(x, y)) {
					novelUIList.get(3).frame = 1f;
				} else if (novelUIList.get(4).CheckPos(x, y)) {
					novelUIList.get(4).frame = 1f;
				} else if (novelUIList.get(5).CheckPos(x, y)) {
					novelUIList.get(5).frame = 1f;
				} else if (novelUIList.get(6).CheckPos(x, y)) {
					novelUIList.get(6).frame = 1f;
				} else if (novelUIList.get(8).CheckPos(x, y)) {
					novelUIList.get(8).frame = 1f;
				} else if (novelUIList.get(10).CheckPos(x, y)) {
					novelUIList.get(10).frame = 1f;
				} else if (novelUIList.get(9).CheckPos(x, y)) {
					novelUIList.get(9).frame = 1f;
				} else if (novelUIList.get(14).CheckPos(x, y)) {
					novelUIList.get(14).frame = 1f;
				}

			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_PROFILE) {
				// For each popup state, the popup buttons start at index 1 because index 0 is not
				// treated as a button. Each one is cleared before the hit test, so a press outside
				// every button leaves none highlighted.
				popupList.get(1).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					popupList.get(1).frame = 1f;
				}
			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_ILLUST) {
				popupList.get(1).frame = 0;
				popupList.get(2).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					popupList.get(1).frame = 1f;
				} else if (popupList.get(2).CheckPos(x, y)) {
					popupList.get(2).frame = 1f;
				}

			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_TARGET) {
				popupList.get(1).frame = 0;
				popupList.get(2).frame = 0;
				popupList.get(3).frame = 0;
				popupList.get(4).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					popupList.get(1).frame = 1f;
				} else if (popupList.get(2).CheckPos(x, y)) {
					popupList.get(2).frame = 1f;
				} else if (popupList.get(3).CheckPos(x, y)) {
					popupList.get(3).frame = 1f;
				} else if (popupList.get(4).CheckPos(x, y)) {
					popupList.get(4).frame = 1f;
				}
			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_HAPPYENDING) {
				popupList.get(1).frame = 0;
				popupList.get(2).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					popupList.get(1).frame = 1f;
				} else if (popupList.get(2).CheckPos(x, y)) {
					popupList.get(2).frame = 1f;
				}

			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_HINT) {
				popupList.get(1).frame = 0;
				popupList.get(2).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					popupList.get(1).frame = 1f;
				} else if (popupList.get(2).CheckPos(x, y)) {
					popupList.get(2).frame = 1f;
				}

			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_SCENE_END) {
				popupList.get(1).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					popupList.get(1).frame = 1f;
				}

			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_SKIPEND) {
				popupList.get(1).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					popupList.get(1).frame = 1f;
				}

			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_BACK) {
				popupList.get(1).frame = 0;
				popupList.get(2).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					popupList.get(1).frame = 1f;
				} else if (popupList.get(2).CheckPos(x, y)) {
					popupList.get(2).frame = 1f;
				}

			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_TICKET_SHORTAGE) {
				popupList.get(1).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					popupList.get(1).frame = 1f;
				}

			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_SADENDING_END) {
				popupList.get(1).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					popupList.get(1).frame = 1f;
				}

			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_HAPPYENDING_CLOSE) {
				popupList.get(1).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					popupList.get(1).frame = 1f;
				}
			}
		} else {
			// On release, each state maps the touched button to one action code. A release outside
			// any button falls through to -1.
			Log.w("NOVELPROCESS", "SELECT NUMBER0 : " + SELECT_NUMBER);
			if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_MAIN) {
				Log.w("NOVELPROCESS", "SELECT NUMBER1 : " + SELECT_NUMBER);
				// Clearing highlights here undoes the frame set during the press, whether or not a
				// button is hit.
				initUIBTN(novelUIList);

				if (novelUIList.get(2).CheckPos(x, y)) {
					return ADO.NOVEL_HINT;
				} else if (novelUIList.get(0).CheckPos(x, y)) {
					// This is a 100 ms debounce on the next-line button. For example, a release at
					// time t returns NOVEL_NEXT and sets atimer to t+100. A second release at t+50
					// then returns -1, and one at t+150 advances again.
					if (novelUIList.get(0).atimer < System.currentTimeMillis()) {
						novelUIList.get(0).atimer = System.currentTimeMillis() + 100;
						Log.w("NOVELPROCESS", "SELECT_NOVEL_MAIN1");
						return ADO.NOVEL_NEXT;
					} else {
						Log.w("NOVELPROCESS", "SELECT_NOVEL_MAIN0");
						return -1;
					}
				} else if (novelUIList.get(3).CheckPos(x, y)
						&& novelUIList.get(3).show) {
					return ADO.NOVEL_ANSWER1;
				} else if (novelUIList.get(4).CheckPos(x, y)
						&& novelUIList.get(4).show) {
					return ADO.NOVEL_ANSWER2;
				} else if (novelUIList.get(5).CheckPos(x, y)
						&& novelUIList.get(5).show) {
					return ADO.NOVEL_ANSWER3;
				} else if (novelUIList.get(6).CheckPos(x, y)
						&& novelUIList.get(6).show) {
					return ADO.NOVEL_ANSWER4;
				} else if (novelUIList.get(8).CheckPos(x, y)) {
					return ADO.NOVEL_CLOSE;
				} else if (novelUIList.get(10).CheckPos(x, y)) {
					return ADO.NOVEL_GOLD;
				} else if (novelUIList.get(9).CheckPos(x, y)) {
					return ADO.NOVEL_TICKET;
				} else if (novelUIList.get(14).CheckPos(x, y)) {
					return ADO.NOVEL_SKIP;
				}
			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_PROFILE) {
				popupList.get(1).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					return ADO.NOVEL_PROFILE_CLOSE;
				}
			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_ILLUST) {
				popupList.get(1).frame = 0;
				popupList.get(2).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					return ADO.NOVEL_ILLUST_CLOSE;
				} else if (popupList.get(2).CheckPos(x, y)) {
					return ADO.NOVEL_ILLUST_SAVE;
				}
			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_TARGET) {
				popupList.get(1).frame = 0;
				popupList.get(2).frame = 0;
				popupList.get(3).frame = 0;
				popupList.get(4).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					return ADO.NOVEL_TARGET1;
				} else if (popupList.get(2).CheckPos(x, y)) {
					return ADO.NOVEL_TARGET2;
				} else if (popupList.get(3).CheckPos(x, y)) {
					return ADO.NOVEL_TARGET3;
				} else if (popupList.get(4).CheckPos(x, y)) {
					return ADO.NOVEL_TARGET4;
				}
			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_HAPPYENDING) {
				popupList.get(1).frame = 0;
				popupList.get(2).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					return ADO.NOVEL_HAPPYENDING_CAPTURE;
				} else if (popupList.get(2).CheckPos(x, y)) {
					return ADO.NOVEL_HAPPYENDING_CLOSE;
				}
			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_HINT) {
				popupList.get(1).frame = 0;
				popupList.get(2).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					return ADO.NOVEL_HINT_BUY;
				} else if (popupList.get(2).CheckPos(x, y)) {
					return ADO.NOVEL_HINT_NO;
				}
			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_SCENE_END) {
				popupList.get(1).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					return ADO.NOVEL_SCENE_END_OK;
				}
			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_SKIPEND) {
				popupList.get(1).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					return ADO.NOVEL_SKIP_END;
				}
			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_BACK) {
				popupList.get(1).frame = 0;
				popupList.get(2).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					return ADO.NOVEL_BACK_YES;
				} else if (popupList.get(2).CheckPos(x, y)) {
					return ADO.NOVEL_BACK_NO;
				}
			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_TICKET_SHORTAGE) {
				popupList.get(1).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					return ADO.NOVEL_TICKET_SHORTAGE;
				}
			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_SADENDING_END) {
				popupList.get(1).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					return ADO.NOVEL_SADENDING_END;
				}
			} else if (SELECT_NUMBER == ASCENE.SELECT_NOVEL_HAPPYENDING_CLOSE) {
				popupList.get(1).frame = 0;

				if (popupList.get(1).CheckPos(x, y)) {
					return ADO.NOVEL_HAPPYENDING_CLOSE_YES;
				}
			}
		}

		return -1;
	}

	/**
	 * This clears the highlight on exactly the ten main-screen buttons that PushButton tests. The
	 * list must hold at least 15 items, or get(14) throws.
	 */
	public void initUIBTN(ArrayList<GameObject> novelUIList) {
		novelUIList.get(0).frame = 0f;
		novelUIList.get(3).frame = 0f;
		novelUIList.get(4).frame = 0f;
		novelUIList.get(5).frame = 0f;
		novelUIList.get(6).frame = 0f;
		novelUIList.get(2).frame = 0f;
		novelUIList.get(8).frame = 0f;
		novelUIList.get(10).frame = 0f;
		novelUIList.get(9).frame = 0f;
		novelUIList.get(14).frame = 0f;
	}

	public void makeNovelUIList(ArrayList<GameObject> novelUIList, int adHeight) {
		NovelUI.makeNovelUIList(novelUIList, adHeight);
	}

	public void makePointBar(ArrayList<ButtonObject> pointBarList) {
		NovelUI.makePointBar(pointBarList);
	}

	public void makeActorList(ArrayList<GameObject> actorList) {
		NovelActor.makeActorList(actorList);
	}

	public int getActor() {
		return NovelConversation.getActorNum();
	}

	public int getCharacter() {
		return NovelConversation.getCharacterNum();
	}

	public int getFaceNum() {
		return NovelConversation.getFaceNum();
	}

	public void changeActor(ArrayList<GameObject> actorList,
			ArrayList<GameObject> heroineList) {
		// The line's actor number is used first. -1 falls back to the speaking character, so a
		// line with no explicit actor still shows its speaker.
		int actor = NovelConversation.getActorNum();
		int face = NovelConversation.getFaceNum();
		if (actor == -1) {
			actor = NovelConversation.getCharacterNum();
		}

		// If both numbers are -1, every actor sprite is hidden. When actor is 0, only heroineList
		// changes and the actorList visibility is left as it was. Any other actor first shows all
		// actor sprites and then swaps their image.
		if (actor == -1) {
			// 배우 없음
			for (int i = 0; i < actorList.size(); i++) {
				actorList.get(i).show = false;
			}
		} else if (actor == 0) {
			NovelActor.changeActor(face, actor, heroineList);
		} else {
			for (int i = 0; i < actorList.size(); i++) {
				actorList.get(i).show = true;
			}

			NovelActor.changeActor(face, actor, actorList);
		}
	}

	public boolean isShowAvatar() {
		// This uses the same fallback as changeActor. It is true only when the resolved actor is
		// 0, which is the case that changeActor draws into heroineList.
		int actor = NovelConversation.getActorNum();
		if (actor == -1) {
			actor = NovelConversation.getCharacterNum();
		}

		if (actor == 0) {
			return true;
		}

		return false;
	}

	public void changeActor(int face, int actor, ArrayList<GameObject> actorList) {
		NovelActor.changeActor(face, actor, actorList);
	}

	public void setGameLines(int gameLine) {
		NovelConversation.setGameLines(gameLine);
	}

	public void readXML() {
		// The line number is set from the current game-line value before that value's page is
		// read. setGameLines must have been called first so both derive from the same position.
		NovelConversation.setLinesNum(NovelConversation.getGameLinesToLinesNum());
		NovelConversation.readXML(NovelConversation
				.getGameLinesToPageNum());
	}

	public int getSceneNum() {
		return NovelConversation.getSceneNum();
	}

	public int getBgNum() {
		return NovelConversation.getBgNum();
	}

	public void getLines() {
		// This caches the substituted line so showLines and getLinesLength agree until the next
		// getLines call.
		showScript = replaceHeroineName(NovelConversation
				.getLines());
	}

	public void goToSkip() {
		NovelConversation.goToSkip();
	}

	public String showLines() {
		return showScript;
	}

	public int getLinesLength() {
		return showScript.length();
	}

	public int getGameLines() {
		return NovelConversation.getGameLines();
	}

	public int getGoto() {
		return NovelConversation.getGoto();
	}

	/**
	 * Every occurrence of the placeholder is replaced by GameMain.GAME_NAME, one per recursive
	 * call. The offset 5 is the placeholder's length in characters. For example, with the
	 * placeholder at index 3, the result is the first 3 characters, then the name, then the text
	 * after the placeholder. The rest is scanned again for further placeholders.
	 */
	public String replaceHeroineName(String script) {
		int findIndex = script.indexOf("주인공이름");

		if (findIndex >= 0) {
			String str = script.substring(0, findIndex);
			str += GameMain.GAME_NAME;
			str += script.substring(findIndex + 5);
			return replaceHeroineName(str);
		} else {
			return script;
		}
	}

	public String showName() {
		return NovelActor
				.showName(NovelConversation.getCharacterNum());
	}

	public int getTalkType() {
		return NovelConversation.getTalkType();
	}

	public void changeUIByTalkType(ArrayList<GameObject> novelUIList) {
		int talkType = getTalkType();

		// Index 2 is the button that PushButton maps to NOVEL_HINT, and 3 to 6 are the answer
		// buttons. Type 0 hides all of them, while types 2, 3 and 4 show the button at index 2
		// plus 2, 3 or 4 answers. Any other type, such as 1, leaves visibility unchanged from the
		// previous line.
		if (talkType == 0) {
			novelUIList.get(2).show = false;
			novelUIList.get(3).show = false;
			novelUIList.get(4).show = false;
			novelUIList.get(5).show = false;
			novelUIList.get(6).show = false;
		} else if (talkType == 2) {
			novelUIList.get(2).show = true;
			novelUIList.get(3).show = true;
			novelUIList.get(4).show = true;
			novelUIList.get(5).show = false;
			novelUIList.get(6).show = false;
		} else if (talkType == 3) {
			novelUIList.get(2).show = true;
			novelUIList.get(3).show = true;
			novelUIList.get(4).show = true;
			novelUIList.get(5).show = true;
			novelUIList.get(6).show = false;
		} else if (talkType == 4) {
			novelUIList.get(2).show = true;
			novelUIList.get(3).show = true;
			novelUIList.get(4).show = true;
			novelUIList.get(5).show = true;
			novelUIList.get(6).show = true;
		}
	}

	public String showAnswer1() {
		return NovelConversation.getAnswer1();
	}

	public String showAnswer2() {
		return NovelConversation.getAnswer2();
	}

	public String showAnswer3() {
		return NovelConversation.getAnswer3();
	}

	public String showAnswer4() {
		return NovelConversation.getAnswer4();
	}

	public String showAnswer5() {
		return NovelConversation.getAnswer5();
	}

	public int getBgm() {
		return NovelConversation.getBgm();
	}

	public int getEffectSound() {
		return NovelConversation.getEffectSound();
	}

	public int getDevelopmentRequest() {
		return NovelConversation.getDevelopmentRequest();
	}

	public int getTarget(int answerNum) {
		return NovelConversation.getTarget(answerNum);
	}

	public int getPoint(int answerNum) {
		return NovelConversation.getPoint(answerNum);
	}

	public int getPoint1() {
		return NovelConversation.getPoint1();
	}

	public int getPoint2() {
		return NovelConversation.getPoint2();
	}

	public int getPoint3() {
		return NovelConversation.getPoint3();
	}

	public int getPoint4() {
		return NovelConversation.getPoint4();
	}

	public int getPoint5() {
		return NovelConversation.getPoint5();
	}

	public String setTargetGetPoint(int answerNum) {
		// The target and point for the chosen answer come from the current line. target indexes
		// ASTRING.FEELING_TARGET, so it must be a valid index into that array. For a point of 5,
		// the text ends in "+5점".
		int target = NovelConversation.getTarget(answerNum);
		int point = NovelConversation.getPoint(answerNum);
		setPoint(target, point);

		return new StringBuilder().append(ASTRING.FEELING_TARGET[target])
				.append("+").append(point).append("점").toString();
	}

	public void setPoint(int target, int point) {
	}

	public boolean getIsScriptEnd() {
		// This returns the conversation's end flag as it is.
		if (NovelConversation.getIsScriptEnd()) {
			return true;
		}

		return false;
	}

	public void goToLines(int btn) {
		// Answer buttons 0 to 4 jump to the matching goto line. Any other value leaves the script
		// position unchanged.
		if (btn == 0) {
			NovelConversation.goToDirectLines(NovelConversation
					.getGoTo0());
		} else if (btn == 1) {
			NovelConversation.goToDirectLines(NovelConversation
					.getGoTo1());
		} else if (btn == 2) {
			NovelConversation.goToDirectLines(NovelConversation
					.getGoTo2());
		} else if (btn == 3) {
			NovelConversation.goToDirectLines(NovelConversation
					.getGoTo3());
		} else if (btn == 4) {
			NovelConversation.goToDirectLines(NovelConversation
					.getGoTo4());
		}
	}

	public int getParticleNum() {
		return NovelConversation.getParticleNum();
	}

	public boolean isMakeParticle() {
		// Only a positive particle number counts. Zero and negative values mean no particles.
		if (NovelConversation.getParticleNum() > 0) {
			return true;
		}

		return false;
	}

	public int getScreenEffectKind() {
		return NovelConversation.getScreenEffectKind();
	}

	public void setScreenEffect(ArrayList<GameObject> screenEffectList, int kind) {
		// Old effect objects are removed before the new kind is built, so effects never pile up in
		// the list.
		screenEffectList.clear();
		ScreenEffect.setScreenEffect(screenEffectList, kind);
	}

	public boolean moveScreenEffect(ArrayList<GameObject> screenEffectList,
			int kind, float delta) {
		// An empty list means no effect is running, so the effect reports done at once. Otherwise,
		// once the helper reports completion the list is cleared. Every later call then takes the
		// empty-list path and keeps returning true until setScreenEffect fills the list again.
		if (screenEffectList.size() != 0) {
			if (ScreenEffect.moveScreenEffect(screenEffectList, kind, delta)) {
				Log.w("NOVEL",
						"SCREENEFFECT KIND : "
								+ NovelConversation.getScreenEffectKind());
				screenEffectList.clear();
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	public void makeSelectTargetList(ArrayList<GameObject> popupList) {
		NovelUI.makeSelectTargetList(popupList);
	}

	public void makeBuyHint(ArrayList<GameObject> popupList) {
		NovelUI.makeBuyHint(popupList);
	}

	public void makeSceneEnd(ArrayList<GameObject> popupList) {
		NovelUI.makeSceneEnd(popupList);
	}

	public void makeBack(ArrayList<GameObject> popupList) {
		NovelUI.makeBack(popupList);
	}

	public void closePopup(ArrayList<GameObject> popupList) {
		ScreenEffect.closePopup(popupList);
	}

	// 힌트구입창 닫기
	public boolean closeHintPopupAni(ArrayList<GameObject> popupList, float delta) {
		// The hint popup and the scene-end popup run the same open and close animations. These
		// wrappers only pass on the helper's result for each frame's delta.
		return ScreenEffect.closePopupAni(popupList, delta);
	}

	// 힌트구입창 열기
	public boolean openHintPopupAni(ArrayList<GameObject> popupList, float delta) {
		return ScreenEffect.openPopupAni(popupList, delta);
	}

	// 씬 끝 창 닫기
	public boolean closeSceneEndPopupAni(ArrayList<GameObject> popupList,
			float delta) {
		return ScreenEffect.closePopupAni(popupList, delta);
	}

	// 씬 끝 창 열기
	public boolean openSceneEndPopupAni(ArrayList<GameObject> popupList,
			float delta) {
		return ScreenEffect.openPopupAni(popupList, delta);
	}

	// 지정한 엔딩 대사로 이동
	public void goToEndingLine(int target) {
		// This jumps straight to the given line through goToLines, unlike goToLines(int) in this
		// class, which chooses among the goto targets.
		NovelConversation.goToLines(target);
	}

	// 일러스트 나오는 것 확인
	public int getIllust() {
		return NovelConversation.getIllust();
	}

	// 아바타 번호
	public int getAvatarNum() {
		return NovelConversation.getAvatarNum();
	}

	// 아바타 표정
	public int getAvatarFace() {
		return NovelConversation.getAvatarFace();
	}

	// 아바타 이미지 바꾸기
	public void changeAvatarList(int face, int actor,
			ArrayList<GameObject> avatarList, boolean isF) {
		// Both tables are indexed by actor and cover actors 0 to 8. For example, actor 6 is placed
		// at x 140 and flipped, and actor 3 at x 10. When isF is false, an actor outside 0 to 8
		// throws an array-index exception after the image has already been swapped.
		boolean[] avatarFlipList = { false, false, false, false, false, false,
				true, false, false };
		int[] avatarPosList = { 80, 40, 80, 10, 80, 80, 140, 80, 80 };
		NovelActor.changeActor(face, actor, avatarList);

		// When isF is true, only the image changes, and each sprite keeps the position and flip it
		// already had.
		if (!isF) {
			for (int i = 0; i < avatarList.size(); i++) {
				avatarList.get(i).x = avatarPosList[actor];
				avatarList.get(i).flip = avatarFlipList[actor];
			}
		}
	}
}
