/*
 * Holds one seller's list record as public fields, about half of which also have getters and
 * setters typed Long, Integer or Double. Most of those fields are primitive, so each getter
 * autoboxes and never returns null, while each setter and the full constructor unbox their
 * argument and throw NullPointerException on null. I_Time is the exception: it is a Long field, so
 * it may hold and return null. getS_SN trims the name on read and needs it non-null. The type and
 * model ints together with the Best fields mark a second kind of entry, and list_product carries
 * attached products.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

import java.util.List;

public class SellerSimple implements IBaseModel {


    /**
     * The B_ fields have no accessors and no constructor sets them, so they keep 0 or null until
     * assigned directly.
     */
    public int B_Code;
    public String B_FName;
    public String B_IT;
    public String B_PN;
    public String B_Title;
    public String B_URL;

    public String S_IT;

    /**
     * <p>
     * 商家名称 高亮处理后的文本
     * <br/>
     * 名称中 【】内的字符与外侧的字符颜色区分，展示时在外部处理
     * </p>
     */
    public String S_SN_HL;

    /**
     * <p>
     * 商家城市名称短
     */
    public String Z_CitySDN;

    /**
     * No constructor sets this list, so it stays null until assigned.
     */
    public List<ProductsSimple> list_product;
    /**
     * <p>
     * 类型 0 :默认
     * <br/>
     * 1：[添加到首页含Banner 图片的店铺/商家]
     * </p>
     */
    public int type = 0;

    /**
     * <pre>
     * 类型 0 :默认
     * <br/>
     * 1：[添加到首页含Banner 图片的店铺/商家]
     * </pre>
     */
    public int model = 0;

    /**
     * S_C 商家唯一码
     */
    public long S_C;

    /**
     * 入库的时间顺序
     */
    public Long I_Time;

    /**
     * S_P 商家排序序列号 (加盟/认证/企业会员/个人会员)
     */
    public long S_P;

    /**
     * S_V 店铺访问量
     */
    public int S_V;

    /**
     * S_SN 商家名称
     */
    public String S_SN;

    /**
     * S_BH 商家营业时间，说明<br/>
     * 参考线上平台样本：周一至周五：9:00-18:00
     */
    public String S_BH;

    /**
     * S_Logo 商家Logo缩略图名称
     * <p>
     * <br/>
     * 尺寸 ：160*80
     * </p>
     */
    public String S_Logo;

    /**
     * S_SFs 服务特色，多选，用分号隔开。
     */
    public String S_SFs;

    /**
     * S_SPs 服务承诺，多选，用分号隔开
     */
    public String S_SPs;

    /**
     * S_MBs 主要营业 标签 KEY
     * <p>从数据库表 MajorBusiness 表对应读取取。商家选择后。</p>
     */
    public String S_MBs;

    /**
     * O_H 商家订单信息 总计
     */
    public int O_H;

    /**
     * O_R 商家订单信息 退货
     */
    public int O_R;

    /**
     * O_S 商家订单信息 完成
     */
    public int O_S;

    /**
     * Z_CityName 区域 之 城市名
     */
    public String Z_CityName;

    /**
     * Z_Dis 区域 之 城市区域名
     */
    public String Z_Dis;

    /**
     * Z_CBD 区域 之 城市CBD-商圈名
     */
    public String Z_CBD;

    /**
     * Z_Add 区域 之 详细地址
     */
    public String Z_Add;

    /**
     * L_Lng 坐标系 [经度]
     */
    public double L_Lng;

    /**
     * L_Lat 坐标系 [纬度]
     */
    public double L_Lat;

    /**
     * P_CS 商家的平均评分值，显示时注意除以100
     */
    public double P_CS;

    /**
     * P_CT   商家的已有评论数量
     */
    public int P_CT;

    /**
     * P_CGP 商家的好评百分比整值
     */
    public int P_CGP;

    //--------------------------类型 1--------//

    public int BestCode;

    /**
     * BestCode, BestTitle and BestImage are filled only by the full constructor or their setters;
     * the other constructors leave them at 0 or null.
     */
    public String BestTitle;

    public String BestImage;

    //--------------------------------------------------------//

    public SellerSimple() {
        super();
    }

    /**
     * Unboxes sellerCode into the primitive S_C, so a null argument throws NullPointerException;
     * every other field keeps its default.
     */
    public SellerSimple(Long sellerCode) {
        this.S_C = sellerCode;
    }

    /**
     * Copies each argument into its field; every boxed argument except insertTime is unboxed into
     * a primitive, so a null among them throws before construction finishes, while insertTime may
     * be null. B_ fields, S_IT, S_SN_HL, Z_CitySDN, list_product, type and model are left
     * untouched.
     */
    public SellerSimple(Long sellerCode, Long insertTime, Long sellerPosition,
                         Integer sellerVisits, String sellerName, String sellerBusinessHours,
                         String sellerLogo, String sellerServiceFeatures,
                         String sellerServicePromises, String sellerMajorBusinesses, Integer orderHigh,
                         Integer orderRefund, Integer orderSuccess, String zoneCityName, String zoneDistrict,
                         String zoneCbd, String zoneAddress, Double longitude, Double latitude,
                         Double commentScore, Integer commentTotal, Integer commentGoodPercent,
                         Integer bestCode, String bestTitle, String bestImage) {
        super();
        this.S_C = sellerCode;
        this.I_Time = insertTime;
        this.S_P = sellerPosition;
        this.S_V = sellerVisits;
        this.S_SN = sellerName;
        this.S_BH = sellerBusinessHours;
        this.S_Logo = sellerLogo;
        this.S_SFs = sellerServiceFeatures;
        this.S_SPs = sellerServicePromises;
        this.S_MBs = sellerMajorBusinesses;
        this.O_H = orderHigh;
        this.O_R = orderRefund;
        this.O_S = orderSuccess;
        this.Z_CityName = zoneCityName;
        this.Z_Dis = zoneDistrict;
        this.Z_CBD = zoneCbd;
        this.Z_Add = zoneAddress;
        this.L_Lng = longitude;
        this.L_Lat = latitude;
        this.P_CS = commentScore;
        this.P_CT = commentTotal;
        this.P_CGP = commentGoodPercent;
        this.BestCode = bestCode;
        this.BestTitle = bestTitle;
        this.BestImage = bestImage;
    }

    /**
     * Boxes the int field, so the result is never null; an unset code reads as 0.
     */
    public Integer getBestCode() {
        return this.BestCode;
    }

    public String getBestImage() {
        return this.BestImage;
    }

    public String getBestTitle() {
        return this.BestTitle;
    }

    /**
     * Returns the Long field as is, so unlike the other boxed getters it can return null.
     */
    public Long getI_Time() {
        return this.I_Time;
    }

    /**
     * Boxes the primitive coordinate, so an unset latitude reads as 0.0 rather than null; getL_Lng
     * behaves the same.
     */
    public Double getL_Lat() {
        return this.L_Lat;
    }

    public Double getL_Lng() {
        return this.L_Lng;
    }

    public Integer getO_H() {
        return this.O_H;
    }

    public Integer getO_R() {
        return this.O_R;
    }

    public Integer getO_S() {
        return this.O_S;
    }

    public Integer getP_CGP() {
        return this.P_CGP;
    }

    public Double getP_CS() {
        return this.P_CS;
    }

    public Integer getP_CT() {
        return this.P_CT;
    }

    public String getS_BH() {
        return this.S_BH;
    }

    public Long getS_C() {
        return this.S_C;
    }

    public String getS_Logo() {
        return this.S_Logo;
    }

    public String getS_MBs() {
        return this.S_MBs;
    }

    public Long getS_P() {
        return this.S_P;
    }

    public String getS_SFs() {
        return this.S_SFs;
    }

    /**
     * Requires S_SN to be non-null, since trim is called on it directly; for example " Shop "
     * returns "Shop". SellerDetail.getS_SN guards with StringUtils.isEmpty instead.
     */
    public String getS_SN() {
        return this.S_SN.trim();
    }

    public String getS_SPs() {
        return this.S_SPs;
    }

    public Integer getS_V() {
        return this.S_V;
    }

    /**
     * Returns the address untrimmed, unlike SellerDetail.getZ_Add.
     */
    public String getZ_Add() {
        return this.Z_Add;
    }

    public String getZ_CBD() {
        return this.Z_CBD;
    }

    public String getZ_CityName() {
        return this.Z_CityName;
    }

    public String getZ_Dis() {
        return this.Z_Dis;
    }

    /**
     * Unboxes into the int field, so null throws NullPointerException; the same holds for every
     * setter here taking Long, Integer or Double except setI_Time.
     */
    public void setBestCode(Integer bestCode) {
        this.BestCode = bestCode;
    }

    public void setBestImage(String bestImage) {
        this.BestImage = bestImage;
    }

    public void setBestTitle(String bestTitle) {
        this.BestTitle = bestTitle;
    }

    /**
     * Stores the Long as is, so null is accepted and later returned by getI_Time.
     */
    public void setI_Time(Long insertTime) {
        this.I_Time = insertTime;
    }

    public void setL_Lat(Double latitude) {
        this.L_Lat = latitude;
    }

    public void setL_Lng(Double longitude) {
        this.L_Lng = longitude;
    }

    public void setO_H(Integer orderHigh) {
        this.O_H = orderHigh;
    }

    public void setO_R(Integer orderRefund) {
        this.O_R = orderRefund;
    }

    public void setO_S(Integer orderSuccess) {
        this.O_S = orderSuccess;
    }

    public void setP_CGP(Integer commentGoodPercent) {
        this.P_CGP = commentGoodPercent;
    }

    public void setP_CS(Double commentScore) {
        this.P_CS = commentScore;
    }

    public void setP_CT(Integer commentTotal) {
        this.P_CT = commentTotal;
    }

    public void setS_BH(String sellerBusinessHours) {
        this.S_BH = sellerBusinessHours;
    }

    /**
     * Unboxes into the long S_C, so null throws; S_C is also the only field the one-argument
     * constructor sets.
     */
    public void setS_C(Long sellerCode) {
        this.S_C = sellerCode;
    }

    public void setS_Logo(String sellerLogo) {
        this.S_Logo = sellerLogo;
    }

    public void setS_MBs(String sellerMajorBusinesses) {
        this.S_MBs = sellerMajorBusinesses;
    }

    public void setS_P(Long sellerPosition) {
        this.S_P = sellerPosition;
    }

    public void setS_SFs(String sellerServiceFeatures) {
        this.S_SFs = sellerServiceFeatures;
    }

    public void setS_SPs(String sellerServicePromises) {
        this.S_SPs = sellerServicePromises;
    }

    public void setS_V(Integer sellerVisits) {
        this.S_V = sellerVisits;
    }

    /**
     * Stores the name untrimmed; getS_SN trims it on read and throws if null was stored here.
     */
    public void setS_SN(String sellerName) {
        this.S_SN = sellerName;
    }

    public void setZ_Add(String zoneAddress) {
        this.Z_Add = zoneAddress;
    }

    public void setZ_CBD(String zoneCbd) {
        this.Z_CBD = zoneCbd;
    }

    public void setZ_CityName(String zoneCityName) {
        this.Z_CityName = zoneCityName;
    }

    public void setZ_Dis(String zoneDistrict) {
        this.Z_Dis = zoneDistrict;
    }
}
