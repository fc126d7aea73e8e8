// Stand-in for the ad SDK (IGAWorks AdPOPcorn), which no registry serves: only the members the
// project's com/igaworks files call, so that they compile and run. It reaches no ad service.
package com.igaworks.adpopcorn.cores.e.a;

import android.content.Context;

/** Builds the reward-confirm URL from its parts. */
public class a {
	private String base = "";

	public void a(String mediaKey, String usn, Context context) {
		base = mediaKey + "/" + usn;
	}

	public String a(String first, String second, String third, String rewardKey, String adid) {
		return base + "/" + first + "/" + second + "/" + third + "/" + rewardKey + "/" + adid;
	}
}
