/*
 * Stores a token string, an int Expires and a long CurrentTime, all set by its one constructor;
 * with no no-argument constructor, every instance is built through it.
 */
package com.quatabex.biyinjishi.model;

import cn.tan.lib.interf.IBaseModel;

/**
 * 当前匿名TOKEN--取自服务器
 */
public class SysToken implements IBaseModel {

    /**
     * TOKEN 唯一码
     */
    public String SysToken;

    /**
     * TOKEN 有效期
     */
    public int Expires;

    /**
     * 当前服务器时间戳
     */
    public long CurrentTime;

    public SysToken(String SysToken, int Expires, long CurrentTime) {
        this.SysToken = SysToken;
        this.Expires = Expires;
        this.CurrentTime = CurrentTime;
    }
}
