// Stand-in for the ad SDK (IGAWorks AdPOPcorn), which no registry serves: only the members the
// project's com/igaworks files call, so that they compile and run. It reaches no ad service.
package com.igaworks.core;

import android.content.Context;

/** Hands out the one manager; no advertising id is looked up, so the callback is never called. */
public class DeviceIDManger {
	private static final DeviceIDManger instance = new DeviceIDManger();

	public static DeviceIDManger getInstance(Context context) {
		return instance;
	}

	public void getAndroidADID(Context context, Object callback) {
	}
}
