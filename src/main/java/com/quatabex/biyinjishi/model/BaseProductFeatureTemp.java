/*
 * Pairs a private Long C and String N, reached by getters and setters and set by three
 * constructors, with a public isSelect flag that no constructor touches, so it starts false.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

public class BaseProductFeatureTemp implements IBaseModel {

	private Long C;
	private String N;
	public boolean isSelect;

	public BaseProductFeatureTemp() {
	}

	public BaseProductFeatureTemp(final Long featureId) {
		this.C = featureId;
	}

	public BaseProductFeatureTemp(final Long featureId, final String featureName) {
		this.C = featureId;
		this.N = featureName;
	}

	public Long getC() {
		return this.C;
	}

	public String getN() {
		return this.N;
	}

	public void setC(final Long featureId) {
		this.C = featureId;
	}

	public void setN(final String featureName) {
		this.N = featureName;
	}
}
