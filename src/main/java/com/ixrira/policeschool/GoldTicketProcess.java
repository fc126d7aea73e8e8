/*
 * Routes touch input for the gold-store and ticket-store popups. It owns one GoldPopup and one
 * TicketPopup, which build and animate GameObject lists that the caller owns and passes in.
 * PushButton is called with touchFlag true when a touch starts, to highlight the button under the
 * finger (frame 1 after resetting others to 0). It is called with false when the touch ends, to
 * map that button to an ADO action code or -1. resultNumber picks which store is open, and
 * EventNumber lets the ticket buy or shortage dialog in popup2List take the input instead. The
 * remaining methods forward to the two popup objects.
 */
package com.ixrira.policeschool;

import android.content.Context;

import bradeto.engine.lib.GameObject;
import bradeto.engine.lib.Sprite;

import java.util.ArrayList;

public class GoldTicketProcess {

	/**
	 * These fields share their type's name, so calls written as GoldPopup.x or TicketPopup.x below
	 * resolve to these instances, because Java prefers a variable over a type for such a name.
	 */
	private GoldPopup GoldPopup;
	private TicketPopup TicketPopup;
	private Context MainContext;
	
	/**
	 * __goldTicketSpr goes to the gold popup; __gameuiSpr and __ticketPopupSpr go to the ticket
	 * popup.
	 */
	public GoldTicketProcess(Context __Context, Sprite __gameuiSpr, Sprite __goldTicketSpr, Sprite __ticketPopupSpr)
	{
		GoldPopup = null; TicketPopup = null; MainContext = null;
		MainContext = __Context;
		GoldPopup = new GoldPopup(__goldTicketSpr);
		TicketPopup = new TicketPopup(__gameuiSpr, __ticketPopupSpr);
		
	}
	/**
	 * Tests buttons in a fixed order, and the first hit wins, so overlapping buttons resolve to
	 * the one tested earlier. Element 0 is never tested. The gold branch needs at least 10
	 * elements and the ticket branch at least 11, or get throws. Example: a release inside element
	 * 3 of the gold list returns ADO.LOBBY_GOLD_CHARGE2.
	 */
	public int PushButton(boolean touchFlag, int resultNumber, int EventNumber, int posX, int posY, ArrayList<GameObject> popupList, ArrayList<GameObject> popup2List)
	{
		// 시작했을때
		if(touchFlag)
		{
			// All five gold selections share one handling; which screen opened the popup doesn't
			// change the result.
			if(resultNumber == ASCENE.SELECT_LOBBY_GOLD || resultNumber == ASCENE.SELECT_STORE_GOLD || resultNumber == ASCENE.SELECT_FEEL_GOLD || resultNumber == ASCENE.SELECT_NOVEL_GOLD || resultNumber == ASCENE.SELECT_ENDINGLIST_GOLD)
			{
				// Resets all nine buttons first, so at most one shows frame 1 after the test.
				initGoldButton(popupList);
				if(popupList.get(1).CheckPos(posX, posY))
				{
					popupList.get(1).frame = 1;
				}
				else if(popupList.get(2).CheckPos(posX, posY))
				{
					popupList.get(2).frame = 1;
				}
				else if(popupList.get(3).CheckPos(posX, posY))
				{
					popupList.get(3).frame = 1;
				}
				else if(popupList.get(4).CheckPos(posX, posY))
				{
					popupList.get(4).frame = 1;
				}
				else if(popupList.get(5).CheckPos(posX, posY))
				{
					popupList.get(5).frame = 1;
				}
				else if(popupList.get(6).CheckPos(posX, posY))
				{
					popupList.get(6).frame = 1;
				}
				else if(popupList.get(7).CheckPos(posX, posY))
				{
					popupList.get(7).frame = 1;
				}
				else if(popupList.get(8).CheckPos(posX, posY))
				{
					popupList.get(8).frame = 1;
				}
				else if(popupList.get(9).CheckPos(posX, posY))
				{
					popupList.get(9).frame = 1;
				}
			}

			else if(resultNumber == ASCENE.SELECT_LOBBY_TICKET || resultNumber == ASCENE.SELECT_STORE_TICKET || resultNumber == ASCENE.SELECT_FEEL_TICKET || resultNumber == ASCENE.SELECT_NOVEL_TICKET || resultNumber == ASCENE.SELECT_ENDINGLIST_TICKET)
			{
				// While the buy dialog is open, only popup2List elements 1 and 2 are tested, and
				// popupList keeps whatever frames it had.
				if(EventNumber == ASCENE.WINDOW_BUY_TICKET)
				{
					popup2List.get(1).frame = 0;
					popup2List.get(2).frame = 0;
					if(popup2List.get(1).CheckPos(posX, posY))
					{
						popup2List.get(1).frame = 1;
					}
					else if(popup2List.get(2).CheckPos(posX, posY))
					{
						popup2List.get(2).frame = 1;
					}
				}
				else if(EventNumber == ASCENE.WINDOW_SHORTAGE_TICKET)
				{
					// The shortage dialog has a single button, at element 1.
					popup2List.get(1).frame = 0;
					if(popup2List.get(1).CheckPos(posX, posY))
					{
						popup2List.get(1).frame = 1;
					}
				}
				else
				{
					// Element 10 is tested right after 5 and before 6, so it outranks 6–9 where
					// they overlap.
					initTicketButton(popupList);
					if(popupList.get(1).CheckPos(posX, posY))
					{
						popupList.get(1).frame = 1;
					}
					else if(popupList.get(2).CheckPos(posX, posY))
					{
						popupList.get(2).frame = 1;
					}
					else if(popupList.get(3).CheckPos(posX, posY))
					{
						popupList.get(3).frame = 1;
					}
					else if(popupList.get(4).CheckPos(posX, posY))
					{
						popupList.get(4).frame = 1;
					}
					else if(popupList.get(5).CheckPos(posX, posY))
					{
						popupList.get(5).frame = 1;
					}
					else if(popupList.get(10).CheckPos(posX, posY))
					{
						popupList.get(10).frame = 1;
					}
					else if(popupList.get(6).CheckPos(posX, posY))
					{
						popupList.get(6).frame = 1;
					}
					else if(popupList.get(7).CheckPos(posX, posY))
					{
						popupList.get(7).frame = 1;
					}
					else if(popupList.get(8).CheckPos(posX, posY))
					{
						popupList.get(8).frame = 1;
					}
					else if(popupList.get(9).CheckPos(posX, posY))
					{
						popupList.get(9).frame = 1;
					}
				}

			}
		}
		// 끝났을때
		else
		{
			// The same reset runs on release, which clears the highlight even when the finger
			// lifts outside every button.
			if(resultNumber == ASCENE.SELECT_LOBBY_GOLD || resultNumber == ASCENE.SELECT_STORE_GOLD || resultNumber == ASCENE.SELECT_FEEL_GOLD || resultNumber == ASCENE.SELECT_NOVEL_GOLD || resultNumber == ASCENE.SELECT_ENDINGLIST_GOLD)
			{
				initGoldButton(popupList);
				if(popupList.get(1).CheckPos(posX, posY))
				{
					// Release mapping by position: 1 closes, 2–5 return CHARGE1–4, and 6–9 return
					// BUY1–4.
					return ADO.LOBBY_GOLD_CLOSE;
				}
				else if(popupList.get(2).CheckPos(posX, posY))
				{
					return ADO.LOBBY_GOLD_CHARGE1;
				}
				else if(popupList.get(3).CheckPos(posX, posY))
				{
					return ADO.LOBBY_GOLD_CHARGE2;
				}
				else if(popupList.get(4).CheckPos(posX, posY))
				{
					return ADO.LOBBY_GOLD_CHARGE3;
				}
				else if(popupList.get(5).CheckPos(posX, posY))
				{
					return ADO.LOBBY_GOLD_CHARGE4;
				}
				else if(popupList.get(6).CheckPos(posX, posY))
				{
					return ADO.LOBBY_GOLD_BUY1;
				}
				else if(popupList.get(7).CheckPos(posX, posY))
				{
					return ADO.LOBBY_GOLD_BUY2;
				}
				else if(popupList.get(8).CheckPos(posX, posY))
				{
					return ADO.LOBBY_GOLD_BUY3;
				}
				else if(popupList.get(9).CheckPos(posX, posY))
				{
					return ADO.LOBBY_GOLD_BUY4;
				}
			}
			else if(resultNumber == ASCENE.SELECT_LOBBY_TICKET || resultNumber == ASCENE.SELECT_STORE_TICKET || resultNumber == ASCENE.SELECT_FEEL_TICKET || resultNumber == ASCENE.SELECT_NOVEL_TICKET || resultNumber == ASCENE.SELECT_ENDINGLIST_TICKET)
			{
				if(EventNumber == ASCENE.WINDOW_BUY_TICKET)
				{
					// Both dialog buttons drop back to frame 0 before the test; a release outside
					// them falls through to -1.
					popup2List.get(1).frame = 0;
					popup2List.get(2).frame = 0;
					if(popup2List.get(1).CheckPos(posX, posY))
					{
						return ADO.BUY_TICKET_YES;
					}
					else if(popup2List.get(2).CheckPos(posX, posY))
					{
						return ADO.BUY_TICKET_NO;
					}
				}
				else if(EventNumber == ASCENE.WINDOW_SHORTAGE_TICKET)
				{
					popup2List.get(1).frame = 0;
					if(popup2List.get(1).CheckPos(posX, posY))
					{
						return ADO.SHORTAGE_TICKET;
					}
				}
				else
				{
					// Same order as the touch-start branch: 1 closes, 2–5 charge, 10 returns
					// LOBBY_TICKET_GOLD, and 6–9 buy.
					initTicketButton(popupList);
					if(popupList.get(1).CheckPos(posX, posY))
					{
						return ADO.LOBBY_TICKET_CLOSE;
					}
					else if(popupList.get(2).CheckPos(posX, posY))
					{
						return ADO.LOBBY_TICKET_CHARGE1;
					}
					else if(popupList.get(3).CheckPos(posX, posY))
					{
						return ADO.LOBBY_TICKET_CHARGE2;
					}
					else if(popupList.get(4).CheckPos(posX, posY))
					{
						return ADO.LOBBY_TICKET_CHARGE3;
					}
					else if(popupList.get(5).CheckPos(posX, posY))
					{
						return ADO.LOBBY_TICKET_CHARGE4;
					}
					else if(popupList.get(10).CheckPos(posX, posY))
					{
						return ADO.LOBBY_TICKET_GOLD;
					}
					else if(popupList.get(6).CheckPos(posX, posY))
					{
						return ADO.LOBBY_TICKET_BUY1;
					}
					else if(popupList.get(7).CheckPos(posX, posY))
					{
						return ADO.LOBBY_TICKET_BUY2;
					}
					else if(popupList.get(8).CheckPos(posX, posY))
					{
						return ADO.LOBBY_TICKET_BUY3;
					}
					else if(popupList.get(9).CheckPos(posX, posY))
					{
						return ADO.LOBBY_TICKET_BUY4;
					}
				}

			}
		}
		
		// Reached on every touch start, for a resultNumber outside both groups, and when no tested
		// button contains the point.
		return -1;
	}
	/**
	 * Leaves element 0 alone and needs at least 10 elements.
	 */
	public void initGoldButton(ArrayList<GameObject> goldPopupList)
	{
		goldPopupList.get(1).frame = 0; goldPopupList.get(2).frame = 0; goldPopupList.get(3).frame = 0;		
		goldPopupList.get(4).frame = 0; goldPopupList.get(5).frame = 0; goldPopupList.get(6).frame = 0;
		goldPopupList.get(7).frame = 0; goldPopupList.get(8).frame = 0; goldPopupList.get(9).frame = 0;
	}
	/**
	 * Covers elements 1–10, so the list needs at least 11 elements.
	 */
	public void initTicketButton(ArrayList<GameObject> ticketPopupList)
	{
		ticketPopupList.get(1).frame = 0; ticketPopupList.get(2).frame = 0; ticketPopupList.get(3).frame = 0;		
		ticketPopupList.get(4).frame = 0; ticketPopupList.get(5).frame = 0; ticketPopupList.get(10).frame = 0;
		ticketPopupList.get(6).frame = 0; ticketPopupList.get(7).frame = 0; ticketPopupList.get(8).frame = 0;
		ticketPopupList.get(9).frame = 0; 
	}
	
	public void makeGoldPopupList(ArrayList<GameObject> goldPopupList)
	{
		GoldPopup.makeGoldPopupList(goldPopupList);
	}
	public void makeTicketPopupList(ArrayList<GameObject> ticketPopupList)
	{
		TicketPopup.makeTicketPopupList(ticketPopupList);
	}
	public void makeBuyPopup(ArrayList<GameObject> Popup2List)
	{
		TicketPopup.makeBuyPopup(Popup2List);
	}
	public void makeShortAgePopup(ArrayList<GameObject> Popup2List)
	{
		TicketPopup.makeShortAgePopup(Popup2List);
	}
	public void closeGoldPopup(ArrayList<GameObject> goldPopupList)
	{
		GoldPopup.closePopup(goldPopupList);
	}
	
	public void closeTicketPopup(ArrayList<GameObject> ticketPopupList)
	{
		TicketPopup.closePopup(ticketPopupList);
	}
	/**
	 * Uses the same TicketPopup.closePopup as the ticket list, applied to the dialog list instead.
	 */
	public void closeBuyPopup(ArrayList<GameObject> Popup2List)
	{
		TicketPopup.closePopup(Popup2List);
	}
	/**
	 * Passes the animation result straight back to the caller.
	 */
	public boolean openGoldPopupAni(ArrayList<GameObject> goldPopupList, float deltaTime)
	{
		return GoldPopup.openPopupAni(goldPopupList, deltaTime);
	}
	public boolean openTicketPopupAni(ArrayList<GameObject> ticketPopupList, float deltaTime)
	{
		return TicketPopup.openPopupAni(ticketPopupList, deltaTime);
	}
	
	public boolean closeGoldPopupAni(ArrayList<GameObject> goldPopupList, float deltaTime)
	{
		return GoldPopup.closePopupAni(goldPopupList, deltaTime);
	}
	public boolean closeTicketPopupAni(ArrayList<GameObject> ticketPopupList, float deltaTime)
	{
		return TicketPopup.closePopupAni(ticketPopupList, deltaTime);
	}
	/**
	 * The buy dialog has its own open and close animation methods on TicketPopup, separate from
	 * the ticket list's.
	 */
	public boolean openBuyPopupAni(ArrayList<GameObject> Popup2List, float deltaTime)
	{

		return TicketPopup.openBuyPopupAni(Popup2List, deltaTime);
	}
	public boolean closeBuyPopupAni(ArrayList<GameObject> Popup2List, float deltaTime)
	{
		return TicketPopup.closeBuyPopupAni(Popup2List, deltaTime);
	}
}
