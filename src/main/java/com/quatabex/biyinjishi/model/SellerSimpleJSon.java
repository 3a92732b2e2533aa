/*
 * Carries a table string DTable alongside the ints DPages, DRecords and CityCount.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

public class SellerSimpleJSon implements IBaseModel {

    /**
     * TABLE data json
     */
    public String DTable;


    public int DPages;

    public int DRecords;

    /**
     * 总的城市分布数量
     */
    public int CityCount;

}
