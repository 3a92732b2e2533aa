/*
 * Send button for a reply to a review. It reads the input and, if it is not empty, posts it
 * through ApiClient with the comment's C_ID and the user's NickName. The result goes to the
 * activity's handler.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.view.View;

import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.base.ApiClient;

class ReviewSubmitListener implements View.OnClickListener {

    final ReviewInfoActivity activity;
    ReviewSubmitListener(ReviewInfoActivity act){
        activity=act;
    }
    @Override
    public void onClick(View view) {
        String content = activity. commentInput.getText().toString();
        // Empty input only shows a toast, and no request is made.
        if (!StringUtils.isEmpty(content)) {
            ApiClient.getInstance().replyComment(activity. context, activity. handler, activity. comment.C_ID, activity. userInfo.NickName, content, "");
        } else {
            ToastUtil.showLongToast("评论的内容不能为空");
        }
    }
}
