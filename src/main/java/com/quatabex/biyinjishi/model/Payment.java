/*
 * Two public Strings, code and name, both null until assigned.
 */
package com.quatabex.biyinjishi.model;

public class Payment {
	public String code;
	public String name;
}
