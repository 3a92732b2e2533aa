package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

public class UserDeliveryAddresses implements IBaseModel {

    /**
     * Codes, phone numbers and the postcode are strings, so leading zeros survive. I_D reads false
     * until set.
     */
    public String ID;//标识Id
    public String R_N;	//收货人姓名
    public String A_N;	//地址别名
    public String P_CO;//省份编码
    public String P_N;//省份名称
    public String C_CO;//城市编码
    public String C_N;//城市名称
    public String D_CO;//区县编码
    public String D_N;//区县名称
    public String F_P;//固定电话
    public String M_P;//手机
    public String E_M;//地址email
    public String E_T;//紧急联系电话
    public String P_C;//邮编
    public String A_dr;//收货送货详细地址
    public boolean I_D;//是否设为默认(true|false)
}
