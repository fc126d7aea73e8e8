/*
 * Shows a custom settings dialog and stores its toggle choices in the private "POLICE" shared
 * preferences. ShowFullDialog inflates the layout, binds the buttons, and sets each toggle's
 * selected state from the stored value. It also wires click handlers that write preferences and
 * report to the OptionListener. The push and sound toggles write -1 when switched from 0, and 0
 * otherwise, so any nonzero stored value reads as selected.
 */
package com.ixrira.policeschool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

public class  OptionDialog{
	
	Context MainContext = null;
	OptionListener listener;
	Dialog optionDialog = null;
	
    public OptionDialog(Context context){  // 생성자
    	MainContext = context;
    }
    
    public void showFullDialog(){

    }
    
    /**
     * lis must be non-null before any button is pressed, because every click handler except push
     * calls it. Each call builds a new Dialog and rebinds the button fields.
     */
    protected void ShowFullDialog(OptionListener lis) {

    	
    	optionDialog = new Dialog(MainContext, R.style.DialogTheme);
    	optionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	// Replaces the window background with a fully transparent color.
    	optionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    	optionDialog.setContentView(R.layout.option_dialog); // 팝업창으로 사용할 레이아웃


        listener = lis;

		btn_push = (Button)optionDialog.findViewById(R.id.btn_push);
		btn_sound = (Button)optionDialog.findViewById(R.id.btn_sound);
		btn_signout = (Button)optionDialog.findViewById(R.id.btn_signout);
		btn_accept = (Button)optionDialog.findViewById(R.id.btn_option_accept);
		btn_cancel = (Button)optionDialog.findViewById(R.id.btn_option_cancel);
		edt_changenickname = (EditText)optionDialog.findViewById(R.id.edt_changenickname);
		
		if(getIntPreferences("PUSH") == 0)
			btn_push.setSelected(false);
		else
			btn_push.setSelected(true);
		
		if(getIntPreferences("SOUND") == 0)
			btn_sound.setSelected(false);
		else
			btn_sound.setSelected(true);
		
	    btn_push.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(getIntPreferences("PUSH") == 0){
					btn_push.setSelected(true);
					setIntPreferences("PUSH", -1);
				} else {
					btn_push.setSelected(false);
					setIntPreferences("PUSH", 0);
				}
			}
	    	
	    });
	    
	    btn_sound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the stored value rather than the button state, so the preference decides
				// which way the toggle flips. Switching to -1 reports onSound(false), and
				// switching to 0 reports onSound(true).
				if(getIntPreferences("SOUND") == 0){
					btn_sound.setSelected(true);
					setIntPreferences("SOUND", -1);	
					
					listener.onSound(false);
					
				} else{
					btn_sound.setSelected(false);
					setIntPreferences("SOUND", 0);
					
					listener.onSound(true);
				}
				
				
			}
	    	
	    });
	    
	    btn_signout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onSignOut();
				optionDialog.dismiss();
			}
	    	
	    });
	    
	    btn_accept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the edit field's current text, which may be empty. The sign-out, accept
				// and cancel handlers each dismiss the dialog after notifying the listener.
				listener.onAccept(edt_changenickname.getText().toString());
				optionDialog.dismiss();
			}
	    	
	    });
	    
	    btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onCancel();
				optionDialog.dismiss();
			}	    	
	    });
        
        optionDialog.show();
        
        
        
    }
    /**
     * Assigned in ShowFullDialog and read by its click handlers.
     */
    Button btn_push;
    Button btn_sound;
    Button btn_signout;
    Button btn_accept;
    Button btn_cancel;
    EditText edt_changenickname;
    
	public void setIntPreferences(String key, int num){
		
		SharedPreferences pref = MainContext.getSharedPreferences("POLICE", Activity.MODE_PRIVATE);
		SharedPreferences.Editor pedit = pref.edit();
        pedit.putInt(key, num);
        // commit writes to storage before returning.
        pedit.commit();
	}
	
	public int getIntPreferences(String key){
		
		SharedPreferences pref = MainContext.getSharedPreferences("POLICE", Activity.MODE_PRIVATE);
		// A missing key reads as 0, which the toggles treat as not selected.
		return pref.getInt(key, 0);
	}
	
	/**
	 * Reads an int with default 0 from the same preferences file as getIntPreferences.
	 */
	public int getStringPreferences(String key){
		SharedPreferences pref = MainContext.getSharedPreferences("POLICE", Activity.MODE_PRIVATE);
		return pref.getInt(key, 0);
	}
   
    
}
