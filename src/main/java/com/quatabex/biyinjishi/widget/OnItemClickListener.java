package com.quatabex.biyinjishi.widget;

import android.view.View;

/**
 * 列表项点击事件
 */
public interface OnItemClickListener {
    /**
     * 点击列表项事件
     *
     * @param view 列表项视图
     * @param position 列表项位置
     */
    void onItemClick(View view, int position);
}
