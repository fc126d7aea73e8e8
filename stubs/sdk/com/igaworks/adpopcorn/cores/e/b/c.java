// Stand-in for the ad SDK (IGAWorks AdPOPcorn), which no registry serves: only the members the
// project's com/igaworks files call, so that they compile and run. It reaches no ad service.
package com.igaworks.adpopcorn.cores.e.b;

/** Keeps the last reward-info answer's values. */
public class c {
	private boolean result;
	private int code;
	private String message = "", first = "", second = "", third = "";

	public void a(boolean result) { this.result = result; }
	public void a(int code) { this.code = code; }
	public void a(String message) { this.message = message; }
	public boolean a() { return result; }
	public String b() { return message; }
	public void b(String second) { this.second = second; }
	public String c() { return second; }
	public void c(String first) { this.first = first; }
	public String d() { return third; }
	public void d(String third) { this.third = third; }
	public String e() { return first; }
}
