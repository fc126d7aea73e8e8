// Stand-in for the ad SDK (IGAWorks AdPOPcorn), which no registry serves: only the members the
// project's com/igaworks files call, so that they compile and run. It reaches no ad service.
package com.igaworks.adpopcorn.cores;

import java.util.HashMap;

/** The SDK's parameters: keeps what it is given. */
public class a_2 implements com.igaworks.adpopcorn.interfaces.b {
	private final HashMap<String, String> values = new HashMap<String, String>();
	private String mediaKey = "", usn = "", market = "";

	public void a(String key, String value) { values.put(key, value); }
	public void a(String market) { this.market = market; }
	public void b(String mediaKey) { this.mediaKey = mediaKey; }
	public String b() { return mediaKey; }
	public String c() { return market; }
	public void d(String usn) { this.usn = usn; }
	public String d() { return usn; }
	public String f() { return ""; }
	public boolean h() { return true; }
}
