/*
 * Seven public fields mixing int, long and String, all at Java defaults until assigned.
 */
package com.quatabex.biyinjishi.model;

public class HomeHeadRecommend {
	public int PSC;
	public long SC;
	public long PC;
	public String Code;
	public String P;
	public int IO;
	public int IL;
}
