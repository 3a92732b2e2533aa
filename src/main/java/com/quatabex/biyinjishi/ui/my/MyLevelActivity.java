/*
 * Level screen that shows a growth value and the points still needed for the next tier as colored
 * HTML text. Clicks on the check row go to MyLevelClickListener.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;

/**
 * 我的等级
 * 
 *
 */
public class MyLevelActivity extends BaseActivity {

	private TextView growthValueText;
	private TextView memberTipText;
	private TextView levelText;

	@Override
	public void initView() {
		actionBar("我的级别");

		growthValueText = (TextView) getView(R.id.textView_memberLevel);
		memberTipText = (TextView) getView(R.id.textView_memberTip);
		// Html.fromHtml turns the font tags into colored spans, and the SPANNABLE buffer type
		// stores the text so those spans can be changed later. The numbers are written into the
		// markup itself.
		growthValueText.setText(Html.fromHtml("您目前的成长值为：<font color='#FF8F2C'>54646</font>"), TextView.BufferType.SPANNABLE);
		memberTipText
				.setText(
						Html.fromHtml("再获得：<font color='#FF8F2C'>7746</font>成长值即可获得<font color='#0099ff'>钻石会员</font>"),
						TextView.BufferType.SPANNABLE);
						
		getView(R.id.linearLayout_check).setOnClickListener(new MyLevelClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level);
		initView();
	}

}
