/*
 * Callbacks for coupon code entry and for reward check results.
 */
package com.ixrira.policeschool;

public interface CoupListener {
	void onClick(int kind, String code);
	void onReward(int gold, int ticket);
	void onNoReward();
}
