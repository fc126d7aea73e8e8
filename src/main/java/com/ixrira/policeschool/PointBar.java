/*
 * Turns the four characters' stats into bar values and picks the ending. Each getXPoint adds
 * wardrobe bonuses from GameMain's WEAR_ fields to that character's base stat; the two change
 * methods copy those points into four bar buttons and scale them to a percentage of a
 * per-character target in AINT, and getEndingLine compares the selected character's points with
 * its happy-ending threshold. Everything is read afresh from static game state on each call, so
 * nothing is cached here.
 */
package com.ixrira.policeschool;

import bradeto.engine.lib.ButtonObject;

import java.util.ArrayList;

public class PointBar {
	//--------------------------------------------------------------------------
	//SETTING
	//--------------------------------------------------------------------------
	
	
	public void changePointBarList(ArrayList<ButtonObject> pointBarList) {
		// The list needs at least four entries; entries 0 to 3 map to characters A to D and to
		// AINT indexes 1 to 4.
		pointBarList.get(0).direct = getAPoint();
		pointBarList.get(1).direct = getBPoint();
		pointBarList.get(2).direct = getCPoint();
		pointBarList.get(3).direct = getDPoint();
		
		// Integer percentage, truncated: 145 points against a target of 200 gives 14500 / 200 =
		// 72.
		pointBarList.get(0).energy = (pointBarList.get(0).direct*100) / AINT.FULL_POINT[1];
		pointBarList.get(1).energy = (pointBarList.get(1).direct*100) / AINT.FULL_POINT[2];
		pointBarList.get(2).energy = (pointBarList.get(2).direct*100) / AINT.FULL_POINT[3];
		pointBarList.get(3).energy = (pointBarList.get(3).direct*100) / AINT.FULL_POINT[4];
		
		// Only the top is capped, so a bar past its target shows 100; the loop also covers any
		// entries past the fourth.
		for(int i=0; i<pointBarList.size(); i++) {
			if(pointBarList.get(i).energy > 100) {
				pointBarList.get(i).energy = 100;
			}
		}
		
	}
	
	public void changePercentBarList(ArrayList<ButtonObject> percentBarList) {
		percentBarList.get(0).direct = getAPoint();
		percentBarList.get(1).direct = getBPoint();
		percentBarList.get(2).direct = getCPoint();
		percentBarList.get(3).direct = getDPoint();
		
		// Same as the point bars but measured against the happy-ending threshold, so 100 means
		// that ending is reached.
		percentBarList.get(0).energy = (percentBarList.get(0).direct*100) / AINT.HAPPYENDING_POINT[1];
		percentBarList.get(1).energy = (percentBarList.get(1).direct*100) / AINT.HAPPYENDING_POINT[2];
		percentBarList.get(2).energy = (percentBarList.get(2).direct*100) / AINT.HAPPYENDING_POINT[3];
		percentBarList.get(3).energy = (percentBarList.get(3).direct*100) / AINT.HAPPYENDING_POINT[4];
		
		for(int i=0; i<percentBarList.size(); i++) {
			if(percentBarList.get(i).energy > 100) {
				percentBarList.get(i).energy = 100;
			}
		}
	}
	
	
	/**
	 * Reaching the threshold exactly counts as happy; any selection other than 1, 2 or 3 falls to
	 * character D's branch.
	 */
	public int getEndingLine() {
		int GamePointA = getSelectCharPoint(1);
		int GamePointB = getSelectCharPoint(2);
		int GamePointC = getSelectCharPoint(3);
		int GamePointD = getSelectCharPoint(4);
		
		int EndingLine = 0;
		
		if(GameMain.GAME_SELECT_CHAR == 1) {	
			if(GamePointA >= AINT.HAPPYENDING_POINT[1]) {
				EndingLine = AINT.HAPPYENDING_LINE[1];
			}
			else {
				EndingLine = AINT.SADENDING_LINE[1];
			}
		}
		else if (GameMain.GAME_SELECT_CHAR == 2) {
			if(GamePointB >= AINT.HAPPYENDING_POINT[2]) {
				EndingLine = AINT.HAPPYENDING_LINE[2];
			}
			else {
				EndingLine = AINT.SADENDING_LINE[2];
			}
		}
		else if (GameMain.GAME_SELECT_CHAR == 3) {
			if(GamePointC >= AINT.HAPPYENDING_POINT[3]) {
				EndingLine = AINT.HAPPYENDING_LINE[3];
			}
			else {
				EndingLine = AINT.SADENDING_LINE[3];
			}
		}
		else {
			if(GamePointD >= AINT.HAPPYENDING_POINT[4]) {
				EndingLine = AINT.HAPPYENDING_LINE[4];
			}
			else {
				EndingLine = AINT.SADENDING_LINE[4];
			}
		}
		return EndingLine;
	}
	
	/**
	 * Returns 0 for a number outside 1 to 4.
	 */
	public int getSelectCharPoint(int GAME_SELECT_CHAR) {
		if(GAME_SELECT_CHAR == 1) {
			return getAPoint();
		}
		else if (GAME_SELECT_CHAR == 2) {
			return getBPoint();
		}
		else if (GAME_SELECT_CHAR == 3) {
			return getCPoint();
		}
		else if ( GAME_SELECT_CHAR == 4) {
			return getDPoint();
		}
		return 0;
		
	}
	
	public int getAPoint() {
		// Adds 40 for dress 1, 30 for hair 1 to 3 and 25 for accessory 1 or 5; accessory 5 counts
		// for every character. A base of 50 with all three gives 145.
		int result = GameMain.GAME_A;
		//착용중인 아이템별 포인트 추가
		if(GameMain.WEAR_DRESS == 1)
			result+=40;
		if ((GameMain.WEAR_HAIR >= 1 && GameMain.WEAR_HAIR <= 3))
			result+=30;
		if (GameMain.WEAR_ACC1 == 1 || GameMain.WEAR_ACC1 == 5)
			result+=25;
		
	 	return result;
	 		
	}
	 public int getBPoint() {
		 // Same bonuses with dress 2, hair 4 to 6 and accessory 2 or 5.
		 int result = GameMain.GAME_B;
		 //착용중인 아이템별 포인트 추가
		 if(GameMain.WEAR_DRESS == 2)
			 result+=40;
		 if ((GameMain.WEAR_HAIR >= 4 && GameMain.WEAR_HAIR <= 6))
			 result+=30;
		 if (GameMain.WEAR_ACC1 == 2 || GameMain.WEAR_ACC1 == 5)
			 result+=25;
		 
	 	 return result;
	 }
	 
	 public int getCPoint() {
		 // Same bonuses with dress 3, hair 7 to 9 and accessory 3 or 5.
		 int result = GameMain.GAME_C;
		 
		 //착용중인 아이템별 포인트 추가
		 if(GameMain.WEAR_DRESS == 3)
			 result+=40;
		 if ((GameMain.WEAR_HAIR >= 7 && GameMain.WEAR_HAIR <= 9))
			 result+=30;
		 if (GameMain.WEAR_ACC1 == 3 || GameMain.WEAR_ACC1 == 5)
			 result+=25;
		 
	 	 return result;
	 }
	 
	 public int getDPoint() {
		 // Same bonuses with dress 4, hair 10 to 12 and accessory 4 or 5.
		 int result = GameMain.GAME_D;
		 //착용중인 아이템별 포인트 추가
		 if(GameMain.WEAR_DRESS == 4)
			 result+=40;
		 if ((GameMain.WEAR_HAIR >= 10 && GameMain.WEAR_HAIR <= 12))
			 result+=30;
		 if (GameMain.WEAR_ACC1 == 4 || GameMain.WEAR_ACC1 == 5)
			 result+=25;
		 
	 	 return result;
	 }
	 
}
