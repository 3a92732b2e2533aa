package com.quatabex.biyinjishi.base;

import android.content.Context;

import com.quatabex.biyinjishi.model.GuId;

import java.util.List;

/**
 * The name the comment, upload and home page tasks know the facade by. ApiClient is its one
 * implementation.
 */
public abstract class ApiService {
    /**
     * Blocks while it asks the server for count new GUIDs; call it off the UI thread. Empty when
     * the request fails.
     */
    public abstract List<GuId> getGuIds(Context context, int count);
}
