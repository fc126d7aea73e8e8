// Stand-in for the ad SDK (IGAWorks AdPOPcorn), which no registry serves: only the members the
// project's com/igaworks files call, so that they compile and run. It reaches no ad service.
package com.igaworks.adpopcorn.activity.b;

/** The SDK's offer-wall view whose buttons t and u report a tab index. */
class k {
	int tab;

	static void access$1100(k owner, int tab) {
		owner.tab = tab;
	}
}
