package com.quatabex.biyinjishi.base;

import android.content.Context;

import cn.tan.lib.base.WeakHandler;

/**
 * The name the "my" screens know the facade by. ApiClient is its one implementation.
 */
public abstract class BaseApiService extends ApiService {
    public static BaseApiService getInstance() {
        return ApiClient.getInstance();
    }

    public abstract boolean isLoggedIn(Context context);

    public abstract boolean checkLogin(Context context);

    public abstract void loadUserInfo(Context context, WeakHandler handler);

    public abstract void getReplyReviews(Context context, WeakHandler handler, int pageSize, int pageIndex);

    public abstract void getMyReviews(Context context, WeakHandler handler, int pageSize, int pageIndex);
}
