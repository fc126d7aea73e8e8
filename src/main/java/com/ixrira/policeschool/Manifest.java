/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.ixrira.policeschool;

public final class Manifest {
	public final static class permission {
		public static final String C2D_MESSAGE = "com.ixrira.policeschool.permission.C2D_MESSAGE";
	}
}
