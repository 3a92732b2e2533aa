/*
 * Three public lists of delivery addresses, payments and product data, each null until assigned.
 */
package com.quatabex.biyinjishi.model;

import java.util.List;

public class OrderInit {
	public List<UserDeliveryAddresses> deliveryaddress;
	public List<Payment> payment;
	public List<Productdata> productdata;
}
