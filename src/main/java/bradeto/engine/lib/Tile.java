/*
 * Holds a tile map drawn from a texture atlas, plus per-cell attribute bytes. LoadTile sets the
 * texture, the tile size and the GL handle. LoadMap fills five layers of tile values and an
 * attribute grid. DrawMap walks the visible cells of one layer and hands each non-empty one to
 * PutTile, while the Get/Set methods read or change cells.
 */
package bradeto.engine.lib;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class Tile {
	public Texture Tex = new Texture();

	/**
	 * Row-major grids: Data holds five layers of tile values, and Attr holds one byte per cell.
	 */
	public short[][] Data;
	public byte[] Attr;
	
	public int TileX = 32, TileY = 32;
	
	/**
	 * Start index of each row: with Xsize 50, row 3 starts at 150.
	 */
	public int[] Offset;
	
	public int MapSize = 0;
	
	public int Xsize = 0;
	public int Ysize = 0;
	
	public int MaxX = 0;
	public int MaxY = 0;
	
	public int AttrSize = 0;

	private GL10 gl;

	/**
	 * Call this before LoadMap, because LoadMap uses TileX and TileY for MaxX and MaxY, and before
	 * drawing, because PutTile uses the stored GL handle.
	 */
	public void LoadTile(GL10 gc, Context context, int ResourceId, int xSize, int ySize) {
		gl = gc;
		Tex.LoadTexture(gl, context, ResourceId);
		TileX = xSize;
		TileY = ySize;
	}

	public void LoadMap(Context context, String fname) {
		try {
			ParseUtil Parse = new ParseUtil();
			InputStream file = context.getAssets().open(fname);
			byte[] Buffer = new byte[file.available()];
			file.read(Buffer);
			file.close();

			int Index = 0;

			// Layout: two ints for the size, then five layers of Xsize*Ysize shorts, then
			// Xsize*Ysize attribute bytes.
			Xsize = Parse.GetInteger(Buffer, Index);
			Index += 4;
			Ysize = Parse.GetInteger(Buffer, Index);
			Index += 4;

			MaxX = Xsize * TileX;
			MaxY = Ysize * TileY;

			Offset = new int[Ysize];
			for (int i = 0; i < Ysize; i++)
				Offset[i] = Xsize * i;

			int Size = Xsize * Ysize * 2;
			Data = new short[5][];

			// five layers of tile indices, layer 4 also holds map attributes
			for (int i = 0; i < 5; i++) {
				Data[i] = new short[Size];

				for (int j = 0; j < Xsize * Ysize; j++) {
					Data[i][j] = Parse.GetShort(Buffer, Index);
					Index += 2;
				}
			}

			Size = Xsize * Ysize;
			Attr = new byte[Size];

			for (int i = 0; i < Size; i++) {
				Attr[i] = Buffer[Index++];
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void PutTile(GameInfo gameinfo, int X, int Y, int Idx) {
		// Atlas lookup: a 256-pixel-wide texture with 32-pixel tiles has 8 per row, so Idx 10
		// gives column 2 and row 1, which is source 64,32.
		int ImageX = Tex.imgWidth / TileX;
		int tx = Idx % ImageX;
		int ty = Idx / ImageX;

		int sx = tx * TileX;
		int sy = ty * TileY;

		// Tiles that start at or past the right or bottom screen edge are skipped; negative
		// positions are still drawn, so partly visible tiles appear.
		if (X >= gameinfo.ScreenX || Y >= gameinfo.ScreenY)
			return;

		Tex.DrawTexture(gl, X, Y, sx, sy, TileX, TileY, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f);
	}

	/**
	 * Returns 100 for any cell outside the map; cells inside are masked to 0..255.
	 */
	public int GetAttr(int x, int y) {
		if (x < 0 || y < 0 || x >= Xsize || y >= Ysize)
			return 100;

		return 0xff & Attr[Offset[y] + x];
	}

	public void SetAttr(int x, int y, byte data) {
		if (x < 0 || y < 0 || x >= Xsize || y >= Ysize)
			return;

		Attr[Offset[y] + x] = data;
	}

	
	/**
	 * Reads the low 8 bits of the layer-4 value, with 100 outside the map.
	 */
	public int GetMapAttr(int x, int y) {
		if (x < 0 || y < 0 || x >= Xsize || y >= Ysize)
			return 100;

		return 0xff & Data[4][Offset[y] + x];
	}

	public void SetMapAttr(int x, int y, byte data) {
		if (x < 0 || y < 0 || x >= Xsize || y >= Ysize)
			return;

		// The byte is sign-extended: (byte)-1 is stored as -1, and GetMapAttr reads it back as
		// 255.
		this.Data[4][Offset[y] + x] = data;
	}
	 

	public void DrawMap(int layer, GameInfo gameinfo) {
		// Tiles needed to cover the screen, rounded up: 480/32 gives 15, and 500/32 gives 15 + 1 =
		// 16.
		int xs = (int) (gameinfo.ScreenX / TileX);
		int ys = (int) (gameinfo.ScreenY / TileY);

		if (gameinfo.ScreenX % TileX != 0)
			xs++;
		if (gameinfo.ScreenY % TileY != 0)
			ys++;

		int x = (int) gameinfo.ScrollX / TileX;
		int y = (int) gameinfo.ScrollY / TileY;

		// Pixel shift of the first tile: ScrollX 70 with 32-pixel tiles gives start column 2 and
		// xofs -6.
		int xofs = -((int) gameinfo.ScrollX % TileX);
 
		int yofs = -((int) gameinfo.ScrollY % TileY);

		int sy = 0;
		
		// The inclusive bound draws one extra row and column to cover the partly scrolled edge,
		// and cells past the map's end are skipped.
		for (int i = y; i <= y + ys; i++) {
			if (i >= Ysize)
				continue;

			int sx = 0;

			for (int j = x; j <= x + xs; j++) {
				if (j >= Xsize)
					continue;

				short Result = Data[layer][Offset[i] + j];

				// stored indices are 1-based, 0 means an empty cell
				if (Result > 0)
					PutTile(gameinfo, xofs + (sx * TileX), yofs + (sy * TileY), Result - 1);

				sx++;
			}

			sy++;
		}
	}
}
