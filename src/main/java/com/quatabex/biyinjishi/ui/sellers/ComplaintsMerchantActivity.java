/*
 * Shows a fixed menu list titled for merchant complaints. initView creates the MenuAdapter over
 * the items list and attaches it, then initData fills that list with ten empty strings and hands
 * it back to the adapter.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.os.Bundle;
import android.widget.ListView;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.adapter.MenuAdapter;

import java.util.ArrayList;

/**
 * 投诉商家
 */
public class ComplaintsMerchantActivity extends BaseActivity {
    private ListView listView;
    private MenuAdapter adapter;
    private ArrayList<String> items = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints_merchant);
        // initView must come first, because initData calls adapter.setData and the adapter would
        // still be null.
        initView();
        initData();
    }

    @Override
    public void initData() {
        for (int i = 0; i < 10; i++) {
            items.add("");
        }
        adapter.setData(items, true);
    }

    @Override
    public void initView() {
        actionBar("投诉商家");

        adapter = new MenuAdapter(context, items);
        listView = (ListView) getView(R.id.listview);
        listView.setAdapter(adapter);
    }
}
