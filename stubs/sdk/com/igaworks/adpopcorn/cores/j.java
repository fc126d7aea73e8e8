// Stand-in for the ad SDK (IGAWorks AdPOPcorn), which no registry serves: only the members the
// project's com/igaworks files call, so that they compile and run. It reaches no ad service.
package com.igaworks.adpopcorn.cores;

/** The SDK's request thread; the stand-in sends nothing. */
class j extends Thread {
	j(e_2 owner, String url, int kind) {
	}

	j(e_2 owner, String url, int kind, String rewardKey) {
	}
}
