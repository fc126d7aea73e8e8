// Stand-in for the ad SDK (IGAWorks AdPOPcorn), which no registry serves: only the members the
// project's com/igaworks files call, so that they compile and run. It reaches no ad service.
package com.igaworks.adpopcorn.cores.c;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** A reward result read from its JSON answer. */
public class c {
	private final String json;
	private JSONObject object;

	public c(Context context, String json) {
		this.json = json;
	}

	public void a() throws JSONException {
		object = new JSONObject(json);
	}

	public boolean b() { return object.optBoolean("Result"); }
	public int c() { return object.optInt("ResultCode"); }
	public String d() { return object.optString("ResultMsg"); }
}
