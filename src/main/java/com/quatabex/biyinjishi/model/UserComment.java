/*
 * Holds one comment entry as public fields: topic, seller, commenting user, comment text with five
 * score strings, image lists and a reply block, with no logic besides toString. The scores are
 * Strings, so they must be parsed before any arithmetic, and image ids and paths are
 * semicolon-joined strings per their comments. toString covers the fields from T_ID through C_ID
 * and leaves out the reply fields, C_UserName, U_HURL, C_UserUID and S_Logo.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

/**
 * 来自 C31101.ProductComment.JSon
 */
public class UserComment implements IBaseModel {

    /**
     * 评论TOPIC id
     */
    public String T_ID;

    /**
     * 评论TOPIC 上级id
     */
    public long T_PID;

    /**
     * 评论TOPIC 类型
     * [productToSeller ： 商品向商家发起评论]
     */
    public String T_Type;

    /* 评论TOPIC 最后修改时间*/
    public String T_MTime;

    /* 评论TOPIC 开始时间*/
    public String T_STime;

    /* 商家ID*/
    public int S_Code;

    /* 商家名称*/
    public String S_Name;

    /**
     * 用户UID.
     */
    public int U_UID;

    /**
     * 用户名称（用户昵称）.
     */
    public String U_Name;

    /**
     * 评论内容.
     */
    public String C_Detail;

    /**
     * 评论时间.
     */
    public String C_Time;

    /**
     * 该评论对应的评论信息数量.
     */
    public int C_Count4Re;

    /**
     * 赞的数量.
     */
    public int C_Count4Zan;

    /**
     * N 赞的数量（取反）.
     */
    public int C_Count4NZan;

    /**
     * 该评论对应的服质量评价 0-5（2位小数）.
     */
    public String C_SSQu;

    /**
     * 该评论对应的设施评价 0-5（2位小数）.
     */
    public String C_SSSe;

    /**
     * 该评论对应的效果满意度评价 0-5（2位小数）.
     */
    public String C_SSEf;

    /**
     * 该评论对应的环境评价 0-5（2位小数）.
     */
    public String C_SSEn;

    /**
     * 该评论对应的性价比评价 0-5（2位小数）.
     */
    public String C_SSCP;

    /**
     * 评论状态 0 未启用 1 已启用 -1已删除
     */
    public int C_Status;

    /**
     * 评论附带的图片ID 多组用分号隔开
     */
    public String C_IMG;

    /**
     * 评论附带的图片专用路径. 支持多路径，用分号隔开
     */
    public String C_IMGPath;

    /**
     * 评论附带的图片专用路径ID. 支持多路径ID，用分号隔开
     */
    public String C_PID;

    /**
     * 评论ID.
     */
    public String C_ID;

    /**
     * 评论的回复信息.
     */
    public String R_Detail;
    /**
     * Kept as a String like C_Time and the topic times; no date parsing happens in this class.
     */
    public String R_Time;

    /**
     * 回复用户的ID.
     */
    public int R_UserUID;

    /**
     * 回复用户的名称.
     */
    public String R_UserName;

    /**
     * 回复用户的头像地址.
     */
    public String R_UserHURL;

    /**
     * 回复的状态.
     * ** 0未启用，1已启用，-1已删除
     */
    public int R_Status;

    /**回复id*/
    public String R_Id;


    /**
     * C_UserName, U_HURL and C_UserUID sit beside U_Name and U_UID as separate fields; none of
     * these three appear in toString.
     */
    public String C_UserName;//评论用户名称
    public String U_HURL;//用户头像连接
    public int C_UserUID;//评论用户UID


    /**商家logo*/
    public String S_Logo;




    /**
     * Wraps C_Status in single quotes although it is an int, so status 1 prints as C_Status='1',
     * while the other ints print bare.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UserComment{");
        sb.append("T_ID='").append(T_ID).append('\'');
        sb.append(", T_PID=").append(T_PID);
        sb.append(", T_Type='").append(T_Type).append('\'');
        sb.append(", T_MTime='").append(T_MTime).append('\'');
        sb.append(", T_STime='").append(T_STime).append('\'');
        sb.append(", S_Code=").append(S_Code);
        sb.append(", S_Name='").append(S_Name).append('\'');
        sb.append(", U_UID=").append(U_UID);
        sb.append(", U_Name='").append(U_Name).append('\'');
        sb.append(", C_Detail='").append(C_Detail).append('\'');
        sb.append(", C_Time='").append(C_Time).append('\'');
        sb.append(", C_Count4Re=").append(C_Count4Re);
        sb.append(", C_Count4Zan=").append(C_Count4Zan);
        sb.append(", C_Count4NZan=").append(C_Count4NZan);
        sb.append(", C_SSQu='").append(C_SSQu).append('\'');
        sb.append(", C_SSSe='").append(C_SSSe).append('\'');
        sb.append(", C_SSEf='").append(C_SSEf).append('\'');
        sb.append(", C_SSEn='").append(C_SSEn).append('\'');
        sb.append(", C_SSCP='").append(C_SSCP).append('\'');
        sb.append(", C_Status='").append(C_Status).append('\'');
        sb.append(", C_IMG='").append(C_IMG).append('\'');
        sb.append(", C_IMGPath='").append(C_IMGPath).append('\'');
        sb.append(", C_PID='").append(C_PID).append('\'');
        sb.append(", C_ID='").append(C_ID).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
