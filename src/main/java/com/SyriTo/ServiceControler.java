/*
 * Holds one static switch that SDK_Jd reads; at its default of 0 the dialog shows.
 */
package com.SyriTo;

public class ServiceControler {
	/** Read before each SDK_Jd order: 0 shows a MyProgressDialog through ParamTool first. */
	public static int h1;
}
