/*
 * Sends one form-encoded POST per call on a fresh background thread, then copies the server's
 * dash-separated reply into the static game state imported from GameMain, into GamePreferences, or
 * both. The integer function code passed by the caller selects the branch that parses the reply
 * and the Handler messages, if any, posted afterwards. Every public overload funnels into the
 * five-argument setMyInfo, which owns the network call; its inner setMyInfoToPreferences runs only
 * when the reply is non-empty. Optional listeners hear of success after parsing finishes, or of
 * failure when any exception occurs, and they are called on the worker thread, not the Handler's
 * thread.
 */
package com.ixrira.policeschool;

import static com.ixrira.policeschool.GameMain.*;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Keeps only the Handler and preferences needed to report results; each setMyInfo call is
 * independent, so several requests can be in flight at once and their replies may land in any
 * order.
 */
public class SetMyInfo {

	private final String TAG = "SetMyInfo";
	/**
	 * Receives every result message posted by the parser; it must be non-null before any sign-up,
	 * store, mission or sign-out request, because those branches call it without checking.
	 */
	private Handler MainHandler = null;
	/**
	 * Singleton obtained once in the constructor; branches write persisted values through it, such
	 * as SIGN_UP and GUEST_LOGIN.
	 */
	private GamePreferences gamePreferences = null;
	private Context MainContext = null;

	/**
	 * The context is used only to fetch the preferences singleton; the handler is kept so the
	 * worker thread can post results.
	 */
	public SetMyInfo(Context mContext, Handler mHandler) {
		MainHandler = mHandler;
		gamePreferences = GamePreferences.getInstance(mContext);
	}

	/**
	 * Prefixes the shared SERVER base to a relative script path and sends without listeners, so
	 * the outcome is visible only through static fields, preferences and Handler messages.
	 */
	public void setMyInfo(String mFunctionPHP, String mFunctionCode,
			int mFunction) {
		setMyInfo(SERVER + mFunctionPHP,
				mFunctionCode, mFunction, null, null);
	}

	/**
	 * Passing a bare null as the fourth argument does not compile because it matches both listener
	 * overloads, so cast it or use the three-argument form.
	 */
	public void setMyInfo(String mFunctionPHP, String mFunctionCode,
			int mFunction, BuyItemListener listener) {
		setMyInfo(SERVER + mFunctionPHP, mFunctionCode, mFunction, listener, null);
	}

	/**
	 * Prefixes SERVER and reports to a cool-time listener instead of a purchase listener.
	 */
	public void setMyInfo(String mFunctionPHP, String mFunctionCode,
			int mFunction, SetMagicCoolTimeListener listener) {
		setMyInfo(SERVER + mFunctionPHP, mFunctionCode, mFunction, null, listener);
	}

	/**
	 * Address and path are joined with no separator, so any slash between them must already be
	 * present in one of the two strings.
	 */
	public void setMyInfo(String serverAddr, String mFunctionPHP,
			String mFunctionCode, int mFunction) {
		setMyInfo(serverAddr + mFunctionPHP, mFunctionCode, mFunction, null,
				null);
	}

	/**
	 * Unlike the other overloads, the first argument here must already be a full URL and is used
	 * as-is. Returns at once; the request runs on a new thread created for this call alone.
	 */
	public void setMyInfo(final String mFunctionPHP, final String mFunctionCode,
			final int mFunction, final BuyItemListener biListener,
			final SetMagicCoolTimeListener smctListener) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				Log.w(TAG, mFunctionPHP + " " + mFunctionCode + " "
						+ mFunction);

				try {
					URL url = new URL(mFunctionPHP);
					HttpURLConnection con = (HttpURLConnection) url
							.openConnection();
					// Bounds only the connect phase at 5000 ms; reading the reply uses the
					// connection's default read timeout.
					con.setConnectTimeout(5000);
					con.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded");
					con.setDoOutput(true);
					con.setDoInput(true);
					con.setRequestMethod("POST");

					// The body is written exactly as given in UTF-8, so the caller must supply it
					// already form-encoded.
					String postBody = mFunctionCode;
					OutputStreamWriter wr = new OutputStreamWriter(
							con.getOutputStream(), "UTF-8");
					wr.write(postBody);
					// Flushing pushes the body out before getInputStream, which completes the
					// request and waits for the reply.
					wr.flush();

					BufferedReader rd = new BufferedReader(
							new InputStreamReader(con.getInputStream(), "UTF-8"));

					String line = "";
					String receivedValue = "";
					while ((line = rd.readLine()) != null) {
						Log.w("MAINACTIVITY", "line : " + line);
						receivedValue = receivedValue + line;
					}
					rd.close();
					wr.close();

					// An empty reply is only logged: no fields change, no Handler message is
					// posted and neither listener is called, so a caller waiting on a listener
					// hears nothing.
					if (receivedValue != null && receivedValue.length() > 0) {
						Log.w(TAG, receivedValue);
						setMyInfoToPreferences(receivedValue);
						// Success listeners run only after parsing finished without throwing, and
						// both are called on this worker thread.
						if (biListener != null) biListener.buyItemSuccess();
						if (smctListener != null) smctListener.setMagicCoolTimeSuccess();

					} else {
						Log.w(TAG, "msg.what : " + 2);
					}

				} catch (Exception e) {

					// Reached on network errors and also on any NumberFormatException from
					// parsing, so a malformed reply counts as failure; fields assigned before the
					// bad one keep their new values.
					Log.w("downcountError", e.toString());
					// Sign-up is the only function that reports an exception to the Handler; other
					// functions report it only through whichever listeners were given.
					if (mFunction == AINT.SET_SIGN_UP) MainHandler.sendEmptyMessage(AINT.HANDLER_SIGNUP_FAILURE);
					if (biListener != null) biListener.buyItemFailure();
					if (smctListener != null) smctListener.setMagicCoolTimeFailure();
				}
			}

			// Every branch splits on a single dash with String.split, which drops trailing empty
			// strings and means no value can be negative, since its minus sign would become a
			// separator. Most branches check the field count first and, on a mismatch, change
			// nothing and post nothing.
			public void setMyInfoToPreferences(String receivedValue) {

				// Sign-up expects exactly 32 fields in fixed order; index 29 is taken as text and
				// every other field must parse as an int or long.
				if (mFunction == AINT.SET_SIGN_UP) {
					String[] setValue = receivedValue.split("-");
					Log.w("SETMYINFO", "SETVALUE SIZE : " + setValue.length);
					if (setValue.length == 32) {
						GAME_GOLD = Integer.valueOf(setValue[0]);
						GAME_TICKET = Integer.valueOf(setValue[1]);
						GAME_SELECT_CHAR = Integer.valueOf(setValue[2]);
						GAME_A_LAST_LINES = Integer.valueOf(setValue[3]);
						GAME_B_LAST_LINES = Integer.valueOf(setValue[4]);
						GAME_C_LAST_LINES = Integer.valueOf(setValue[5]);
						GAME_D_LAST_LINES = Integer.valueOf(setValue[6]);
						GAME_LINES = Integer.valueOf(setValue[7]);
						GAME_HINT = Integer.valueOf(setValue[8]);
						GAME_ENDING = Integer.valueOf(setValue[9]);
						GAME_A = Integer.valueOf(setValue[10]);
						GAME_B = Integer.valueOf(setValue[11]);
						GAME_C = Integer.valueOf(setValue[12]);
						GAME_D = Integer.valueOf(setValue[13]);
						GAME_BUY_A = Integer.valueOf(setValue[14]);
						GAME_BUY_B = Integer.valueOf(setValue[15]);
						GAME_BUY_C = Integer.valueOf(setValue[16]);
						GAME_BUY_D = Integer.valueOf(setValue[17]);
						WEAR_DRESS = Integer.valueOf(setValue[18]);
						WEAR_HAIR = Integer.valueOf(setValue[19]);
						WEAR_ACC1 = Integer.valueOf(setValue[20]);
						FIT_DRESS = WEAR_DRESS;
						FIT_HAIR = WEAR_HAIR;
						FIT_ACC1 = WEAR_ACC1;
						GAME_BANNER = Integer.valueOf(setValue[21]);
						GAME_TICKET_COOLTIME = Long.valueOf(setValue[22]);
						GAME_ROULETTE_COOLTIME = Long.valueOf(setValue[23]);
						GAME_MAGIC_COOLTIME = Long.valueOf(setValue[24]);
						GAME_FIRST_GOLD = Integer.valueOf(setValue[25]);
						GAME_FIRST_TICKET = Integer.valueOf(setValue[26]);
						GAME_SUBSCRIPTION_EVENT = Integer.valueOf(setValue[27]);
						GAME_FRIEND_EVENT = Integer.valueOf(setValue[28]);
						// The notice is the only text field; it cannot itself contain a dash, or
						// the field count would exceed 32 and the reply would be treated as a
						// failed sign-up.
						GAME_NOTICE = setValue[29];
						
						GAME_DAILY_REWARD = Integer.valueOf(setValue[30]);
						
						// Written only after every field parsed, so a parse failure leaves SIGN_UP
						// as it was and the exception path posts the failure message instead.
						gamePreferences.setIntPreferences("SIGN_UP", 1);

						// A guest login marked 1 is promoted to 2 once sign-up data arrives; any
						// other value is left alone.
						if (gamePreferences.getIntPreferences("GUEST_LOGIN") == 1) {
							gamePreferences.setIntPreferences("GUEST_LOGIN", 2);
						}
						
						// The last field picks the follow-up: 0 posts HANDLER_GCM_REGID and any
						// other number posts HANDLER_SIGNUP_SUCCESS.
						if (Integer.valueOf(setValue[31]) == 0) {
							MainHandler.sendEmptyMessage(AINT.HANDLER_GCM_REGID);
						} else {
							MainHandler.sendEmptyMessage(AINT.HANDLER_SIGNUP_SUCCESS);
						}
					} else {
						// A wrong field count clears SIGN_UP and turns a guest login marked 1 back
						// to 0 before reporting failure.
						gamePreferences.setIntPreferences("SIGN_UP", 0);
						if (gamePreferences.getIntPreferences("GUEST_LOGIN") == 1) {
							gamePreferences.setIntPreferences("GUEST_LOGIN", 0);
						}
						MainHandler.sendEmptyMessage(AINT.HANDLER_SIGNUP_FAILURE);
					}
				} else if (mFunction == 2) {
					// The value is parsed and discarded; its only effect is that a non-numeric
					// reply throws and so reaches the failure listeners.
					Integer.valueOf(receivedValue);

				} else if (mFunction == AINT.SET_MAGIC_COOLTIME) {

					// Two fields: gold first, then the magic cool time as a long; any other count
					// leaves both unchanged.
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_GOLD = Integer.valueOf(setValue[0]);
						GAME_MAGIC_COOLTIME = Long.valueOf(setValue[1]);
					}
					
				}else if (mFunction == AINT.SET_RECOMMEND_GOLD_TO_GAME_GOLD) {

					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_GOLD = Integer.valueOf(setValue[0]);
						GAME_RECOMMEND_GOLD = Integer.valueOf(setValue[1]);
					}
					
				} else if (mFunction == AINT.SET_SUBSCRIPTION_EVENT) {
					// Here and in several branches below the first field is ignored and only the
					// second is read, e.g. a reply X-350 sets gold to 350.
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_GOLD = Integer.valueOf(setValue[1]);
					}
				} else if (mFunction == AINT.SET_FRIEND_EVENT) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_GOLD = Integer.valueOf(setValue[1]);
					}
					
				} else if (mFunction == AINT.SET_POINT_A) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_A = Integer.valueOf(setValue[1]);
					}
				} else if (mFunction == AINT.SET_POINT_B) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_B = Integer.valueOf(setValue[1]);
					}
				} else if (mFunction == AINT.SET_POINT_C) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_C = Integer.valueOf(setValue[1]);
					}
				} else if (mFunction == AINT.SET_POINT_D) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_D = Integer.valueOf(setValue[1]);
					}
				} else if (mFunction == AINT.SET_POINT_E) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_E = Integer.valueOf(setValue[1]);
					}
				} else if (mFunction == AINT.SET_BUY_A) {
					// Each purchase branch expects purchase state, gold and tickets in that order,
					// updates memory only, and posts HANDLER_STORE_CHANGE only for a well-formed
					// reply.
					Log.w("SETMYINFO", "SET_BUY_A");
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 3) {
						Log.w("SETMYINFO", "SET_BUY_A");
						GAME_BUY_A = Integer.valueOf(setValue[0]);
						GAME_GOLD = Integer.valueOf(setValue[1]);
						GAME_TICKET = Integer.valueOf(setValue[2]);
						MainHandler.sendEmptyMessage(AINT.HANDLER_STORE_CHANGE);
					}
				} else if (mFunction == AINT.SET_BUY_B) {
					Log.w("SETMYINFO", "SET_BUY_B");
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 3) {
						Log.w("SETMYINFO", "SET_BUY_B");
						GAME_BUY_B = Integer.valueOf(setValue[0]);
						GAME_GOLD = Integer.valueOf(setValue[1]);
						GAME_TICKET = Integer.valueOf(setValue[2]);
						MainHandler.sendEmptyMessage(AINT.HANDLER_STORE_CHANGE);
					}
				} else if (mFunction == AINT.SET_BUY_C) {
					Log.w("SETMYINFO", "SET_BUY_C");
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 3) {
						Log.w("SETMYINFO", "SET_BUY_C");
						GAME_BUY_C = Integer.valueOf(setValue[0]);
						GAME_GOLD = Integer.valueOf(setValue[1]);
						GAME_TICKET = Integer.valueOf(setValue[2]);
						MainHandler.sendEmptyMessage(AINT.HANDLER_STORE_CHANGE);
					}
				} else if (mFunction == AINT.SET_BUY_D) {
					Log.w("SETMYINFO", "SET_BUY_D");
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 3) {
						Log.w("SETMYINFO", "SET_BUY_D");
						GAME_BUY_D = Integer.valueOf(setValue[0]);
						GAME_GOLD = Integer.valueOf(setValue[1]);
						GAME_TICKET = Integer.valueOf(setValue[2]);
						MainHandler.sendEmptyMessage(AINT.HANDLER_STORE_CHANGE);
					}
				} else if (mFunction == AINT.SET_BUY_E) {
					Log.w("SETMYINFO", "SET_BUY_E");
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 3) {
						Log.w("SETMYINFO", "SET_BUY_E");
						GAME_BUY_E = Integer.valueOf(setValue[0]);
						GAME_GOLD = Integer.valueOf(setValue[1]);
						GAME_TICKET = Integer.valueOf(setValue[2]);
						MainHandler.sendEmptyMessage(AINT.HANDLER_STORE_CHANGE);
					}
				} else if (mFunction == AINT.SET_BUY_F) {
					Log.w("SETMYINFO", "SET_BUY_F");
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 3) {
						Log.w("SETMYINFO", "SET_BUY_F");
						GAME_BUY_F = Integer.valueOf(setValue[0]);
						GAME_GOLD = Integer.valueOf(setValue[1]);
						GAME_TICKET = Integer.valueOf(setValue[2]);
						MainHandler.sendEmptyMessage(AINT.HANDLER_STORE_CHANGE);
					}
				} else if (mFunction == AINT.SET_GAME_HINT) {

					String[] setValue = receivedValue.split("-");
					// Four fields of which only the odd positions are read: a-2-b-900 sets hints
					// to 2 and gold to 900.
					if (setValue.length == 4) {
						GAME_GOLD = Integer.valueOf(setValue[3]);
						GAME_HINT = Integer.valueOf(setValue[1]);
					}

				} else if (mFunction == AINT.SET_BUY_ITEM) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 4) {
						// The first field is used as the preference key itself, so the reply
						// decides which preference is written; gold and tickets go both to
						// preferences and to memory.
						gamePreferences.setIntPreferences(setValue[0],
								Integer.valueOf(setValue[1]));
						gamePreferences.setIntPreferences("GAME_GOLD",
								Integer.valueOf(setValue[2]));
						gamePreferences.setIntPreferences("GAME_TICKET",
								Integer.valueOf(setValue[3]));
						GAME_GOLD = Integer.valueOf(setValue[2]);
						GAME_TICKET = Integer.valueOf(setValue[3]);
					}

				} else if (mFunction == AINT.SET_BUY_TICKET) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_GOLD = Integer.valueOf(setValue[0]);
						GAME_TICKET = Integer.valueOf(setValue[1]);
					}

				}

				else if (mFunction == AINT.SET_BUY_SHOW_ENDING) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_GOLD = Integer.valueOf(setValue[0]);
						GAME_ENDING = Integer.valueOf(setValue[1]);
					}

				} else if (mFunction == AINT.SET_SHOW_ENDING) {
					String[] setValue = receivedValue.split("-");
					// Six fields with values at the odd positions: ending, selected character and
					// lines.
					if (setValue.length == 6) {
						GAME_ENDING = Integer.valueOf(setValue[1]);
						GAME_SELECT_CHAR = Integer.valueOf(setValue[3]);
						GAME_LINES = Integer.valueOf(setValue[5]);
					}
					// The point counters A to E are reset whatever the field count, so even a
					// malformed reply clears them.
					GAME_A = 0;
					GAME_B = 0;
					GAME_C = 0;
					GAME_D = 0;
					GAME_E = 0;
				} else if (mFunction == AINT.SET_INIT) {
					// the response to this request changes nothing
				}

				else if (mFunction == AINT.SET_TICKET_COOLTIME) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_TICKET_COOLTIME = Long.valueOf(setValue[0]);
						GAME_TICKET = Integer.valueOf(setValue[1]);
						// The flag is set only after both values parsed.
						IS_TICKET_TIME_SEND = true;
					}
				} else if (mFunction == AINT.SET_ROULETTE_COOLTIME) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_ROULETTE_COOLTIME = Long.valueOf(setValue[0]);
						GAME_ROULETTE_COUNT = Integer.valueOf(setValue[1]);
						IS_ROULETTE_TIME_SEND = true;
					}
				} else if (mFunction == AINT.SET_LAST_SCENE) {
					String[] setValue = receivedValue.split("-");
					// Three fields update tickets, scene and last scene; a fourth, if present, is
					// stored unparsed as text under TICKET_COOLTIME. LAST_SCENE goes only to
					// preferences, while tickets and scene also go to memory.
					if (setValue.length == 3) {
						gamePreferences.setIntPreferences("GAME_TICKET",
								Integer.valueOf(setValue[0]));
						gamePreferences.setIntPreferences("GAME_SCENE",
								Integer.valueOf(setValue[1]));
						gamePreferences.setIntPreferences("LAST_SCENE",
								Integer.valueOf(setValue[2]));
						GAME_TICKET = Integer.valueOf(setValue[0]);
						GAME_SCENE = Integer.valueOf(setValue[1]);
					}

					else if (setValue.length == 4) {
						gamePreferences.setIntPreferences("GAME_TICKET",
								Integer.valueOf(setValue[0]));
						gamePreferences.setIntPreferences("GAME_SCENE",
								Integer.valueOf(setValue[1]));
						gamePreferences.setIntPreferences("LAST_SCENE",
								Integer.valueOf(setValue[2]));
						gamePreferences
								.setStringPreferences("TICKET_COOLTIME",
										setValue[3]);
						GAME_TICKET = Integer.valueOf(setValue[0]);
						GAME_SCENE = Integer.valueOf(setValue[1]);
					}
				} else if (mFunction == AINT.SET_GAME_SCENE) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_SCENE = Integer.valueOf(setValue[1]);
					}
				} else if (mFunction == AINT.SET_A_LAST_LINE) {
					// Three fields: tickets, selected line and ticket cool time as a long.
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 3) {
						GAME_TICKET = Integer.valueOf(setValue[0]);
						GAME_SELECT_LINE = Integer.valueOf(setValue[1]);
						GAME_TICKET_COOLTIME = Long.valueOf(setValue[2]);
					}
				} else if (mFunction == AINT.SET_GAME_LINES_SELECT_CHAR) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_LINES = Integer.valueOf(setValue[1]);
					}
				} else if (mFunction == AINT.SET_REVIEW_GOLD) {

					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_GOLD = Integer.valueOf(setValue[1]);
					}

				} else if (mFunction == AINT.SET_GAME_GOLD) {

					String[] setValue = receivedValue.split("-");

					if (setValue.length == 2) {
						GAME_GOLD = Integer.valueOf(setValue[1]);
					}

				}

				else if (mFunction == AINT.SET_FIRST_GOLD) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						// The first-gold flag becomes 1 only on a well-formed reply, together with
						// the new gold total from the second field.
						GAME_FIRST_GOLD = 1;
						GAME_GOLD = Integer.valueOf(setValue[1]);
					}

				} else if (mFunction == AINT.SET_FIRST_TICKET) {

					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_FIRST_TICKET = 1;
						GAME_TICKET = Integer.valueOf(setValue[1]);
					}

				} else if (mFunction == AINT.SET_DAILY_GOLD) {

					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						// Clears the daily reward flag to 0 and takes the new gold total from the
						// second field.
						GAME_DAILY_REWARD = 0;
						GAME_GOLD = Integer.valueOf(setValue[1]);
					}

				} else if (mFunction == AINT.SET_CHANGE_GPLUS_ID) {
					String[] setValue = receivedValue.split("-");
					// On a well-formed reply the second field becomes the stored USER_ID and
					// GUEST_LOGIN is reset to 0.
					if (setValue.length == 2) {
						gamePreferences
								.setStringPreferences("USER_ID", setValue[1]);
						gamePreferences.setIntPreferences("GUEST_LOGIN", 0);
					}
				}

				else if (mFunction == AINT.SET_TICKET_MISSION) {
					// Mission replies carry a tag in the first field that picks one of three
					// outcomes; an unknown tag or a count other than four does nothing. The alba,
					// roulette, magic and daily branches repeat this shape, differing in
					// preference key, Handler code and MISSION_COMPLETE_GOLD index (0 here, then
					// 2, 1, 3 and 4).
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 4) {
						if (setValue[0].equals("GAME_GOLD")) {
							// Gold comes from index 1 and the mission check value from index 3;
							// index 2 is not read.
							GAME_GOLD = Integer.valueOf(setValue[1]);
							GAME_MISSION_CHECK = Integer.valueOf(setValue[3]);
							Message message = new Message();
							message.what = AINT.HANDLER_MISSION_COMPLETE;
							message.arg1 = AINT.MISSION_COMPLETE_GOLD[0];
							MainHandler.sendMessage(message);
						} else if (setValue[0].equals("MISSION_COUNT")) {
							// The local mission counter in preferences is reset to 0 before the
							// server's count is forwarded as arg1.
							gamePreferences.setIntPreferences("TICKET_MISSION",
									0);

							Message message = new Message();
							message.what = AINT.HANDLER_TICKET_MISSION;
							message.arg1 = Integer.valueOf(setValue[1]);
							MainHandler.sendMessage(message);

						} else if (setValue[0].equals("MISSION_COMPLETED")) {
							MainHandler.sendEmptyMessage(AINT.HANDLER_MISSION_COMPLETED);
						}

					}
				}

				else if (mFunction == AINT.SET_ALBA_MISSION) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 4) {
						if (setValue[0].equals("GAME_GOLD")) {

							GAME_GOLD = Integer.valueOf(setValue[1]);
							GAME_MISSION_CHECK = Integer.valueOf(setValue[3]);
							Message message = new Message();
							message.what = AINT.HANDLER_MISSION_COMPLETE;
							message.arg1 = AINT.MISSION_COMPLETE_GOLD[2];
							MainHandler.sendMessage(message);

						} else if (setValue[0].equals("MISSION_COUNT")) {
							gamePreferences.setIntPreferences("ALBA_MISSION", 0);

							Message message = new Message();
							message.what = AINT.HANDLER_ALBA_MISSION;
							message.arg1 = Integer.valueOf(setValue[1]);
							MainHandler.sendMessage(message);

						} else if (setValue[0].equals("MISSION_COMPLETED")) {
							MainHandler.sendEmptyMessage(AINT.HANDLER_MISSION_COMPLETED);
						}

					}
				}

				else if (mFunction == AINT.SET_ROULETTE_MISSION) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 4) {
						if (setValue[0].equals("GAME_GOLD")) {

							GAME_GOLD = Integer.valueOf(setValue[1]);
							GAME_MISSION_CHECK = Integer.valueOf(setValue[3]);
							Message message = new Message();
							message.what = AINT.HANDLER_MISSION_COMPLETE;
							message.arg1 = AINT.MISSION_COMPLETE_GOLD[1];
							MainHandler.sendMessage(message);

						} else if (setValue[0].equals("MISSION_COUNT")) {
							gamePreferences.setIntPreferences(
									"ROULETTE_MISSION", 0);

							Message message = new Message();
							message.what = AINT.HANDLER_ROULETTE_MISSION;
							message.arg1 = Integer.valueOf(setValue[1]);
							MainHandler.sendMessage(message);

						} else if (setValue[0].equals("MISSION_COMPLETED")) {
							MainHandler.sendEmptyMessage(AINT.HANDLER_MISSION_COMPLETED);
						}

					}
				}

				else if (mFunction == AINT.SET_MAGIC_MISSION) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 4) {
						if (setValue[0].equals("GAME_GOLD")) {
							GAME_GOLD = Integer.valueOf(setValue[1]);
							GAME_MISSION_CHECK = Integer.valueOf(setValue[3]);
							Message message = new Message();
							message.what = AINT.HANDLER_MISSION_COMPLETE;
							message.arg1 = AINT.MISSION_COMPLETE_GOLD[3];
							MainHandler.sendMessage(message);

						} else if (setValue[0].equals("MISSION_COUNT")) {
							gamePreferences.setIntPreferences("MAGIC_MISSION",
									0);

							Message message = new Message();
							message.what = AINT.HANDLER_MAGIC_MISSION;
							message.arg1 = Integer.valueOf(setValue[1]);
							MainHandler.sendMessage(message);

						} else if (setValue[0].equals("MISSION_COMPLETED")) {
							MainHandler.sendEmptyMessage(AINT.HANDLER_MISSION_COMPLETED);
						}

					}
				}

				else if (mFunction == AINT.SET_DAILY_MISSION) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 4) {
						if (setValue[0].equals("GAME_GOLD")) {
							GAME_GOLD = Integer.valueOf(setValue[1]);
							GAME_MISSION_CHECK = Integer.valueOf(setValue[3]);
							Message message = new Message();
							message.what = AINT.HANDLER_MISSION_COMPLETE;
							message.arg1 = AINT.MISSION_COMPLETE_GOLD[4];
							MainHandler.sendMessage(message);

						} else if (setValue[0].equals("MISSION_COUNT")) {
							gamePreferences
									.setIntPreferences("DAILY_MISSION", 0);

							// For example 11010 gives 1 + 1 + 0 + 1 = 3 with the ones digit
							// ignored; a value of 100000 or more adds its whole upper part, such
							// as 10 for 100000, rather than a single digit.
							int missionAll = Integer.valueOf(setValue[1]);

							// each decimal digit above the ones place is one mission flag
							int missionCount = missionAll / 10000
									+ (missionAll % 10000) / 1000
									+ (missionAll % 1000) / 100
									+ (missionAll % 100) / 10;

							Message message = new Message();
							message.what = AINT.HANDLER_DAILY_MISSION;
							message.arg1 = missionCount;
							MainHandler.sendMessage(message);

						} else if (setValue[0].equals("MISSION_COMPLETED")) {
							MainHandler.sendEmptyMessage(AINT.HANDLER_MISSION_COMPLETED);
						}

					}
				}

				else if (mFunction == AINT.CHECK_RESERVATION_CODE) {
					String[] setValue = receivedValue.split("-");
					// Gold from index 1 and tickets from index 3 are written to preferences only,
					// leaving the in-memory GAME_GOLD and GAME_TICKET as they were.
					if (setValue.length == 4) {
						gamePreferences.setIntPreferences("GAME_GOLD",
								Integer.valueOf(setValue[1]));
						gamePreferences.setIntPreferences("GAME_TICKET",
								Integer.valueOf(setValue[3]));

						MainHandler.sendEmptyMessage(AINT.HANDLER_RESERVATION_SUCCESS);
					} else if (setValue.length == 2) {
						// A second value of 2 reports the code as already used and any other value
						// reports failure; field counts other than two or four post nothing.
						if (Integer.valueOf(setValue[1]) == 2) {
							MainHandler.sendEmptyMessage(AINT.HANDLER_RESERVATION_USED);
						} else {
							MainHandler.sendEmptyMessage(AINT.HANDLER_RESERVATION_FAILURE);
						}
					}

				}

				else if (mFunction == AINT.SET_GAME_MISSION) {
					String[] setValue = receivedValue.split("-");
					// Six fields with values at the odd positions: mission state, gold total and
					// the gold just added, which is also forwarded as arg1.
					if (setValue.length == 6) {
						GAME_MISSION = Integer.valueOf(setValue[1]);
						GAME_GOLD = Integer.valueOf(setValue[3]);
						ADD_GOLD = Integer.valueOf(setValue[5]);

						Message message = new Message();
						message.what = AINT.HANDLER_MISSION_COMPLETE;
						message.arg1 = ADD_GOLD;
						MainHandler.sendMessage(message);
					}

				} else if (mFunction == AINT.SET_ADPOPCORN_GOLD) {
					// This and the next three reward branches share one shape: the second field is
					// the new gold total, followed by a branch-specific Handler message posted
					// only for a well-formed reply.
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_GOLD = Integer.valueOf(setValue[1]);
						MainHandler.sendEmptyMessage(AINT.HANDLER_ADPOPCORN_GOLD);
					}

				}

				else if (mFunction == AINT.SET_NAS_GOLD) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_GOLD = Integer.valueOf(setValue[1]);
						MainHandler.sendEmptyMessage(AINT.HANDLER_NAS_GOLD);
					}

				}
				
				else if (mFunction == AINT.SET_TNK_GOLD) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_GOLD = Integer.valueOf(setValue[1]);
						MainHandler.sendEmptyMessage(AINT.HANDLER_TNK_GOLD);
					}

				}
				
				else if (mFunction == AINT.SET_TAPJOY_GOLD) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_GOLD = Integer.valueOf(setValue[1]);
						MainHandler.sendEmptyMessage(AINT.HANDLER_TAPJOY_GOLD);
					}

				} else if (mFunction == AINT.STORYGAME_API) {
					String[] setValue = receivedValue.split("-");
					// Unlike most branches, a wrong field count here posts HANDLER_COUP_FAIL,
					// though an empty reply or an exception still posts nothing to the Handler.
					if (setValue.length == 2) {

						Message message = new Message();
						message.what = AINT.HANDLER_COUP;
						message.arg1 = Integer.valueOf(setValue[0]);
						message.arg2 = Integer.valueOf(setValue[1]);
						MainHandler.sendMessage(message);
					} else {
						MainHandler.sendEmptyMessage(AINT.HANDLER_COUP_FAIL);
					}

				} else if (mFunction == AINT.SET_GAME_GOLD_TICKET) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 4) {

						// Gold and tickets come first; the last two fields are parsed as ints and
						// forwarded as arg1 and arg2.
						GAME_GOLD = Integer.valueOf(setValue[0]);
						GAME_TICKET = Integer.valueOf(setValue[1]);

						Message msg = new Message();
						msg.what = AINT.HANDLER_COUP_SUCCESS;
						msg.arg1 = Integer.valueOf(setValue[2]);
						msg.arg2 = Integer.valueOf(setValue[3]);
						MainHandler.sendMessage(msg);

					} else {
						MainHandler.sendEmptyMessage(AINT.HANDLER_COUP_FAIL);
					}
				}

				else if (mFunction == AINT.SET_ALBA_GOLD) {
					String[] setValue = receivedValue.split("-");
					if (setValue.length == 2) {
						GAME_GOLD = Integer.valueOf(setValue[1]);
					}

				} else if (mFunction == AINT.SET_SIGNOUT) {
					String[] setValue = receivedValue.split("-");
					// Only a two-field reply clears SIGN_UP and posts HANDLER_SIGNOUT_SUCCESS; the
					// field values themselves are not read.
					if (setValue.length == 2) {
						gamePreferences.setIntPreferences("SIGN_UP", 0);
						MainHandler.sendEmptyMessage(AINT.HANDLER_SIGNOUT_SUCCESS);
					}

				}

			}

		}).start();
	}

	/**
	 * Callbacks for a purchase request: success after the reply parsed cleanly, failure on any
	 * exception, and neither for an empty reply. Both run on the request's worker thread, so any
	 * UI work must be handed to the main thread.
	 */
	public interface BuyItemListener {

		void buyItemSuccess();

		void buyItemFailure();
	}

	/**
	 * Same contract as BuyItemListener for cool-time requests; the five-argument setMyInfo accepts
	 * one of each and notifies both when both are given.
	 */
	public interface SetMagicCoolTimeListener {

		void setMagicCoolTimeSuccess();

		void setMagicCoolTimeFailure();
	}

}
