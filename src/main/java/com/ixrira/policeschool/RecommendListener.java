/*
 * Callbacks for the recommendation flow: onCodeExit receives the entered code, and onGoldExit
 * takes no arguments.
 */
package com.ixrira.policeschool;

/////////////////////////////////////////////////////////////////////////////
// 추천코드 다이얼로그 리스너
//////////////////////////////////////////////////////////////////////////////
public interface RecommendListener { 
     void onCodeExit(String recommendcode);     // 추천코드 입력 완료
     void onGoldExit();
     
}
