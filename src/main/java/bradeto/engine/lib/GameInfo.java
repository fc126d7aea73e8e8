/*
 * Holds the shared state and helpers of a small OpenGL ES 1.0 game engine on Android. It covers
 * camera scroll and shake, fitting a virtual resolution to the real screen, sound slots on a
 * SoundPool, box, circle and mask collision tests, loading binary project files into sprites and
 * game objects, button list-view scrolling, and an FPS readout. A single instance keeps mutable
 * state that its methods pass to each other between calls. ListViewActionDown records the touch
 * origin and time that ScrollListView later reads, and each LoadProject calls PutSprite(this) on
 * the objects it builds. InitMaxSound must run before LoadSound or PlaySoundID, and SetCrashScreen
 * must run before BitmapCheck can report a hit. The static sine and cosine tables are built once,
 * when the class loads.
 */
package bradeto.engine.lib;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class GameInfo {
	
	// 전처리 테이블
	public static float SinTBL[] = new float[360];
	public static float CosTBL[] = new float[360];
	/**
	 * SinTBL2 and CosTBL2 hold one entry per tenth of a degree, so index 900 is 90 degrees. SinTBL
	 * and CosTBL hold one entry per whole degree.
	 */
	public static float SinTBL2[] = new float[3600];
	public static float CosTBL2[] = new float[3600];

	public float ScrollX = 0, ScrollY = 0;	// 카메라 좌표
	public float Fade = 1.0f;				// fade 전환 값
	public float BackR=0.0f, BackG=0.0f, BackB=0.0f;
	
	public float ScreenXsize, ScreenYsize;	// 실제 스크린 해상도
	public float ScreenX, ScreenY;				// 신경안써도 되는 가상 해상도 
	public float ScaleX, ScaleY;			// 가상해상도와 실제해상도의 비율
	public float ScalePx, ScalePy;
	public float AdjustX=0.0f, AdjustY=0.0f;
	
	public float QuakeX, QuakeY;
	public float RichterX, RichterY;
	/**
	 * Absolute wall-clock deadline in milliseconds, set by SetQuake and compared by DoQuake.
	 */
	public long QuakeTimer = 0;
	
	public Tile TileData = new Tile();
	
	public int CmapXsize, CmapYsize;
	/**
	 * Row-major scratch grid of CmapXsize by CmapYsize mask cells, one byte per cell, rebuilt by
	 * each BitmapCheck.
	 */
	public byte CrashMap[];
	public boolean Clipping = true;
	
	public SoundPool SndPool;
	/**
	 * 64 bytes gives room for 16 floats, and DrawLine uses only the first four.
	 */
	private ByteBuffer byteBuf =  ByteBuffer.allocateDirect(4 * 16);
	private FloatBuffer vertexBuffer;
	
	public float FirstX, FirstY;
	public float MoveX = 0.0f, MoveY = 0.0f;
	public boolean ListFlag = false;
	/**
	 * Touch-down time from ListViewActionDown, which ScrollListView measures its fling window
	 * against.
	 */
	private long ListTimer;
	
	private long FrameTimer;
	public boolean ClickButton = false;
	/**
	 * oneframe counts calls since the last one-second mark, and curframe is the last full count
	 * that DrawFrame shows.
	 */
	private int curframe = 0, oneframe = 0;
	
	public SoundData SndBuff[] = null;
	/**
	 * Pairs the SoundPool sample id from LoadSound with the stream id of the latest PlaySoundID,
	 * which StopSoundID needs.
	 */
	class SoundData{
		int SoundID;
		int StreamID;
	}
	
	public GameInfo(int sx, int sy){
		ScreenX = sx; ScreenY = sy;
		// The pool plays at most 10 streams at once.
		SndPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// The order must be set before asFloatBuffer, because the float view takes the byte order
		// of the buffer at the moment it is created.
		byteBuf.order(ByteOrder.nativeOrder());
	    vertexBuffer = byteBuf.asFloatBuffer();
	}
	
	/**
	 * max fixes the number of slots. Calling this again replaces every slot, so earlier sample ids
	 * are lost from SndBuff.
	 */
	public void InitMaxSound(int max){
		SndBuff = new SoundData[max];
		for(int i = 0; i < SndBuff.length; i++){
			SndBuff[i] = new SoundData();
		}
	}
	
	public void LoadSound(int num, Context context, int resID, int priority){
		if(SndBuff != null){
			// A num at or beyond the slot count is ignored without any log message.
			if(num < SndBuff.length) SndBuff[num].SoundID = SndPool.load(context, resID, priority);
		}else{
			Log.e("바야바엔진", "사운드 버퍼 초기화 오류. InitMaxSound를 호출하세요.");
		}
	}
	
	/**
	 * sndbuff goes straight to SoundPool as a sample id, not as a slot index, and the returned
	 * stream id is not kept.
	 */
	public void PlaySound(int sndbuff){
		SndPool.play(sndbuff, 1, 1, 0, 0, 1F);
	}
	
	public void PlaySoundID(int sndID){
		// Each play overwrites the slot's stream id, so StopSoundID stops only the most recent
		// play of that slot.
		SndBuff[sndID].StreamID = SndPool.play(SndBuff[sndID].SoundID, 1, 1, 0, 0, 1F);
	}
	
	public void StopSoundID(int sndID){
		SndPool.stop(SndBuff[sndID].StreamID);
	}
	
	public MediaPlayer LoadMusic(Context context, MediaPlayer mplayer, int resID, boolean loop){
		// The mplayer argument is replaced here, so the caller must keep the returned player.
		mplayer = MediaPlayer.create(context, resID);
		mplayer.setLooping(loop);
		return mplayer;
	}
	
	/**
	 * Stretches each axis on its own. For example, a virtual 480x800 on a real 720x1600 screen
	 * gives ScaleX 1.5 and ScaleY 2.
	 */
	public void SetScale(){
		ScaleX = ScreenXsize / ScreenX;
		ScaleY = ScreenYsize / ScreenY;
		ScalePx = ScreenX / ScreenXsize;
		ScalePy = ScreenY / ScreenYsize;
	}
	
	public void SetBackGroundColor(GL10 gl, float r, float g, float b){
		BackR = r; BackG = g; BackB = b;
		gl.glClearColor(BackR, BackG, BackB, 1);
	}
	
	/**
	 * Fits the virtual screen inside the real one while keeping its aspect ratio. For 480x800 on
	 * 720x1600, DiffX 1.5 is below DiffY 2, so ScreenYsize becomes 1200, AdjustY becomes 200,
	 * AdjustX becomes 0, and both scales become 1.5. ScalePx and ScalePy still use the full real
	 * size. Because ScreenXsize and ScreenYsize are overwritten with the fitted size, a second
	 * call sees equal ratios and sets both adjusts to 0 unless the real sizes are assigned again.
	 */
	public void SetRealScale(){
		float TempX = ScreenXsize, TempY = ScreenYsize;
		float DiffX = ScreenXsize / ScreenX;

		float DiffY = ScreenYsize / ScreenY;
		ScalePx = ScreenX / ScreenXsize;
		ScalePy = ScreenY / ScreenYsize;
		
		if(DiffX > DiffY) ScreenXsize *= DiffY / DiffX;
		if(DiffX < DiffY) ScreenYsize *= DiffX / DiffY;

		AdjustX = (TempX - ScreenXsize) / 2.0f;
		AdjustY = (TempY - ScreenYsize) / 2.0f;
		ScaleX = ScreenXsize / ScreenX;
		ScaleY = ScreenYsize / ScreenY;
	}
	
	public void SetQuake(long quakedelay, float richter_x, float richter_y){
		// The deadline is absolute time, so DoQuake must be called on each frame both to apply the
		// shake and to end it.
		QuakeTimer = System.currentTimeMillis() + quakedelay;
		RichterX = richter_x;
		RichterY = richter_y;
	}
	
	public void DoQuake(){
		int val;
		if(QuakeTimer >= System.currentTimeMillis()){
			// The sign follows the parity of the current millisecond, so the offset switches
			// between +Richter and -Richter according to the clock at each call, not by frame.
			val = (int)(System.currentTimeMillis() % 2);
			if(val == 0){
				QuakeX = RichterX;		QuakeY = RichterY;
			}else{
				QuakeX = -RichterX;		QuakeY = -RichterY;
			}
		}else{
			// Once the deadline has passed, both offsets return to zero.
			QuakeY = 0.0f;			QuakeX = 0.0f;
		}
	}
	
	/**
	 * Each box grows by its own margin on every side, st for sour and dt for dest. The comparisons
	 * are strict, so boxes whose edges only touch do not collide.
	 */
	public boolean CrashCheck(GameObject sour, GameObject dest, int st, int dt){
		if(dest.x1 - dt < sour.x2 + st){
			if(dest.x2 + dt > sour.x1 - st){
				if(dest.y1 - dt < sour.y2 + st){
					if(dest.y2 + dt > sour.y1 - st) return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Uses sprites already held in pat, so the 14-byte sprite names are skipped. obj must have
	 * room for every record, and existing entries are reused after Init. The result is the object
	 * count. If an IOException is thrown, the result is whichever count was read last, or 0 if
	 * none was read.
	 */
	public int LoadProject(Context context, String fname, Sprite pat[], GameObject obj[]){
		int i, temp=0;
		byte[] buffer;
		InputStream file;
		
		try{
			ParseUtil Parse = new ParseUtil();
			file = context.getAssets().open(fname);
			buffer = new byte[file.available()];
			file.read(buffer);
			file.close();
			int idx = 0;
			
			// 버전 확인
			String ver = new String(buffer, 0, 6);
			// The header is 28 bytes, plus the 6-byte tag when the file starts with VER1.0, so
			// sprite data begins at offset 34 or 28.
			if(ver.equals("VER1.0")) idx += 6 + 28;
			else idx += 28;
			
			// 스프라이트 데이타 건너뛰기
			temp = Parse.GetInteger(buffer, idx);		idx += (4 + (temp*14));
			
			// 구조체 개수
			temp = Parse.GetInteger(buffer, idx);		idx += 4;

			// 구조체 로딩
			for(i = 0; i < temp; i++){
				// Each record starts with eight 4-byte ints: type, layer, pattern index, motion,
				// frame, x, y and effect, 32 bytes in all. VER1.0 adds speed and energy at 8 bytes
				// each and move at 4, making 52 bytes.
				int type = Parse.GetInteger(buffer, idx);
				idx += 4;
				if(obj[i] == null) obj[i] = new GameObject();
				obj[i].Init();
				obj[i].type = type;
				obj[i].layer = Parse.GetInteger(buffer, idx);			idx += 4;
				int pnum = Parse.GetInteger(buffer, idx);				idx += 4;
				// pnum indexes pat directly, so it must be below pat.length.
				obj[i].pattern = pat[pnum];
				obj[i].motion = Parse.GetInteger(buffer, idx);			idx += 4;
				obj[i].frame = Parse.GetInteger(buffer, idx);			idx += 4;
				obj[i].x = Parse.GetInteger(buffer, idx);				idx += 4;
				obj[i].y = Parse.GetInteger(buffer, idx);				idx += 4;
				obj[i].effect = Parse.GetInteger(buffer, idx);			idx += 4;
				// ox and oy keep a copy of the position as loaded.
				obj[i].ox = obj[i].x;		obj[i].oy = obj[i].y;
				if(ver.equals("VER1.0")){
					obj[i].speed = Parse.GetFloat(buffer, idx);		idx += 8;
					obj[i].move = Parse.GetInteger(buffer, idx);	idx += 4;
					obj[i].energy = Parse.GetFloat(buffer, idx);	idx += 8;
				}
				obj[i].show = true; obj[i].dead = false;
				// Called only after every field of the object has been set.
				obj[i].PutSprite(this);
			}
		}catch(IOException e){	e.printStackTrace();	}
		return temp;
	}
	
	/**
	 * Works like the overload above, but loads each named sprite through LoadSprite and creates
	 * any missing Sprite entries. pat must have room for the sprite count.
	 */
	public int LoadProject(GL10 gl, Context context, String fname, Sprite pat[], GameObject obj[]){
		int i, temp=0;
		byte[] buffer;
		InputStream file;
		
		try{
			ParseUtil Parse = new ParseUtil();
			file = context.getAssets().open(fname);
			buffer = new byte[file.available()];
			file.read(buffer);
			file.close();
			int idx = 0;
			
			// 버전 확인
			String ver = new String(buffer, 0, 6);
			if(ver.equals("VER1.0")) idx += 6 + 28;
			else idx += 28;
			
			// 스프라이트 데이타 로딩
			temp = Parse.GetInteger(buffer, idx);		idx += 4;
			for(i = 0; i < temp; i++){
				int k = 0;
				// Each name is a fixed 14-byte field that ends at its first zero byte. A name that
				// fills all 14 bytes has no terminator, and k stays 14.
				for(k = 0; k < 14; k++){
					if(buffer[idx+k] == 0) break;
				}
				byte[] text = new byte[k];
				System.arraycopy(buffer, idx, text, 0, k); 
				// Decodes with the platform's default charset.
				String sname = new String(text);	
				if(pat[i] == null) pat[i] = new Sprite();
				pat[i].LoadSprite(gl, context, sname);
				// Moves past the whole field, whatever the length of the name.
				idx += 14;
			}
			
			// 구조체 로딩
			temp = Parse.GetInteger(buffer, idx);		idx += 4;
			for(i = 0; i < temp; i++){
				int type = Parse.GetInteger(buffer, idx);
				idx += 4;
				if(obj[i] == null) obj[i] = new GameObject();
				obj[i].Init();
				obj[i].type = type;
				obj[i].layer = Parse.GetInteger(buffer, idx);			idx += 4;
				int pnum = Parse.GetInteger(buffer, idx);				idx += 4;
				obj[i].pattern = pat[pnum];
				obj[i].motion = Parse.GetInteger(buffer, idx);			idx += 4;
				obj[i].frame = Parse.GetInteger(buffer, idx);			idx += 4;
				obj[i].x = Parse.GetInteger(buffer, idx);				idx += 4;
				obj[i].y = Parse.GetInteger(buffer, idx);				idx += 4;
				obj[i].effect = Parse.GetInteger(buffer, idx);			idx += 4;
				obj[i].ox = obj[i].x;		obj[i].oy = obj[i].y;
				if(ver.equals("VER1.0")){
					obj[i].speed = Parse.GetFloat(buffer, idx);		idx += 8;
					obj[i].move = Parse.GetInteger(buffer, idx);	idx += 4;
					obj[i].energy = Parse.GetFloat(buffer, idx);	idx += 8;
				}
				obj[i].show = true; obj[i].dead = false;
				obj[i].PutSprite(this);
			}
		}catch(IOException e){	e.printStackTrace();	}
		return temp;
	}
	
	/**
	 * Also loads the tile map named in the header through TileData.LoadMap. Each record becomes a
	 * new GameObject appended to list, and entries already in the list are kept.
	 */
	public int LoadProject(GL10 gl, Context context, String fname, Sprite pat[], ArrayList<GameObject> list){
		int i, temp=0;
		byte[] buffer;
		InputStream file;
		
		try{
			ParseUtil Parse = new ParseUtil();
			file = context.getAssets().open(fname);
			buffer = new byte[file.available()];
			file.read(buffer);
			file.close();
			int idx = 0;
			
			// 버전 확인 후 맵 로딩
			String ver = new String(buffer, 0, 6);
			if(ver.equals("VER1.0")){
				// In both header forms the map name is the last 14 bytes: 20+14 = 34 for VER1.0
				// and 14+14 = 28 otherwise. The sprite list therefore starts at the same offset as
				// in the other overloads.
				idx += 20;
				int k = 0;
				for(k = 0; k < 14; k++){
					if(buffer[idx+k] == 0) break;
				}
				byte[] text = new byte[k];
				System.arraycopy(buffer, idx, text, 0, k); 
				String map_name = new String(text);	
				TileData.LoadMap(context, map_name);
				idx += 14;
			}else{
				idx += 14;
				int k = 0;
				for(k = 0; k < 14; k++){
					if(buffer[idx+k] == 0) break;
				}
				byte[] text = new byte[k];
				System.arraycopy(buffer, idx, text, 0, k); 
				String map_name = new String(text);	
				TileData.LoadMap(context, map_name);
				idx += 14;
			}
				
			// 스프라이트 데이타 로딩
			temp = Parse.GetInteger(buffer, idx);		idx += 4;
			for(i = 0; i < temp; i++){
				int k = 0;
				for(k = 0; k < 14; k++){
					if(buffer[idx+k] == 0) break;
				}
				byte[] text = new byte[k];
				System.arraycopy(buffer, idx, text, 0, k); 
				String sname = new String(text);	
				if(pat[i] == null) pat[i] = new Sprite();
				pat[i].LoadSprite(gl, context, sname);
				idx += 14;
			}
			
			// 구조체 로딩
			temp = Parse.GetInteger(buffer, idx);		idx += 4;
			for(i = 0; i < temp; i++){
				int type = Parse.GetInteger(buffer, idx);
				idx += 4;
				GameObject game = new GameObject();
				game.Init();
				game.type = type;
				game.layer = Parse.GetInteger(buffer, idx);			idx += 4;
				int pnum = Parse.GetInteger(buffer, idx);				idx += 4;
				game.pattern = pat[pnum];
				game.motion = Parse.GetInteger(buffer, idx);			idx += 4;
				game.frame = Parse.GetInteger(buffer, idx);			idx += 4;
				game.x = Parse.GetInteger(buffer, idx);				idx += 4;
				game.y = Parse.GetInteger(buffer, idx);				idx += 4;
				game.effect = Parse.GetInteger(buffer, idx);			idx += 4;
				game.ox = game.x;		game.oy = game.y;
				if(ver.equals("VER1.0")){
					game.speed = Parse.GetFloat(buffer, idx);		idx += 8;
					game.move = Parse.GetInteger(buffer, idx);	idx += 4;
					game.energy = Parse.GetFloat(buffer, idx);	idx += 8;
				}
				game.show = true; game.dead = false;
				game.PutSprite(this);
				list.add(game);
			}
		}catch(IOException e){	e.printStackTrace();	}
		return temp;
	}
	
	/**
	 * Quicksorts snd in ascending order over the inclusive range x1..x2 and swaps idx in step. For
	 * example, snd {3,1,2} with idx {0,1,2} becomes snd {1,2,3} and idx {1,2,0}. The range must
	 * contain at least one element, and equal keys may change order.
	 */
	public void Sort(int idx[], int snd[], int x1, int x2){
		int i = x1, j = x2, x = snd[(x1 + x2) / 2], w, y;
		
		while(i <= j){
			while(snd[i] < x) i++;
			while(snd[j] > x) j--;
			if(i <= j){
				w = snd[i];		snd[i] = snd[j];		snd[j] = w;
				y = idx[i];		idx[i] = idx[j];		idx[j] = y;
				i++;				j--;
			}
		}
		if(x1 <= j) Sort(idx, snd, x1, j);
		if(i <= x2) Sort(idx, snd, i, x2);
	}
	
	public void DrawLine(GL10 gl, int x1, int y1, int x2, int y2, float r, float g, float b, float a, float size){
		float t[] = {x1,y1,x2,y2};
		// Texturing is turned off so the line is drawn in flat colour, then turned back on at the
		// end.
		gl.glColor4f(r, g, b, a);	gl.glDisable(GL10.GL_TEXTURE_2D);
		
		// Resetting the position to 0 after put lets GL read from the start, and the next call
		// overwrites the same four floats.
		vertexBuffer.put(t);				vertexBuffer.position(0);
		gl.glLineWidth(size);				gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glDrawArrays(GL10.GL_LINES, 0, 2);
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
	}
	
	/**
	 * Moves the camera toward (x,y) by speed on each call, using the same angle convention as
	 * GetAngle. For a target straight to the right, atan2 gives 0 and ang gives 90, and
	 * SinTBL2[900] = 1, so ScrollX grows by speed while ScrollY barely moves. Returns true once
	 * the integer parts match the target.
	 */
	public boolean MoveCamera(float x, float y, float speed){
		float xx = x - ScrollX;		float yy = y - ScrollY;
		double ang = Math.atan2(yy, xx) * 180 / Math.PI + 90;
		// Brings negative angles into the positive range that the tables are indexed by.
		if(ang < 0) ang += 360;
		
		float ax=ScrollX, ay=ScrollY;
		
		if(ScrollX != x) ScrollX += SinTBL2[(int)(ang*10)] * speed;
		if(ScrollY != y) ScrollY -= CosTBL2[(int)(ang*10)] * speed;
		
		// A component that overshoots the target is clamped to it. Which side counts as
		// overshooting depends on the direction of this step.
		if(ax < ScrollX){
			if(ScrollX >= x) ScrollX = x;
		}else{
			if(ScrollX <= x) ScrollX = x;
		}
		
		if(ay < ScrollY){
			if(ScrollY >= y) ScrollY = y;
		}else{
			if(ScrollY <= y) ScrollY = y;
		}
		
		// Only integer parts are compared, so ScrollX 99.6 already matches x 99.2.
		if((int)ScrollX == (int)x && (int)ScrollY == (int)y) return true;
		else return false;
	}
	
	/**
	 * Angle from (x,y) to (nx,ny) in degrees, where 0 points to negative y, 90 to positive x and
	 * 180 to positive y. For example, (0,0) to (0,10) gives 180.
	 */
	public double GetAngle(float x, float y, float nx, float ny){
		float xx = nx - x;		float yy = ny - y;
		double ang = (Math.atan2(yy, xx) * 180 / Math.PI) + 90;
		
		while(ang < 0) ang += 360;
		return ang % 360;
	}
	
	/**
	 * Sizes are in mask cells and must be large enough for BitmapCheck to place both masks.
	 */
	public void SetCrashScreen(int xsize, int ysize){
		CmapXsize = xsize;
		CmapYsize = ysize;
		CrashMap = new byte[ CmapXsize * CmapYsize];
	}
	
	/**
	 * The source mask is stamped into the centre of the cleared CrashMap. The target's mask is then
	 * read at its frame's offset from the source's frame, divided by CrashRatio. CrashMap must be
	 * large enough to hold both masks at those offsets, because no index is checked.
	 */
	public boolean BitmapCheck(GameObject sour, byte sour_col, GameObject dest, byte dest_col){
		boolean crash = false;
		int px, py, mx, my;
		
		// With no crash map, or with no masks on either pattern, the check always returns false.
		if(CrashMap == null || sour.pattern.Crash.length <= 0 || dest.pattern.Crash.length <= 0) return false;
		
		// A quick box overlap test comes first, strict and without margins.
		if(dest.x1 < sour.x2 && dest.x2 > sour.x1){
			if(dest.y1 < sour.y2 && dest.y2 > sour.y1){
				// px and py centre the source mask: the frame size in pixels is halved, then
				// divided by CrashRatio to give cells.
				px = (CmapXsize / 2) - (sour.pattern.Xsize[sour.frmnum] / 2 / sour.pattern.CrashRatio);
				py = (CmapYsize / 2) - (sour.pattern.Ysize[sour.frmnum] / 2 / sour.pattern.CrashRatio);
				// Cleared on each call so that earlier stamps do not count.
				java.util.Arrays.fill(CrashMap, (byte) 0);
				
				// For a flipped source, each row is written in reverse so the map holds the
				// mirrored mask.
				if(sour.flip == false){
					for(int h = 0; h < sour.pattern.CYsize[sour.frmnum]; h++){
						System.arraycopy(sour.pattern.Crash[sour.frmnum], h * sour.pattern.CXsize[sour.frmnum], CrashMap, ((py+h) * CmapXsize) + px, sour.pattern.CXsize[sour.frmnum]);
					}
				}else{
					for(int h = 0; h < sour.pattern.CYsize[sour.frmnum]; h++){
						int cnt = 0;
						for(int w = sour.pattern.CXsize[sour.frmnum]-1; w >= 0; w--){
							CrashMap[((py+h) * CmapXsize) + px + cnt] = sour.pattern.Crash[sour.frmnum][(h * sour.pattern.CXsize[sour.frmnum]) + w];
							cnt++;
						}
					}
				}
				
				// The frames' offset is converted to mask cells. For example, a target frame 40 px to
				// the right with CrashRatio 2 is read 20 cells right of the source stamp.
				mx = px - (int)((sour.x1 + sour.zx - dest.x1 - dest.zx) / sour.pattern.CrashRatio);
				my = py - (int)((sour.y1 + sour.zy - dest.y1 - dest.zy) / sour.pattern.CrashRatio);
				if(dest.flip == false){
					for(int h = 0; h < dest.pattern.CYsize[dest.frmnum]; h++){
						for(int w = 0; w < dest.pattern.CXsize[dest.frmnum]; w++){
							// A hit needs sour_col in the map cell under the target cell and
							// dest_col in the target mask. The first hit ends both loops.
							if(CrashMap[(my+h) * CmapXsize + mx+w] == sour_col){
								if(dest.pattern.Crash[dest.frmnum][h * dest.pattern.CXsize[dest.frmnum]+w ] == dest_col){
									crash = true;		break;
								}
							}
						}
						if(crash == true) break;
					}
				}else{
					for(int h = 0; h < dest.pattern.CYsize[dest.frmnum]; h++){
						int cnt = 0;
						for(int w = dest.pattern.CXsize[dest.frmnum]-1; w >= 0; w--){
							// cnt walks the map left to right while w reads the mask right to
							// left, which mirrors the flipped target.
							if(CrashMap[(my+h) * CmapXsize + mx+cnt] == sour_col){
								if(dest.pattern.Crash[dest.frmnum][h * dest.pattern.CXsize[dest.frmnum]+w ] == dest_col){
									crash = true;		break;
								}
							}
							cnt++;
						}
						if(crash == true) break;
					}
				}
				
				if(crash == true) return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Euclidean distance. For example, (0,0) to (3,4) gives 5.
	 */
	public float GetDistance(float x1, float y1, float x2, float y2){
		float xx = Math.abs(x1 - x2);
		float yy = Math.abs(y1 - y2);
		return (float)Math.sqrt((xx * xx) + (yy * yy));
	}
	
	/**
	 * Compares the objects' x and y, not their boxes. A distance exactly equal to dis is not a
	 * hit.
	 */
	public boolean CrashCircle(GameObject source, GameObject target, double dis){
		float xx = Math.abs(source.x - target.x);
		float yy = Math.abs(source.y - target.y);
		double val = Math.sqrt((xx * xx) + (yy * yy));
		if(Math.abs(val) < dis) return true;
		return false;
	}
	
	// 충돌각 구하기
	public float CrashAngle(GameObject source, GameObject target){		
		// Reflects the reversed heading val about val2, the angle from target to source, which is
		// truncated to whole degrees. For direct 90 with the target straight to the right, val is
		// 270, val2 is 270 and the result is 270, a straight bounce back. Adding 720 keeps both
		// operands of % non-negative.
		float val = ((source.direct + 180) % 360);
		float val2 = (int)GetAngle(target.x, target.y, source.x, source.y);
		float val3 = (val - val2 + 720) % 360;
		return (val2 - val3 + 720) % 360;
	}
	
	/**
	 * Only radio[0] and radio[1] are used. The first starts selected with frame 1, and each points
	 * to the other.
	 */
	public void SetRadio(ButtonObject ... radio){
		radio[0].radio_target = radio[1];		radio[0].frame = 1.0f;
		radio[1].radio_target = radio[0];		radio[1].frame = 0.0f;
	}
	
	public void SetListView(int sx, int sy, int ex, int ey, float gravity, ButtonObject ... list){
		// The last item is placed first so its x2 and y2 are current before any limit is computed
		// from them.
		list[list.length-1].PutSprite(this);
		
		for(int i = 0; i < list.length; i++){
			list[i].PutSprite(this);
			list[i].number = i;
			list[i].gravity = gravity;
			list[i].mx1 = sx;		list[i].my1 = sy;
			list[i].mx2 = ex;		list[i].my2 = ey;
			// Type 11 uses the x axis and type 10 the y axis. lx is how far the item's x may go
			// for the last item's right edge to rest at mx2. For example, mx2 400, last x2 700 and
			// item x 100 give lx -200. When the content already fits, gravity is set to -1.
			if(list[i].type == 11){
				if(list[list.length -1].x2 > list[i].mx2) list[i].lx = list[i].mx2 - (list[list.length -1].x2 - list[i].x);
				else list[i].gravity = -1;
			}else if(list[i].type == 10){
				if(list[list.length -1].y2 > list[i].my2) list[i].ly = list[i].my2 - (list[list.length-1].y2 - list[i].y);
				else list[i].gravity = -1;
			}
		}
	}
	
	/**
	 * Walks from the end, so temp becomes the last type 10 or 11 item whose gravity is 0, and its
	 * edge sets every limit. Only items with gravity 0 are set up. number is the item's index in
	 * the whole list.
	 */
	public void SetListView(int sx, int sy, int ex, int ey, float gravity, ArrayList<ButtonObject> list){
		ButtonObject temp = null;
		for(int i = list.size()-1; i >= 0; i--){
			if(list.get(i).gravity == 0){
				if(list.get(i).type != 10 && list.get(i).type != 11) continue;
				list.get(i).PutSprite(this);
				if(temp == null) temp = list.get(i);
				list.get(i).number = i;
				list.get(i).gravity = gravity;
				list.get(i).mx1 = sx;		list.get(i).my1 = sy;
				list.get(i).mx2 = ex;		list.get(i).my2 = ey;
				if(list.get(i).type == 11){
					if(temp.x2 > list.get(i).mx2) list.get(i).lx = list.get(i).mx2 - (temp.x2 - list.get(i).x);
					else list.get(i).gravity = -1;
				}else if(list.get(i).type == 10){
					if(temp.y2 > list.get(i).my2) list.get(i).ly = list.get(i).my2 - (temp.y2 - list.get(i).y);
					else list.get(i).gravity = -1;
				}
			}
		}
	}
	
	/**
	 * MoveX and MoveY always become 0 here, which clears any earlier drag.
	 */
	public void ListViewActionDown(float x, float y){
		ListTimer = System.currentTimeMillis();
		FirstX = x;
		FirstY = y;
		MoveX = x - FirstX;
		MoveY = y - FirstY;
	}
	
	public void ListViewActionMove(float x, float y){
		MoveX = x - FirstX;
		MoveY = y - FirstY;
	}
	
	/**
	 * Handles a fling on release. If the release comes within timer ms of touch-down and the drag
	 * is at least 30 along its larger axis, each of the first max items in layer type whose area
	 * contains the touch-down point gets scrpower of plus or minus 20 times the remaining ms. For
	 * example, with timer 300 and a release after 100 ms, power is 200, so scrpower is ±4000. Type
	 * 10 takes its sign from y and type 11 from x.
	 */
	public void ScrollListView(int type, long timer, float x, float y, int max, ButtonObject list[]){
		boolean check = false;
		float xx, yy;			float power;
		
		if(System.currentTimeMillis() - ListTimer <= timer){
			check = false;		// false로 설정 하여, 초기값은 움직이지 않음.
			power = (timer - (System.currentTimeMillis() - ListTimer));
			xx = Math.abs(x - FirstX);		yy = Math.abs(y - FirstY);
			if(xx > yy){				// x축이 더 크다면,
				if(xx >= 30) check = true;
			}else{						// y축이 더 크다면,
				if(yy >= 30) check = true;
			}
			if(check == true){	// check가  true일 경우 움직임 처리.
				for(int i = 0; i < max; i++){
					if(list[i].layer == type){
						if(FirstX >= list[i].mx1 && FirstY >= list[i].my1 && FirstX <= list[i].mx2 && FirstY <= list[i].my2){
							if(list[i].type == 10) list[i].scrpower = y > FirstY ? 20*power : -(20*power);
							else if(list[i].type == 11) list[i].scrpower = x > FirstX ? 20*power : -(20*power);
						}
					}
				}
			}
			// In this overload the touch origin and drag are reset only inside the timer branch,
			// while the list overloads always reset them. ListFlag is cleared on every call.
			MoveY = 0.0f;		MoveX = 0.0f;
			FirstY = 0.0f;		FirstX = 0.0f;
		}
		ListFlag = false;
	}
	
	/**
	 * Same fling rule, applied to list indices start through end inclusive.
	 */
	public void ScrollListView(int type, long timer, float x, float y, int start, int end, ArrayList<ButtonObject> list){
		boolean check = false;
		float xx, yy;			float power;
		
		if(System.currentTimeMillis() - ListTimer <= timer){
			check = false;		// false로 설정 하여, 초기값은 움직이지 않음.
			power = (timer - (System.currentTimeMillis() - ListTimer));
			xx = Math.abs(x - FirstX);		yy = Math.abs(y - FirstY);
			if(xx > yy){				// x축이 더 크다면,
				if(xx >= 30) check = true;
			}else{						// y축이 더 크다면,
				if(yy >= 30) check = true;
			}
			if(check == true){	// check가  true일 경우 움직임 처리.
				for(int i = start; i <= end; i++){
					if(list.get(i).layer == type){
						if(FirstX >= list.get(i).mx1 && FirstY >= list.get(i).my1 && FirstX <= list.get(i).mx2 && FirstY <= list.get(i).my2){
							if(list.get(i).type == 10) list.get(i).scrpower = y > FirstY ? 20*power : -(20*power);
							else if(list.get(i).type == 11) list.get(i).scrpower = x > FirstX ? 20*power : -(20*power);
						}
					}
				}
			}
			
		}
		MoveY = 0.0f;		MoveX = 0.0f;
		FirstY = 0.0f;		FirstX = 0.0f;
		ListFlag = false;
	}
	
	/**
	 * Same fling rule, applied over the whole list.
	 */
	public void ScrollListView(int type, long timer, float x, float y, ArrayList<ButtonObject> list){
		boolean check = false;
		float xx, yy;			float power;
		
		if(System.currentTimeMillis() - ListTimer <= timer){
			check = false;		// false로 설정 하여, 초기값은 움직이지 않음.
			power = (timer - (System.currentTimeMillis() - ListTimer));
			xx = Math.abs(x - FirstX);		yy = Math.abs(y - FirstY);
			if(xx > yy){				// x축이 더 크다면,
				if(xx >= 30) check = true;
			}else{						// y축이 더 크다면,
				if(yy >= 30) check = true;
			}
			if(check == true){	// check가  true일 경우 움직임 처리.
				for(int i = 0; i < list.size(); i++){
					if(list.get(i).layer == type){
						if(FirstX >= list.get(i).mx1 && FirstY >= list.get(i).my1 && FirstX <= list.get(i).mx2 && FirstY <= list.get(i).my2){
							if(list.get(i).type == 10) list.get(i).scrpower = y > FirstY ? 20*power : -(20*power);
							else if(list.get(i).type == 11) list.get(i).scrpower = x > FirstX ? 20*power : -(20*power);
						}
					}
				}
			}
			
		}
		MoveY = 0.0f;		MoveX = 0.0f;
		FirstY = 0.0f;		FirstX = 0.0f;
		ListFlag = false;
	}
	
	// 삼각함수 테이블 생성 (1도 단위, 0.1도 단위)
	static {
		int i;
		float angle;
		for(i = 0; i < SinTBL.length; i++){
			// 0.0174532925 is pi/180, which converts degrees to radians.
			SinTBL[i] =	(float)Math.sin(i * 0.0174532925);
			CosTBL[i] = (float)Math.cos(i * 0.0174532925);
		}
		// angle grows by 0.1f at each step, so entry i is about i/10 degrees.
		for(i = 0, angle = 0.0f; i < SinTBL2.length; i++, angle += 0.1f){
			SinTBL2[i] = (float)Math.sin(angle * 0.0174532925);
			CosTBL2[i] = (float)Math.cos(angle * 0.0174532925);
		}
	}
	
	/**
	 * Should be called once per frame. It counts calls and shows the count each time one second or
	 * more has passed. FrameTimer starts at 0, so the first call shows 1 immediately.
	 */
	public void DrawFrame(GL10 gl, Font font){
		oneframe++;
		if(System.currentTimeMillis() - FrameTimer >= 1000){
			curframe = oneframe;
			FrameTimer = System.currentTimeMillis();
			oneframe = 0;
		}
		font.DrawColorFont(gl, 10, 10, 1, 0, 0, 20, "FPS = "+curframe);
	}	
}
