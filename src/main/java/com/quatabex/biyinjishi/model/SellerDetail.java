/*
 * Holds the full detail record of one seller as public fields, grouped into core seller data,
 * order counts, location, rating, advertising flags, top images and extra counts, and implements
 * IBaseModel. Only two fields have accessors: getS_SN and getZ_Add return their string trimmed
 * when StringUtils.isEmpty reports it non-empty, and otherwise return the raw value, which may be
 * null. toString reads the raw fields directly, so it shows untrimmed text. No method checks or
 * derives one field from another, so each value is exactly what was last assigned.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;
import cn.tan.lib.util.StringUtils;

public class SellerDetail implements IBaseModel {
    public int ADV_IsDL4I;//[广告] 是否开通[最新加入] (0 否 1 是)
    public long S_P;
    public long S_C;
    public int S_V;
    /**
     * Read it through getS_SN to get the name without leading or trailing spaces; toString prints
     * the stored form.
     */
    public String S_SN;
    public String S_BH;
    public String S_PN;
    public String S_QQ;
    public String S_SM_Name;
    public String S_SM_Phone;

    /**
     * 店铺主图
     */
    public String S_Logo;

    /**
     * 以分号隔开
     */
    public String S_SFs;

    public String S_SPs;

    /**
     * 以分号隔开
     */
    public String S_MBs;

    public int O_H;
    public int O_R;
    public int O_S;

    public String Z_CityName;
    public String Z_Dis;
    public String Z_CBD;
    public String Z_Add;
    /**
     * Boxed Double, unlike the primitive fields here, so it can be null when no coordinate was
     * assigned; toString then prints null instead of 0.0.
     */
    public Double L_Lng;
    public Double L_Lat;

    /**
     * <p>
     * 店铺商家评论平均分值
     * </p>
     */
    public double P_CS;

    /**
     * <p>
     * 店铺商家评论次数
     * </p>
     */
    public int P_CT;

    /**
     * <p>
     * 店铺商家 好评 百分比
     * </p>
     */
    public int P_CGP;

    //-----------------------------【扩展数据】广告-----------------------

    /**
     * <p>
     * [广告] 是否开通[加盟][授权销售]
     * </p>
     */
    public int ADV_IsDL4R;

    /**
     * <p>
     * [广告] 是否开通[品牌直销][大客零售]
     * </p>
     */
    public int ADV_IsDL4O;

    /**
     * <p>
     * [广告] 是否开通[品牌企划][企业培训]
     * </p>
     */
    public int ADV_IsDL4P;

    /**
     * <p>
     * 广告定义 IMG TOP 0
     * </p>
     */
    public String IMG_TOP_0;

    /**
     * <p>
     * 广告定义 IMG TOP 1
     * </p>
     */
    public String IMG_TOP_1;

    /**
     * <p>
     * 广告定义 IMG TOP 2
     * </p>
     */
    public String IMG_TOP_2;

    /**
     * <p>
     * 广告定义 IMG TOP 3
     * </p>
     */
    public String IMG_TOP_3;

    /**
     * <p>
     * 广告定义 IMG TOP 4
     * </p>
     */
    public String IMG_TOP_4;

    //----------------------------【扩展数据】更多-------------------

    /**
     * <p>
     * 商家LOgo
     * <br/>
     * /Upload/Seller/logo/xxx.jpg
     * </p>
     */
    public String IMG_S_Logo;

    /**
     * Plain int counts, so an absent value reads as 0 rather than null.
     */
    public int MORE_C4UserCmt;//DATA.MORE.C4UserCmt
    public int MORE_C4SubShops;//DATA.MORE.C4SubShops
    public int MORE_C4Qualifications;//DATA.MORE.C4Qualifications


    /**
     * Trims only when StringUtils.isEmpty says the name is non-empty, so a null or empty S_SN is
     * returned unchanged instead of throwing; for example a stored " Shop A " that passes the
     * check comes back as "Shop A".
     */
    public String getS_SN() {
        if (!StringUtils.isEmpty(this.S_SN)) {
            return this.S_SN.trim();
        }
        return this.S_SN;
    }

    /**
     * Same guard as getS_SN: non-empty addresses are trimmed, anything else is returned as stored.
     */
    public String getZ_Add() {
        if (!StringUtils.isEmpty(this.Z_Add)) {
            return this.Z_Add.trim();
        }
        return this.Z_Add;
    }


    /**
     * Appends fields in declaration order, quoting String values in single quotes and leaving
     * numbers and the boxed coordinates bare; IMG_S_Logo is not included.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SellerDetail{");
        sb.append("ADV_IsDL4I=").append(ADV_IsDL4I);
        sb.append(", S_P=").append(S_P);
        sb.append(", S_C=").append(S_C);
        sb.append(", S_V=").append(S_V);
        sb.append(", S_SN='").append(S_SN).append('\'');
        sb.append(", S_BH='").append(S_BH).append('\'');
        sb.append(", S_PN='").append(S_PN).append('\'');
        sb.append(", S_QQ='").append(S_QQ).append('\'');
        sb.append(", S_SM_Name='").append(S_SM_Name).append('\'');
        sb.append(", S_SM_Phone='").append(S_SM_Phone).append('\'');
        sb.append(", S_Logo='").append(S_Logo).append('\'');
        sb.append(", S_SFs='").append(S_SFs).append('\'');
        sb.append(", S_SPs='").append(S_SPs).append('\'');
        sb.append(", S_MBs='").append(S_MBs).append('\'');
        sb.append(", O_H=").append(O_H);
        sb.append(", O_R=").append(O_R);
        sb.append(", O_S=").append(O_S);
        sb.append(", Z_CityName='").append(Z_CityName).append('\'');
        sb.append(", Z_Dis='").append(Z_Dis).append('\'');
        sb.append(", Z_CBD='").append(Z_CBD).append('\'');
        sb.append(", Z_Add='").append(Z_Add).append('\'');
        sb.append(", L_Lng=").append(L_Lng);
        sb.append(", L_Lat=").append(L_Lat);
        sb.append(", P_CS=").append(P_CS);
        sb.append(", P_CT=").append(P_CT);
        sb.append(", P_CGP=").append(P_CGP);
        sb.append(", ADV_IsDL4R=").append(ADV_IsDL4R);
        sb.append(", ADV_IsDL4O=").append(ADV_IsDL4O);
        sb.append(", ADV_IsDL4P=").append(ADV_IsDL4P);
        sb.append(", IMG_TOP_0='").append(IMG_TOP_0).append('\'');
        sb.append(", IMG_TOP_1='").append(IMG_TOP_1).append('\'');
        sb.append(", IMG_TOP_2='").append(IMG_TOP_2).append('\'');
        sb.append(", IMG_TOP_3='").append(IMG_TOP_3).append('\'');
        sb.append(", IMG_TOP_4='").append(IMG_TOP_4).append('\'');
        sb.append(", MORE_C4UserCmt=").append(MORE_C4UserCmt);
        sb.append(", MORE_C4SubShops=").append(MORE_C4SubShops);
        sb.append(", MORE_C4Qualifications=").append(MORE_C4Qualifications);
        sb.append('}');
        return sb.toString();
    }
}
