/*
 * Row click handler for CommentAdapter that keeps the adapter and the comment bound to the row. On
 * click it opens that comment's details through Navigator, using the adapter's context.
 */
package com.quatabex.biyinjishi.adapter;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.UserComment;

/**
 * 评论点击事件
 */
class CommentClickListener implements View.OnClickListener {
    private final CommentAdapter owner;
    private final UserComment comment;

    CommentClickListener(CommentAdapter owner, UserComment comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        //跳转到评论详情
        Navigator.openReviewInfo(owner.context, comment);
    }
}
