/*
 * Sends a POST with a form-encoded body to a PHP endpoint named per call, on a new background
 * thread, reads the whole reply as one string and routes it by the mFunction code. Most replies
 * are dash-separated fields parsed into GameMain's static game state, after which the result is
 * announced through the main Handler as an AINT message or through GetMyInfoListener. The shorter
 * getMyInfo overloads each fill one listener slot of the eight-argument form and leave the rest
 * null. GameMain fields are only filled once the handler message or callback arrives, so readers
 * should wait for it.
 */
package com.ixrira.policeschool;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetMyInfo {
	private final String TAG = "GetMyInfo";
	
	private GamePreferences gamePreferences = null;
	/**
	 * Receives result messages; in GameActivity its handleMessage passes them to
	 * gameMain.onMessage, so they run on the thread that created that Handler.
	 */
	private Handler MainHandler = null;
	
	public GetMyInfo(Context now, Handler main){
		gamePreferences = GamePreferences.getInstance(now);
		MainHandler = main;
	}
	
	public void getMyInfo(final String mFunctionPHP,
			final String mFunctionCode, final int mFunction) {
		getMyInfo(mFunctionPHP, mFunctionCode, mFunction, null, null, null, null, null);
	}
	
	public void getMyInfo(final String mFunctionPHP,
			final String mFunctionCode, final int mFunction, GetMyInfoListener mListener) {
		getMyInfo(mFunctionPHP, mFunctionCode, mFunction, mListener, null, null, null, null);
	}
	
	public void getMyInfo(final String mFunctionPHP,
			final String mFunctionCode, final int mFunction, BuyItemListener mListener) {
		getMyInfo(mFunctionPHP, mFunctionCode, mFunction, null, mListener, null, null, null);
	}
	
	public void getMyInfo(final String mFunctionPHP,
			final String mFunctionCode, final int mFunction, GetRouletteTargetListener mListener) {
		getMyInfo(mFunctionPHP, mFunctionCode, mFunction, null, null, mListener, null, null);
	}
	
	public void getMyInfo(final String mFunctionPHP,
			final String mFunctionCode, final int mFunction, GetRouletteCountListener mListener) {
		getMyInfo(mFunctionPHP, mFunctionCode, mFunction, null, null, null, mListener, null);
	}
	
	public void getMyInfo(final String mFunctionPHP,
			final String mFunctionCode, final int mFunction, GetRedeemCodeListener mListener) {
		getMyInfo(mFunctionPHP, mFunctionCode, mFunction, null, null, null, null, mListener);
	}
	
	/**
	 * Returns at once; the request, parsing and every callback happen on the new thread.
	 */
	public void getMyInfo(final String mFunctionPHP,
			final String mFunctionCode, final int mFunction, final GetMyInfoListener gmiListener,
			final BuyItemListener biListener, final GetRouletteTargetListener grtListener, 
			final GetRouletteCountListener grcListener, final GetRedeemCodeListener grgListener) {
		Thread myInfoThread = new Thread(new Runnable() {
			public void run() {
				try {
					URL url = new URL("https://www.gamehost.example/police/"+mFunctionPHP);
					HttpURLConnection con = (HttpURLConnection) url.openConnection();
					// Connect timeout of five seconds; a failure to connect throws into the catch
					// below.
					con.setConnectTimeout(5000);
					con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					con.setDoOutput(true);
					con.setDoInput(true);
					con.setRequestMethod("POST");
					// The code is written as the raw body, so callers must pass already-encoded
					// key=value pairs.
					String postBody = mFunctionCode;
					OutputStreamWriter wr = new OutputStreamWriter(con.getOutputStream(), "UTF-8");
					wr.write(postBody);
					wr.flush();
					BufferedReader rd = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
					String line;
					String receivedValue = "";
					// Lines are joined with no separator, so any newlines in the reply are dropped
					// before splitting on dashes.
					while ((line = rd.readLine()) != null) {
						receivedValue += line;
					}
					
					rd.close();
					wr.close();
					
					// An empty reply ends the thread with no message and no callback.
					if(receivedValue == null || receivedValue.length() <= 0) return;
					Log.w(TAG, receivedValue);
					
					setMyInfoToPreferences(receivedValue);
					
				} catch (Exception e) {
					// Any exception lands here, including a NumberFormatException from parsing in
					// setMyInfoToPreferences; fields assigned before the bad one keep their new
					// values.
					Log.w("downcountError", e.toString()+" : "+mFunctionPHP+" : "+mFunctionCode+" : "+mFunction);
					if (gmiListener != null) gmiListener.getMyInfoFailure();
				}
			}

			public void setMyInfoToPreferences(String receivedValue) {
				if(mFunction == AINT.GET_MY_INFO){
					String[] setValue = receivedValue.split("-");
					// The reply must split into exactly 32 fields, such as gold first and tickets
					// second; fields 22 to 24 are cooldowns parsed as long, and field 29 is kept
					// as text.
					if(setValue.length == 32){
						GameMain.GAME_GOLD = Integer.valueOf(setValue[0]);
						GameMain.GAME_TICKET = Integer.valueOf(setValue[1]);
						GameMain.GAME_SELECT_CHAR = Integer.valueOf(setValue[2]);
						GameMain.GAME_A_LAST_LINES = Integer.valueOf(setValue[3]);
						GameMain.GAME_B_LAST_LINES = Integer.valueOf(setValue[4]);
						GameMain.GAME_C_LAST_LINES = Integer.valueOf(setValue[5]);
						GameMain.GAME_D_LAST_LINES = Integer.valueOf(setValue[6]);
						GameMain.GAME_LINES = Integer.valueOf(setValue[7]);
						GameMain.GAME_HINT = Integer.valueOf(setValue[8]);
						GameMain.GAME_ENDING = Integer.valueOf(setValue[9]);
						GameMain.GAME_A = Integer.valueOf(setValue[10]);
						GameMain.GAME_B = Integer.valueOf(setValue[11]);
						GameMain.GAME_C = Integer.valueOf(setValue[12]);
						GameMain.GAME_D = Integer.valueOf(setValue[13]);
						GameMain.GAME_BUY_A = Integer.valueOf(setValue[14]);
						GameMain.GAME_BUY_B = Integer.valueOf(setValue[15]);
						GameMain.GAME_BUY_C = Integer.valueOf(setValue[16]);
						GameMain.GAME_BUY_D = Integer.valueOf(setValue[17]);
						GameMain.WEAR_DRESS = Integer.valueOf(setValue[18]);
						GameMain.WEAR_HAIR = Integer.valueOf(setValue[19]);
						GameMain.WEAR_ACC1 = Integer.valueOf(setValue[20]);
						// The FIT values start equal to the WEAR values read just above.
						GameMain.FIT_DRESS = GameMain.WEAR_DRESS;
						GameMain.FIT_HAIR = GameMain.WEAR_HAIR;
						GameMain.FIT_ACC1 = GameMain.WEAR_ACC1;
						GameMain.GAME_BANNER = Integer.valueOf(setValue[21]);
						GameMain.GAME_TICKET_COOLTIME = Long.valueOf(setValue[22]);
						GameMain.GAME_ROULETTE_COOLTIME = Long.valueOf(setValue[23]);
						GameMain.GAME_MAGIC_COOLTIME = Long.valueOf(setValue[24]);
						GameMain.GAME_FIRST_GOLD = Integer.valueOf(setValue[25]);
						GameMain.GAME_FIRST_TICKET = Integer.valueOf(setValue[26]);
						GameMain.GAME_SUBSCRIPTION_EVENT = Integer.valueOf(setValue[27]);
						GameMain.GAME_FRIEND_EVENT = Integer.valueOf(setValue[28]);
						GameMain.GAME_NOTICE = setValue[29];
						GameMain.GAME_DAILY_REWARD = Integer.valueOf(setValue[30]);
						// A last field of 0 sends HANDLER_GCM_REGID instead of the success
						// callback; any other number calls getMyInfoSuccess.
						if(Integer.valueOf(setValue[31]) == 0)
							MainHandler.sendEmptyMessage(AINT.HANDLER_GCM_REGID);
						else
							gmiListener.getMyInfoSuccess();
					} else {
						// Any other field count, for example 31 fields, reports failure.
						gmiListener.getMyInfoFailure();
					}
				} else if (mFunction == AINT.GET_TODAY_MISSION){
					String[] setValue = receivedValue.split("-");
					if(setValue.length == 6){
						GameMain.GAME_TICKET_MISSION = Integer.valueOf(setValue[0]);
						GameMain.GAME_ROULETTE_MISSION = Integer.valueOf(setValue[1]);
						GameMain.GAME_ALBA_MISSION = Integer.valueOf(setValue[2]);
						GameMain.GAME_MAGIC_MISSION = Integer.valueOf(setValue[3]);
						GameMain.GAME_MISSION_CHECK = Integer.valueOf(setValue[4]);
						GameMain.GAME_MISSION = Integer.valueOf(setValue[5]);
						// Adds the ten-thousands, thousands, hundreds and tens digits; for 10110
						// that is 1 + 0 + 1 + 1 = 3, and the ones digit is ignored.
						int mission_check = Integer.valueOf(setValue[4]);
						GameMain.GAME_TODAY_MISSION = 0;
						GameMain.GAME_TODAY_MISSION += mission_check/10000;
						GameMain.GAME_TODAY_MISSION += (mission_check%10000)/1000;
						GameMain.GAME_TODAY_MISSION += (mission_check%1000)/100;						
						GameMain.GAME_TODAY_MISSION += (mission_check%100)/10;
						
						MainHandler.sendEmptyMessage(AINT.HANDLER_MISSION_CHANGE);
					}
				} else if (mFunction == 2){
					int setValue = Integer.valueOf(receivedValue);
					
				} else if (mFunction == AINT.GET_ROULETTE_TARGET){
					String[] setValue = receivedValue.split("-");
					// Two fields, count then target, start the roulette; any other count sends the
					// fail message.
					if(setValue.length == 2){
						GameMain.GAME_ROULETTE_COUNT = Integer.valueOf(setValue[0]);
						GameMain.GAME_ROULETTE_TARGET = Integer.valueOf(setValue[1]);
						MainHandler.sendEmptyMessage(AINT.HANDLER_ROULETTE_START);
					} else {
						MainHandler.sendEmptyMessage(AINT.HANDLER_ROULETTE_FAIL);
					}
				} else if (mFunction == AINT.GET_ROULETTE_COUNT){
					String[] setValue = receivedValue.split("-");
					// Only the second field is read; the first is ignored.
					if(setValue.length == 2){
						GameMain.GAME_ROULETTE_COUNT = Integer.valueOf(setValue[1]);
					}
				} else if (mFunction == AINT.GET_RECOMMEND_CODE){
					String[] setValue = receivedValue.split("-");
					if(setValue.length == 3){
						GameMain.GAME_RECOMMEND_CODE = setValue[0];
						GameMain.GAME_RECOMMEND_GOLD = Integer.valueOf(setValue[1]);
						GameMain.GAME_GOLD = Integer.valueOf(setValue[2]);
						// The notice is sent only when the recommendation gold is above 0, and its
						// text carries that amount.
						if(GameMain.GAME_RECOMMEND_GOLD > 0) {
							Message msg = new Message();
							msg.what = AINT.HANDLER_RECOMMEND_CODE;
							msg.obj = "친구의 추천으로 "+GameMain.GAME_RECOMMEND_GOLD+"만골드를 받았습니다.";
							MainHandler.sendMessage(msg);
						}
					}
				} else if (mFunction == AINT.RECOMMEND_REDEEM_CODE) {
					String[] setValue = receivedValue.split("-");
					// Four fields mean success: field 1 is the new gold total and field 3 the
					// amount shown in the notice. A status word such as NULL splits into one
					// field, so it falls through to the checks below.
					if(setValue.length == 4){
						GameMain.GAME_GOLD = Integer.valueOf(setValue[1]);
						Message msg = new Message();
						msg.what = AINT.HANDLER_RECOMMEND_CODE;
						msg.obj = "친구추천으로 "+Integer.valueOf(setValue[3])+"만골드를 받았습니다.";
						MainHandler.sendMessage(msg);
					} else if (receivedValue.equals("NULL")){
						Message msg = new Message();
						msg.what = AINT.HANDLER_RECOMMEND_CODE;
						msg.obj = "잘못된 추천코드입니다.";
						MainHandler.sendMessage(msg);
					} else if (receivedValue.equals("SAME")){
						Message msg = new Message();
						msg.what = AINT.HANDLER_RECOMMEND_CODE;
						msg.obj = "본인을 추천할 수 없습니다.";
						MainHandler.sendMessage(msg);
					} else if (receivedValue.equals("OVER")){
						Message msg = new Message();
						msg.what = AINT.HANDLER_RECOMMEND_CODE;
						msg.obj = "추천코드 입력은 한 번만 할 수 있습니다.";
						MainHandler.sendMessage(msg);
					}
				} else if (mFunction == AINT.GET_ALBA_COUNT){
					String[] setValue = receivedValue.split("-");
					// Two fields are a tag and a value; for ALBA_SERVERTIME the value goes in arg1
					// and arg2 is 0.
					if(setValue.length == 2){
						if(setValue[0].equals("ALBA_COUNT")){
							MainHandler.sendEmptyMessage(AINT.HANDLER_ALBA_COUNT);
						} else if (setValue[0].equals("ALBA_SERVERTIME")) {
							Message msg = new Message();
							msg.what = AINT.HANDLER_ALBA_SERVERTIME;
							msg.arg1 = Integer.valueOf(setValue[1]);
							msg.arg2 = 0;
							MainHandler.sendMessage(msg);
						}
					} else if(setValue.length == 4){
						if(setValue[0].equals("ALBA_SERVERTIME")){
							Message msg = new Message();
							msg.what = AINT.HANDLER_ALBA_SERVERTIME;
							msg.arg1 = Integer.valueOf(setValue[1]);
							msg.arg2 = Integer.valueOf(setValue[3]);
							MainHandler.sendMessage(msg);
						}
					}
				} else if(mFunction == AINT.GET_EVENT_POPUP) {
					String[] setValue = receivedValue.split("-");
					// Fields 1 and 2 are joined with a newline as the popup text; field 0 is only
					// logged.
					if(setValue.length == 3){
						Log.w("GETMYINFO", setValue[0]+setValue[1]+setValue[2]);
						Message msg = new Message();
						msg.what = AINT.HANDLER_EVENT_POPUP;
						msg.obj = setValue[1]+"\n"+setValue[2];
						MainHandler.sendMessage(msg);
					}
				}
			}
		});
		// No reference to the thread is kept, so a running request cannot be cancelled from here.
		myInfoThread.start();
	}
	
	/**
	 * Its callbacks run on the background thread, not on the UI thread.
	 */
	public interface GetMyInfoListener
	{
	    public void getMyInfoSuccess();
	    public void getMyInfoFailure();
	}
	
	public interface BuyItemListener
	{
	    public void buyItemSuccess();
	    public void buyItemFailure();
	}
	
	public interface GetRouletteTargetListener
	{
	    public void getRouletteTargetSuccess(int count);
	    public void getRouletteTargetFailure(int count);
	}
	
	public interface GetRouletteCountListener
	{
	    public void getRouletteCountSuccess(int count);
	    public void getRouletteCountFailure(int count);
	}
	
	public interface GetRedeemCodeListener
	{
		public void GetRedeemCodeSuccess(String checkCode, int goalCode);
	}

}
