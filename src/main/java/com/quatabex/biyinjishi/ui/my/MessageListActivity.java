/*
 * Message center screen that binds a SwipeListAdapter to the list view and fills it with ten empty
 * strings.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Bundle;
import android.widget.ListView;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.adapter.SwipeListAdapter;

import java.util.ArrayList;

/**
 * 消息中心列表
 * 
 *
 */
public class MessageListActivity extends BaseActivity {

	private ListView listView;
	private SwipeListAdapter messageAdapter;

	private ArrayList<String> items = new ArrayList<String>();

	@Override
	public void initData() {
		// Relies on initView having built messageAdapter, hence the call order in onCreate. The
		// adapter was built on this same items list before setData receives it again.
		for (int i = 0; i < 10; i++) {
			items.add("");
		}
		messageAdapter.setData(items, true);
	}

	@Override
	public void initView() {

		actionBar("消息中心");
		listView = (ListView) getView(R.id.list);
		messageAdapter = new SwipeListAdapter(context, items);

		listView.setAdapter(messageAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_message_list);
		initView();
		initData();
	}

}
