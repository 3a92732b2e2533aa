/*
 * Collects a feedback type, a name, a phone number or email, and free-text content, and sends them
 * through ApiClient.sendFeedback. The type is picked in a dialog built by showTypeDialog and
 * opened from the problem-type row in onClick. The title-bar submit button is wired to
 * FeedbackClickListener. submitFeedback checks the fields in a fixed order and stops at the first
 * failure with a toast.
 */
package com.quatabex.biyinjishi.ui.my;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.ScreenUtils;
import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.widget.EdittextWordlimit;

/**
 * 反馈
 * 
 *
 */
public class FeedbackActivity extends BaseActivity {

	private EdittextWordlimit contentEdit;
	private EditText nameEdit;
	private EditText phoneEdit;
	TextView typeText;
	Dialog typeDialog;

	/**
	 * Starts empty, so submitFeedback refuses to send until it holds a non-empty value.
	 */
	String feedbackType = "";

	public WeakHandler handler = new WeakHandler(new FeedbackHandler(this));

	public void showTypeDialog() {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_type_select, null);
		typeDialog = new Dialog(context, R.style.Theme_Dialog_Holo);
		typeDialog.setContentView(view);
		// The title area is sized to 70% of the screen width, with its height wrapping its
		// content; on a 1080-pixel-wide screen that is 756 pixels.
		view.findViewById(R.id.titleLayout).setLayoutParams(
				new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(context) * 0.7), FrameLayout.LayoutParams.WRAP_CONTENT));
		view.findViewById(R.id.confirmButton).setOnClickListener(new FeedbackDismissListener(this));
		view.findViewById(R.id.cancelButton).setOnClickListener(new FeedbackCancelListener(this));
		RadioGroup radio = (RadioGroup) view.findViewById(R.id.typeGroup);
		radio.setOnCheckedChangeListener(new FeedbackRadioListener(this, view));
	}

	public void submitFeedback() {
		String name = nameEdit.getText().toString();
		String phone = phoneEdit.getText().toString();
		String content = contentEdit.getText().toString();
		if (StringUtils.isEmpty(feedbackType)) {
			ToastUtil.showLongToast("请选择反馈类型");
		} else if (StringUtils.isEmpty(name)) {
			ToastUtil.showLongToast("姓名不能为空");
		} else if (StringUtils.phoneValidate(phone) || StringUtils.matchCheck(phone, 1)) {
			if (StringUtils.isEmpty(content)) {
				ToastUtil.showLongToast("反馈内容不能为空");
			} else {
				// handler wraps a FeedbackHandler holding this activity and is handed to the
				// request together with the fixed title APP反馈.
				ApiClient.getInstance().sendFeedback(context, handler, feedbackType, "APP反馈", content, name, phone);
			}
		} else {
			ToastUtil.showLongToast("请输入正确的手机号码/邮箱");
		}
	}

	@Override
	public void initView() {
		actionBar("意见反馈").setRightButton("提交", new FeedbackClickListener(this));

		contentEdit = (EdittextWordlimit) getView(R.id.editText_advise);
		contentEdit.setTextlenght(500);
		typeText = (TextView) getView(R.id.textView_problemType);
		nameEdit = (EditText) getView(R.id.editText_name);
		phoneEdit = (EditText) getView(R.id.editText_phone);
		contentEdit.setTextView((TextView) getView(R.id.textView_words));
		showTypeDialog();
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.linearLayout_problemType:
			typeDialog.show();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initView();
		showTypeDialog();
	}

}
