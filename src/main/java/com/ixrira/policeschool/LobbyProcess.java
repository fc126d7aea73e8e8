/*
 * Turns lobby touch coordinates into action codes and press feedback, and forwards the other
 * lobby, popup, avatar and sharing work to helper objects built once in the constructor.
 * PushButton serves the main lobby screen, and pushButton serves the popup chosen by its selector.
 * Both take a move/release flag, clear the earlier feedback, then test hit areas in a fixed order
 * so only the first hit counts. Only the release pass returns a code; the move pass and a miss
 * return -1. The caller owns the display lists, which must already be built, since items are read
 * by fixed index.
 */
package com.ixrira.policeschool;

import android.content.Context;
import android.util.Log;

import bradeto.engine.lib.ButtonObject;
import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class LobbyProcess
{

	/**
	 * Used only by sendRecommendCode; built from the context given to the constructor.
	 */
	private KakaoLinkLib 	KakaoLinkLib	= null;

	/**
	 * Each helper is created once in the constructor, and every make, move and change method below
	 * forwards to one of them.
	 */
	private Lobby	 		Lobby			= null;
	private LobbyPopup 		LobbyPopup		= null;
	private Avatar 			Avatar			= null;

	private Context	MainContext		= null;

	/**
	 * The first two sprites go to both the lobby and popup builders, and the three heroine sprites
	 * go to the avatar helper.
	 */
	public LobbyProcess(Context context, Sprite gameuiSpr, Sprite lobby1Spr, Sprite heroine1Spr, Sprite heroine2Spr, Sprite heroine3Spr)
	{
		Lobby 			= new Lobby(gameuiSpr, lobby1Spr);	
		LobbyPopup 		= new LobbyPopup (gameuiSpr, lobby1Spr);
		Avatar 			= new Avatar (heroine1Spr, heroine2Spr, heroine3Spr);
		KakaoLinkLib	= new KakaoLinkLib(context);

	}

	// flag: true while the touch moves (highlight only), false on release (returns the touched button's code, -1 if none)
	public int PushButton(boolean flag, int x, int y, ArrayList<GameObject> lobbyMidList)
	{
		// Items 0 to 14 are all cleared first, so a highlight from an earlier position does not
		// stay lit when the finger slides off; the list needs at least 15 items or get throws
		// IndexOutOfBoundsException.
		if(flag)
		{
			lobbyMidList.get(0).		frame = 0.0f;
			lobbyMidList.get(1).		frame = 0.0f;
			lobbyMidList.get(2).		frame = 0.0f;
			lobbyMidList.get(8).		frame = 0.0f;
			lobbyMidList.get(10).		frame = 0.0f;
			lobbyMidList.get(12).		frame = 0.0f;
			lobbyMidList.get(11).		frame = 0.0f;
			lobbyMidList.get(4).		frame = 0.0f;
			lobbyMidList.get(9).		frame = 0.0f;
			lobbyMidList.get(3).		frame = 0.0f;
			lobbyMidList.get(5).		frame = 0.0f;
			lobbyMidList.get(6).		frame = 0.0f;
			lobbyMidList.get(7).		frame = 0.0f;
			lobbyMidList.get(13).		frame = 0.0f;
			lobbyMidList.get(14).		frame = 0.0f;


			// Only the first match in this order is lit (3 to 13, then 2, 1, 0, 14), so where hit
			// areas overlap the earlier one wins; a point inside both item 3 and item 0 lights
			// item 3 only.
			if(lobbyMidList.get(3).CheckPos(x, y))
				lobbyMidList.get(3).		frame = 1.0f;

			else if(lobbyMidList.get(4).CheckPos(x, y))
				lobbyMidList.get(4).		frame = 1.0f;

			else if(lobbyMidList.get(5).CheckPos(x, y))
				lobbyMidList.get(5).		frame = 1.0f;

			else if(lobbyMidList.get(6).CheckPos(x, y))
				lobbyMidList.get(6).		frame = 1.0f;

			else if(lobbyMidList.get(7).CheckPos(x, y))
				lobbyMidList.get(7).		frame = 1.0f;

			else if(lobbyMidList.get(8).CheckPos(x, y))
				lobbyMidList.get(8).		frame = 1.0f;

			else if(lobbyMidList.get(9).CheckPos(x, y))
				lobbyMidList.get(9).		frame = 1.0f;

			else if(lobbyMidList.get(10).CheckPos(x, y))
				lobbyMidList.get(10).		frame = 1.0f;

			else if(lobbyMidList.get(11).CheckPos(x, y))
				lobbyMidList.get(11).		frame = 1.0f;

			else if(lobbyMidList.get(12).CheckPos(x, y))
				lobbyMidList.get(12).		frame = 1.0f;

			else if(lobbyMidList.get(13).CheckPos(x, y))
				lobbyMidList.get(13).		frame = 1.0f;

			else if(lobbyMidList.get(2).CheckPos(x, y))
				lobbyMidList.get(2).		frame = 1.0f;

			else if(lobbyMidList.get(1).CheckPos(x, y))
				lobbyMidList.get(1).		frame = 1.0f;

			else if(lobbyMidList.get(0).CheckPos(x, y))
				lobbyMidList.get(0).		frame = 1.0f;

			else if(lobbyMidList.get(14).CheckPos(x, y))
				lobbyMidList.get(14).		frame = 1.0f;
		}
		else
		{
			// All highlights are cleared before deciding, so the pressed look ends whether or not
			// the release lands on a button.
			lobbyMidList.get(0).		frame = 0.0f;
			lobbyMidList.get(1).		frame = 0.0f;
			lobbyMidList.get(2).		frame = 0.0f;
			lobbyMidList.get(8).		frame = 0.0f;
			lobbyMidList.get(10).		frame = 0.0f;
			lobbyMidList.get(12).		frame = 0.0f;
			lobbyMidList.get(6).		frame = 0.0f;
			lobbyMidList.get(7).		frame = 0.0f;
			lobbyMidList.get(11).		frame = 0.0f;
			lobbyMidList.get(4).		frame = 0.0f;
			lobbyMidList.get(13).		frame = 0.0f;
			lobbyMidList.get(9).		frame = 0.0f;
			lobbyMidList.get(3).		frame = 0.0f;
			lobbyMidList.get(5).		frame = 0.0f;
			lobbyMidList.get(14).		frame = 0.0f;


			// Same test order as the move pass, so the code returned matches the item that was
			// highlighted at that position.
			if(lobbyMidList.get(3).CheckPos(x, y))
			{
				return ADO.LOBBY_COUP;
			}
			else if(lobbyMidList.get(4).CheckPos(x, y))
			{
				return ADO.LOBBY_MISSION;
			}
			else if(lobbyMidList.get(5).CheckPos(x, y))
			{
				return ADO.LOBBY_STORY;
			}
			else if(lobbyMidList.get(6).CheckPos(x, y))
			{
				return ADO.LOBBY_FEEL;
			}
			else if(lobbyMidList.get(7).CheckPos(x, y))
			{
				return ADO.LOBBY_STORE;
			}
			else if(lobbyMidList.get(8).CheckPos(x, y))
			{
				return ADO.LOBBY_ROULETTE;
			}
			else if(lobbyMidList.get(9).CheckPos(x, y))
			{
				return ADO.LOBBY_KAS;
			}
			else if(lobbyMidList.get(10).CheckPos(x, y))
			{
				return ADO.LOBBY_MONEY;
			}
			else if(lobbyMidList.get(11).CheckPos(x, y))
			{
				return ADO.LOBBY_RECOMMEND;
			}
			else if(lobbyMidList.get(12).CheckPos(x, y))
			{
				return ADO.LOBBY_ALBA;
			}
			else if(lobbyMidList.get(13).CheckPos(x, y))
			{
				return ADO.LOBBY_TIP;
			}
			else if(lobbyMidList.get(2).CheckPos(x, y))
			{
				return ADO.LOBBY_GOLD;
			}
			else if(lobbyMidList.get(1).CheckPos(x, y))
			{
				return ADO.LOBBY_TICKET;
			}
			else if(lobbyMidList.get(0).CheckPos(x, y))
			{
				return ADO.LOBBY_BACK;
			}
			else if(lobbyMidList.get(14).CheckPos(x, y))
			{
				return ADO.LOBBY_VIZU;
			}
		}
		// Reached by every move pass and by a release that hits no item.
		return -1;
	}

	// SELECT_NUMBER selects the open popup; WINDOW_NUMBER 203 switches popup 27 to its second list
	public int pushButton(boolean flag, int SELECT_NUMBER, int WINDOW_NUMBER, int x, int y, ArrayList<GameObject> popupList, ArrayList<GameObject> popup2List)
	{
		// Each branch resets the feedback of its own items, then marks at most one hit; a selector
		// that matches no branch changes nothing.
		if(flag)
		{
			// Here item 1 is the confirm button and item 2 closes, unlike the popups below where
			// item 1 closes.
			if(SELECT_NUMBER == ASCENE.SELECT_LOBBY_ALBA)
			{
				popupList.get(1).frame = 0.0f;
				popupList.get(2).frame = 0.0f;

				if(popupList.get(1).CheckPos(x, y))
				{
					popupList.get(1).frame = 1.0f;
				}
				else if(popupList.get(2).CheckPos(x, y))
				{
					popupList.get(2).frame = 1.0f;
				}
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_LOBBY_RECOMMEND)
			{
				popupList.get(1).frame = 0.0f;
				popupList.get(2).frame = 0.0f;
				popupList.get(3).frame = 0.0f;
				popupList.get(4).frame = 0.0f;

				if(popupList.get(1).CheckPos(x, y))
				{
					popupList.get(1).frame = 1.0f;
				}
				else if(popupList.get(2).CheckPos(x, y))
				{
					popupList.get(2).frame = 1.0f;
				}
				else if(popupList.get(3).CheckPos(x, y))
				{
					popupList.get(3).frame = 1.0f;
				}
				else if(popupList.get(4).CheckPos(x, y))
				{
					popupList.get(4).frame = 1.0f;
				}
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_LOBBY_FEEL)
			{
				// The profile window is read from the second list, so only its item 1 is tested
				// and popupList is left as it was.
				if(WINDOW_NUMBER == ASCENE.WINDOW_FEEL_PROFILE)
				{
					popup2List.get(1).frame = 0.0f;

					if(popup2List.get(1).CheckPos(x, y))
						popup2List.get(1).frame = 1.0f;
				}
				else
				{
					popupList.get(1).frame = 0.0f;
					popupList.get(2).frame = 0.0f;
					popupList.get(3).frame = 0.0f;
					popupList.get(4).frame = 0.0f;
					popupList.get(5).frame = 0.0f;

					if(popupList.get(1).CheckPos(x, y))
						popupList.get(1).frame = 1.0f;
					else if(popupList.get(2).CheckPos(x, y))
						popupList.get(2).frame = 1.0f;
					else if(popupList.get(3).CheckPos(x, y))
						popupList.get(3).frame = 1.0f;
					else if(popupList.get(4).CheckPos(x, y))
						popupList.get(4).frame = 1.0f;
					else if(popupList.get(5).CheckPos(x, y))
						popupList.get(5).frame = 1.0f;
				}
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_LOBBY_VIZU)
			{
				popupList.get(1).frame = 0.0f;
				popupList.get(2).frame = 0.0f;

				if(popupList.get(1).CheckPos(x, y))
					popupList.get(1).frame = 1.0f;
				else if(popupList.get(2).CheckPos(x, y))
					popupList.get(2).frame = 1.0f;
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_LOBBY_KAS)
			{
				// Items 2 and 3 show a press by shrinking to 0.9 scale instead of changing frame;
				// scale is set back to 1.0 first so only the touched one stays shrunk.
				popupList.get(1).frame = 0.0f;
				popupList.get(2).scalex=1.0f;
				popupList.get(2).scaley=1.0f;
				popupList.get(3).scalex=1.0f;
				popupList.get(3).scaley=1.0f;
				
				if(popupList.get(1).CheckPos(x, y))
					popupList.get(1).frame = 1.0f;	

				else if(popupList.get(2).CheckPos(x, y))
				{
					popupList.get(2).scalex=0.9f;
					popupList.get(2).scaley=0.9f;
				}
				
				else if(popupList.get(3).CheckPos(x, y))
				{
					popupList.get(3).scalex=0.9f;
					popupList.get(3).scaley=0.9f;
				}
				
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_LOBBY_MISSION)
			{
				popupList.get(1).frame = 0.0f;
				popupList.get(9).frame = 0.0f;
				popupList.get(10).frame = 0.0f;
				popupList.get(11).frame = 0.0f;
				popupList.get(12).frame = 0.0f;
				popupList.get(13).frame = 0.0f;

				if(popupList.get(1).CheckPos(x, y))
					popupList.get(1).frame = 1.0f;
				// items 2 and 3 take the touch without a highlight
				else if(!popupList.get(2).CheckPos(x, y) && !popupList.get(3).CheckPos(x, y))
				{
					// Items 9 to 13 are tested only when the touch misses items 1, 2 and 3.
					if(popupList.get(9).CheckPos(x, y))
						popupList.get(9).frame = 1.0f;
					else if(popupList.get(10).CheckPos(x, y))
						popupList.get(10).frame = 1.0f;
					else if(popupList.get(11).CheckPos(x, y))
						popupList.get(11).frame = 1.0f;
					else if(popupList.get(12).CheckPos(x, y))
						popupList.get(12).frame = 1.0f;
					else if(popupList.get(13).CheckPos(x, y))
						popupList.get(13).frame = 1.0f;
				}
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_LOBBY_MONEY)
			{
				// In this popup item 0, the first entry, is the pressable one and shrinks to 0.9,
				// while item 1 uses the frame highlight.
				popupList.get(1).frame = 0.0f;
				popupList.get(0).scalex=1.0f;
				popupList.get(0).scaley=1.0f;
				
				if(popupList.get(1).CheckPos(x, y))
					popupList.get(1).frame = 1.0f;
				else if(popupList.get(0).CheckPos(x, y)){
					popupList.get(0).scalex=0.9f;
					popupList.get(0).scaley=0.9f;
				}
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_LOBBY_ROULETTE)
			{
				// The start item shrinks further, to 0.8, while pressed.
				popupList.get(1).frame = 0.0f;
				popupList.get(2).scalex=1.0f;
				popupList.get(2).scaley=1.0f;
				
				if(popupList.get(1).CheckPos(x, y))
					popupList.get(1).frame = 1.0f;	

				else if(popupList.get(2).CheckPos(x, y))
				{
					popupList.get(2).scalex=0.8f;
					popupList.get(2).scaley=0.8f;
				}
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_LOBBY_TIP)
			{
				// Item 2 is neither reset nor tested here; items 3 and 4 are the arrows.
				popupList.get(1).frame = 0.0f;
				popupList.get(3).frame = 0.0f;
				popupList.get(4).frame = 0.0f;

				// The arrow bounds use strict comparisons with a 20-unit margin: with x1 = 100 and
				// x2 = 150, a touch counts for x strictly between 80 and 170, and the same holds
				// for y.
				if(popupList.get(1).CheckPos(x, y))
					popupList.get(1).frame = 1.0f;

				// arrows use a touch area enlarged by 20 on each side
				else if(popupList.get(3).x1 - 20 < x && popupList.get(3).x2 + 20 > x
						&& popupList.get(3).y1 - 20 < y && popupList.get(3).y2 + 20 > y)
					popupList.get(3).frame = 1.0f;

				else if(popupList.get(4).x1 - 20 < x && popupList.get(4).x2 + 20 > x
						&& popupList.get(4).y1 - 20 < y && popupList.get(4).y2 + 20 > y)
					popupList.get(4).frame = 1.0f;
			}

		}
		else
		{
			// Each branch restores its items' frame or scale before testing, so the pressed look
			// clears even when the release lands outside every button.
			if(SELECT_NUMBER == ASCENE.SELECT_LOBBY_ALBA)
			{
				popupList.get(1).frame = 0.0f;
				popupList.get(2).frame = 0.0f;

				if(popupList.get(1).CheckPos(x, y))
				{
					return ADO.LOBBY_ALBA_OK;
				}
				else if(popupList.get(2).CheckPos(x, y))
				{
					return ADO.LOBBY_ALBA_CLOSE;
				}
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_LOBBY_RECOMMEND)
			{
				popupList.get(1).frame = 0.0f;
				popupList.get(2).frame = 0.0f;
				popupList.get(3).frame = 0.0f;
				popupList.get(4).frame = 0.0f;

				if(popupList.get(1).CheckPos(x, y))
				{
					return ADO.LOBBY_RECOMMEND_CLOSE;
				}
				else if(popupList.get(2).CheckPos(x, y))
				{
					return ADO.LOBBY_RECOMMEND_INPUT;
				}
				else if(popupList.get(3).CheckPos(x, y))
				{
					return ADO.LOBBY_RECOMMEND_SEND;
				}
				else if(popupList.get(4).CheckPos(x, y))
				{
					return ADO.LOBBY_RECOMMEND_COPY;
				}
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_LOBBY_FEEL)
			{
				// Closing the profile window returns its own code; a miss falls through to -1 and
				// leaves popupList as it was.
				if(WINDOW_NUMBER == ASCENE.WINDOW_FEEL_PROFILE)
				{
					popup2List.get(1).frame = 0.0f;

					if(popup2List.get(1).CheckPos(x, y))
						return ADO.LOBBY_PROFILE_CLOSE;
				}
				else
				{
					popupList.get(1).frame = 0.0f;
					popupList.get(2).frame = 0.0f;
					popupList.get(3).frame = 0.0f;
					popupList.get(4).frame = 0.0f;
					popupList.get(5).frame = 0.0f;

					if(popupList.get(1).CheckPos(x, y))
						return ADO.LOBBY_FEEL_CLOSE;

					else if(popupList.get(2).CheckPos(x, y))
						return ADO.LOBBY_FEEL_INFO1;

					else if(popupList.get(3).CheckPos(x, y))
						return ADO.LOBBY_FEEL_INFO2;

					else if(popupList.get(4).CheckPos(x, y))
						return ADO.LOBBY_FEEL_INFO3;

					else if(popupList.get(5).CheckPos(x, y))
						return ADO.LOBBY_FEEL_INFO4;
				}
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_LOBBY_KAS)
			{
				// Scale goes back to 1.0 so the shrink from the move pass does not last past the
				// release.
				popupList.get(1).frame = 0.0f;
				popupList.get(2).scalex=1.0f;
				popupList.get(2).scaley=1.0f;
				popupList.get(3).scalex=1.0f;
				popupList.get(3).scaley=1.0f;

				if(popupList.get(1).CheckPos(x, y))
					return ADO.LOBBY_KAS_CLOSE;

				else if(popupList.get(2).CheckPos(x, y))
					return ADO.LOBBY_KAS_ACCEPT;

				else if(popupList.get(3).CheckPos(x, y))
					return ADO.LOBBY_FRIEND_ACCEPT;

			}
			else if(SELECT_NUMBER == ASCENE.SELECT_LOBBY_MISSION)
			{
				popupList.get(1).frame = 0.0f;
				popupList.get(9).frame = 0.0f;
				popupList.get(10).frame = 0.0f;
				popupList.get(11).frame = 0.0f;
				popupList.get(12).frame = 0.0f;
				popupList.get(13).frame = 0.0f;

				// Unlike the move pass, items 2 and 3 return codes here, and they are tested
				// before items 9 to 13, so a release over an overlap picks item 2 or 3.
				if(popupList.get(1).CheckPos(x, y))
					return ADO.LOBBY_MISSION_CLOSE;

				else if(popupList.get(2).CheckPos(x, y))
					return ADO.LOBBY_MISSION_DAILY;

				else if(popupList.get(3).CheckPos(x, y))
					return ADO.LOBBY_MISSION_GAME;

				else if(popupList.get(9).CheckPos(x, y))
					return ADO.LOBBY_MISSION_1;

				else if(popupList.get(10).CheckPos(x, y))
					return ADO.LOBBY_MISSION_2;

				else if(popupList.get(11).CheckPos(x, y))
					return ADO.LOBBY_MISSION_3;

				else if(popupList.get(12).CheckPos(x, y))
					return ADO.LOBBY_MISSION_4;

				else if(popupList.get(13).CheckPos(x, y))
					return ADO.LOBBY_MISSION_5;
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_LOBBY_MONEY)
			{
				// Item 0 is set back to full scale before the test; it returns the accept code and
				// item 1 the close code.
				popupList.get(1).frame = 0.0f;
				popupList.get(0).scalex=1.0f;
				popupList.get(0).scaley=1.0f;

				if(popupList.get(1).CheckPos(x, y))
					return ADO.LOBBY_MONEY_CLOSE;
				else if(popupList.get(0).CheckPos(x, y))
					return ADO.LOBBY_MONEY_ACCEPT;
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_LOBBY_ROULETTE)
			{
				popupList.get(1).frame = 0.0f;
				popupList.get(2).scalex=1.0f;
				popupList.get(2).scaley=1.0f;

				if(popupList.get(1).CheckPos(x, y))
					return ADO.LOBBY_ROULETTE_CLOSE;

				else if(popupList.get(2).CheckPos(x, y))
				{

					return ADO.LOBBY_ROULETTE_START;
				}
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_LOBBY_TIP)
			{
				popupList.get(1).frame = 0.0f;
				popupList.get(3).frame = 0.0f;
				popupList.get(4).frame = 0.0f;

				// Close is tested first, then the arrows with the same 20-unit margin as the move
				// pass so the highlighted arrow is the one acted on; each arrow hit also logs at
				// warning level under the LOBBY tag.
				if(popupList.get(1).CheckPos(x, y))
					return ADO.LOBBY_TIP_CLOSE;

				else if(popupList.get(3).x1 - 20 < x && popupList.get(3).x2 + 20 > x
						&& popupList.get(3).y1 - 20 < y && popupList.get(3).y2 + 20 > y)
				{
					Log.w("LOBBY", "LEFT");
					return ADO.LOBBY_TIP_LEFT;
				}

				else if(popupList.get(4).x1 - 20 < x && popupList.get(4).x2 + 20 > x
						&& popupList.get(4).y1 - 20 < y && popupList.get(4).y2 + 20 > y)
				{
					Log.w("LOBBY", "RIGHT");
					return ADO.LOBBY_TIP_RIGHT;
				}
			}
			else if(SELECT_NUMBER == ASCENE.SELECT_LOBBY_VIZU)
			{
				popupList.get(1).frame = 0.0f;
				popupList.get(2).frame = 0.0f;

				if(popupList.get(1).CheckPos(x, y))
				{
					return ADO.LOBBY_VIZU_CLOSE;
				}
				else if(popupList.get(2).CheckPos(x, y))
				{
					return ADO.LOBBY_VIZU_LINK;
				}
			}
		}
		// Move passes, unknown selectors and misses all end here.
		return -1;
	}



	/**
	 * Avatar methods pass straight through to the avatar helper with the caller's background list;
	 * nothing is stored here.
	 */
	public void makeAvatar(ArrayList<GameObject> BackGroundList) { Avatar			.makeAvatar(BackGroundList);			}
	//local movement
	public void moveAvatarLobby(ArrayList<GameObject> BackGroundList){   Avatar       .moveAvatarLobby(BackGroundList);   }
	public void moveAvatarNovel(ArrayList<GameObject> BackGroundList){   Avatar       .moveAvatarNovel(BackGroundList);   }
	//costume change
	public void changeDress(int nCostumenNumber, ArrayList<GameObject> BackGroundList)   { Avatar.changeDress(nCostumenNumber, BackGroundList);    }
	public void changeHair(int nHairNumber, ArrayList<GameObject> BackGroundList)        { Avatar.changeHair (nHairNumber,    BackGroundList);    }
	public void changeBeauty(int nBeauty, ArrayList<GameObject> BackGroundList)          { Avatar.changeBeauty(nBeauty,         BackGroundList);    }
	public void changeAcc1(int nBeauty, ArrayList<GameObject> BackGroundList)          { Avatar.changeAcc1(nBeauty,         BackGroundList);    }



	/**
	 * Lobby layout builders forward to the lobby helper; makePointBar alone takes a ButtonObject
	 * list.
	 */
	public void makeLobbyMid(ArrayList<GameObject> LobbyMidList) 						{ Lobby			.makeLobbyMid(LobbyMidList);		    }
	public void makePointBar(ArrayList<ButtonObject> LobbyMidList) 						{ Lobby			.makePointBar(LobbyMidList);		    }
	public void makeLobbyBottom(ArrayList<GameObject> LobbyMidList)						{ Lobby			.makeLobbyBottom(LobbyMidList);			}


	/**
	 * Popup builders forward to the popup helper; the kas popup also passes on the subscription
	 * and friend values.
	 */
	public void makeLobbyKasPopup (int subscription, int friend, ArrayList<GameObject> PopupList)      { LobbyPopup    .makeKasPopup (subscription, friend,    PopupList); }
	public void makeLobbyMoneyPopup (ArrayList<GameObject> PopupList) 							{ LobbyPopup    .makeMoneyPopup (PopupList);								 }	   
	public void makeLobbyMissionPopup (ArrayList<GameObject> PopupList) 						{ LobbyPopup    .makeMissionPopup (PopupList);					             }
	public void makeKnowhowPopup(ArrayList<GameObject> PopupList) 						{ LobbyPopup    .makeKnowhowPopup(PopupList);								 }
	public void makeRecommendPopup(ArrayList<GameObject> PopupList) 					{ LobbyPopup    .makeRecommendPopup(PopupList);								 }
	
	public void makeRouletteList(ArrayList<GameObject> PopupList) 				 		{ LobbyPopup    .makeRouletteList(PopupList);								 }
	/**
	 * Forwards to the helper's makeVizuPopup.
	 */
	public void makeVizuList(ArrayList<GameObject> PopupList) 				 			{ LobbyPopup    .makeVizuPopup(PopupList);									 }
	public void initRouletteList(ArrayList<GameObject> PopupList, int nIndex) 			{ LobbyPopup    .initRoulette(PopupList, nIndex);							 }

	/**
	 * The roulette and popup animation calls pass time through and return the helper's boolean
	 * unchanged.
	 */
	public boolean moveRoulette(ArrayList<GameObject> PopupList, float time) 			{ return LobbyPopup    .moveRoulette(PopupList, time);			 }
	public boolean angleRouletteList(ArrayList<GameObject> PopupList, float time) 		{ return LobbyPopup    .angleRoulette(PopupList, time);			 }
	
	
	public void closePopup(ArrayList<GameObject> PopupList)                { LobbyPopup.closePopup(PopupList);                     }
	public boolean closePopupAni(ArrayList<GameObject> PopupList,float time) { return LobbyPopup.closePopupAni(PopupList, time);  }
	public boolean  makePopupAni(ArrayList<GameObject> PopupList,float time) { return LobbyPopup.makePopupAni(PopupList, time);   }
	
	/**
	 * Delegates to the popup helper's getMagicGold, not to the MagicGold class.
	 */
	public int 	    getMagicGold(long startTime)                                 { return LobbyPopup.getMagicGold(startTime);                    }
	public void     changeMission(boolean isTodayMission,ArrayList<GameObject> PopupList)      { LobbyPopup    .changeMission(isTodayMission,PopupList);}

	/**
	 * Cool-time checks and their text come from the lobby helper; checkRouletteCoolTime maps onto
	 * its checkRouletteTime.
	 */
	public boolean	checkTicketcoolTime()				         					 { return Lobby.checkTicketcoolTime(); }    
	public String	getTicketCoolTime()												 { return Lobby.getTicketCoolTime(); }
	public boolean	checkRouletteCoolTime()				         					 { return Lobby.checkRouletteTime(); }    
	public String	getRouletteCoolTime()												 { return Lobby.getRouletteCoolTime(); }
	
	/**
	 * Shares a recommend code through the link helper, placing the code both in the visible
	 * message text and in the parameter string after REDEEMCODE=.
	 */
	public void     sendRecommendCode(String Code)
	{
		// String concatenation turns a null Code into the text null rather than failing; the
		// trailing empty strings add nothing.
		KakaoLinkLib.sendKakaoTalkLink("꽃미남 경찰학교에 오신 걸 환영합니다! 4명의 꽃미남 중 누가 가장 마음에 드시나요?\n" +
										"친구 추천 코드 : "+Code+"", 
										"FUNCTION=9&REDEEMCODE="+Code+"");
	}
}
