/*
 * Offers screen that binds a StringItemAdapter to the list view and fills it with ten empty-string
 * rows.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Bundle;
import android.widget.ListView;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.adapter.StringItemAdapter;

import java.util.ArrayList;

public class MyOfferActivity extends BaseActivity {

	private ListView listView;
	private StringItemAdapter offerAdapter;

	private ArrayList<String> items = new ArrayList<String>();

	@Override
	public void initData() {
		// Adds ten empty strings to the list the adapter was built on, then passes it again to
		// setData. offerAdapter must already exist, so initView runs before this in onCreate.
		for (int i = 0; i < 10; i++) {
			items.add("");
		}
		offerAdapter.setData(items, true);
	}

	@Override
	public void initView() {

		actionBar("我的优惠");
		listView = (ListView) getView(R.id.list);
		offerAdapter = new StringItemAdapter(context, items);

		listView.setAdapter(offerAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_offer_list);
		initView();
		initData();
	}

}
