// Stand-in for the ad SDK (IGAWorks AdPOPcorn), which no registry serves: only the members the
// project's com/igaworks files call, so that they compile and run. It reaches no ad service.
package com.igaworks.adpopcorn.cores.c;

import android.content.Context;

import com.igaworks.adpopcorn.cores.e_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** A reward-info answer read from its JSON; the stand-in knows no items. */
public class d {
	private final JSONObject object;

	public d(Context context, String json, e_2 core) throws JSONException {
		object = new JSONObject(json);
	}

	public List a() { return new ArrayList(); }
	public boolean b() { return object.optBoolean("Result"); }
	public int c() { return object.optInt("ResultCode"); }
	public String d() { return object.optString("ResultMsg"); }
	public String e() { return object.optString("a"); }
	public String f() { return object.optString("b"); }
	public String g() { return object.optString("c"); }
}
