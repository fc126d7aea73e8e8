/*
 * Holds a sprite sheet and draws from it with OpenGL ES 1.0. The sheet has a rectangle for each
 * picture, animation entries (a picture index plus a draw offset), motions (runs of consecutive
 * animation entries) and a collision byte map for each picture. The loaders read one binary asset.
 * They then open two sibling assets, named by overwriting the three characters after the first '.'
 * with "ani" and "cbm", and upload the image into one texture or into one texture per picture.
 * Every animation draw resolves motion and frame to an animation entry, then to a picture,
 * computes the top-left corner from the entry's offset, and calls one of the three private-style
 * image painters. Each painter sets the GL colour and blend state, draws, and puts the state back.
 * LoadThread only records its arguments; a later Load() call does the actual loading with them.
 */
package bradeto.engine.lib;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Sprite 
{
	
	/**
	 * The GL handle stored by every loader and by LoadThread. Release and every draw call use it,
	 * so one of those must have run first.
	 */
	private GL10 gl;

	/**
	 * Context saved by LoadThread so that a later Load() can call LoadSprite with it.
	 */
	private Context thContext;

	/**
	 * Asset name saved by LoadThread for the deferred Load().
	 */
	public String thName;

	/**
	 * Resource id saved by LoadThread for the deferred Load(); -1 until one is recorded and again
	 * after Release.
	 */
	public int thResource=-1;
	
	/**
	 * Picture count from the sprite file. It sizes X1, Y1, X2, Y2, Xsize, Ysize, CXsize, CYsize
	 * and Crash. Draw calls reject a picture index outside 0..Total-1.
	 */
	public int Total=0;

	/**
	 * Animation-entry count. It sizes Num, Sx and Sy.
	 */
	public int TotalAni=0;

	/**
	 * Motion count. It sizes Start and Count, and draw calls reject a motion outside
	 * 0..TotalMot-1, so zero (after Release) makes every animation draw a no-op.
	 */
	public int TotalMot=0;

	/**
	 * Resource id of the loaded image, or -1 for loads that do not use a resource id. The resource
	 * overload of LoadSprite compares it together with Name to skip an identical reload.
	 */
	public int ResNum=-1;

	/**
	 * Left edge of each picture inside the source image, inclusive.
	 */
	public int X1[];

	/**
	 * Top edge of each picture, inclusive.
	 */
	public int Y1[];

	/**
	 * Right edge of each picture, inclusive, so the width is X2-X1+1.
	 */
	public int X2[];

	/**
	 * Bottom edge of each picture, inclusive.
	 */
	public int Y2[];

	/**
	 * Picture index shown by each animation entry.
	 */
	public int Num[];

	/**
	 * Draw offset of each animation entry, added to the object position to give the picture's
	 * top-left corner.
	 */
	public int Sx[],Sy[];

	/**
	 * Motion m covers animation entries Start[m] through Start[m]+Count[m]-1. A frame past the end
	 * is clamped to the last entry.
	 */
	public int Start[],Count[];

	/**
	 * Picture size derived from the inclusive corners. For example, X1=10 and X2=41 give Xsize=32.
	 */
	public int Xsize[],Ysize[];

	/**
	 * First integer of the collision file; nothing in this class reads it back.
	 */
	public int CrashRatio;

	/**
	 * Width and height of each picture's collision map. The map holds CXsize*CYsize bytes.
	 */
	public int CXsize[],CYsize[];

	/**
	 * Raw collision bytes for each picture, copied unchanged from the collision file.
	 */
	public byte Crash[][];
	
	/**
	 * Texture holding the whole image when it is not split into per-picture textures. It is also
	 * the only texture used by LoadBitmap and by the whole-image draws.
	 */
	public Texture Tex = new Texture();
	
	/**
	 * One texture per picture, in picture order, filled only when the name-based loader splits a
	 * large image. Draw calls choose it whenever it is non-empty and index it by picture number.
	 */
	public ArrayList<Texture> TexList = new ArrayList<Texture>();

	/**
	 * Asset name of the loaded sheet. The loaders compare against it to skip reloading, and
	 * Release resets it to "".
	 */
	public String Name="";

	/**
	 * Copied into each texture just before it is uploaded, so changing it affects only later
	 * loads.
	 */
	public  boolean Antialiasing = true;
	
	/**
	 * Pending-load flag. LoadThread sets it, and a loader clears it only when it runs to the end
	 * without an IOException.
	 */
	private boolean Load= false;

	/**
	 * Resets the counts so that later animation draws do nothing, and clears Name and ResNum so
	 * that the next load of any name goes ahead. It frees every GL texture the sheet holds, so the
	 * GL context must still be current.
	 */
	public void Release() {
		Name="";
		thResource = -1;
		ResNum = -1;
		TotalAni=0;
		TotalMot=0;
		Total=0;
		Load = false;
		if ( TexList != null ) {
			// Walks backwards so that remove(i) never shifts an entry that has not been visited
			// yet.
			for ( int i=TexList.size()-1; i>=0; --i ) {
				gl.glDeleteTextures(1, TexList.get(i).textures, 0);
				TexList.get(i).Release();
				TexList.remove(i);
			}
		}
		
		if ( Tex != null ) {
			// Only the GL name of the single texture is deleted; the Tex object itself is kept for
			// the next load.
			gl.glDeleteTextures(1, Tex.textures, 0);
		}
		TexList=null;
		TexList = new ArrayList<Texture>();
	}
	
	/**
	 * Runs the deferred resource load recorded by LoadThread. If nothing is pending, it does
	 * nothing.
	 */
	public void Load() {
		if ( Load ) {
			LoadSprite(gl, thContext, thResource, thName);
		}
	}	

	public void SetAntialiasing(boolean flag) {
		Antialiasing = flag;
	}

	/**
	 * Records a load request without touching GL data. A request for the name and resource already
	 * loaded is ignored and leaves the pending flag as it was.
	 */
	public void LoadThread(GL10 gc,Context context, int resource,String sprite_name) 
	{
		if ( !Name.equals(sprite_name)||ResNum != resource ) {
			gl=gc;
			thContext = context;
			thName = sprite_name;
			thResource = resource;
			Load= true;
		}
	}
	
	/**
	 * Loads rectangles, animation, motions and collision maps from assets, and loads the image
	 * from a resource id. It returns false only when this name and resource are already loaded.
	 * Otherwise it returns true, even if an IOException stopped it partway, because the exception
	 * is swallowed. Name and ResNum are set before any file is read, so a later call with the same
	 * arguments returns false whether or not this one finished.
	 */
	public boolean LoadSprite(GL10 gc,Context context, int resource,String sprite_name) 
	{
		try {
			gl=gc;
			int idx;
			int i,j;
			int size;
			byte data[];
			InputStream file;
			char str[];
			String ani;
			char cstr[];
			String crash;
			ParseUtil parser = new ParseUtil();

			if ( Name.equals(sprite_name)&&ResNum == resource ) {
				return false;
			}
			Name = sprite_name;
			ResNum = resource;
			file = context.getAssets().open(sprite_name);
			// The buffer is sized from available() and filled by a single read call.
			data = new byte[file.available()];
			file.read(data);
			file.close();
			// An empty sprite file skips all parsing, yet the load still counts as done.
			if ( data.length > 0 ) {
				//Pictures
				idx = 20;
				// The first 20 bytes are a header; the name-based loader reads an image file name
				// from them. The picture count sits at offset 20, followed by four integers per
				// picture. For example, Total=2 puts the rectangles at bytes 24 through 55.
				Total=parser.GetInteger(data,idx);
				idx += 4;
				X1 = new int[Total];
				Y1 = new int[Total];
				X2 = new int[Total];
				Y2 = new int[Total];
				Xsize = new int[Total];
				Ysize = new int[Total];
				for ( i=0; i<Total; ++i ) {
					X1[i]=parser.GetInteger(data,idx);
					idx += 4;
					Y1[i]=parser.GetInteger(data,idx);
					idx += 4;
					X2[i]=parser.GetInteger(data,idx);
					idx += 4;
					Y2[i]=parser.GetInteger(data,idx);
					idx += 4;
					Xsize[i] = X2[i]-X1[i]+1;
					Ysize[i] = Y2[i]-Y1[i]+1;
				}
				Tex.Antialiasing = Antialiasing;
				// The image comes from the resource id, not from the file name in the header.
				Tex.LoadTexture(gl, context, resource);
				str = sprite_name.toCharArray();
				size = sprite_name.length();
				// Overwrites the three characters after the first '.', so "hero.spr" becomes
				// "hero.ani". The name needs at least three characters after the dot; a name with
				// no dot is left unchanged and that same file is reopened.
				for ( i=0; i<size; ++i ) {
					if ( str[i] == '.') {
						str[i+1] = 'a';
						str[i+2] = 'n';
						str[i+3] = 'i';
						break;
					}
				}
				ani = String.copyValueOf(str);
	
				//Animation
				file = context.getAssets().open(ani);
				data = new byte[file.available()];
				file.read(data);
				file.close();
				if ( data.length > 0 ) {
					idx = 0;
					// Animation file layout: an entry count, then 12 bytes per entry (picture, x
					// offset, y offset), then a motion count and 8 bytes per motion.
					TotalAni=parser.GetInteger(data,idx);
					idx += 4;
					Num = new int[TotalAni];
					Sx = new int[TotalAni];
					Sy = new int[TotalAni];
					for ( j=0; j<TotalAni; ++j ) {
						Num[j]=parser.GetInteger(data,idx);
						idx += 4;
						Sx[j] = parser.GetInteger(data,idx);
						idx += 4;
						Sy[j] = parser.GetInteger(data,idx);
						idx += 4;
					}
					//Motion
					TotalMot=parser.GetInteger(data,idx);
					idx += 4;
					Count = new int[TotalMot];
					Start = new int[TotalMot];
					for ( j=0; j<TotalMot; ++j ) {
						// Each motion record stores the count before the start index.
						Count[j]=parser.GetInteger(data,idx);
						idx += 4;
						Start[j]=parser.GetInteger(data,idx);
						idx += 4;
					}
				}

				//Crash
				cstr = sprite_name.toCharArray();
				size = sprite_name.length();
				for ( i=0; i<size; ++i ) {
					if ( cstr[i] == '.') {
						cstr[i+1] = 'c';
						cstr[i+2] = 'b';
						cstr[i+3] = 'm';
						break;
					}
				}
				crash= String.copyValueOf(cstr);
	
				file = context.getAssets().open(crash);
				data = new byte[file.available()];
				file.read(data);
				file.close();
				if ( data.length > 0 ) {
					idx = 0;
					// Collision file layout: one ratio integer, then for each of the Total
					// pictures a width, a height and width*height bytes. An 8 by 4 map, for
					// example, advances idx by 8 + 32 bytes.
					CrashRatio=parser.GetInteger(data,idx);
					idx += 4;
					// The arrays are sized by Total from the sprite file, so the collision file
					// must hold one record per picture.
					CXsize = new int[Total];
					CYsize = new int[Total];
					Crash = new byte[Total][];
					for ( i=0; i<Total; ++i ) {
						CXsize[i]=parser.GetInteger(data,idx);
						idx += 4;
						CYsize[i]=parser.GetInteger(data,idx);
						idx += 4;
						int XX = CXsize[i];
						int YY = CYsize[i];
						int len=XX*YY;
						Crash[i] = new byte[len];
						System.arraycopy(data,idx,Crash[i],0,len);
						idx += len;
					}
				}
			}
			// Reached only when no IOException was thrown. After a failure the flag stays set, and
			// another Load() retries.
			Load= false;
		}catch( IOException e ){}
		return true;
	}
	/**
	 * Same parsing as the resource loader, but the image comes from the given bitmap. It has no
	 * skip check, so it always reloads, and it sets ResNum to -1. The bitmap is not recycled here.
	 */
	public boolean LoadSprite(GL10 gc,Context context, Bitmap bitmap,String sprite_name) 
	{
		try {
			gl=gc;
			int idx;
			int i,j;
			int size;
			byte data[];
			InputStream file;
			char str[];
			char cstr[];
			String ani;
			String crash;
			ParseUtil parser = new ParseUtil();


			Name = sprite_name;
			ResNum = -1;
			file = context.getAssets().open(sprite_name);
			data = new byte[file.available()];
			file.read(data);
			file.close();
			if ( data.length > 0 ) {
				//Pictures
				idx = 20;
				Total=parser.GetInteger(data,idx);
				idx += 4;
				X1 = new int[Total];
				Y1 = new int[Total];
				X2 = new int[Total];
				Y2 = new int[Total];
				Xsize = new int[Total];
				Ysize = new int[Total];
				for ( i=0; i<Total; ++i ) {
					X1[i]=parser.GetInteger(data,idx);
					idx += 4;
					Y1[i]=parser.GetInteger(data,idx);
					idx += 4;
					X2[i]=parser.GetInteger(data,idx);
					idx += 4;
					Y2[i]=parser.GetInteger(data,idx);
					idx += 4;
					Xsize[i] = X2[i]-X1[i]+1;
					Ysize[i] = Y2[i]-Y1[i]+1;
				}
				Tex.Antialiasing = Antialiasing;
				Tex.LoadTexture(gl, context, bitmap);
				str = sprite_name.toCharArray();
				size = sprite_name.length();
				for ( i=0; i<size; ++i ) {
					if ( str[i] == '.') {
						str[i+1] = 'a';
						str[i+2] = 'n';
						str[i+3] = 'i';
						break;
					}
				}
				ani = String.copyValueOf(str);
	
				//Animation
				file = context.getAssets().open(ani);
				data = new byte[file.available()];
				file.read(data);
				file.close();
				if ( data.length > 0 ) {
					idx = 0;
					TotalAni=parser.GetInteger(data,idx);
					idx += 4;
					Num = new int[TotalAni];
					Sx = new int[TotalAni];
					Sy = new int[TotalAni];
					for ( j=0; j<TotalAni; ++j ) {
						Num[j]=parser.GetInteger(data,idx);
						idx += 4;
						Sx[j] = parser.GetInteger(data,idx);
						idx += 4;
						Sy[j] = parser.GetInteger(data,idx);
						idx += 4;
					}
					//Motion
					TotalMot=parser.GetInteger(data,idx);
					idx += 4;
					Count = new int[TotalMot];
					Start = new int[TotalMot];
					for ( j=0; j<TotalMot; ++j ) {
						Count[j]=parser.GetInteger(data,idx);
						idx += 4;
						Start[j]=parser.GetInteger(data,idx);
						idx += 4;
					}
				}

				//Crash
				cstr = sprite_name.toCharArray();
				size = sprite_name.length();
				for ( i=0; i<size; ++i ) {
					if ( cstr[i] == '.') {
						cstr[i+1] = 'c';
						cstr[i+2] = 'b';
						cstr[i+3] = 'm';
						break;
					}
				}
				crash= String.copyValueOf(cstr);
	
				file = context.getAssets().open(crash);
				data = new byte[file.available()];
				file.read(data);
				file.close();
				if ( data.length > 0 ) {
					idx = 0;
					CrashRatio=parser.GetInteger(data,idx);
					idx += 4;
					CXsize = new int[Total];
					CYsize = new int[Total];
					Crash = new byte[Total][];
					for ( i=0; i<Total; ++i ) {
						CXsize[i]=parser.GetInteger(data,idx);
						idx += 4;
						CYsize[i]=parser.GetInteger(data,idx);
						idx += 4;
						int XX = CXsize[i];
						int YY = CYsize[i];
						int len=XX*YY;
						Crash[i] = new byte[len];
						System.arraycopy(data,idx,Crash[i],0,len);
						idx += len;
					}
				}
			}
			Load= false;
		}catch( IOException e ){}
		return true;
	}
	/**
	 * Opens and decodes an asset image. It returns null when opening fails and passes on a null
	 * result from BitmapFactory when decoding fails.
	 */
	private Bitmap getBitmapFromAsset(Context context, String strName)
	{
		Bitmap bitmap=null;
		AssetManager assetManager = context.getAssets();
	    
	    InputStream istr;
		try {
			istr = assetManager.open(strName);
			bitmap = BitmapFactory.decodeStream(istr);
			istr.close();
		} catch (IOException e) {
		}
	    
	    return bitmap;
	}
	
	/**
	 * Loads a sheet whose image file is named in the sprite file's 20-byte header and resolved in
	 * the sprite file's own folder. It skips the load only when Name matches; otherwise it calls
	 * Release first, so the old textures are freed before the new ones are made. Failures inside
	 * the try are swallowed and it still returns true.
	 */
	public boolean LoadSprite(GL10 gc,Context context, String sprite_name) 
	{
		try {
			gl=gc;
			String folder="";
			// Takes everything before the first '/', so "sprites/hero.spr" gives the folder
			// "sprites/" and the image name is looked up there.
			if ( sprite_name.indexOf("/") >= 0 ) {
				folder += String.copyValueOf(sprite_name.toCharArray(), 0, sprite_name.indexOf("/"));
				folder += "/";
			}
			// Logs the folder at error level on every call that gets this far.
			Log.e("bradeto engine",folder);
			int idx;
			int i,j,k,size;
			byte data[];
			InputStream file;
			char str[];
			char cstr[];
			String ani;
			String crash;
			ParseUtil parser = new ParseUtil();

			if ( Name.equals(sprite_name) ) {
				return false;
			}
			Release();
			Name = sprite_name;
			file = context.getAssets().open(sprite_name);
			data = new byte[file.available()];
			file.read(data);
			file.close();
			// image file name: zero-terminated, at most 20 bytes at the start of the header
			for(k=0;k<20;k++){ if(data[k]==0) break; }
			// Copies k bytes. For example, "hero.png" followed by a zero byte gives k=8, and the
			// bytes are decoded with the platform default charset.
			byte[] text=new byte[k];
			System.arraycopy(data,0,text,0,k);
			String fname=new String(text);
			boolean pooling=false;
			if ( data.length > 0 ) {
				//Pictures
				idx = 20;
				Total=parser.GetInteger(data,idx);
				idx += 4;
				X1 = new int[Total];
				Y1 = new int[Total];
				X2 = new int[Total];
				Y2 = new int[Total];
				Xsize = new int[Total];
				Ysize = new int[Total];
				Bitmap bitmap = getBitmapFromAsset(context,folder+fname);
				// A missing or undecodable image ends the load through the catch below, after the
				// picture arrays were already allocated but before any rectangle was read.
				if ( bitmap == null ) throw new IOException(folder+fname);
				// large images are split into one texture per frame
				if ( bitmap.getWidth()>1024 || bitmap.getHeight()>1024 ) {
					pooling = true;
				}
				for ( i=0; i<Total; ++i ) {
					X1[i]=parser.GetInteger(data,idx);
					idx += 4;
					Y1[i]=parser.GetInteger(data,idx);
					idx += 4;
					X2[i]=parser.GetInteger(data,idx);
					idx += 4;
					Y2[i]=parser.GetInteger(data,idx);
					idx += 4;
					Xsize[i] = X2[i]-X1[i]+1;
					Ysize[i] = Y2[i]-Y1[i]+1;
					if ( pooling ) {
						Texture temptex = new Texture();
						temptex.Antialiasing = Antialiasing;
						// Copies one picture's rectangle into its own bitmap, uploads it, and
						// recycles the copy. Because one texture is added per picture in order,
						// TexList indices match picture numbers.
						Bitmap bmp = Bitmap.createBitmap(bitmap, X1[i], Y1[i], Xsize[i], Ysize[i]);
						temptex.LoadTexture(gl, context, bmp);
						TexList.add(temptex);
						bmp.recycle();
					}
				}
				// Small images stay in one texture, and drawing takes each picture's rectangle
				// from it.
				if ( !pooling ) {
					Tex.Antialiasing = Antialiasing;
					Tex.LoadTexture(gl, context, bitmap);
				}
				// The source bitmap is recycled in both cases, after every texture built from it
				// has been uploaded.
				if ( bitmap != null ) {
					bitmap.recycle();
				}
				str = sprite_name.toCharArray();
				size = sprite_name.length();
				for ( i=0; i<size; ++i ) {
					if ( str[i] == '.') {
						str[i+1] = 'a';
						str[i+2] = 'n';
						str[i+3] = 'i';
						break;
					}
				}
				ani = String.copyValueOf(str);
	
				//Animation
				file = context.getAssets().open(ani);
				data = new byte[file.available()];
				file.read(data);
				file.close();
				if ( data.length > 0 ) {
					idx = 0;
					TotalAni=parser.GetInteger(data,idx);
					idx += 4;
					Num = new int[TotalAni];
					Sx = new int[TotalAni];
					Sy = new int[TotalAni];
					for ( j=0; j<TotalAni; ++j ) {
						Num[j]=parser.GetInteger(data,idx);
						idx += 4;
						Sx[j] = parser.GetInteger(data,idx);
						idx += 4;
						Sy[j] = parser.GetInteger(data,idx);
						idx += 4;
					}
					//Motion
					TotalMot=parser.GetInteger(data,idx);
					idx += 4;
					Count = new int[TotalMot];
					Start = new int[TotalMot];
					for ( j=0; j<TotalMot; ++j ) {
						Count[j]=parser.GetInteger(data,idx);
						idx += 4;
						Start[j]=parser.GetInteger(data,idx);
						idx += 4;
					}
				}

				//Crash
				cstr = sprite_name.toCharArray();
				size = sprite_name.length();
				for ( i=0; i<size; ++i ) {
					if ( cstr[i] == '.') {
						cstr[i+1] = 'c';
						cstr[i+2] = 'b';
						cstr[i+3] = 'm';
						break;
					}
				}
				crash= String.copyValueOf(cstr);
	
				file = context.getAssets().open(crash);
				data = new byte[file.available()];
				file.read(data);
				file.close();
				if ( data.length > 0 ) {
					idx = 0;
					CrashRatio=parser.GetInteger(data,idx);
					idx += 4;
					CXsize = new int[Total];
					CYsize = new int[Total];
					Crash = new byte[Total][];
					for ( i=0; i<Total; ++i ) {
						CXsize[i]=parser.GetInteger(data,idx);
						idx += 4;
						CYsize[i]=parser.GetInteger(data,idx);
						idx += 4;
						int XX = CXsize[i];
						int YY = CYsize[i];
						int len=XX*YY;
						Crash[i] = new byte[len];
						System.arraycopy(data,idx,Crash[i],0,len);
						idx += len;
					}
				}
			}
			Load= false;
		}catch( IOException e ){}
		return true;
	}

	/**
	 * Reads rectangles, animation and collision data from assets, but passes image_name to the
	 * texture's LoadTextureFromSD for the picture. It skips only on a matching Name, does not
	 * change ResNum and does not call Release.
	 */
	public boolean LoadSpriteFromSD(GL10 gc,Context context, String image_name,String sprite_name) 
	{
		try {
			gl=gc;
			int idx;
			int i,j;
			int size;
			byte data[];
			InputStream file;
			char str[];
			String ani;
			char cstr[];
			String crash;
			ParseUtil parser = new ParseUtil();

			if ( Name.equals(sprite_name) ) {
				return false;
			}
			Name = sprite_name;
			file = context.getAssets().open(sprite_name);
			data = new byte[file.available()];
			file.read(data);
			file.close();
			if ( data.length > 0 ) {
				//Pictures
				idx = 20;
				Total=parser.GetInteger(data,idx);
				idx += 4;
				X1 = new int[Total];
				Y1 = new int[Total];
				X2 = new int[Total];
				Y2 = new int[Total];
				Xsize = new int[Total];
				Ysize = new int[Total];
				for ( i=0; i<Total; ++i ) {
					X1[i]=parser.GetInteger(data,idx);
					idx += 4;
					Y1[i]=parser.GetInteger(data,idx);
					idx += 4;
					X2[i]=parser.GetInteger(data,idx);
					idx += 4;
					Y2[i]=parser.GetInteger(data,idx);
					idx += 4;
					Xsize[i] = X2[i]-X1[i]+1;
					Ysize[i] = Y2[i]-Y1[i]+1;
				}
				Tex.Antialiasing = Antialiasing;
				Tex.LoadTextureFromSD(gl, context, image_name);
				str = sprite_name.toCharArray();
				size = sprite_name.length();
				for ( i=0; i<size; ++i ) {
					if ( str[i] == '.') {
						str[i+1] = 'a';
						str[i+2] = 'n';
						str[i+3] = 'i';
						break;
					}
				}
				ani = String.copyValueOf(str);
	
				//Animation
				file = context.getAssets().open(ani);
				data = new byte[file.available()];
				file.read(data);
				file.close();
				if ( data.length > 0 ) {
					idx = 0;
					TotalAni=parser.GetInteger(data,idx);
					idx += 4;
					Num = new int[TotalAni];
					Sx = new int[TotalAni];
					Sy = new int[TotalAni];
					for ( j=0; j<TotalAni; ++j ) {
						Num[j]=parser.GetInteger(data,idx);
						idx += 4;
						Sx[j] = parser.GetInteger(data,idx);
						idx += 4;
						Sy[j] = parser.GetInteger(data,idx);
						idx += 4;
					}
					//Motion
					TotalMot=parser.GetInteger(data,idx);
					idx += 4;
					Count = new int[TotalMot];
					Start = new int[TotalMot];
					for ( j=0; j<TotalMot; ++j ) {
						Count[j]=parser.GetInteger(data,idx);
						idx += 4;
						Start[j]=parser.GetInteger(data,idx);
						idx += 4;
					}
				}

				//Crash
				cstr = sprite_name.toCharArray();
				size = sprite_name.length();
				for ( i=0; i<size; ++i ) {
					if ( cstr[i] == '.') {
						cstr[i+1] = 'c';
						cstr[i+2] = 'b';
						cstr[i+3] = 'm';
						break;
					}
				}
				crash= String.copyValueOf(cstr);
	
				file = context.getAssets().open(crash);
				data = new byte[file.available()];
				file.read(data);
				file.close();
				if ( data.length > 0 ) {
					idx = 0;
					CrashRatio=parser.GetInteger(data,idx);
					idx += 4;
					CXsize = new int[Total];
					CYsize = new int[Total];
					Crash = new byte[Total][];
					for ( i=0; i<Total; ++i ) {
						CXsize[i]=parser.GetInteger(data,idx);
						idx += 4;
						CYsize[i]=parser.GetInteger(data,idx);
						idx += 4;
						int XX = CXsize[i];
						int YY = CYsize[i];
						int len=XX*YY;
						Crash[i] = new byte[len];
						System.arraycopy(data,idx,Crash[i],0,len);
						idx += len;
					}
				}
			}
			Load = false;
		}catch( IOException e ){}
		return true;
	}

	/**
	 * Returns the animation-entry index for a motion and frame, clamping the frame to the motion's
	 * last entry. For example, Start=5, Count=3 and frame 7 give 5+2=7. A negative frame and an
	 * out-of-range motion are not checked.
	 */
	public int GetFrame(int motion,int frame)
	{
		return Start[motion]+Math.min(frame, Count[motion]-1);
	}


	
	/**
	 * Turns a single image from a resource id into a one-picture sheet: one rectangle covering the
	 * texture, one animation entry and one one-frame motion. Name is left unchanged, and collision
	 * data is not rebuilt.
	 */
	public void LoadBitmap(
		GL10 gc,
	 	Context context,
		int res
	) {
		gl = gc;
		ResNum = -1;
		Tex.Antialiasing = Antialiasing;
		Tex.LoadTexture(gl, context, res);
		Total=1;
		X1 = new int[Total];
		Y1 = new int[Total];
		X2 = new int[Total];
		Y2 = new int[Total];
		Xsize = new int[Total];
		Ysize = new int[Total];
		X1[0] = Y1[0] = 0;
		X2[0] = Tex.imgWidth-1;
		Y2[0] = Tex.imgHeight-1;
		Xsize[0] = Tex.imgWidth;
		Ysize[0] = Tex.imgHeight;

		TotalAni=1;
		Num = new int[TotalAni];
		Sx = new int[TotalAni];
		Sy = new int[TotalAni];
		Num[0] = 0;
		// A negative half-size offset centres the picture on the object position. A 64 by 48 image
		// gives Sx=-32 and Sy=-24, and integer division makes a 65-wide image give -32.
		Sx[0] = -Xsize[0]/2;
		Sy[0] = -Ysize[0]/2;
		//Motion
		TotalMot=1;
		Count = new int[TotalMot];
		Start = new int[TotalMot];
		Count[0] = 1;
		Start[0] = 0;
	}

	/**
	 * Same one-picture setup from a bitmap. The bitmap is recycled right after upload, so the
	 * caller must not use it afterwards.
	 */
	public void LoadBitmap(
		GL10 gc,
		Context context,
		Bitmap bitmap
	)
	{
		gl = gc;
		ResNum = -1;
		Tex.Antialiasing = Antialiasing;
		Tex.LoadTexture(gl, context, bitmap);
		bitmap.recycle();
		
		Total=1;
		X1 = new int[Total];
		Y1 = new int[Total];
		X2 = new int[Total];
		Y2 = new int[Total];
		Xsize = new int[Total];
		Ysize = new int[Total];
		X1[0] = Y1[0] = 0;
		X2[0] = Tex.imgWidth-1;
		Y2[0] = Tex.imgHeight-1;
		Xsize[0] = Tex.imgWidth;
		Ysize[0] = Tex.imgHeight;

		TotalAni=1;
		Num = new int[TotalAni];
		Sx = new int[TotalAni];
		Sy = new int[TotalAni];
		Num[0] = 0;
		Sx[0] = -Xsize[0]/2;
		Sy[0] = -Ysize[0]/2;
		//Motion
		TotalMot=1;
		Count = new int[TotalMot];
		Start = new int[TotalMot];
		Count[0] = 1;
		Start[0] = 0;
	}

	/**
	 * Same one-picture setup, with png_file passed to the texture loader.
	 */
	public void LoadBitmap(
		GL10 gc,
		Context context,
		String png_file
	)
	{
		gl = gc;
		ResNum = -1;
		Tex.Antialiasing = Antialiasing;
		Tex.LoadTexture(gl, context, png_file);
		
		Total=1;
		X1 = new int[Total];
		Y1 = new int[Total];
		X2 = new int[Total];
		Y2 = new int[Total];
		Xsize = new int[Total];
		Ysize = new int[Total];
		X1[0] = Y1[0] = 0;
		X2[0] = Tex.imgWidth-1;
		Y2[0] = Tex.imgHeight-1;
		Xsize[0] = Tex.imgWidth;
		Ysize[0] = Tex.imgHeight;

		TotalAni=1;
		Num = new int[TotalAni];
		Sx = new int[TotalAni];
		Sy = new int[TotalAni];
		Num[0] = 0;
		Sx[0] = -Xsize[0]/2;
		Sy[0] = -Ysize[0]/2;
		//Motion
		TotalMot=1;
		Count = new int[TotalMot];
		Start = new int[TotalMot];
		Count[0] = 1;
		Start[0] = 0;
	}

	/**
	 * Draws picture frmnum with its top-left corner at dx, dy plus the quake offset, tinted by
	 * info.Fade, with no scrolling, zero offset, no rotation and scale 1. A per-picture texture is
	 * sampled from 0,0 because it holds only that picture. The shared texture is sampled at X1,
	 * Y1. The fade tint is left as the current colour afterwards.
	 */
	public void PutImage(
		GameInfo info, float dx, float dy, int frmnum)
	{
		gl.glColor4f(info.Fade,info.Fade,info.Fade, 1.0f);
		if ( TexList.size() > 0 ) {
			TexList.get(frmnum).DrawTexture(gl,(int)(info.QuakeX+dx),(int)(info.QuakeY+dy),0, 0, Xsize[frmnum], Ysize[frmnum],0,0,0,1,1);
		} else {
			Tex.DrawTexture(gl,(int)(info.QuakeX+dx),(int)(info.QuakeY+dy),X1[frmnum],Y1[frmnum], Xsize[frmnum], Ysize[frmnum],0,0,0,1,1);
		}
	}

	/**
	 * Draws the whole single texture, ignoring any per-picture textures.
	 */
	public void PutImage(
		GameInfo info,
	 	float dx,float dy
	)
	{
		gl.glColor4f(info.Fade,info.Fade,info.Fade, 1.0f);
		Tex.DrawTexture(gl,(int)(info.QuakeX+dx),(int)(info.QuakeY+dy),0, 0, Tex.imgWidth, Tex.imgHeight,0,0,0,1,1);
	}

	/**
	 * Draws picture frmnum for a game object whose top-left corner is dx, dy in world space. It
	 * returns false when clipping culls the picture, and true otherwise, including when the object
	 * is hidden. The object's bounds are written before the show check, so they stay current even
	 * for hidden or culled objects.
	 */
	private boolean PutImage(
		GameInfo info,
	 	float dx,
	 	float dy,
	 	int frmnum,
	 	GameObject sprite
	)
	{
		float xx;
		float yy;
		int aframe;
		int x_size=Xsize[frmnum];
		int y_size=Ysize[frmnum];
		float xxf;
		float yyf;

		float oldFade = info.Fade*sprite.fadevalue;
		
		// The same clamped lookup as GetFrame. It selects which animation entry's offset is passed
		// to the texture draw.
		aframe = Start[sprite.motion]+Math.min((int)sprite.frame, Count[sprite.motion]-1);
		sprite.frmnum = frmnum;
		// Bounds are in world coordinates, grown on every side by zx and zy. For example, a
		// 32-wide picture at dx=100 with zx=4 gives x1=96 and x2=136.
		sprite.x1 = (int)(dx-sprite.zx);
		sprite.y1 = (int)(dy-sprite.zy);
		sprite.x2 = (int)(x_size+dx+sprite.zx);
		sprite.y2 = (int)(y_size+dy+sprite.zy);
		if ( sprite.show ) {
			if ( sprite.scroll ) {
				if ( info.Clipping ) {
					// Culls only scrolling objects, and only when the GameInfo turns clipping on.
					// For example, with ScrollX=100 a right edge at 90 gives -10 and the object is
					// skipped. A left edge at or past ScreenX after scrolling is skipped too.
					xxf=sprite.x2-(int)info.ScrollX;
					yyf=sprite.y2-(int)info.ScrollY;
					if ( xxf < 0 || yyf < 0 ) {
						return false;
					}
					xxf=sprite.x1-(int)info.ScrollX;
					yyf=sprite.y1-(int)info.ScrollY;
					if ( xxf>=info.ScreenX || yyf>=info.ScreenY ) {
						return false;
					}
				}
				// The scroll is cut to whole pixels before it is subtracted, so scrolled objects
				// move in whole-pixel steps.
				xx = dx-(int)info.ScrollX+sprite.rx+info.QuakeX;
				yy = dy-(int)info.ScrollY+sprite.ry+info.QuakeY;
			} else {
				xx = dx+sprite.rx+info.QuakeX;
				yy = dy+sprite.ry+info.QuakeY;
			}
			// With fade off, only trans tints the picture. The RGB channels are multiplied by
			// alpha to match the GL_ONE / GL_ONE_MINUS_SRC_ALPHA blend restored below.
			if(!sprite.fade)oldFade=1.f;
			gl.glColor4f(sprite.trans*oldFade,sprite.trans*oldFade,sprite.trans*oldFade, sprite.trans);
			// Effect 1 is additive blending; effect 2 uses the inverse source alpha as the source
			// factor.
			if(sprite.effect==1)gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE);
			if(sprite.effect==2)gl.glBlendFunc(GL10.GL_ONE_MINUS_SRC_ALPHA, GL10.GL_ONE);
			if(!sprite.flip) {
				if ( TexList.size() > 0 ) {
					TexList.get(frmnum).DrawTexture(gl, (int)xx, (int)yy, 0, 0, x_size, y_size, Sx[aframe], Sy[aframe], sprite.angle, sprite.scalex, sprite.scaley);
				} else {
					Tex.DrawTexture(gl, (int)xx, (int)yy, X1[frmnum], Y1[frmnum], x_size, y_size, Sx[aframe], Sy[aframe], sprite.angle, sprite.scalex, sprite.scaley);
				}
			} else {
				if ( TexList.size() > 0 ) {
					TexList.get(frmnum).DrawTextureFlip(gl, (int)xx, (int)yy, 0, 0, x_size, y_size, Sx[aframe], Sy[aframe], sprite.angle, sprite.scalex, sprite.scaley);
				} else {
					Tex.DrawTextureFlip(gl, (int)xx, (int)yy, X1[frmnum], Y1[frmnum], x_size, y_size, Sx[aframe], Sy[aframe], sprite.angle, sprite.scalex, sprite.scaley);
				}
			}
			// Puts the colour back to white and, for any effect of 1 or more, puts the blend
			// function back, so later draws start from the default state.
			gl.glColor4f(1,1,1, 1.0f);
			if(sprite.effect>=1)gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
		return true;
	}

	/**
	 * Same as the private PutImage but never culls, so it always returns true. Only effect 1
	 * changes and restores the blend function here; other effect values draw with whatever blend
	 * is current.
	 */
	private boolean PutImageNoClip(
		GameInfo info,
	 	float dx,
	 	float dy,
	 	int frmnum,
	 	GameObject sprite
	)
	{
		float xx;
		float yy;
		int aframe;
		int x_size=Xsize[frmnum];
		int y_size=Ysize[frmnum];

		float oldFade = info.Fade*sprite.fadevalue;
		aframe = Start[sprite.motion]+Math.min((int)sprite.frame, Count[sprite.motion]-1);
		sprite.frmnum = frmnum;
		sprite.x1 = (int)(dx-sprite.zx);
		sprite.y1 = (int)(dy-sprite.zy);
		sprite.x2 = (int)(x_size+dx+sprite.zx);
		sprite.y2 = (int)(y_size+dy+sprite.zy);
		if ( sprite.show ) {
			if ( sprite.scroll ) {
				xx = dx-(int)info.ScrollX + sprite.rx + info.QuakeX;
				yy = dy-(int)info.ScrollY + sprite.ry + info.QuakeY;
			} else {
				xx = dx + sprite.rx + info.QuakeX;
				yy = dy + sprite.ry + info.QuakeY;
			}
			if(!sprite.fade)oldFade=1.f;
			gl.glColor4f(sprite.trans*oldFade,sprite.trans*oldFade,sprite.trans*oldFade, sprite.trans);
			if(sprite.effect==1)gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE);
			if(!sprite.flip) {
				if ( TexList.size() > 0 ) {
					TexList.get(frmnum).DrawTexture(gl, (int)xx, (int)yy, 0, 0, x_size, y_size, Sx[aframe], Sy[aframe], sprite.angle, sprite.scalex, sprite.scaley);
				} else {
					Tex.DrawTexture(gl, (int)xx, (int)yy, X1[frmnum], Y1[frmnum], x_size, y_size, Sx[aframe], Sy[aframe], sprite.angle, sprite.scalex, sprite.scaley);
				}
			} else {
				if ( TexList.size() > 0 ) {
					TexList.get(frmnum).DrawTextureFlip(gl, (int)xx, (int)yy, 0, 0, x_size, y_size, Sx[aframe], Sy[aframe], sprite.angle, sprite.scalex, sprite.scaley);
				} else {
					Tex.DrawTextureFlip(gl, (int)xx, (int)yy, X1[frmnum], Y1[frmnum], x_size, y_size, Sx[aframe], Sy[aframe], sprite.angle, sprite.scalex, sprite.scaley);
				}
			}
			gl.glColor4f(1,1,1, 1.0f);
			if(sprite.effect==1)gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
		return true;
	}

	/**
	 * Draws the object's picture with cx1 and cy1 trimmed from the left and top, and cx2 and cy2
	 * from the right and bottom. Flip and the object's rx, ry are not applied. Non-scrolling
	 * objects are always culled against the screen, while scrolling ones are culled only when
	 * info.Clipping is set.
	 */
	public boolean PutImageClip(
		GameInfo info,
	 	float dx,
	 	float dy,
	 	int frmnum,
	 	GameObject sprite,
	 	int cx1,int cy1,int cx2,int cy2
	)
	{
		float xx;
		float yy;
		int aframe;
		int x_size=Xsize[frmnum];
		int y_size=Ysize[frmnum];
		float xxf;
		float yyf;

		float oldFade = info.Fade*sprite.fadevalue;
		aframe = Start[sprite.motion]+Math.min((int)sprite.frame, Count[sprite.motion]-1);
		sprite.frmnum = frmnum;
		sprite.x1 = (int)(dx-sprite.zx);
		sprite.y1 = (int)(dy-sprite.zy);
		sprite.x2 = (int)(x_size+dx+sprite.zx);
		sprite.y2 = (int)(y_size+dy+sprite.zy);
		if ( sprite.show ) {
			if ( sprite.scroll ) {
				if ( info.Clipping ) {
					xxf=sprite.x2-(int)info.ScrollX;
					yyf=sprite.y2-(int)info.ScrollY;
					if ( xxf < 0 || yyf < 0 ) {
						return false;
					}
					xxf=sprite.x1-(int)info.ScrollX;
					yyf=sprite.y1-(int)info.ScrollY;
					if ( xxf>=info.ScreenX || yyf>=info.ScreenY ) {
						return false;
					}
				}
				// The destination moves by the left and top trim so that the visible part stays
				// where it would be untrimmed.
				xx = cx1 + dx + info.QuakeX -(int)info.ScrollX;
				yy = cy1 + dy + info.QuakeY -(int)info.ScrollY;
			} else {
				if ( sprite.x2 < 0 || sprite.y2 < 0 ) {
					return false;
				}
				if ( sprite.x1>=info.ScreenX || sprite.y1>=info.ScreenY ) {
					return false;
				}
				xx = cx1 + dx + info.QuakeX;
				yy = cy1 + dy + info.QuakeY;
			}
			if(!sprite.fade)oldFade=1.f;
			gl.glColor4f(sprite.trans*oldFade,sprite.trans*oldFade,sprite.trans*oldFade, sprite.trans);
			if(sprite.effect==1)gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE);
			if ( TexList.size() > 0 ) {
				TexList.get(frmnum).DrawTexture(gl, (int)xx, (int)yy, cx1, cy1, x_size-(cx1+cx2), y_size-(cy1+cy2), Sx[aframe], Sy[aframe], sprite.angle, sprite.scalex, sprite.scaley);
			} else {
				// The source rectangle shrinks by both trims. For example, Xsize=40, cx1=5 and
				// cx2=10 sample 25 columns starting 5 pixels inside the picture.
				Tex.DrawTexture(gl, (int)xx, (int)yy, X1[frmnum]+cx1, Y1[frmnum]+cy1, x_size-(cx1+cx2), y_size-(cy1+cy2), Sx[aframe], Sy[aframe], sprite.angle, sprite.scalex, sprite.scaley);
			}
			gl.glColor4f(1,1,1, 1.0f);
			if(sprite.effect==1)gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
		return true;
	}

	/**
	 * Draws a trimmed part of the whole single texture at screen position dx, dy with scale zx, zy
	 * and rotation angle, without a game object or culling. The blend is changed only for effect
	 * 1.
	 */
	public void PutImageClip(
		GameInfo info,
	 	int dx,int dy,
	 	float zx,float zy,float angle,
	 	float trans, int effect,boolean fade,
	 	int cx1,int cy1,int cx2,int cy2
	)
	{
		float oldFade = info.Fade;
		int x_size=Tex.imgWidth;
		int y_size=Tex.imgHeight;

		dx += cx1;
		dy += cy1;
		if(!fade)oldFade=1.f;
		gl.glColor4f(trans*oldFade,trans*oldFade,trans*oldFade, trans);
		if(effect==1)gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE);
		Tex.DrawTexture(gl, dx, dy, cx1, cy1, x_size-(cx1+cx2), y_size-(cy1+cy2), 0, 0, angle, zx, zy);
		if(effect==1) gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glColor4f(1,1,1, 1.0f);
	}

	/**
	 * Same as the overload above, but passes sx, sy as the draw offset instead of zero.
	 */
	public void PutImageClip(
		GameInfo info,
	 	int dx,int dy,
	 	float zx,float zy,float angle,
	 	float trans, int effect,boolean fade,
	 	int sx,int sy,int cx1,int cy1,int cx2,int cy2
	)
	{
		float oldFade = info.Fade;
		int x_size=Tex.imgWidth;
		int y_size=Tex.imgHeight;

		dx += cx1;
		dy += cy1;
		if(!fade)oldFade=1.f;
		gl.glColor4f(trans*oldFade,trans*oldFade,trans*oldFade, trans);
		if(effect==1)gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE);
		Tex.DrawTexture(gl, dx, dy, cx1, cy1, x_size-(cx1+cx2), y_size-(cy1+cy2), sx, sy, angle, zx, zy);
		if(effect==1) gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glColor4f(1,1,1, 1.0f);
	}

	/**
	 * Draws a game object's current animation frame. Invalid motions, entries or picture indices
	 * draw nothing. When the object has no clip rectangle (all four edges zero), it uses the
	 * culling or non-culling painter. Otherwise it draws only the part inside cx1..cy2, in screen
	 * space.
	 */
	public void PutAni(GameInfo info, GameObject sprite)
	{
		float dx,dy;
		int num;
		int aframe;
		float xx;
		float yy;
		float xxf;
		float yyf;
		if ( sprite.motion >=0 && sprite.motion < TotalMot ) {
			// The frame within the motion. It is clamped to the last entry, and the clipped path
			// passes it on, not the entry index.
			int frmnum = Math.min((int)sprite.frame, Count[sprite.motion]-1);
			aframe = Start[sprite.motion]+frmnum;
			if ( aframe >=0 && aframe <= TotalAni ) {
				num = Num[aframe];
				if ( num >=0 && num < Total ) {
					sprite.frmnum = num;
					if( !sprite.flip ) {
						dx = sprite.x + Sx[aframe];
						dy = sprite.y + Sy[aframe];
					} else {
						dx = sprite.x-(Xsize[num]+Sx[aframe]);
						dy = sprite.y + Sy[aframe];
					}

					if(sprite.cx1 ==0&&sprite.cy1==0&&sprite.cx2==0&&sprite.cy2==0) {
						if ( sprite.clip && info.Clipping ) {
							PutImage(info, dx, dy, num, sprite);
						} else {
							PutImageNoClip(info, dx, dy, num, sprite);
						}
					} else {
						sprite.PutSprite(info);
						// A non-scrolling object's bounds are already screen coordinates, so no
						// scroll is subtracted.
						xx = info.ScrollX;
						yy = info.ScrollY;
						if ( !sprite.scroll ) {
							xx = yy = 0;
						}
						xxf= sprite.x1-(int)xx;
						yyf= sprite.y1-(int)yy;
						float xxf2= sprite.x2-(int)xx;
						float yyf2= sprite.y2-(int)yy;
						// Tests overlap using the bounds as they stand after PutSprite. Each trim
						// is how far the screen-space bounds pass the clip edge. For example,
						// cx1=50 with a screen left edge of 40 trims 10 pixels. The position
						// passed is already scrolled, so the callee runs with scrolling turned
						// off.
						if ( sprite.x2 >= sprite.cx1&&sprite.y2 >= sprite.cy1&&sprite.x1 <= sprite.cx2&&sprite.y1 <= sprite.cy2 ) {
							PutAniRealClip(info,(int)sprite.x-(int)xx,(int)sprite.y-(int)yy,
								sprite.motion,frmnum,sprite.scalex,sprite.scaley,sprite.angle,sprite.trans,
								sprite.effect,sprite.fade,sprite.fadevalue,Math.max(0,sprite.cx1-(int)(xxf)),Math.max(0,sprite.cy1-(int)(yyf)),Math.max(0,(int)(xxf2)-sprite.cx2),Math.max(0,(int)(yyf2)-sprite.cy2));
						}
					}
				}
			}
		}
	}

	/**
	 * Draws motion and frame at px, py through a temporary object, with culling active when
	 * info.Clipping is set. It returns the picture index drawn, or -1 when the motion, entry or
	 * picture is invalid. A culled picture still returns its index.
	 */
	public int PutAni(GameInfo info,int px, int py, int motion, int frame)
	{
		float dx,dy;
		int num;
		int aframe;
		int value = -1;

		GameObject sprite = new GameObject();
		sprite.pattern = this;
		sprite.x = px;
		sprite.y = py;
		sprite.motion = motion;
		sprite.frame = frame;

		if ( sprite.motion >=0 && sprite.motion < TotalMot ) {
			int frmnum = Math.min((int)sprite.frame, Count[sprite.motion]-1);
			aframe = Start[sprite.motion]+frmnum;
			if ( aframe >=0 && aframe <= TotalAni ) {
				num = Num[aframe];
				if ( num >=0 && num < Total ) {
					sprite.frmnum = num;
					if( !sprite.flip ) {
						dx = sprite.x + Sx[aframe];
						dy = sprite.y + Sy[aframe];
					} else {
						dx = sprite.x-(Xsize[num]+Sx[aframe]);
						dy = sprite.y + Sy[aframe];
					}
					PutImage(info, dx, dy, num, sprite);
					value = sprite.frmnum;
				}
			}
		}
		return value;
	}

	/**
	 * Like the full PutAni overload, but the temporary object is always flipped, so the picture is
	 * mirrored and its offset mirrored around px.
	 */
	public int PutAniFlip(GameInfo info, int px, int py, int motion, int frame,float zx,float zy,float angle,float trans,int effect,boolean fade,boolean scroll)
	{
		float dx,dy;
		int num;
		int aframe;
		int value = -1;

		GameObject sprite = new GameObject();
		sprite.pattern = this;
		sprite.x = px;
		sprite.y = py;
		sprite.motion = motion;
		sprite.frame = frame;
		sprite.SetZoom(info, zx, zy);
		sprite.angle = angle;
		sprite.trans = trans;
		sprite.effect = effect;
		sprite.fade = fade;
		sprite.scroll = scroll;

		sprite.flip = true;
		if ( sprite.motion >=0 && sprite.motion < TotalMot ) {
			int frmnum = Math.min((int)sprite.frame, Count[sprite.motion]-1);
			aframe = Start[sprite.motion]+frmnum;
			if ( aframe >=0 && aframe <= TotalAni ) {
				num = Num[aframe];
				if ( num >=0 && num < Total ) {
					sprite.frmnum = num;
					if( !sprite.flip ) {
						dx = sprite.x + Sx[aframe];
						dy = sprite.y + Sy[aframe];
					} else {
						dx = sprite.x-(Xsize[num]+Sx[aframe]);
						dy = sprite.y + Sy[aframe];
					}
					PutImage(info, dx, dy, num, sprite);
					value = sprite.frmnum;
				}
			}
		}

		return value;
	}

	/**
	 * Like the basic PutAni, with zoom set through the object's SetZoom.
	 */
	public int PutAni(GameInfo info, int px, int py, int motion, int frame,float zx,float zy)
	{
		float dx,dy;
		int num;
		int aframe;
		int value = -1;

		GameObject sprite = new GameObject();
		sprite.pattern = this;
		sprite.x = px;
		sprite.y = py;
		sprite.motion = motion;
		sprite.frame = frame;
		sprite.SetZoom(info, zx, zy);

		if ( sprite.motion >=0 && sprite.motion < TotalMot ) {
			int frmnum = Math.min((int)sprite.frame, Count[sprite.motion]-1);
			aframe = Start[sprite.motion]+frmnum;
			if ( aframe >=0 && aframe <= TotalAni ) {
				num = Num[aframe];
				if ( num >=0 && num < Total ) {
					sprite.frmnum = num;
					if( !sprite.flip ) {
						dx = sprite.x + Sx[aframe];
						dy = sprite.y + Sy[aframe];
					} else {
						dx = sprite.x-(Xsize[num]+Sx[aframe]);
						dy = sprite.y + Sy[aframe];
					}
					PutImage(info, dx, dy, num, sprite);
					value = sprite.frmnum;
				}
			}
		}
		return value;
	}

	/**
	 * Like the zoom overload, also rotated by angle.
	 */
	public int PutAni(GameInfo info, int px, int py, int motion, int frame,float zx,float zy,float angle)
	{
		float dx,dy;
		int num;
		int aframe;
		int value = -1;

		GameObject sprite = new GameObject();
		sprite.pattern = this;
		sprite.x = px;
		sprite.y = py;
		sprite.motion = motion;
		sprite.frame = frame;
		sprite.SetZoom(info, zx, zy);
		sprite.angle = angle;

		if ( sprite.motion >=0 && sprite.motion < TotalMot ) {
			int frmnum = Math.min((int)sprite.frame, Count[sprite.motion]-1);
			aframe = Start[sprite.motion]+frmnum;
			if ( aframe >=0 && aframe <= TotalAni ) {
				num = Num[aframe];
				if ( num >=0 && num < Total ) {
					sprite.frmnum = num;
					if( !sprite.flip ) {
						dx = sprite.x + Sx[aframe];
						dy = sprite.y + Sy[aframe];
					} else {
						dx = sprite.x-(Xsize[num]+Sx[aframe]);
						dy = sprite.y + Sy[aframe];
					}
					PutImage(info, dx, dy, num, sprite);
					value = sprite.frmnum;
				}
			}
		}
		return value;
	}

	/**
	 * Sets every draw option on the temporary object. It returns the picture index, or -1 when
	 * nothing could be resolved.
	 */
	public int PutAni(GameInfo info, int px, int py, int motion, int frame,float zx,float zy,float angle,float trans,int effect,boolean fade,boolean scroll)
	{
		float dx,dy;
		int num;
		int aframe;
		int value = -1;
		GameObject sprite = new GameObject();
		sprite.pattern = this;
		sprite.x = px;
		sprite.y = py;
		sprite.motion = motion;
		sprite.frame = frame;
		sprite.SetZoom(info, zx, zy);
		sprite.angle = angle;
		sprite.trans = trans;
		sprite.effect = effect;
		sprite.fade = fade;
		sprite.scroll = scroll;
		if ( sprite.motion >=0 && sprite.motion < TotalMot ) {
			int frmnum = Math.min((int)sprite.frame, Count[sprite.motion]-1);
			aframe = Start[sprite.motion]+frmnum;
			if ( aframe >=0 && aframe <= TotalAni ) {
				num = Num[aframe];
				if ( num >=0 && num < Total ) {
					sprite.frmnum = num;
					if( !sprite.flip ) {
						dx = sprite.x + Sx[aframe];
						dy = sprite.y + Sy[aframe];
					} else {
						dx = sprite.x-(Xsize[num]+Sx[aframe]);
						dy = sprite.y + Sy[aframe];
					}
					PutImage(info, dx, dy, num, sprite);
					value = sprite.frmnum;
				}
			}
		}
		return value;
	}


	/**
	 * Draws one animation frame at the button's position plus px, py, masked by the button
	 * target's rectangle when a target is set, and by the button's own rectangle otherwise. Both
	 * paths draw at scale 1, angle 0, full opacity and effect 0. The zx, zy, angle, trans, effect
	 * and scroll arguments are not used; the unmasked path takes scroll from the button.
	 */
	public void PutAni(ButtonObject button, GameInfo info, int px, int py, int motion, int frame,float zx,float zy,float angle,float trans,int effect,boolean fade,boolean scroll)
	{
		int mx1;
		int my1;
		int mx2;
		int my2;
		
		ButtonObject butt = new ButtonObject();
		butt.SetButton(this, button.type, (int)button.layer, button.x, button.y, motion);

		butt.frame = frame;
		if ( button.target != null ) {
			mx1 = button.target.mx1;
			my1 = button.target.my1;
			mx2 = button.target.mx2;
			my2 = button.target.my2;
		} else {
			mx1 = button.mx1;
			my1 = button.my1;
			mx2 = button.mx2;
			my2 = button.my2;
		}

		if ( mx1 == 0&&my1 == 0&&mx2 == 0&&my2==0 ) {
			butt.x = button.x1+px;
			butt.y = button.y1+py;
			butt.PutSprite(info);
			PutAni(info, (int)butt.x, (int)butt.y, motion, (int) butt.frame, 1.0f, 1.0f, 0,1.0f,0,fade,button.scroll);
		} else {
			// Skips the draw unless the button's bounds overlap the mask, and again unless the
			// temporary button's bounds do. The trims are how far the temporary bounds pass each
			// mask edge.
			if ( button.x2>=mx1&&button.y2>=my1&&button.x1<=mx2&&button.y1<=my2 ) {
				butt.x = button.x1+px;
				butt.y = button.y1+py;
				butt.PutSprite(info);
				if ( butt.x2>=mx1&&butt.y2>=my1&&butt.x1<=mx2&&butt.y1<=my2 ) {
					PutAniRealClip(info,(int)butt.x,(int)butt.y,
						motion,(int) butt.frame,1.0f,1.0f,0,1.0f,0,fade,
						Math.max(0,mx1-butt.x1),Math.max(0,my1-butt.y1),Math.max(0,butt.x2-mx2),Math.max(0,butt.y2-my2));
					}
			}
		}
	}

	/**
	 * Like the full PutAni, but never culls.
	 */
	public int PutAniNoClip(GameInfo info, int px, int py, int motion, int frame,float zx,float zy,float angle,float trans,int effect,boolean fade,boolean scroll)
	{
		float dx,dy;
		int num;
		int aframe;
		
		int value = -1;

		GameObject sprite = new GameObject();
		sprite.pattern = this;
		sprite.x = px;
		sprite.y = py;
		sprite.motion = motion;
		sprite.frame = frame;
		sprite.SetZoom(info, zx, zy);
		sprite.angle = angle;
		sprite.trans = trans;
		sprite.effect = effect;
		sprite.fade = fade;
		sprite.scroll = scroll;

		if ( sprite.motion >=0 && sprite.motion < TotalMot ) {
			int frmnum = Math.min((int)sprite.frame, Count[sprite.motion]-1);
			aframe = Start[sprite.motion]+frmnum;
			if ( aframe >=0 && aframe <= TotalAni ) {
				num = Num[aframe];
				if ( num >=0 && num < Total ) {
					sprite.frmnum = num;
					if( !sprite.flip ) {
						dx = sprite.x + Sx[aframe];
						dy = sprite.y + Sy[aframe];
					} else {
						dx = sprite.x-(Xsize[num]+Sx[aframe]);
						dy = sprite.y + Sy[aframe];
					}
					PutImageNoClip(info, dx, dy, num, sprite);
					value = sprite.frmnum;
				}
			}
		}
		return value;
	}

	/**
	 * Like the full PutAni, but trims x1, y1 from the left and top and x2, y2 from the right and
	 * bottom.
	 */
	public int PutAniClip(GameInfo info, int px, int py, int motion, int frame,float zx,float zy,float angle,float trans,int effect,boolean fade,boolean scroll,int x1,int y1,int x2,int y2)
	{
		float dx,dy;
		int num;
		int aframe;
		
		int value = -1;

		GameObject sprite = new GameObject();
		sprite.pattern = this;
		sprite.x = px;
		sprite.y = py;
		sprite.motion = motion;
		sprite.frame = frame;
		sprite.SetZoom(info, zx, zy);
		sprite.angle = angle;
		sprite.trans = trans;
		sprite.effect = effect;
		sprite.fade = fade;
		sprite.scroll = scroll;

		if ( sprite.motion >=0 && sprite.motion < TotalMot ) {
			int frmnum = Math.min((int)sprite.frame, Count[sprite.motion]-1);
			aframe = Start[sprite.motion]+frmnum;
			if ( aframe >=0 && aframe <= TotalAni ) {
				num = Num[aframe];
				if ( num >=0 && num < Total ) {
					sprite.frmnum = num;
					if( !sprite.flip ) {
						dx = sprite.x + Sx[aframe];
						dy = sprite.y + Sy[aframe];
					} else {
						dx = sprite.x-(Xsize[num]+Sx[aframe]);
						dy = sprite.y + Sy[aframe];
					}
					PutImageClip(info, dx, dy, num, sprite, x1, y1, x2, y2);
					value = sprite.frmnum;
				}
			}
		}
		return value;
	}

	/**
	 * Draws at screen coordinates: scrolling is off, so ScrollX and ScrollY are not subtracted.
	 */
	public int PutAniReal(GameInfo info, int px, int py, int motion, int frame)
	{
		float dx,dy;
		int num;
		int aframe;
		
		int value = -1;

		GameObject sprite = new GameObject();
		sprite.pattern = this;
		sprite.x = px;
		sprite.y = py;
		sprite.motion = motion;
		sprite.frame = frame;
		sprite.scroll = false;

		if ( sprite.motion >=0 && sprite.motion < TotalMot ) {
			int frmnum = Math.min((int)sprite.frame, Count[sprite.motion]-1);
			aframe = Start[sprite.motion]+frmnum;
			if ( aframe >=0 && aframe <= TotalAni ) {
				num = Num[aframe];
				if ( num >=0 && num < Total ) {
					sprite.frmnum = num;
					if( !sprite.flip ) {
						dx = sprite.x + Sx[aframe];
						dy = sprite.y + Sy[aframe];
					} else {
						dx = sprite.x-(Xsize[num]+Sx[aframe]);
						dy = sprite.y + Sy[aframe];
					}
					PutImage(info, dx, dy, num, sprite);
					value = sprite.frmnum;
				}
			}
		}
		return value;
	}
	
	/**
	 * Screen-space trimmed draw that also takes the object's fade multiplier. The object-clip path
	 * of PutAni calls it with trims already measured in screen space.
	 */
	public int PutAniRealClip(GameInfo info, int px, int py, int motion, int frame,float zx,float zy,float angle,float trans,int effect,boolean fade,float fadevalue,int x1,int y1,int x2,int y2)
	{
		float dx,dy;
		int num;
		int aframe;
		
		int value = -1;

		GameObject sprite = new GameObject();
		sprite.pattern = this;
		sprite.x = px;
		sprite.y = py;
		sprite.motion = motion;
		sprite.frame = frame;
		sprite.SetZoom(info, zx, zy);
		sprite.angle = angle;
		sprite.trans = trans;
		sprite.effect = effect;
		sprite.fade = fade;
		sprite.fadevalue = fadevalue;
		sprite.scroll = false;
		
		if ( sprite.motion >=0 && sprite.motion < TotalMot ) {
			int frmnum = Math.min((int)sprite.frame, Count[sprite.motion]-1);
			aframe = Start[sprite.motion]+frmnum;
			if ( aframe >=0 && aframe <= TotalAni ) {
				num = Num[aframe];
				if ( num >=0 && num < Total ) {
					sprite.frmnum = num;
					if( !sprite.flip ) {
						dx = sprite.x + Sx[aframe];
						dy = sprite.y + Sy[aframe];
					} else {
						dx = sprite.x-(Xsize[num]+Sx[aframe]);
						dy = sprite.y + Sy[aframe];
					}
					PutImageClip(info, dx, dy, num, sprite, x1, y1, x2, y2);
					value = sprite.frmnum;
				}
			}
		}
		return value;
	}

	/**
	 * Screen-space trimmed draw with default options on the temporary object.
	 */
	public int PutAniRealClip(GameInfo info, int px, int py, int motion, int frame,int x1,int y1,int x2,int y2)
	{
		float dx,dy;
		int num;
		int aframe;
		
		int value = -1;

		GameObject sprite = new GameObject();
		sprite.pattern = this;
		sprite.x = px;
		sprite.y = py;
		sprite.motion = motion;
		sprite.frame = frame;
		sprite.scroll = false;

		if ( sprite.motion >=0 && sprite.motion < TotalMot ) {
			int frmnum = Math.min((int)sprite.frame, Count[sprite.motion]-1);
			aframe = Start[sprite.motion]+frmnum;
			if ( aframe >=0 && aframe <= TotalAni ) {
				num = Num[aframe];
				if ( num >=0 && num < Total ) {
					sprite.frmnum = num;
					if( !sprite.flip ) {
						dx = sprite.x + Sx[aframe];
						dy = sprite.y + Sy[aframe];
					} else {
						dx = sprite.x-(Xsize[num]+Sx[aframe]);
						dy = sprite.y + Sy[aframe];
					}
					PutImageClip(info, dx, dy, num, sprite, x1, y1, x2, y2);
					value = sprite.frmnum;
				}
			}
		}
		return value;
	}

	/**
	 * Screen-space trimmed draw with every option except the fade multiplier.
	 */
	public int PutAniRealClip(GameInfo info, int px, int py, int motion, int frame,float zx,float zy,float angle,float trans,int effect,boolean fade,int x1,int y1,int x2,int y2)
	{
		float dx,dy;
		int num;
		int aframe;
		
		int value = -1;

		GameObject sprite = new GameObject();
		sprite.pattern = this;
		sprite.x = px;
		sprite.y = py;
		sprite.motion = motion;
		sprite.frame = frame;
		sprite.SetZoom(info, zx, zy);
		sprite.angle = angle;
		sprite.trans = trans;
		sprite.effect = effect;
		sprite.fade = fade;
		sprite.scroll = false;
		
		if ( sprite.motion >=0 && sprite.motion < TotalMot ) {
			int frmnum = Math.min((int)sprite.frame, Count[sprite.motion]-1);
			aframe = Start[sprite.motion]+frmnum;
			if ( aframe >=0 && aframe <= TotalAni ) {
				num = Num[aframe];
				if ( num >=0 && num < Total ) {
					sprite.frmnum = num;
					if( !sprite.flip ) {
						dx = sprite.x + Sx[aframe];
						dy = sprite.y + Sy[aframe];
					} else {
						dx = sprite.x-(Xsize[num]+Sx[aframe]);
						dy = sprite.y + Sy[aframe];
					}
					PutImageClip(info, dx, dy, num, sprite, x1, y1, x2, y2);
					value = sprite.frmnum;
				}
			}
		}
		return value;
	}

	/**
	 * Draws a number in decimal, one digit per frame of the given motion, so digit d shows frame
	 * d. Each digit advances by the width of the picture actually drawn, and the x after the last
	 * digit is returned. For example, 42 with widths 12 and 14 from px=100 returns 126.
	 */
	public int PutValue(GameInfo info, int px, int py,int motion, int value, boolean fade)
	{
		int num;
		int frame;
		String vstr;

		vstr = String.format("%d",value);
		int size = vstr.length();
		for ( int i=0; i<size; ++i ) {
			num = vstr.charAt(i) -'0';
			frame=PutAniRealClip(info, px, py, motion, num,1.0f,1.0f,0,1.0f,0,fade,0,0,0,0);
			px+=Xsize[frame];
		}
		return px;
	}
	
	/**
	 * Same digit drawing, but each digit advances by a fixed size.
	 */
	public int PutValue(GameInfo info, int px, int py,int motion, int value,int size, boolean fade)
	{
		int num;
		String vstr;

		vstr = String.format("%d",value);
		int len = vstr.length();
		for ( int i=0; i<len; ++i ) {
			num = vstr.charAt(i) -'0';
			PutAniRealClip(info, px, py, motion, num,1.0f,1.0f,0,1.0f,0,fade,0,0,0,0);
			px+=size;
		}
		return px;
	}

	/**
	 * Right-aligns the number: px is the position of the last digit and drawing moves leftwards.
	 * For example, three digits with size 10 at px=200 are drawn at 200, 190 and 180, and 170 is
	 * returned.
	 */
	public int PutValueRight(GameInfo info, int px, int py,int motion, int value,int size, boolean fade)
	{
		int num;
		String vstr;

		vstr = String.format("%d",value);
		int len = vstr.length();
		for ( int i=len-1; i>=0; --i ) {
			num = vstr.charAt(i) -'0';
			PutAniRealClip(info, px, py, motion, num,1.0f,1.0f,0,1.0f,0,fade,0,0,0,0);
			px-=size;
		}
		return px;
	}
	/**
	 * Centres the number on px by starting half its total width to the left. For example, three
	 * digits of size 10 start at px-15, and the x after the last digit is returned.
	 */
	public int PutValueCenter(GameInfo info, int px, int py,int motion, int value,int size, boolean fade)
	{
		int num;
		String vstr;
		vstr = String.format("%d",value);
		int len = vstr.length();
		px = px-(len*size/2);
		for ( int i=0; i<len; ++i ) {
			num = vstr.charAt(i) -'0';
			PutAniRealClip(info, px, py, motion, num,1.0f,1.0f,0,1.0f,0,fade,0,0,0,0);
			px+=size;
		}
		return px;
	}

	/**
	 * Draws a number at the button's position plus px, py, masked like the button PutAni. It
	 * returns the x after the last digit, px unchanged when the button is hidden, or 0 when the
	 * button lies wholly outside the mask. Digit widths come from the pictures drawn. The masked
	 * path does not test each digit's own overlap.
	 */
	public int PutValue(ButtonObject button, GameInfo info, int px, int py,int motion, int value,boolean fade)
	{
		int num;
		int frame;
		String vstr;
		int mx1;
		int my1;
		int mx2;
		int my2;

		ButtonObject butt = new ButtonObject();
		butt.SetButton(this, button.type, (int)button.layer, button.x, button.y, motion);

		vstr = String.format("%d",value);
		int size = vstr.length();
		
		if ( button.show ) {
			if ( button.target != null ) {
				mx1 = button.target.mx1;
				my1 = button.target.my1;
				mx2 = button.target.mx2;
				my2 = button.target.my2;
			} else {
				mx1 = button.mx1;
				my1 = button.my1;
				mx2 = button.mx2;
				my2 = button.my2;
			}
	
			// No mask: each digit goes through the scrolling-aware PutAni, using the button's
			// scroll flag.
			if ( mx1 == 0&&my1 == 0&&mx2 == 0&&my2==0 ) {
				for ( int i=0; i<size; ++i ) {
					num = vstr.charAt(i) -'0';
	
					butt.frame = num;
					butt.x = button.x1+px;
					butt.y = button.y1+py;
					butt.PutSprite(info);
					frame=PutAni(info, (int)butt.x, (int)butt.y, motion, (int) butt.frame, 1.0f, 1.0f, 0,1.0f,0,fade,button.scroll);
					px+=Xsize[frame];
				}
			} else {
				// Masked: each digit is trimmed against the mask in screen space.
				if ( button.x2>=mx1&&button.y2>=my1&&button.x1<=mx2&&button.y1<=my2 ) {
					for ( int i=0; i<size; ++i ) {
						num = vstr.charAt(i) -'0';
	
						butt.frame = num;
						butt.x = button.x1+px;
						butt.y = button.y1+py;
						butt.PutSprite(info);
						frame=PutAniRealClip(info,(int)butt.x,(int)butt.y,
							motion,(int)butt.frame,1.0f,1.0f,0,1.0f,0,fade,
							Math.max(0,mx1-butt.x1),Math.max(0,my1-butt.y1),Math.max(0,butt.x2-mx2),Math.max(0,butt.y2-my2));
						px+=Xsize[frame];
					}
				} else {
					px=0;
				}
			}
		}
		return px;
	}

	/**
	 * Like the button PutValue above, with a fixed advance per digit. In the masked path, each
	 * digit is also skipped unless its own bounds overlap the mask, while the advance still
	 * happens.
	 */
	public int PutValue(ButtonObject button, GameInfo info, int px, int py,int motion, int value,int size,boolean fade)
	{
		int num;
		String vstr;
		int mx1;
		int my1;
		int mx2;
		int my2;

		ButtonObject butt = new ButtonObject();
		butt.SetButton(this, button.type, (int)button.layer, button.x, button.y, motion);

		vstr = String.format("%d",value);
		int len = vstr.length();
		
		if ( button.show ) {
			if ( button.target != null ) {
				mx1 = button.target.mx1;
				my1 = button.target.my1;
				mx2 = button.target.mx2;
				my2 = button.target.my2;
			} else {
				mx1 = button.mx1;
				my1 = button.my1;
				mx2 = button.mx2;
				my2 = button.my2;
			}
	
			if ( mx1 == 0&&my1 == 0&&mx2 == 0&&my2==0 ) {
				for ( int i=0; i<len; ++i ) {
					num = vstr.charAt(i) -'0';
	
					butt.frame = num;
					butt.x = button.x1+px;
					butt.y = button.y1+py;
					butt.PutSprite(info);
					PutAni(info, (int)butt.x, (int)butt.y, motion, (int) butt.frame, 1.0f, 1.0f, 0,1.0f,0,fade,button.scroll);
					px+=size;
				}
			} else {
				if ( button.x2>=mx1&&button.y2>=my1&&button.x1<=mx2&&button.y1<=my2 ) {
					for ( int i=0; i<len; ++i ) {
						num = vstr.charAt(i) -'0';
	
						butt.frame = num;
						butt.x = button.x1+px;
						butt.y = button.y1+py;
						butt.PutSprite(info);
						if ( butt.x2>=mx1&&butt.y2>=my1&&butt.x1<=mx2&&butt.y1<=my2 ) {
							PutAniRealClip(info,(int)butt.x,(int)butt.y,
								motion,(int)butt.frame,1.0f,1.0f,0,1.0f,0,fade,
								Math.max(0,mx1-butt.x1),Math.max(0,my1-butt.y1),Math.max(0,butt.x2-mx2),Math.max(0,butt.y2-my2));
						}
						px+=size;
					}
				} else {
					px=0;
				}
			}
		}
		return px;
	}

	/**
	 * Centred form of the fixed-size button PutValue. The start shifts left by half of len*size
	 * before the mask is checked, so a hidden button returns that shifted x.
	 */
	public int PutValueCenter(ButtonObject button, GameInfo info, int px, int py,int motion, int value,int size, boolean fade)
	{
		int num;
		String vstr;
		int mx1;
		int my1;
		int mx2;
		int my2;

		ButtonObject butt = new ButtonObject();
		butt.SetButton(this, button.type, (int)button.layer, button.x, button.y, motion);

		vstr = String.format("%d",value);
		int len = vstr.length();
		px = px-(len*size/2);

		if ( button.show ) {
			if ( button.target != null ) {
				mx1 = button.target.mx1;
				my1 = button.target.my1;
				mx2 = button.target.mx2;
				my2 = button.target.my2;
			} else {
				mx1 = button.mx1;
				my1 = button.my1;
				mx2 = button.mx2;
				my2 = button.my2;
			}
	
			if ( mx1 == 0&&my1 == 0&&mx2 == 0&&my2==0 ) {
				for ( int i=0; i<len; ++i ) {
					num = vstr.charAt(i) -'0';
	
					butt.frame = num;
					butt.x = button.x1+px;
					butt.y = button.y1+py;
					butt.PutSprite(info);
					PutAni(info, (int)butt.x, (int)butt.y, motion, (int) butt.frame, 1.0f, 1.0f, 0,1.0f,0,fade,button.scroll);
					px+=size;
				}
			} else {
				if ( button.x2>=mx1&&button.y2>=my1&&button.x1<=mx2&&button.y1<=my2 ) {
					for ( int i=0; i<len; ++i ) {
						num = vstr.charAt(i) -'0';
	
						butt.frame = num;
						butt.x = button.x1+px;
						butt.y = button.y1+py;
						butt.PutSprite(info);
						if ( butt.x2>=mx1&&butt.y2>=my1&&butt.x1<=mx2&&butt.y1<=my2 ) {
							PutAniRealClip(info, (int)butt.x, (int)butt.y, motion, (int) butt.frame, 1.0f, 1.0f, 0,1.0f,0,fade,
								Math.max(0,mx1-butt.x1),Math.max(0,my1-butt.y1),Math.max(0,butt.x2-mx2),Math.max(0,butt.y2-my2));
						}
						px+=size;
					}
				} else {
					px=0;
				}
			}
		}
		return px;
	}

	class crash_map {
		public byte[] data;
	}
}
