/*
 * Builds a KakaoLink URI from string resources plus the message and exec parameters, and opens it
 * with a view Intent. When no app handles the Intent, a long toast asks the user to install
 * KakaoTalk.
 */
package com.ixrira.policeschool;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Hands an invitation to KakaoTalk as a link Intent; KakaoTalk itself is outside this program.
 */
class KakaoLinkLib {

	private Context context;

	public KakaoLinkLib(Context context) {
		this.context = context;
	}

	public void sendKakaoTalkLink(String text, String linkParams) {
		// appendQueryParameter encodes each value, so text and linkParams are passed in raw.
		Uri uri = new Uri.Builder().scheme(context.getString(R.string.kakao_scheme))
				.authority(context.getString(R.string.kakaolink_host))
				.appendQueryParameter("appkey", context.getString(R.string.kakao_app_key))
				.appendQueryParameter("msg", text)
				.appendQueryParameter("execparam", linkParams).build();
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, R.string.com_kakao_alert_install_kakaotalk, Toast.LENGTH_LONG).show();
		}
	}
}
