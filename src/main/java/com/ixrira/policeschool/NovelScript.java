/*
 * Loads one story asset chosen by character and chapter, and keeps the raw text between each
 * <item> and </item> pair in storyList. readxml must run first, because getLines, getGoToLinesNum
 * and scriptParser all index into that list. scriptParser turns one snippet into a NovelObject by
 * reading its child tags with an XML pull parser. Each successful readxml replaces the list, so
 * indices always refer to the most recently loaded file.
 */
package com.ixrira.policeschool;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class NovelScript {
	
	private Context MainContext = null;
	private final String TAG = "SCRIPT";
	
	/**
	 * GameMain.GAME_SELECT_CHAR picks the row and the num passed to readxml picks the column, so
	 * num must be 0 to 17. Every row starts with p1.xml, and the first two rows list the same
	 * files.
	 */
	private final String[][] STORY_XML = {{"p1.xml", "a2.xml", "a3.xml", "a4.xml", "a5.xml", "a6.xml", "a7.xml", "a8.xml", "a9.xml", "a10.xml", "a11.xml", "a12.xml", "a13.xml", "a14.xml", "a15.xml", "a16.xml", "a17.xml", "a18.xml"},
		{"p1.xml", "a2.xml", "a3.xml", "a4.xml", "a5.xml", "a6.xml", "a7.xml", "a8.xml", "a9.xml", "a10.xml", "a11.xml", "a12.xml", "a13.xml", "a14.xml", "a15.xml", "a16.xml", "a17.xml", "a18.xml"},
		{"p1.xml", "b2.xml", "b3.xml", "b4.xml", "b5.xml", "b6.xml", "b7.xml", "b8.xml", "b9.xml", "b10.xml", "b11.xml", "b12.xml", "b13.xml", "b14.xml", "b15.xml", "b16.xml", "b17.xml", "b18.xml"},
		{"p1.xml", "c2.xml", "c3.xml", "c4.xml", "c5.xml", "c6.xml", "c7.xml", "c8.xml", "c9.xml", "c10.xml", "c11.xml", "c12.xml", "c13.xml", "c14.xml", "c15.xml", "c16.xml", "c17.xml", "c18.xml"},
		{"p1.xml", "d2.xml", "d3.xml", "d4.xml", "d5.xml", "d6.xml", "d7.xml", "d8.xml", "d9.xml", "d10.xml", "d11.xml", "d12.xml", "d13.xml", "d14.xml", "d15.xml", "d16.xml", "d17.xml", "d18.xml"}};
	
	/**
	 * Holds the snippets of the last loaded file in document order, so index i is the i-th item.
	 */
	private ArrayList<String> storyList = new ArrayList<String>();
	
	public NovelScript(Context context){    // 생성자 초기화
		MainContext = context;
	}
	
	public void readxml(int num){
		try {
			AssetManager am = MainContext.getAssets();
			
			// An out-of-range row or column, or a missing asset, throws here. The catch below
			// handles it before clear runs, so the previously loaded list is kept.
			InputStream fis = am.open(STORY_XML[GameMain.GAME_SELECT_CHAR][num]);
			// The buffer is sized from available(), and readFully then fills exactly that many
			// bytes.
			byte[] data = new byte[fis.available()];
			new DataInputStream(fis).readFully(data);
			fis.close();

			String story = new String(data, "UTF-8");
			String start = "<item>";
			String end = "</item>";
			int count = 0;
			
			storyList.clear();
			// Each pass stores one item and returns the offset just past its closing tag.
			// storyParser returns -1 when fewer than ten characters remain or no further item can
			// be split out, and that ends the loop.
			for(int startPoint = 0; startPoint >= 0; ){
				startPoint = storyParser(story, start, end, startPoint);
			}
			Log.w("Script", "Count : " + count + " Data : " + data.length + " Story : " + story.length());
			
		} catch(Exception e) {
			Log.w("Script", e.toString());
		}
	}
	
	public void logStoryList(){
		for(int i=0;i < storyList.size();i++){
		}
	}
	
	/**
	 * Works on the tail of data from startPoint: it keeps the text between the first start marker
	 * and the next end marker, and returns the absolute offset just past that end marker. Trace
	 * with "<item>x</item><item>y</item>" (28 chars): from 0 it adds "x" and returns 7+0+7=14;
	 * from 14 it adds "y" and returns 7+14+7=28; from 28 the check 28>=38 fails and it returns -1.
	 */
	public int storyParser(String data, String start, String end, int startPoint){
		try{
			if (data.length() >= startPoint+10){
				data = data.substring(startPoint);			
				// String.split takes a regular expression, and these markers contain no special
				// characters. If no start marker is left, index 1 does not exist, so the exception
				// is logged and -1 is returned.
				String temp = data.split(start)[1].split(end)[0];
				storyList.add(temp);
				return end.length()+startPoint+data.indexOf(end);			
			}
		} catch (Exception e){
			Log.w("Script", e.toString());
		}
		return -1;
	}
	
	/**
	 * Scans forward from goToLines, inclusive, and returns the first index whose snippet contains
	 * numName as a substring. If no later snippet matches, getLines throws
	 * IndexOutOfBoundsException to the caller.
	 */
	public int getGoToLinesNum(int goToLines, String numName){
		while(true){
			String line = getLines(goToLines);
			int result = line.indexOf(numName);
			
			if ( result >= 0 )
				break;
			
			goToLines++;
		}
		
		return goToLines;
	}
	
	public String getLines(int linesNum){
		return storyList.get(linesNum);
	}
	
	/**
	 * Fills a new NovelObject from one stored snippet. Each start tag whose name matches a known
	 * code sets one field; a repeated tag overwrites the earlier value, and unknown tags are
	 * skipped. Returns null on a read or XML error. A non-numeric value in a numeric tag throws
	 * NumberFormatException, which neither catch handles, so it reaches the caller.
	 */
	public NovelObject scriptParser(int linesNum){
		XmlPullParserFactory factory = null;
		NovelObject novelObject = null;  // 구조체 객체 생성
		
		try {
			novelObject = new NovelObject();
			
			// factory 생성
			factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();
			
			// xml데이터 입력
			xpp.setInput(new StringReader(storyList.get(linesNum)));
			
			int eventType = xpp.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_TAG) {
					
					// nextText reads the element's text and leaves the parser on its end tag, so
					// the next() call at the bottom moves past that tag.
					if (xpp.getName().equals("G"))
						novelObject.setGoTo( Integer.valueOf( xpp.nextText()) );

					else if (xpp.getName().equals("S"))
					{
						novelObject.setSceneNum( Integer.valueOf( xpp.nextText()) );
						Log.w(TAG, "S : " + novelObject.getSceneNum());
					}
					
					else if (xpp.getName().equals("B"))
						novelObject.setBgNum( Integer.valueOf( xpp.nextText()) );
					
					else if (xpp.getName().equals("C"))
						novelObject.setCharacterNum( Integer.valueOf( xpp.nextText()) );
					
					else if (xpp.getName().equals("A"))
						novelObject.setActorNum( Integer.valueOf( xpp.nextText()) );
					
					else if (xpp.getName().equals("F"))
						novelObject.setFaceNum( Integer.valueOf( xpp.nextText()) );
					
					else if (xpp.getName().equals("AN"))
						novelObject.setAvatarNum(Integer.valueOf( xpp.nextText()));

					else if (xpp.getName().equals("AF"))
						novelObject.setAvatarFace( Integer.valueOf( xpp.nextText()) );
					
					else if (xpp.getName().equals("T"))
						novelObject.setTalkType( Integer.valueOf( xpp.nextText()) );

					else if (xpp.getName().equals("L"))
					{
						novelObject.setLines( xpp.nextText());
						Log.w(TAG, "l : " + novelObject.getLines());
					}
					
					else if (xpp.getName().equals("GO"))
						novelObject.setGoTo0( Integer.valueOf( xpp.nextText()) );
					
					else if (xpp.getName().equals("A1"))
						novelObject.setAnswer1( xpp.nextText());
					
					else if (xpp.getName().equals("A2"))
						novelObject.setAnswer2( xpp.nextText());
					
					else if (xpp.getName().equals("A3"))
						novelObject.setAnswer3( xpp.nextText());
					
					else if (xpp.getName().equals("A4"))
					{
						novelObject.setAnswer4( xpp.nextText());
						Log.w(TAG, "a4 : " + novelObject.getAnswer4());
					}
					
					else if (xpp.getName().equals("A5"))
					{
						novelObject.setAnswer5( xpp.nextText());
						Log.w(TAG, "a5 : " + novelObject.getAnswer5());
					}
					
					else if (xpp.getName().equals("G1"))
						novelObject.setGoTo1( Integer.valueOf( xpp.nextText()) );
					
					else if (xpp.getName().equals("G2"))
						novelObject.setGoTo2( Integer.valueOf( xpp.nextText()) );
					
					else if (xpp.getName().equals("G3"))
						novelObject.setGoTo3( Integer.valueOf( xpp.nextText()) );

					else if (xpp.getName().equals("G4"))
						novelObject.setGoTo4( Integer.valueOf( xpp.nextText()) );

					else if (xpp.getName().equals("G5"))
						novelObject.setGoTo5( Integer.valueOf( xpp.nextText()) );
					
					else if (xpp.getName().equals("T1"))
						novelObject.setTarget1( Integer.valueOf( xpp.nextText()) );

					else if (xpp.getName().equals("T2"))
						novelObject.setTarget2( Integer.valueOf( xpp.nextText()) );

					else if (xpp.getName().equals("T3"))
						novelObject.setTarget3( Integer.valueOf( xpp.nextText()) );

					else if (xpp.getName().equals("T4"))
						novelObject.setTarget4( Integer.valueOf( xpp.nextText()) );
					
					else if (xpp.getName().equals("T5"))
						novelObject.setTarget5( Integer.valueOf( xpp.nextText()) );

					else if (xpp.getName().equals("P1"))
						novelObject.setPoint1( Integer.valueOf( xpp.nextText()) );

					else if (xpp.getName().equals("P2"))
						novelObject.setPoint2( Integer.valueOf( xpp.nextText()) );

					else if (xpp.getName().equals("P3"))
						novelObject.setPoint3( Integer.valueOf( xpp.nextText()) );
					
					else if (xpp.getName().equals("P4"))
						novelObject.setPoint4( Integer.valueOf( xpp.nextText()) );

					else if (xpp.getName().equals("P5"))
						novelObject.setPoint5( Integer.valueOf( xpp.nextText()) );
					
					else if (xpp.getName().equals("BM"))
						novelObject.setBgm( Integer.valueOf( xpp.nextText()) );
					
					else if (xpp.getName().equals("ES"))
						novelObject.setEffectSound( Integer.valueOf( xpp.nextText()) );

					else if (xpp.getName().equals("SE"))
						novelObject.setScreenEffect( Integer.valueOf( xpp.nextText()) );
					
					else if (xpp.getName().equals("I"))
						novelObject.setIllust(Integer.valueOf(xpp.nextText()));

					else if (xpp.getName().equals("DR"))
						novelObject.setDevelopmentRequest(Integer.valueOf(xpp.nextText()));

					else if (xpp.getName().equals("PA"))
						novelObject.setParticle(Integer.valueOf(xpp.nextText()));
				} 

				// Runs for every event, not only start tags, so the loop always advances toward
				// END_DOCUMENT.
				eventType = xpp.next();
			}	
			
			return novelObject;
			
		} catch(IOException e) {
			return null;

		} catch(XmlPullParserException e) {
			Log.w("Script", e.toString());
		}
		
		return null;
	}

}
