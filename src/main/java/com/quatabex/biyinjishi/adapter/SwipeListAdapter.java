/*
 * Adapter over strings that inflates item_stores_list_swipe rows and wires each row's swipe layout
 * to a SwipeCallbackImpl. Through closeAll and openLayouts, that callback tracks the layouts
 * reported as open.
 */
package com.quatabex.biyinjishi.adapter;

import android.content.Context;
import android.view.View;

import cn.tan.lib.adapter.SimpleBaseAdapter;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.widget.BGASwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动列表
 */
public class SwipeListAdapter extends SimpleBaseAdapter<String> {

    /**
     * Filled and emptied by SwipeCallbackImpl; package-private so the callback can change it
     * directly.
     */
    List<BGASwipeItemLayout> openLayouts;

    public SwipeListAdapter(Context context, List<String> data) {
        super(context, data);
        openLayouts = new ArrayList<>();
    }

    /**
     * Calls b() on each recorded layout. The list is cleared after the loop rather than inside it,
     * so it is never modified while being iterated.
     */
    public void closeAll() {
        for(BGASwipeItemLayout layout : openLayouts) {
            layout.b();
        }
        openLayouts.clear();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_stores_list_swipe;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        BGASwipeItemLayout swipe_menu = holder.getView(R.id.swipe_menu);
        // A new callback is set on every bind, and all of them share this adapter's openLayouts.
        swipe_menu.setDelegate(new SwipeCallbackImpl(this));

        return convertView;
    }
}
