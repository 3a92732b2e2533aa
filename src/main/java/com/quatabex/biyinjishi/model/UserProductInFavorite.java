package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

/**
 * 用户收藏产品信息
 */
public class UserProductInFavorite implements IBaseModel {

    public String CT;             //收藏时间
    public String UID;                //用户标识UID
    public int PC;       //产品目录Code
    public int PCC;      //产品类别Code
    public String BPN;       //品牌产品名称
    public String CN;           //产品目录名称
    public String PN;           //产品标题
    public int SC;               //商家代码
    public String SN;             //商家名称
    public String F_City;           //城市区域全名称
    public int PSC;         //销售数量
    public int SSC;         //店铺服务数量
    public String FP;           //产品第一张图片
    /**
     * Price is kept as a string, so it must be parsed before comparing or summing.
     */
    public String CP;           //当前价格
    public String RTU;         //产品时间单价
    public String PCN;    //产品类别名称
    public String BPCN;//品牌产品类别名称
    public String DES;           //用户所选商品描述
    /**
     * Quantity is a String, unlike the int counts above.
     */
    public String number;                   //商品数量

    /**
     * Local-only selection state, false by default.
     */
    public boolean isSelect;//本地使用属性
    public String SS;//商家概述




}
