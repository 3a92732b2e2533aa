/*
 * EditText that registers a WordLimitTextWatcher on itself from every constructor and holds a
 * character limit and a companion TextView for other code to read. The limit starts at 2000 but is
 * enforced as an input filter only once setTextlenght is called.
 */
package com.quatabex.biyinjishi.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

public class EdittextWordlimit extends EditText {

	int limit = 2000;// 默认最长字数
	CharSequence text;
	TextView textView;

	public EdittextWordlimit(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public EdittextWordlimit(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EdittextWordlimit(Context context) {
		super(context);
		init();
	}

	public void init() {
		this.addTextChangedListener(new WordLimitTextWatcher(this));
	}

	public TextView getTextView() {
		return textView;
	}

	public int getTextlenght() {
		return limit;
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setTextlenght(int limit) {
		this.limit = limit;
		// Replaces any existing input filters with a single length filter, so text beyond limit
		// characters is not accepted.
		this.setFilters(new InputFilter[] { new InputFilter.LengthFilter(limit) });
	}
}
