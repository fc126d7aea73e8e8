package com.ixrira.policeschool;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * The launcher activity: puts the game's GL view on screen, takes the server helpers' messages
 * and opens the dialogs, whose answers go back to the game.
 */
public class GameActivity extends Activity {
	GameMain gameMain = null;

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			gameMain.onMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// a friend's KakaoTalk invitation carries FUNCTION=9&REDEEMCODE=code; RecommendDialog offers the code
		Uri link = getIntent().getData();
		if (link != null && link.getQueryParameter("execparam") != null) {
			GamePreferences.getInstance(this).setStringPreferences("RECOMMEND_CODE",
					Uri.parse("?" + link.getQueryParameter("execparam")).getQueryParameter("REDEEMCODE"));
		}
		gameMain = new GameMain(this);
		setContentView(gameMain);
	}

	@Override
	protected void onPause() {
		super.onPause();
		gameMain.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		gameMain.onResume();
	}

	@Override
	public void onBackPressed() {
		gameMain.queue(gameMain::back);
	}

	void notice(String text, int kind, NoticeListener listener) {
		new NoticeDialog(this).ShowFullDialog(text, kind, listener);
	}

	void notice(String text) {
		new NoticeSingleDialog(this).ShowFullDialog(text, 0, new NoticeSingleListener() {
			public void onClick(int kind) {
			}
		});
	}
}
