// Stand-in for the ad SDK (IGAWorks AdPOPcorn), which no registry serves: only the members the
// project's com/igaworks files call, so that they compile and run. It reaches no ad service.
package com.igaworks.adpopcorn.cores;

import android.os.Handler;
import android.os.Looper;

/** The SDK's main-thread handler. */
class f extends Handler {
	f(e_2 owner, Looper looper) {
		super(looper);
	}
}
