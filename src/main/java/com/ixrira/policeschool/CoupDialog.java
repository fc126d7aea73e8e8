/*
 * Runs a full-screen, non-cancelable coupon dialog with three mutually exclusive panels: a banner
 * list, a coupon detail view and a code entry form. ShowFullDialog builds the views, shows the
 * dialog and starts a background fetch of the coupon list. Every server call goes through a daemon
 * CoupInfoThread that posts the request, parses the XML reply into shared fields and lists, then
 * sends mHandler a message whose code matches the request. The handler builds the banners, saves
 * fetched codes in shared preferences or reports reward results to the CoupListener, and dismisses
 * the dialog on any failure.
 */
package com.ixrira.policeschool;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrira.policeschool.ImageDownloader.NetworkListener;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class CoupDialog {

	Context MainContext;
	CoupListener listener;
	
	ClipboardManager legacyClipboard = null;
	android.content.ClipboardManager clipboardManager = null;
	ImageDownloader imageDownloader = null;
	Dialog coupDialog = null;

	FrameLayout frame_list = null;
	FrameLayout frame_get = null;
	FrameLayout frame_use = null;
	
	LinearLayout layout_list = null;
	
	Button btn_coup_list = null;
	Button btn_coup_use = null;
	Button btn_coup_close = null;
	Button btn_coup_copy = null;
	Button btn_coup_down = null;
	Button btn_coup_code = null;
	Button btn_coup_confirm = null;
	Button btn_coup_reward = null;
	
	EditText edt_coup_code_use = null;
	
	ImageView img_coup_get = null;

	/**
	 * Request kinds, passed to CoupInfoThread and reused as the handler's message codes; 0 is kept
	 * for failure, so none of these may be 0.
	 */
	final int LIST_IMAGE_DOWN = 1;
	final int COUP_IMAGE_DOWN = 2;
	final int COUP_NUM_DOWN = 3;
	final int COUP_REWARD_DOWN = 4;

	private int receivedCouponId = 0;
	/**
	 * Copied from the tapped banner; any nonzero value makes the download button visible in the
	 * detail panel.
	 */
	private int isExpired = 0;
	/**
	 * Reward check reply: the parser overwrites result, but it adds up every matching gold and
	 * ticket tag, so all three are reset before each reward request.
	 */
	private int result = 0;
	private int gold = 0; 
	private int ticket = 0;
	/**
	 * Coupon code from the last code request's CODE tag; it is cleared before each request, so an
	 * empty value means none arrived.
	 */
	private String couponCode = "";
	/**
	 * cid of the last tapped banner; it is the key for both the cached code and the downloaded
	 * flag in preferences.
	 */
	private String couponId = "";
	private String userId = "";
	private String appLink = "";

	/**
	 * Parallel lists filled by the parser, one entry per tag in reply order; the handler reads
	 * entry i of each as one coupon, so they must stay the same length.
	 */
	private ArrayList<String> cidList = new ArrayList<String>();
	private ArrayList<String> pkgnameList = new ArrayList<String>();
	private ArrayList<String> linkurlList = new ArrayList<String>();
	private ArrayList<String> bannerurlList = new ArrayList<String>();	
	private ArrayList<String> bannereurlList = new ArrayList<String>();
	private ArrayList<String> infourlList = new ArrayList<String>();
	private ArrayList<Integer> isexpiredList = new ArrayList<Integer>();
	
	/**
	 * Passed through unchanged to CoupListener.onClick together with the entered code.
	 */
	int kind = 0;
	
	public CoupDialog(Context context) {
		MainContext = context;
		imageDownloader = new ImageDownloader();
	}

	/**
	 * Must run before any other method that touches views, since it creates the dialog and looks
	 * up every view field; the request at the end relies on layout_list already being set.
	 */
	protected void ShowFullDialog(String title, String hint, int num, CoupListener coupListener) {
		//create fullscreen dialog
		coupDialog = new Dialog(MainContext, R.style.DialogTheme);
		coupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		coupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		coupDialog.setContentView(R.layout.funta_coup);
		coupDialog.setCancelable(false);
 
		listener = coupListener;
		
		kind = num;
		
		// Read once here and sent with code and reward requests; a missing key yields
		// getStringPreferences's fallback text.
		userId = getStringPreferences("USER_ID");
		
		frame_list = (FrameLayout)coupDialog.findViewById(R.id.frame_list);
		frame_get = (FrameLayout)coupDialog.findViewById(R.id.frame_get);
		frame_use = (FrameLayout)coupDialog.findViewById(R.id.frame_use);
		
		layout_list = (LinearLayout)coupDialog.findViewById(R.id.layout_list);

		btn_coup_code = (Button)coupDialog.findViewById(R.id.btn_coup_code);
		btn_coup_code.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// The flag is 1 once a code for this coupon has been saved, so a code is fetched
				// only once per coupon; after that, taps do nothing and getCoupImageDown shows the
				// cached code.
				if(getIntPreferences("couponid"+couponId) == 0){
					getDatas("getCouponCodeT2", COUP_NUM_DOWN, couponId, "com.ixrira.policeschool", userId);
				}
			}
		});

		btn_coup_list = (Button)coupDialog.findViewById(R.id.btn_coup_list);
		btn_coup_list.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// Tab buttons show one panel and hide the other two; setSelected toggles the tab
				// highlight.
				frame_list.setVisibility(FrameLayout.VISIBLE);
				frame_get.setVisibility(FrameLayout.GONE);
				frame_use.setVisibility(FrameLayout.GONE);
				btn_coup_list.setSelected(true);
				btn_coup_use.setSelected(false);
			}
		});

		btn_coup_use = (Button)coupDialog.findViewById(R.id.btn_coup_use);
		btn_coup_use.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				frame_list.setVisibility(FrameLayout.GONE);
				frame_get.setVisibility(FrameLayout.GONE);
				frame_use.setVisibility(FrameLayout.VISIBLE);
				btn_coup_list.setSelected(false);
				btn_coup_use.setSelected(true);
				// Clears any earlier entry each time the entry panel opens.
				edt_coup_code_use.setText("");
			}
		});

		btn_coup_close = (Button)coupDialog.findViewById(R.id.btn_coup_close);
		btn_coup_close.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				coupDialog.dismiss();
			}
		});
		
		img_coup_get = (ImageView)coupDialog.findViewById(R.id.img_coup_get);
		
		btn_coup_copy = (Button)coupDialog.findViewById(R.id.btn_coup_copy);
		btn_coup_copy.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// Below API 11 only the android.text clipboard class exists; both branches copy
				// the text currently on the code button.
				if (Build.VERSION.SDK_INT < 11) {
					legacyClipboard = (ClipboardManager) MainContext.getSystemService(Context.CLIPBOARD_SERVICE);
					legacyClipboard.setText(btn_coup_code.getText().toString());
				} else {
					clipboardManager = (android.content.ClipboardManager) MainContext.getSystemService(Context.CLIPBOARD_SERVICE);
					clipboardManager.setText(btn_coup_code.getText().toString());  
				}
			}
		});

		btn_coup_down = (Button)coupDialog.findViewById(R.id.btn_coup_down);
		btn_coup_down.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				goToMarket(appLink);
			}
		});
		
		btn_coup_confirm = (Button)coupDialog.findViewById(R.id.btn_coup_confirm);
		btn_coup_confirm.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// An empty field is ignored; otherwise the raw text goes to the listener along
				// with kind.
				if(edt_coup_code_use.getText().toString().length()>0){
					listener.onClick(kind, edt_coup_code_use.getText().toString());
				}
			}
		});
		
		btn_coup_reward = (Button)coupDialog.findViewById(R.id.btn_coup_reward);
		btn_coup_reward.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// Asks the server for pending rewards; the reply reaches mHandler as
				// COUP_REWARD_DOWN.
				getDatas("checkCouponT2", COUP_REWARD_DOWN, "com.ixrira.policeschool", userId);
			}
		});
		
		edt_coup_code_use = (EditText)coupDialog.findViewById(R.id.edt_coup_code_use);
		
		// Shown before the list request so the panels exist when the handler adds banners.
		coupDialog.show();
		
		getDatas("getCouponListT2", LIST_IMAGE_DOWN);//리스트 가져오기
	}

	/*
	 * 광고 리스트 이미지뷰 동적 생성
	 */
	public void adImageView(final String cid, final String linkURL, String bannerURL, final String infoURL, final int expired) {
		//이미지뷰 만들기
		//ImageView 크기
		DisplayMetrics metrics = MainContext.getResources().getDisplayMetrics();
		int displayWidth = metrics.widthPixels;
		int displayHeight = metrics.heightPixels;
		// Scales a 396 by 130 banner from a 450 by 800 reference screen. On 1080 by 1920 pixels,
		// 1080/450*396 = 950.4 truncates to 950 wide, and 1920/800*130 = 312 high.
		int imgWidth = (int) (displayWidth/450.0f*396.0f);
		int imgHeight = (int) (displayHeight/800.0f*130.0f);
		final ImageView iv = new ImageView(MainContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth, imgHeight);
		params.setMargins(0, 5, 0, 5);
		iv.setLayoutParams(params);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		//버튼 이벤트
		iv.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// Stores this banner's values in the shared fields before opening the detail
				// panel, which reads isExpired and couponId.
				couponId = cid;
				appLink = linkURL;
				isExpired = expired;
				getCoupImageDown(infoURL);
			}			
		});
		//이미지 다운로드
		imageDown(bannerURL, iv);
		// Banners are appended in call order, so they appear in the server's list order.
		layout_list.addView(iv);
	}
	

	/*
	 * 쿠폰 보상 이미지 다운로드
	 */
	public void getCoupImageDown(String imgURL) {
		// Switches to the detail panel and loads the coupon's info image into it.
		frame_list.setVisibility(FrameLayout.GONE);
		frame_get.setVisibility(FrameLayout.VISIBLE);
		frame_use.setVisibility(FrameLayout.GONE);
		imageDown(imgURL, img_coup_get);
		
		//버튼 이벤트, 다운로드 버튼 활성화 유무 설정
		btn_coup_code.setSelected(false);
		
		// Flag 1 means a code was saved earlier, so it is shown and can be copied; otherwise the
		// button stays blank and the copy button stays hidden until a code is fetched.
		if(getIntPreferences("couponid"+couponId) == 1){//다운로드 했으면 저장된 쿠폰번호 표시
			btn_coup_code.setSelected(true);
			btn_coup_code.setText(getStringPreferences(couponId));
			btn_coup_copy.setVisibility(Button.VISIBLE);
		} else {
			btn_coup_code.setSelected(false);
			btn_coup_code.setText("");
			btn_coup_copy.setVisibility(Button.INVISIBLE);
		}
		if(isExpired == 0){
			btn_coup_down.setVisibility(Button.INVISIBLE);
		} else {
			btn_coup_down.setVisibility(Button.VISIBLE);
		}
	}
	
	/*
	 * 마켓으로 연결
	 */
	public void goToMarket(String appLink){
		final String pkgLoad = appLink;
		// Null or empty links are ignored; market links and any other URI both open through
		// ACTION_VIEW, so the system picks the app that handles them.
		if(pkgLoad != null && pkgLoad.length()>0)
		{
			final String market = "market://";
			final String market_http = "https://market";
			if(pkgLoad.startsWith(market_http) || pkgLoad.startsWith(market)){
				Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
				marketLaunch.setData(Uri.parse(pkgLoad));
				MainContext.startActivity(marketLaunch);
	
			}else{
				Intent i = new Intent(Intent.ACTION_VIEW,
						Uri.parse(pkgLoad));
				MainContext.startActivity(i);
			}
		}
	}
	
	/*
	 * 이미지 다운로드
	 */
	public void imageDown(String imgURL, ImageView iv) {
		// Both callbacks are empty, so load completion and timeout have no effect on this dialog.
		imageDownloader.download(imgURL, iv);
		imageDownloader.setNetworkListener(new NetworkListener(){
			@Override
			public void onComplete(){
			}
			@Override
			public void onTimeOut(){
			}
		});
	}
	
	/*
	 * 서버에서 데이터 수신
	 */
	void getDatas(String func, int funcNum) {
		// Each request runs on a new daemon thread, so a pending request does not keep the process
		// alive; parameters a request does not use are passed as null.
		CoupInfoThread cThread = new CoupInfoThread(func, funcNum, null, null, null);
		cThread.setDaemon(true);
		cThread.start();
	}

	void getDatas(String func, int funcNum, String pkgname, String uid) {
		CoupInfoThread cThread = new CoupInfoThread(func, funcNum, null, pkgname, uid);
		cThread.setDaemon(true);
		cThread.start();
	}

	void getDatas(String func, int funcNum, String cid, String pkgname, String uid) {
		CoupInfoThread cThread = new CoupInfoThread(func, funcNum, cid, pkgname, uid);
		cThread.setDaemon(true);
		cThread.start();
	}
	
	class CoupInfoThread extends Thread
	{
		String mFunc = "";
		String mCid = "";
		String mPkgName = "";
		String mUid = "";
		int mFuncNum = 0;
		
		public CoupInfoThread(String func, int funcNum, String cid, String pkgname, String uid)
		{
			mFunc = func;
			mFuncNum = funcNum;
			mCid = cid;
			mPkgName = pkgname;
			mUid = uid;
		}
		
		/**
		 * Builds the parameter list, posts it, parses the reply and signals the handler; only the
		 * handler touches views.
		 */
		public void run() {
			ArrayList<HttpQue> sBuffer = new ArrayList<HttpQue>();
			// The first entry pairs an empty key with the endpoint address; later entries are
			// request parameters.
			sBuffer.add(new HttpQue("", "https://sg.api.example/storygame/storygame_api.php"));
			sBuffer.add(new HttpQue("func", mFunc));
			if(mFuncNum==COUP_NUM_DOWN){
				// Cleared first so the handler sees an empty code when the reply carries no CODE
				// tag.
				couponCode = "";
				sBuffer.add(new HttpQue("cid", mCid));	
				sBuffer.add(new HttpQue("pkgname", mPkgName));
				sBuffer.add(new HttpQue("uid", mUid));
			} else if(mFuncNum==COUP_REWARD_DOWN){
				// Reset because the parser adds gold and ticket values instead of replacing them.
				result = gold = ticket = 0;
				sBuffer.add(new HttpQue("pkgname", mPkgName));
				sBuffer.add(new HttpQue("uid", mUid));
			}

			HttpPost mHttp = new HttpPost(sBuffer);
			String resultString = mHttp.HttpPostData();
			Log.w("EXITINFO", resultString);
			// The HTTP helper returns the literal ERROR on failure; that case and a parse failure
			// both send 0, which closes the dialog.
			if("ERROR".equals(resultString)){
				mHandler.sendEmptyMessage(0);//리스트다운 실패
				return;
			}

			boolean result = downXml(resultString);
			if(result){
				mHandler.sendEmptyMessage(mFuncNum);//리스트다운 성공
				return;
			}
			mHandler.sendEmptyMessage(0);//리스트다운 실패
		}

		/**
		 * Walks the reply's events and, for each start tag with a known name, reads its text with
		 * nextText; unknown tags are skipped. Any exception, such as malformed XML or a number tag
		 * with non-numeric text, returns false, but values read before it stay stored. For
		 * example, <gold>10</gold><gold>5</gold> adds 15 to gold.
		 */
		public boolean downXml(String receivedXML) {
			try{
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(true);

				XmlPullParser parser = factory.newPullParser();
				parser.setInput(new StringReader(receivedXML));

				int eventType = parser.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {
					if (eventType == XmlPullParser.START_TAG) {
						if (parser.getName().equals("cid")){
							cidList.add(parser.nextText());
						} else if (parser.getName().equals("pkgname")){
							pkgnameList.add(parser.nextText());
						} else if (parser.getName().equals("linkurl")){
							linkurlList.add(parser.nextText());
						} else if (parser.getName().equals("bannerurl")){
							bannerurlList.add(parser.nextText());
						} else if (parser.getName().equals("bannereurl")){
							bannereurlList.add(parser.nextText());
						} else if (parser.getName().equals("infourl")){
							infourlList.add(parser.nextText());
						} else if (parser.getName().equals("isexpired")){
							isexpiredList.add(Integer.valueOf(parser.nextText()));
						} else if (parser.getName().equals("CODE")){
							couponCode = parser.nextText();
						} else if (parser.getName().equals("result")){
							result = Integer.valueOf(parser.nextText());
						} else if (parser.getName().equals("gold")){
							gold += Integer.valueOf(parser.nextText());
						} else if (parser.getName().equals("ticket")){
							ticket += Integer.valueOf(parser.nextText());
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
	 * Created with no looper, so it runs on the thread that constructed CoupDialog; the worker
	 * thread only sends message codes, and this code reads the shared fields.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {//실패
				coupDialog.dismiss();
			} else if (msg.what == LIST_IMAGE_DOWN) {//체크, 파싱, 리스트 다운 후 이미지 다운로드 시작
				for(int i =0; i<cidList.size(); i++){
					// An entry flagged 1 uses its bannereurl image; any other value uses its
					// bannerurl image.
					if(isexpiredList.get(i) == 1){
						adImageView(cidList.get(i), linkurlList.get(i), bannereurlList.get(i), infourlList.get(i), isexpiredList.get(i));
					} else {
						adImageView(cidList.get(i), linkurlList.get(i), bannerurlList.get(i), infourlList.get(i), isexpiredList.get(i));
					}
				}
			} else if (msg.what == COUP_NUM_DOWN) {//쿠폰번호 다운 후 버튼에 설정, 프레퍼런스에 저장
				// Saves only a non-empty code: under couponId for display, and as flag 1 under
				// couponid plus the id, which blocks refetching.
				if(couponCode != null && couponCode.length()>0){
					btn_coup_copy.setVisibility(Button.VISIBLE);
					btn_coup_code.setSelected(true);
					btn_coup_code.setText(couponCode);
					setStringPreferences(couponId, couponCode);//쿠폰아이디별 code 저장
					setIntPreferences("couponid" + couponId, 1);//저장유무 저장
				}
			} else if (msg.what == COUP_REWARD_DOWN) {//보상 확인 후 리스너에 전달
				// Any result of 1 or more counts as a reward and passes on the summed gold and
				// ticket.
				if(result >= 1){
					listener.onReward(gold, ticket);
				} else {
					listener.onNoReward();
				}
			}
		}
	};
	
	/*
	 * save/load data
	 */
	public void setStringPreferences(String preference, String value) {
		// All four helpers use the same preferences file in mode 0, which is MODE_PRIVATE; commit
		// writes synchronously.
		SharedPreferences pref = MainContext.getSharedPreferences("POLICE", 0);
		Editor pedit = pref.edit();
		pedit.putString(preference, value);
		pedit.commit();
	}
	public void setIntPreferences(String preference, int value) {
		SharedPreferences pref = MainContext.getSharedPreferences("POLICE", 0);
		Editor pedit = pref.edit();
		pedit.putInt(preference, value);
		pedit.commit();
	}
	public String getStringPreferences(String preference) {
		SharedPreferences getPref = MainContext.getSharedPreferences("POLICE", 0);
		return getPref.getString(preference, "wrong code");
	}
	public int getIntPreferences(String preference) {
		SharedPreferences pref = MainContext.getSharedPreferences("POLICE", 0);
		// Returns 0 when the key is absent, which the code reads as not yet downloaded.
		return pref.getInt(preference,0);
	}
}
