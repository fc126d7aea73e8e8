/*
 * Holds two server address constants, both set to the same endpoint.
 */
package com.ixrira.policeschool;

public class FinalValue {
	static final String CPM_SERVER_URL = "http://sg.server.example/storygame/storygame_api.php";
	static final String EXIT_SERVER_URL = "http://sg.server.example/storygame/storygame_api.php";
}
