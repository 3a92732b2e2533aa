/*
 * Groups four typed lists; each stays null, not empty, until assigned, so check before iterating.
 */
package com.quatabex.biyinjishi.model;

import java.util.List;

public class HomeHeadModel {
	public List<HomeHeadClassification> listClassification;
	public List<ProductsSimple> listNotClickProduct;
	public List<SellerSimple> list;
	public List<HomeHeadRecommend> listRecommend;
}
