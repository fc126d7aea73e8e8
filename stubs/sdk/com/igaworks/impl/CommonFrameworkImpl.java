// Stand-in for the ad SDK (IGAWorks AdPOPcorn), which no registry serves: only the members the
// project's com/igaworks files call, so that they compile and run. It reaches no ad service.
package com.igaworks.impl;

import com.igaworks.interfaces.IgawRewardItemEventListener;

public class CommonFrameworkImpl {
	public static IgawRewardItemEventListener getClientRewardListener() {
		return null;
	}
}
