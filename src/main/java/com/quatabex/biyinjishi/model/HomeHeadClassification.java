/*
 * Four public fields, with Count held as a String rather than a number.
 */
package com.quatabex.biyinjishi.model;

/**
 * 新首页
 * 
 */
public class HomeHeadClassification {
	public int Code;
	public String Name;
	public String Iu;
	public String Count;
}
