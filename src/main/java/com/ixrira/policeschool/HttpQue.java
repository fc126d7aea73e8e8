/*
 * Holds one pair of strings, var and value, both public and filled by the constructor.
 */
package com.ixrira.policeschool;

class HttpQue {
	
	public String var;
	public String value;

	public HttpQue(String _var, String _value)
	{
		this.var		= _var;
		this.value	= _value;
	}
	
}
