// Stand-in for the ad SDK (IGAWorks AdPOPcorn), which no registry serves: only the members the
// project's com/igaworks files call, so that they compile and run. It reaches no ad service.
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;
import android.util.Log;

/** The SDK's logger. */
public class k {
	public static void a(Context context, String tag, String message, int level) {
		Log.d(tag, message);
	}

	public static void a(Context context, String tag, StackTraceElement[] trace, String message, int level) {
		Log.d(tag, message);
	}
}
