/*
 * Hook that lets the crash handler skip recording chosen exceptions.
 */
package com.quatabex.biyinjishi.base;

/**
 * 异常回调，一些特殊的业务处理。
 */
public interface CrashFilter {

    public boolean shouldIgnore(Throwable e);
}
