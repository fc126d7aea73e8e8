/*
 * Loads one story script from an XML asset and turns its entries into LinesObject values. readxml
 * must run first: it reads the chosen file, clears storyList and fills it with the inner text of
 * each <handsome> block in file order by calling storyParser repeatedly from the offset each call
 * returns. A block's position in storyList is the line number that getLines, getGoToLinesNum and
 * scriptParser take. scriptParser reads one stored block with an XmlPullParser and copies each
 * recognised child tag into a new LinesObject.
 */
package com.ixrira.policeschool;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Script {

    private Context MainContext = null;
    private final String TAG = "SCRIPT";

    /**
     * readxml picks a file by its index here, so callers depend on this order; the trailing
     * numbers mark indexes, for example sadending.xml is 4 and h1.xml is 5.
     */
    private final String[] STORY_XML = {
            "ending1.xml", // 0
            "ending2.xml", // 1
            "ending3.xml", // 2
            "ending4.xml", // 3
            "sadending.xml", // 4
            "h1.xml", // 5
            "h2.xml", // 6
            "h3.xml",
            "h4.xml",
            "h5.xml",
            "h6.xml",
            "h7.xml", // 11
            "h8.xml",
            "h9.xml",
            "h10.xml",
            "h11.xml",
            "h12.xml", // 16
            "h13.xml",
            "h14.xml",
            "h15.xml",
            "h16.xml",
            "h17.xml", // 21
            "h18.xml",
            "h19.xml",
            "sadending1.xml",
            "sadending2.xml",
            "sadending3.xml", // 26
            "sadending4.xml"
    };

    /**
     * Holds the inner text of each <handsome> block of the last loaded file, in file order; the
     * list index is the line number used by the rest of this class.
     */
    private ArrayList<String> storyList = new ArrayList<String>();

    public Script(Context context) {
        MainContext = context;
    }

    /**
     * An index outside 0 to 27 or a read failure throws inside the try; if that happens before
     * clear, the previous list stays as it was.
     */
    public void readxml(int story) {
        try {
            AssetManager am = MainContext.getAssets();
            InputStream is = am.open(STORY_XML[story]);

            // The buffer is sized from available(), and readFully then fills exactly that many
            // bytes, so the whole asset has to be reported as available at once.
            byte[] array = new byte[is.available()];

            new DataInputStream(is).readFully(array);

            is.close();

            String XMLstring = new String(array, "UTF-8");

            // Clearing here makes each load replace the previous story rather than extend it.
            storyList.clear();
            int subStartIndex = 0;

            // Split the file into <handsome> blocks until storyParser reports no more
            while (subStartIndex >= 0) {
                subStartIndex = storyParser(XMLstring, "<handsome>", "</handsome>", subStartIndex);
            }
        } catch (Exception e) {
        }
    }

    public void logStoryList() {
        for (int i = 0; i < storyList.size(); i++) {
        }
    }

    /**
     * Appends the inner text of the first block at or after subStartIndex and returns where the
     * next search starts, or -1 when fewer than ten characters remain or no start tag follows.
     * split treats both tags as regular expressions, and split(startStr)[1] throws when the tag is
     * absent, which the catch turns into -1.
     */
    public int storyParser(String XMLstring, String startStr, String endStr,
                            int subStartIndex) {
        int result = -1;
        try {
            if (XMLstring.length() >= subStartIndex + 10) {
                String CheckXMLstring = XMLstring.substring(subStartIndex);

                storyList.add(CheckXMLstring.split(startStr)[1].split(endStr)[0]);
                // For "<handsome>a</handsome><handsome>b</handsome>" from 0, the end tag is at 11,
                // giving 0 + 11 + 11 = 22; the call from 22 adds "b" and returns 44, and the call
                // from 44 fails the length check and returns -1.
                result = subStartIndex + endStr.length()
                        + CheckXMLstring.indexOf(endStr);
            }
        } catch (Exception e) {
            return -1;
        }
        return result;
    }

    /**
     * Scans forward from defaultLinesNum, inclusive, for the first block whose raw text contains
     * goToLabel anywhere, tag names and values included; once past the last block, getLines throws
     * IndexOutOfBoundsException.
     */
    public int getGoToLinesNum(int defaultLinesNum, String goToLabel) {
        int LinesNum = defaultLinesNum;

        // Advance to the first line containing the label
        while (getLines(LinesNum).indexOf(goToLabel) < 0) {
            LinesNum++;
        }
        return LinesNum;
    }

    public String getLines(int num) {
        return storyList.get(num);
    }

    /**
     * Tags not listed below are skipped, and a field whose tag is missing keeps the value
     * LinesObject starts with. Parser and I/O errors return null, while a non-numeric value in a
     * numeric tag throws NumberFormatException out of this method.
     */
    public LinesObject scriptParser(int linesNum) {
        LinesObject linesObject = null;
        try {
            XmlPullParserFactory factory = null;
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            // Each block is parsed on its own, without the surrounding <handsome> tags.
            xpp.setInput(new StringReader(storyList.get(linesNum)));

            linesObject = new LinesObject();

            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (xpp.getName().equals("D")) {
                        // nextText reads the element's text and leaves the parser on its end tag,
                        // so the next() at the bottom moves on to the following element.
                        linesObject.setGameDay(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("G")) {
                        linesObject.setGoTo(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("S")) {
                        linesObject.setSceneNum(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("B")) {
                        linesObject.setBgNum(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("C")) {
                        linesObject.setCharacterNum(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("F")) {
                        linesObject.setFaceNum(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("T")) {
                        linesObject.setTalkType(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("L")) {
                        linesObject.setLines(xpp.nextText());
                    } else if (xpp.getName().equals("GO")) {
                        linesObject.setGoTo0(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("A1")) {
                        linesObject.setAnswer1(xpp.nextText());
                    } else if (xpp.getName().equals("A2")) {
                        linesObject.setAnswer2(xpp.nextText());
                    } else if (xpp.getName().equals("A3")) {
                        linesObject.setAnswer3(xpp.nextText());
                    } else if (xpp.getName().equals("A4")) {
                        linesObject.setAnswer4(xpp.nextText());
                    } else if (xpp.getName().equals("G1")) {
                        linesObject.setGoTo1(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("G2")) {
                        linesObject.setGoTo2(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("G3")) {
                        linesObject.setGoTo3(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("G4")) {
                        linesObject.setGoTo4(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("T1")) {
                        linesObject.setTarget1(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("T2")) {
                        linesObject.setTarget2(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("T3")) {
                        linesObject.setTarget3(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("T4")) {
                        linesObject.setTarget4(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("P1")) {
                        linesObject.setPoint1(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("P2")) {
                        linesObject.setPoint2(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("P3")) {
                        linesObject.setPoint3(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("P4")) {
                        linesObject.setPoint4(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("BM")) {
                        linesObject.setBgm(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("ES")) {
                        linesObject.setEffectSound(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("SE")) {
                        linesObject.setScreenEffect(Integer.valueOf(xpp.nextText()));
                    } else if (xpp.getName().equals("DR")) {
                        linesObject.setDevelopmentRequest(Integer.valueOf(xpp.nextText()));
                    }
                }

                eventType = xpp.next();
            }
        } catch (XmlPullParserException e) {
            return null;
        } catch (IOException e) {
            return null;
        }
        return linesObject;
    }
}
