// Stand-in for the ad SDK (IGAWorks AdPOPcorn), which no registry serves: only the members the
// project's com/igaworks files call, so that they compile and run. It reaches no ad service.
package com.igaworks.adpopcorn.cores.e.b;

import android.content.Context;

/** Builds the reward-info URL; none until configured. */
public class b {
	private String base;

	public void a(String mediaKey, String market, String usn, Context context) {
		base = mediaKey + "/" + market + "/" + usn;
	}

	public String b(String adid) {
		return base == null ? null : base + "/" + adid;
	}
}
