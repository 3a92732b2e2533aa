/*
 * Holds strings C and N plus a JSON table string DTable.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

public class ShopCartModel implements IBaseModel {

    public String C;
    public String N;

    /**
     * JSON 字符串数据
     */
    public String DTable;

}
