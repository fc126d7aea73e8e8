/*
 * Loads a binary map project into public fields and then draws or hands out its object layers.
 * Three loaders parse the same layout: tile size, map size, a table of sprite names, and layered
 * object records. They differ in where the bytes come from (asset file or file-system path) and
 * where the sprites come from (loaded by name, or taken from a caller's array). Each loader clears
 * out the previous sprite table and rebuilds MapData. DrawObjectLayer and GetMap read that
 * MapData, so a load must finish before either is called.
 */
package bradeto.engine.lib;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Project {

	/**
	 * These start at 32, but every loader overwrites them with the first two header integers.
	 */
	public int TileWidth = 32;
	public int TileHeight = 32;
	
	public int MapWidth = 0;
	public int MapHeight = 0;
	
	/**
	 * Despite the name, every loader sets these to the full map size in pixels, not to a scroll
	 * position.
	 */
	public int MapScrollX = 0;
	public int MapScrollY = 0;
	
	public int TotalLayer = 0;
	public int TotalSprite = 0;
	
	/**
	 * Object records refer to sprites by their position in MapSprite, and MapData holds one list
	 * of objects per layer, in file order.
	 */
	public Sprite[] MapSprite = null;
	public ArrayList<ArrayList<GameObject>> MapData = null;
	
	/**
	 * Copied onto each Sprite that the name-based loaders create, so it must be set before calling
	 * them; the loader that takes a caller's sprite array does not apply it.
	 */
	public boolean Antialiasing = true;

	/**
	 * Reads from the app's assets: four header ints (16 bytes), a sprite count, one 20-byte name
	 * per sprite, a layer count, then per layer an object count followed by 14 ints (56 bytes) per
	 * object.
	 */
	public void LoadProject(GL10 gl, Context context, String fname)
	 {
		try
		 {
			int Index = 0;
		
			ParseUtil Parse = new ParseUtil();
		
			InputStream file = context.getAssets().open(fname);
		
			// The buffer is sized by available() and filled by one read, then parsed from memory
			// with Index as the running byte offset; an IOException can only come before any field
			// changes, and it leaves the old state in place.
			byte[] Data = new byte[file.available()];

			file.read(Data);

			file.close();
			
			TileWidth = Parse.GetInteger(Data, Index);		Index+=4;
			TileHeight = Parse.GetInteger(Data, Index);		Index+=4;
			MapWidth = Parse.GetInteger(Data, Index);		Index+=4;
			MapHeight = Parse.GetInteger(Data, Index);		Index+=4;
			
			// Map size in pixels: 32-pixel tiles and a 100-tile-wide map give 3200.
			MapScrollX = TileWidth * MapWidth;
			MapScrollY = TileHeight * MapHeight;

			// Sprites from a previous load are released before the table is replaced.
			if (MapSprite != null)
			{
				for (int i=0;i<MapSprite.length;i++)
				 {
					MapSprite[i].Release();
					MapSprite[i] = null;
				 }
				
				MapSprite = null;
			}
			
			TotalSprite = Parse.GetInteger(Data, Index);	Index+=4;
			
			MapSprite = new Sprite[TotalSprite];
			
			for (int i=0;i<TotalSprite;i++)
			 {
				// sprite names are stored in fixed 20-byte, zero-terminated fields
				int Size = 0;
			
				// Counts bytes up to the first zero: a zero at offset 8 gives an 8-byte name, and
				// a field with no zero uses all 20 bytes.
				for (int j=0;j<20;j++)
				 {
					if (Data[Index + j]==0)
					 {
						break;
					 }
				 
					Size++;
				 }
				
				byte[] Str = new byte[Size];
				
				System.arraycopy(Data,Index,Str,0,Str.length);

				String FileName = new String(Str);
				
				MapSprite[i] = new Sprite();
				MapSprite[i].Antialiasing = Antialiasing;
				MapSprite[i].LoadSprite(gl, context, FileName);
				
				// Index moves by the full 20 bytes whatever the name length, so the next field is
				// read from the right offset.
				Index+=20;
			 }
			
			TotalLayer = Parse.GetInteger(Data, Index);		Index+=4;
			
			MapData = null;
			// A fresh list replaces the old one, so objects from an earlier load are dropped.
			MapData = new ArrayList<ArrayList<GameObject>>();
			
			for (int i=0;i<TotalLayer;i++)
			 {
				ArrayList<GameObject> Array = new ArrayList<GameObject>();
				
				MapData.add(Array);
				
				int Total = Parse.GetInteger(Data, Index);	Index+=4;
				
				for (int j=0;j<Total;j++)
				 {
					GameObject Temp = new GameObject();
					
					// The index must lie in 0..TotalSprite-1 or the lookup throws, and objects
					// with the same index share one Sprite instance.
					int Sprite = Parse.GetInteger(Data, Index);	Index+=4;
					
					Temp.pattern = MapSprite[Sprite];

					Temp.type = Parse.GetInteger(Data, Index);	Index+=4;
					Temp.layer = Parse.GetInteger(Data, Index);	Index+=4;
					Temp.x = Parse.GetInteger(Data, Index);		Index+=4;
					Temp.y = Parse.GetInteger(Data, Index);		Index+=4;
					
					Temp.motion = Parse.GetInteger(Data, Index);Index+=4;
					Temp.frame = Parse.GetInteger(Data, Index);	Index+=4;
					// Fractional fields are stored as integer hundredths: 150 becomes 1.5f, and 50
					// becomes 0.5f.
					Temp.speed = Parse.GetInteger(Data, Index)/100.0f;
															Index+=4;
					Temp.effect = Parse.GetInteger(Data, Index);Index+=4;
					Temp.trans = Parse.GetInteger(Data, Index)/100.0f;
															Index+=4;
					Temp.energy = Parse.GetInteger(Data, Index);Index+=4;

					Temp.scalex = Parse.GetInteger(Data, Index)/100.0f;
															Index+=4;
					Temp.scaley = Parse.GetInteger(Data, Index)/100.0f;
															Index+=4;
					
					// Only a stored 1 makes the object visible; 0, 2 or any other value gives
					// false.
					Temp.show = Parse.GetInteger(Data, Index)==1;
															Index+=4;
					// The loaded position is also kept in ox and oy, so later changes to x and y
					// leave it recorded.
					Temp.ox = Temp.x;
					Temp.oy = Temp.y;
					
					Array.add(Temp);
				 }
			 }
		 }
		catch (IOException e)
		 {
			e.printStackTrace();
		 }
	 }
	
	/**
	 * Same asset format as the first loader, but the sprite table is filled from SpriteArray index
	 * by index, so it needs at least TotalSprite entries. Nothing is loaded by name, and
	 * Antialiasing is not applied.
	 */
	public void LoadProject(GL10 gl, Context context, Sprite[] SpriteArray, String fname)
	 {
		try
		 {
			int Index = 0;
		
			ParseUtil Parse = new ParseUtil();
		
			InputStream file = context.getAssets().open(fname);
		
			byte[] Data = new byte[file.available()];

			file.read(Data);

			file.close();
			
			TileWidth = Parse.GetInteger(Data, Index);		Index+=4;
			TileHeight = Parse.GetInteger(Data, Index);		Index+=4;
			MapWidth = Parse.GetInteger(Data, Index);		Index+=4;
			MapHeight = Parse.GetInteger(Data, Index);		Index+=4;
			
			MapScrollX = TileWidth * MapWidth;
			MapScrollY = TileHeight * MapHeight;

			// Sprites from an earlier load are released here, except the caller's own in SpriteArray.
			if (MapSprite != null)
			{
				for (int i=0;i<MapSprite.length;i++)
				 {
					if (!java.util.Arrays.asList(SpriteArray).contains(MapSprite[i])) MapSprite[i].Release();
					MapSprite[i] = null;
				 }
				
				MapSprite = null;
			}
			
			TotalSprite = Parse.GetInteger(Data, Index);	Index+=4;
			
			MapSprite = new Sprite[TotalSprite];
			
			for (int i=0;i<TotalSprite;i++)
			 {
				// sprite names are stored in fixed 20-byte, zero-terminated fields
				int Size = 0;
			
				for (int j=0;j<20;j++)
				 {
					if (Data[Index + j]==0)
					 {
						break;
					 }
				 
					Size++;
				 }
				
				byte[] Str = new byte[Size];
				
				System.arraycopy(Data,Index,Str,0,Str.length);
				
				MapSprite[i] = SpriteArray[i];
				
				// The name field is stepped over so that the layer data that follows is read from
				// the right offset.
				Index+=20;
			 }
			
			TotalLayer = Parse.GetInteger(Data, Index);		Index+=4;
			
			MapData = null;
			MapData = new ArrayList<ArrayList<GameObject>>();
			
			for (int i=0;i<TotalLayer;i++)
			 {
				ArrayList<GameObject> Array = new ArrayList<GameObject>();
				
				MapData.add(Array);
				
				int Total = Parse.GetInteger(Data, Index);	Index+=4;
				
				for (int j=0;j<Total;j++)
				 {
					GameObject Temp = new GameObject();
					
					int Sprite = Parse.GetInteger(Data, Index);	Index+=4;
					
					Temp.pattern = MapSprite[Sprite];

					Temp.type = Parse.GetInteger(Data, Index);	Index+=4;
					Temp.layer = Parse.GetInteger(Data, Index);	Index+=4;
					Temp.x = Parse.GetInteger(Data, Index);		Index+=4;
					Temp.y = Parse.GetInteger(Data, Index);		Index+=4;
					
					Temp.motion = Parse.GetInteger(Data, Index);Index+=4;
					Temp.frame = Parse.GetInteger(Data, Index);	Index+=4;
					Temp.speed = Parse.GetInteger(Data, Index)/100.0f;
															Index+=4;
					Temp.effect = Parse.GetInteger(Data, Index);Index+=4;
					Temp.trans = Parse.GetInteger(Data, Index)/100.0f;
															Index+=4;
					Temp.energy = Parse.GetInteger(Data, Index);Index+=4;

					Temp.scalex = Parse.GetInteger(Data, Index)/100.0f;
															Index+=4;
					Temp.scaley = Parse.GetInteger(Data, Index)/100.0f;
															Index+=4;
					
					Temp.show = Parse.GetInteger(Data, Index)==1;
															Index+=4;
					Temp.ox = Temp.x;
					Temp.oy = Temp.y;
					
					Array.add(Temp);
				 }
			 }
		 }
		catch (IOException e)
		 {
			e.printStackTrace();
		 }
	 }
	
	/**
	 * Same format and steps as the first loader, but reads from a file-system path through
	 * FileInputStream; sprite names are still passed to LoadSprite together with the context.
	 */
	public void LoadProjectFromSD(GL10 gl, Context context, String fname)
	 {
		int Index = 0;
		
		File file = new File(fname);
		
		try
		 {
			ParseUtil Parse = new ParseUtil();
			
			FileInputStream fos = new FileInputStream(file);
			
			byte[] Data = new byte[fos.available()];
			
			fos.read(Data);
			
			fos.close();
			
			TileWidth = Parse.GetInteger(Data, Index);		Index+=4;
			TileHeight = Parse.GetInteger(Data, Index);		Index+=4;
			MapWidth = Parse.GetInteger(Data, Index);		Index+=4;
			MapHeight = Parse.GetInteger(Data, Index);		Index+=4;
			
			MapScrollX = TileWidth * MapWidth;
			MapScrollY = TileHeight * MapHeight;

			if (MapSprite != null)
			{
				for (int i=0;i<MapSprite.length;i++)
				 {
					MapSprite[i].Release();
					MapSprite[i] = null;
				 }
				
				MapSprite = null;
			}
			
			TotalSprite = Parse.GetInteger(Data, Index);	Index+=4;
			
			MapSprite = new Sprite[TotalSprite];
			
			for (int i=0;i<TotalSprite;i++)
			 {
				// sprite names are stored in fixed 20-byte, zero-terminated fields
				int Size = 0;
			
				for (int j=0;j<20;j++)
				 {
					if (Data[Index + j]==0)
					 {
						break;
					 }
				 
					Size++;
				 }
				
				byte[] Str = new byte[Size];
				
				System.arraycopy(Data,Index,Str,0,Str.length);

				String FileName = new String(Str);
				
				MapSprite[i] = new Sprite();
				MapSprite[i].Antialiasing = Antialiasing;
				MapSprite[i].LoadSprite(gl, context, FileName);
				
				Index+=20;
			 }
			
			TotalLayer = Parse.GetInteger(Data, Index);		Index+=4;
			
			MapData = null;
			MapData = new ArrayList<ArrayList<GameObject>>();
			
			for (int i=0;i<TotalLayer;i++)
			 {
				ArrayList<GameObject> Array = new ArrayList<GameObject>();
				
				MapData.add(Array);
				
				int Total = Parse.GetInteger(Data, Index);	Index+=4;
				
				for (int j=0;j<Total;j++)
				 {
					GameObject Temp = new GameObject();
					
					int Sprite = Parse.GetInteger(Data, Index);	Index+=4;
					
					Temp.pattern = MapSprite[Sprite];

					Temp.type = Parse.GetInteger(Data, Index);	Index+=4;
					Temp.layer = Parse.GetInteger(Data, Index);	Index+=4;
					Temp.x = Parse.GetInteger(Data, Index);		Index+=4;
					Temp.y = Parse.GetInteger(Data, Index);		Index+=4;
					
					Temp.motion = Parse.GetInteger(Data, Index);Index+=4;
					Temp.frame = Parse.GetInteger(Data, Index);	Index+=4;
					Temp.speed = Parse.GetInteger(Data, Index)/100.0f;
															Index+=4;
					Temp.effect = Parse.GetInteger(Data, Index);Index+=4;
					Temp.trans = Parse.GetInteger(Data, Index)/100.0f;
															Index+=4;
					Temp.energy = Parse.GetInteger(Data, Index);Index+=4;
					
					Temp.scalex = Parse.GetInteger(Data, Index)/100.0f;
															Index+=4;
					Temp.scaley = Parse.GetInteger(Data, Index)/100.0f;
															Index+=4;
					
					Temp.show = Parse.GetInteger(Data, Index)==1;
															Index+=4;
					
					Temp.ox = Temp.x;
					Temp.oy = Temp.y;
					
					Array.add(Temp);
				 }
			 }
		 }
		catch (IOException e)
		 {
			e.printStackTrace();
		 }
	 }
	
	/**
	 * Calls DrawSprite on each object of one layer in list order; LayerNum must be in
	 * 0..TotalLayer-1.
	 */
	public void DrawObjectLayer(GameInfo gameinfo, int LayerNum)
	 {
		for (int i=0;i<MapData.get(LayerNum).size();i++)
		 {
			MapData.get(LayerNum).get(i).DrawSprite(gameinfo);
		 }
	 }
	
	/**
	 * Returns the live list rather than a copy, so adding or removing objects changes what
	 * DrawObjectLayer draws.
	 */
	public ArrayList<GameObject> GetMap(int LayerNum)
	 {
		return MapData.get(LayerNum);
	 }
}
