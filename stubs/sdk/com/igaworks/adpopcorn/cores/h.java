// Stand-in for the ad SDK (IGAWorks AdPOPcorn), which no registry serves: only the members the
// project's com/igaworks files call, so that they compile and run. It reaches no ad service.
package com.igaworks.adpopcorn.cores;

/** Advertising-id callback of the Unity reward; never called by the stand-in manager. */
class h {
	h(e_2 owner, String unityValue, String rewardKey) {
	}
}
