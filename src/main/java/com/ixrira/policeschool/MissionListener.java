/*
 * Callback contract with five no-argument hooks, one for each numbered mission.
 */
package com.ixrira.policeschool;

public interface MissionListener {
	void onMission1();

	void onMission2();

	void onMission3();

	void onMission4();

	void onMission5();

}
