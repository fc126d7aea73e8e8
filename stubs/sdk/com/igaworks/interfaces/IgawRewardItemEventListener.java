// Stand-in for the ad SDK (IGAWorks AdPOPcorn), which no registry serves: only the members the
// project's com/igaworks files call, so that they compile and run. It reaches no ad service.
package com.igaworks.interfaces;

public interface IgawRewardItemEventListener {
	void onDidGiveRewardItemResult(boolean success, String message, int resultCode, String rewardKey);

	void onGetRewardInfo(boolean success, String message, IgawRewardItem[] items);
}
