/*
 * Wraps one SharedPreferences file named "POLICE" in a single process-wide instance with typed
 * setters and getters keyed by string. The Context comes from the first getInstance call, and
 * later calls return the same instance and ignore their argument. Each setter opens the file,
 * writes one key and commits. Getters return 0, false or an empty string for a missing key.
 */
package com.ixrira.policeschool;

import android.content.Context;
import android.content.SharedPreferences;

public class GamePreferences {
	private static GamePreferences Instance = null;
	final String TAG = "GAMEPREFERENCES";
	private Context MainContext = null;

	public GamePreferences() {
		
	}

	public static GamePreferences getInstance(Context now) {
		// Not synchronized; two threads calling at once before an instance exists could each build
		// one.
		if (Instance == null) {
			Instance = new GamePreferences();
			Instance.MainContext = now;
			return Instance;
		} else {
			return Instance;
		}
	}

	public void setStringPreferences(String preference, String value) {
		SharedPreferences pref = MainContext.getSharedPreferences("POLICE", 0);
		SharedPreferences.Editor pedit = pref.edit();
		pedit.putString(preference, value);
		// commit writes to disk before returning, so the calling thread waits for the write.
		pedit.commit();
	}
	
	public void setIntPreferences(String preference, int value) {
		SharedPreferences pref = MainContext.getSharedPreferences("POLICE", 0);
		SharedPreferences.Editor pedit = pref.edit();
		pedit.putInt(preference, value);
		pedit.commit();
	}
	
	public void setLongPreferences(String preference, long value) {
		SharedPreferences pref = MainContext.getSharedPreferences("POLICE", 0);
		SharedPreferences.Editor pedit = pref.edit();
		pedit.putLong(preference, value);
		pedit.commit();
	}
	
	public void setBooleanPreferences(String preference, boolean value) {
		SharedPreferences pref = MainContext.getSharedPreferences("POLICE", 0);
		SharedPreferences.Editor pedit = pref.edit();
		pedit.putBoolean(preference, value);
		pedit.commit();
	}

	public int getIntPreferences(String preference) {
		SharedPreferences pref = MainContext.getSharedPreferences("POLICE", 0);
		// Gives 0 for an absent key, so a stored 0 and a missing key look the same.
		return pref.getInt(preference, 0);
	}
	
	public long getLongPreferences(String preference) {
		SharedPreferences pref = MainContext.getSharedPreferences("POLICE", 0);
		return pref.getLong(preference, 0);
	}
	
	public String getStringPreferences(String preference) {
		SharedPreferences pref = MainContext.getSharedPreferences("POLICE", 0);
		return pref.getString(preference, "");
	}
	
	public boolean getBooleanPreferences(String preference) {
		SharedPreferences pref = MainContext.getSharedPreferences("POLICE", 0);
		return pref.getBoolean(preference, false);
	}
	
}
