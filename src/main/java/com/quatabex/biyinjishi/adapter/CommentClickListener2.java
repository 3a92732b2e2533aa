/*
 * Opens the review detail screen for the comment it was built with, using the owning adapter's
 * context; CommentAdapter2 attaches one to each row.
 */
package com.quatabex.biyinjishi.adapter;

import android.view.View;

import com.quatabex.biyinjishi.model.UserComment;
import com.quatabex.biyinjishi.location.Navigator;

class CommentClickListener2 implements View.OnClickListener {
	final CommentAdapter2 adapter;
	final UserComment comment;

	CommentClickListener2(CommentAdapter2 adapter, UserComment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		Navigator.openReviewInfo(adapter.context, comment);
	}
}
