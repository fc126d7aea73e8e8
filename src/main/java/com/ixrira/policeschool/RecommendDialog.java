/*
 * Shows a dialog for entering a recommendation code, pre-filled with any code saved under
 * RECOMMEND_CODE in GamePreferences. The accept button hands the typed text to the
 * RecommendListener through onCodeExit and then dismisses. Cancel only dismisses, so the listener
 * hears nothing.
 */
package com.ixrira.policeschool;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

///////////////////////////////////////////////////////////////////////////////////////////////
// 추천코드 입력 다이얼로그창
//////////////////////////////////////////////////////////////////////////////////////////////
public class RecommendDialog {
	RecommendListener listener;
	Context MainContext = null;                 // 메인컨텍스트
	private GamePreferences gamePreferences = null;
	Dialog recommendDialog = null;              
	EditText edt_recommendcode;                 // 추천코드 에디트텍스트
	
//////////////////////////////////////////// 함수 /////////////////////////////////////////////////////
	// 생성자
	public RecommendDialog(Context MainContext) {
	    this.MainContext = MainContext;
	}
		
	// 다이얼로그창 열기
	protected void ShowFullDialog(RecommendListener listener) {
		// 프레임레이아웃 불러오기
	    recommendDialog  = new Dialog(MainContext,R.style.DialogTheme);
	    // Window features must be requested before setContentView, which is why this comes first.
	    recommendDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    recommendDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	    recommendDialog.setContentView(R.layout.recommendcode_dialog);
	    // Each call replaces the stored listener, dialog and EditText, and the click handlers read
	    // these fields at the moment they are clicked.
	    this.listener = listener;
		    
	    // 옵션
	    gamePreferences = GamePreferences.getInstance(MainContext);
		String recommendCode = gamePreferences.getStringPreferences("RECOMMEND_CODE");
	     
	    // A saved code is copied in only when non-empty; otherwise the EditText keeps its layout
	    // default.
	    edt_recommendcode = (EditText)recommendDialog.findViewById(R.id.edt_recommendcode);
	    
	    //에디트 텍스트
	    if(recommendCode.length() > 0) edt_recommendcode.setText(recommendCode);
	    
	    // 추천코드 확인 버튼
	    Button btn_redeemconfirm = (Button)recommendDialog.findViewById(R.id.btn_recommend_accept);
	    btn_redeemconfirm.setOnClickListener(new Button.OnClickListener() {
		public void onClick(View v) {        
		    // The listener is called before dismiss, with the text as typed, which may be an empty
		    // string.
		    RecommendDialog.this.listener.onCodeExit(edt_recommendcode.getText().toString());
	       	recommendDialog.dismiss();
		   }
		});
		    
		// 추천코드 취소 버튼
	    Button btn_redeemclose = (Button)recommendDialog.findViewById(R.id.btn_recommend_cancel);
		btn_redeemclose.setOnClickListener(new Button.OnClickListener() {
		   public void onClick(View v) {        
		   	recommendDialog.dismiss();
		   }
		});
		    
		recommendDialog.show();
	}
}
