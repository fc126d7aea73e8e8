/*
 * Shows a promotional image in a dialog and lets the user open its link or close it, reporting
 * either choice to a CpmListener. The constructor builds the views and starts a daemon thread that
 * posts one request and parses IMGURL and APPLINK tags into two lists. On success the handler
 * picks one random index from them, or keeps the preset image and link when none arrived, then
 * downloads the image. Completion reveals the layout, while a timeout or any failure calls onExit
 * and dismisses the dialog.
 */
package com.ixrira.policeschool;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrira.policeschool.ImageDownloader.NetworkListener;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class CpmDialog extends Dialog {

	Context MainContext;
	CpmListener listener;
	ImageDownloader imageDownloader = null;
	
	LinearLayout cpm_dialog;

	//이미지
	ImageView img_cpm= null;
	
	Random MyRand = new Random();
	
	/**
	 * Parallel lists: entry i of linkList is the link for image i.
	 */
	private ArrayList<String> imgList = new ArrayList<String>();
	private ArrayList<String> linkList = new ArrayList<String>();

	/**
	 * Defaults kept when the server sends no entries.
	 */
	String appLink = "market://details?id=com.ixrira.ttmgirl";
	String imgURL = "http://i.imgur.com/lYpLCCm.jpg";
	
	public CpmDialog(Context context, CpmListener cpmListener) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		setContentView(R.layout.cpm_dialog);

		MainContext = context;
		listener = cpmListener;
		imageDownloader = new ImageDownloader();
		
		cpm_dialog = (LinearLayout)findViewById(R.id.cpm_dialog);
		
		img_cpm = (ImageView)findViewById(R.id.img_cpm);
		
		ImageButton btn_cpm = (ImageButton) findViewById(R.id.btn_cpm);
		btn_cpm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the link, reports onDown, then closes the dialog.
				goToMarket();
				listener.onDown();
				dismiss();
			}
		});
		Button btn_cpmclose = (Button) findViewById(R.id.btn_cpmclose);
		btn_cpmclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onExit();
				dismiss();
			}
		});
		
		// Starts the fetch from the constructor, so no further call is needed to load content.
		getDatas();
	}

	/*
	 * 마켓으로 연결
	 */
	public void goToMarket() {
		final String pkgLoad = appLink;
		if (pkgLoad != null && pkgLoad.length() > 0) {
			final String market = "market://";
			final String market_http = "https://market";
			if (pkgLoad.startsWith(market_http) || pkgLoad.startsWith(market)) {
				Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
				marketLaunch.setData(Uri.parse(pkgLoad));
				MainContext.startActivity(marketLaunch);

			} else {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(pkgLoad));
				MainContext.startActivity(i);
			}
		}
	}
		
	/*
	 * 이미지 다운로드
	 */
	public void imageDown() {
		imageDownloader.download(imgURL, img_cpm);
		imageDownloader.setNetworkListener(new NetworkListener(){
			@Override
			public void onComplete(){
				// The layout is made visible only once the image has loaded.
				cpm_dialog.setVisibility(LinearLayout.VISIBLE);
			}
			@Override
			public void onTimeOut(){
				// A download timeout is treated like a close: the listener is told and the dialog
				// goes away.
				listener.onExit();
				dismiss();
			}
		});
	}
	
	/*
	 * 서버에서 데이터 수신
	 */
	void getDatas() {
		CPMInfoThread cThread = new CPMInfoThread();
		cThread.setDaemon(true);
		cThread.start();
	}

	class CPMInfoThread extends Thread {
		public CPMInfoThread() {

		}

		public void run() {
			ArrayList<HttpQue> sBuffer = new ArrayList<HttpQue>();
			sBuffer.add(new HttpQue("", "https://sg.api.example/storygame/storygame_api.php"));
			sBuffer.add(new HttpQue("func", "getCPMInfo"));
			sBuffer.add(new HttpQue("pn", "com.ixrira.policeschool"));

			HttpPost mHttp = new HttpPost(sBuffer);
			String resultString = mHttp.HttpPostData();
			Log.w("CPM", resultString);
			// ERROR from the HTTP helper or a parse failure sends 0, which exits through the
			// listener.
			if ("ERROR".equals(resultString)) {
				mHandler.sendEmptyMessage(0);// 다운 실패
				return;
			}

			boolean result = downXml(resultString);
			if (result) {
				mHandler.sendEmptyMessage(1);// 다운 성공
				return;
			}
			mHandler.sendEmptyMessage(0);// 다운 실패
		}

		public boolean downXml(String receivedXML) {
			try {
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(true);

				XmlPullParser parser = factory.newPullParser();
				parser.setInput(new StringReader(receivedXML));

				int eventType = parser.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {
					if (eventType == XmlPullParser.START_TAG) {
						// Every IMGURL and APPLINK tag adds an entry, in reply order, so image and
						// link pair up by position.
						if (parser.getName().equals("IMGURL")) {
							imgList.add(parser.nextText());
						} else if (parser.getName().equals("APPLINK")) {
							linkList.add(parser.nextText());
						}
					}
					eventType = parser.next();
				}
				return true;
			} catch (Exception e) {
				return false;
			}
		}
	}

	/**
	 * Created with no looper, so view changes run on the thread that built the dialog, not on the
	 * worker thread.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {// 실패
				listener.onExit();
				dismiss();
				return;
			} else if (msg.what == 1) {//다운 이미지
				if(imgList.size()>0){
					// One index is used for both lists: with 3 images, nextInt(3) gives 0, 1 or 2,
					// and the link at that same index is paired with the image.
					int rand = MyRand.nextInt(imgList.size());
					imgURL = imgList.get(rand);
					appLink = linkList.get(rand);
				}
				imageDown();
			}
		}
	};
}
