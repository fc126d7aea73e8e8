// Stand-in for the ad SDK (IGAWorks AdPOPcorn), which no registry serves: only the members the
// project's com/igaworks files call, so that they compile and run. It reaches no ad service.
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;

/** Reads the media key; the stand-in has none. */
public class a {
	public static String b(Context context) {
		return "";
	}
}
