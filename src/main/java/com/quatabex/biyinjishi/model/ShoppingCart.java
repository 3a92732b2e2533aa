/*
 * Holds one cart line as public fields, with isSelect for local selection state, and bases
 * equality and hashing only on P_CC. Two carts with the same P_CC are equal however their other
 * fields differ, so a HashSet or HashMap keeps only one of them.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

/**
 * 购物车对象.
 */

public class ShoppingCart implements IBaseModel {
    public String UC_Code;

    /**
     * *业务级
     */
    public String UC_PCC;

    /**
     * 添加购物车时间
     */
    public String UC_CT;//***非必需字段

    /**
     * 商品个数
     */
    public int UC_C;

    /**
     * 品牌名称
     */
    public String P_BN;//***非必需字段

    /**
     * 产品名称.
     */
    public String P_N;

    /**
     * 产品规格
     */
    public String P_S;//***非必需字段

    /**
     * 成本价格
     */
    public double P_CP;//***非必需字段

    /**
     * 套餐描述
     */
    public String PC_D;

    /**
     * 商家名称.
     */
    public String S_N;

    /**
     * 是否新的.
     */
    public String Is_N;//***非必需字段

    /**
     * 是否收藏.
     */
    public String Is_F;

    /**
     * 本地选择状态
     */
    public boolean isSelect;

    /**商家ID*/
    public String S_C;

    /**包裹编号*/
    public String PC_Num;

    /**金额*/
    public double PC_P;

    /**包裹名称*/
    public String PC_N;

    /**产品编号*/
    public String P_C;

    /**缩略图*/
    public String P_PicF;
    /**归还规则*/
    public String P_RTU;
    /**描述*/
    public String P_D;
    /**商品分类唯一编码*/
    public String P_CC;
    /**商家名称*/
    public String P_SN;




    /**
     * Compares only P_CC; if this cart's P_CC is null the NullPointerException is caught, its
     * trace printed and false returned, so such a cart equals only itself through the identity
     * check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        try {
            if (o == null || getClass() != o.getClass())
                return false;

            ShoppingCart that = (ShoppingCart) o;
            return this.P_CC.equals(that.P_CC);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Needs P_CC to be non-null, since hashCode is called on it directly; using P_CC alone keeps
     * it consistent with equals.
     */
    @Override
    public int hashCode() {
        return this.P_CC.hashCode();
    }
}
