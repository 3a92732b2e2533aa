package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

public class UserInfo implements IBaseModel {

    public String NickName;//ＵＣ-用户 -- 昵称
    public String UserHeadImgURL;//ＵＣ-用户-- 头像地址
    public String RealName;//真实姓名
    /**
     * Birthday is split into three ints. Each one reads 0 when unset, so a 0 month or day means no
     * value.
     */
    public int BirthdayYear, BirthdayMonth, BirthdayDay;//生日
    public String AddressText;//居住地址
    public String Sex;//性别(男，女)

    public int GradeLevelCode;//等级级别码
    public String GradeLevelName;//等级级别名称

    public String ParentZoneProvinceCode;//区域-省份编码
    public String ParentZoneCityDistrictCode;//区域-城市区县编码
    public String ParentZoneCityCode;//区域-城市编码
    public String EMail, MobilePhone;//EMail, 手机

    //扩展==================================
    public int ExtCollectSellerInFavoriteCount; //收藏商家
    /**
     * Favorite and consume counts; each reads 0 until set.
     */
    public int ExtCollectProductInFavoriteCount;//收藏产品
    public int ExtCollectSellerInConsumeCount;//消费商家

}
