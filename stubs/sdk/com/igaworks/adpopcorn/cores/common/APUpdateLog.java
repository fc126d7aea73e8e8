// Stand-in for the ad SDK (IGAWorks AdPOPcorn), which no registry serves: only the members the
// project's com/igaworks files call, so that they compile and run. It reaches no ad service.
package com.igaworks.adpopcorn.cores.common;

public class APUpdateLog {
	public static final String SDK_VERSION = "stand-in";
}
