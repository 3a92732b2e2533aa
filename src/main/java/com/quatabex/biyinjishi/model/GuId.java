/*
 * Two public String fields, id and Id86, both null until assigned.
 */
package com.quatabex.biyinjishi.model;

public class GuId {

	/**
	 * Guid ID
	 */
	public String id;
	public String Id86;
}
