/*
 * Shows a full-screen exit dialog with an animated slide image and a close button, then loads
 * promotional entries from a remote API on a background daemon thread. The thread posts parameters
 * through HttpPost, parses the XML reply into two parallel lists of image addresses and links, and
 * reports the outcome to mHandler: message 0 for failure, 1 for success. The handler runs on the
 * thread that constructed ExitDialog. On 1 it appends one tappable image row per entry to
 * layout_exit, and on 0 it dismisses the dialog. ShowFullDialog must run first, because exitDialog
 * and layout_exit are only assigned there.
 */
package com.ixrira.policeschool;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ExitDialog {
			
	 /**
	  * One downloader serves every row, and imageDown replaces its network listener on each call.
	  */
	 ImageDownloader imageDownloader = null;	 
	 
	 private Context 										MainContext	= null;	
	 
	 private LinearLayout 								   layout_exit		= null;
	 /**
	  * Filled in step by step by downXml on the worker thread and read by the handler; index i of
	  * imgList pairs with index i of linkList.
	  */
	 private ArrayList<String> 							   imgList          = new ArrayList<String>();
	 private ArrayList<String>						       linkList         = new ArrayList<String>();	
	 
	 Dialog exitDialog = null;
	 AnimationDrawable mAni = null;
	 
	 
	/**
	 * Only keeps the context and creates the downloader; no views exist until ShowFullDialog
	 * builds them.
	 */
	public ExitDialog(Context context){
		MainContext = context;
		
		imageDownloader = new ImageDownloader();
	}
	
	/**
	 * setContentView must come before the findViewById calls, and the listener is stored before
	 * show so the button and cancel callbacks can use it. getDatas runs last, after show, so
	 * fetched rows are appended to a layout that is already visible.
	 */
	protected void ShowFullDialog(ExitListener l){
		exitDialog = new Dialog(MainContext, R.style.DialogTheme);
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		exitDialog.setContentView(R.layout.exit_dialog);
		this.listener = l;
		
		layout_exit		= (LinearLayout)exitDialog.findViewById(R.id.layout_exit);
		
		ImageView slideImg = (ImageView)exitDialog.findViewById(R.id.img_slide);
		// The img_slide layout is expected to carry an AnimationDrawable as its background,
		// otherwise this cast throws.
		mAni = (AnimationDrawable)slideImg.getBackground();
		// Starting is deferred with post so it runs on the UI thread after the view has been
		// attached and laid out.
		slideImg.post(new Runnable() {		  
			   
			@Override
			public void run()
			{
				mAni.start();
			}
		});

		Button btnExitClose= (Button)exitDialog.findViewById(R.id.btn_exit_close);		
		// The close button reports onClose and then dismisses. dismiss does not fire the cancel
		// listener, so onCancel is not also sent.
		btnExitClose.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {	
				listener.onClose();
				exitDialog.dismiss();
			}
		});
		
		// Cancellation (back key or outside touch) closes the dialog by itself; this only forwards
		// the event to the listener.
		exitDialog.setOnCancelListener(new Dialog.OnCancelListener () {
			@Override
			public void onCancel(DialogInterface dialog) {
				listener.onCancel();					
			}  
		});
				
		exitDialog.show();	
		
		getDatas();
	}
	
	/**
	 * Row size scales from a 450x800 reference: every row gets 396/450 of the screen width, rank 0
	 * gets 250/800 of the height and the others 130/800. On a 1080x1920 screen that is 950 px
	 * wide, 600 px high for rank 0 and 312 px for the rest.
	 */
	public void adImageView(int rank, final String appLink, final String imgURL) {

		int realWidth		= 0;
		int realHeight		= 0;
		int dm_width		= MainContext.getResources().getDisplayMetrics().widthPixels;
		int dm_height		= MainContext.getResources().getDisplayMetrics().heightPixels;
	
		
		if( rank == 0 ) {
			realWidth       = (int) ((float) dm_width / 450 * 396);
			realHeight	    = (int) ((float) dm_height / 800 * 250);
		
		}
		else {
			realWidth		= (int) ((float) dm_width / 450 * 396);
			realHeight		= (int) ((float) dm_height / 800 * 130);	
		}
		
		RelativeLayout rl = new RelativeLayout(MainContext);
		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(realWidth, realHeight);
		rl.setLayoutParams(lparams);		
		
		ImageView iv = new ImageView(MainContext);
		RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(realWidth, realHeight);
		// The same params object is reused by the TextView, so the rank label sits on the image's
		// box, including its 5 px top and bottom margins.
		rparams.setMargins(0, 5, 0, 5);
		
		iv.setLayoutParams(rparams);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setBackgroundColor(Color.TRANSPARENT);
		iv.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				goToMarket(appLink);
			} 
		});
		
		imageDown(imgURL, iv);
				
		TextView tv = new TextView(MainContext);
		tv.setLayoutParams(rparams);
		tv.setBackgroundColor(Color.TRANSPARENT);
		// The label shows the 1-based rank with a leading space, so rank 0 shows " 1".
		tv.setText(" "+(rank+1));
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		tv.setGravity(Gravity.TOP);
		
		rl.addView(iv);
		rl.addView(tv);
		// Rows are appended in call order, which is the order the entries appeared in the XML.
		layout_exit.addView(rl);
	}
	
	//스토리게임 상호 프로모션
	 public void goToMarket(String appLink) {
		// A null or empty link is ignored. Otherwise both branches open the link with a browsable
		// ACTION_VIEW intent.
		if ( appLink != null && appLink.length() > 0 ) {
			if ( appLink.startsWith("https://market") || appLink.startsWith("market://")) {
				Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
				marketLaunch.setData(Uri.parse(appLink));
				marketLaunch.addCategory(Intent.CATEGORY_BROWSABLE);
				MainContext.startActivity(marketLaunch);
			}
			else {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
				i.addCategory(Intent.CATEGORY_BROWSABLE);
				MainContext.startActivity(i);
			}	    				
		}
	}
	 
	 public void imageDown(String imgURL, ImageView iv){
		 imageDownloader.download(imgURL, iv);
		 // Both callbacks are empty, so timeouts and completions are not acted on here.
		 imageDownloader.setNetworkListener(new ImageDownloader.NetworkListener() {
			 public void onTimeOut() {
			 }
			 public void onComplete() {
			 }
		 });
	 }
	 
	 void getDatas() {

		 ExitInfoThread eThread = new ExitInfoThread();
		 // Marked daemon so this thread does not keep the VM from exiting while the request is
		 // pending.
		 eThread.setDaemon(true);
		 eThread.start();
	 }

	 class ExitInfoThread extends Thread {

		 public void run() {

			 // Post parameter
			 ArrayList<HttpQue> sBuffer = new ArrayList<HttpQue>();
			 // The first pair has an empty name and the request address as its value; the next two
			 // are named fields selecting the function and this package.
			 sBuffer.add(new HttpQue("", "https://sg.example/storygame/storygame_api.php"));
			 sBuffer.add(new HttpQue("func", "getExitInfo"));			 //게임별 광고 패키지 네임으로 검색
			 sBuffer.add(new HttpQue("pn", "com.ixrira.policeschool"));			 
			 HttpPost mHttp = new HttpPost(sBuffer);
			 String resultString = mHttp.HttpPostData();
			 Log.w("EXITINFO" , resultString);
			 // The literal "ERROR" counts as a failed request; any other reply is treated as XML.
			 if ("ERROR".equals(resultString)) {
				 // Data 불러오기 실패
				 mHandler.sendEmptyMessage(0);
			 } else { 
				 // XML Parsing
				 if (downXml(resultString)) {
					 // 성공시
					 mHandler.sendEmptyMessage(1);
				 } else {
					 // XML 실패시
					 mHandler.sendEmptyMessage(0);
				 }
			 }
		 }

		 // XML 파싱
		 public boolean downXml(String receivedXML) {

			 // Walks parse events. At each IMGURL or APPLINK start tag, nextText reads the element
			 // text and leaves the parser on its end tag, and next then moves past it. Any
			 // exception returns false, but entries added before the failure stay in the lists.
			 try {
				 XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

				 factory.setNamespaceAware(true);
				 XmlPullParser parser = factory.newPullParser();

				 parser.setInput(new StringReader(receivedXML));

				 int eventType = parser.getEventType();

				 while (eventType != XmlPullParser.END_DOCUMENT) {
					 if (eventType == XmlPullParser.START_TAG) {
						 // Tag names are matched case-sensitively; all other elements are skipped.
						 if (parser.getName().equals("IMGURL"))
							 imgList.add(parser.nextText());
						 else if(parser.getName().equals("APPLINK"))							 
							 linkList.add(parser.nextText());		
					 }
					 eventType = parser.next();
				 }
			 } catch (Exception e) {
				 return false;
			 }

			 return true;
		 }		 
	 }

	/**
	 * Created with the no-argument constructor, so it is bound to the looper of the constructing
	 * thread; view changes happen there, never on the worker thread.
	 */
	Handler  mHandler = new Handler() {		
		public void handleMessage(Message msg) {

			if(msg.what == 0){
				// 에러 발생시
				exitDialog.dismiss();
			} else if(msg.what == 1){
					
				// One row per collected image address, with index i used as both the rank and the
				// position in linkList.
				for(int i = 0; i < imgList.size(); i++)
					adImageView(i, linkList.get(i), imgList.get(i));	
				
			}	
		}
	};

	/**
	 * Assigned in ShowFullDialog and used by the close and cancel callbacks.
	 */
	private ExitListener listener;
}
