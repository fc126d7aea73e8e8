package bradeto.engine.lib;

/**
 * Reads numbers from the engine's data files, which are dumped little-endian C structs: 4-byte
 * ints, 2-byte shorts and 8-byte doubles (read as float).
 */
public class ParseUtil {

	public int GetInteger(byte[] data, int idx) {
		return (data[idx] & 0xff) | (data[idx+1] & 0xff) << 8 | (data[idx+2] & 0xff) << 16 | data[idx+3] << 24;
	}

	public short GetShort(byte[] data, int idx) {
		return (short)((data[idx] & 0xff) | data[idx+1] << 8);
	}

	public float GetFloat(byte[] data, int idx) {
		long bits = (GetInteger(data, idx) & 0xffffffffL) | (long)GetInteger(data, idx+4) << 32;
		return (float)Double.longBitsToDouble(bits);
	}
}
