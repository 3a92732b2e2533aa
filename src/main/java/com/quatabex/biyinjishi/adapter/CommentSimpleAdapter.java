/*
 * Binds UserComment items to a compact row with only the avatar, author name, comment text and
 * review-status label. The status rules are the same as in CommentAdapter. It sets no images,
 * reply count or click handler.
 */
package com.quatabex.biyinjishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tan.lib.adapter.SimpleBaseAdapter;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.ScreenUtils;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.DimenConstants;
import com.quatabex.biyinjishi.model.UserComment;

import java.util.List;

public class CommentSimpleAdapter extends SimpleBaseAdapter<UserComment> {
    private int itemWidth;

    public CommentSimpleAdapter(Context context, List<UserComment> data) {
        super(context, data);
        itemWidth = (ScreenUtils.getScreenWidth(context) - DimenConstants.dp105) / 5;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_judge_list_simple;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        final UserComment comment = data.get(position);

        ImageView mUserLogo = holder.getView(R.id.commentimg);
        TextView mUserName = holder.getView(R.id.author);
        TextView mCommentValue = holder.getView(R.id.commentvalue);
        TextView mCommentStatus = holder.getView(2131625005);

        ImageLoaderUtil.getInstance().displayImageRound(context, comment.U_HURL, mUserLogo, R.drawable.ic_head_mine);
        mUserName.setText(comment.U_Name);
        mCommentValue.setText(comment.C_Detail);
        //评论状态
        mCommentStatus.setVisibility(View.VISIBLE);
        // Visibility was reset to VISIBLE above so a recycled row hidden by a status-2 comment
        // shows its label again. Status 0 falls into case 1, so both read pending approval in
        // mainColor. Status 2 hides the label and status 3 shows not approved in colorPrimary. Any
        // other value keeps the recycled view's previous text and color.
        switch (comment.C_Status) {
            case 0:
                mCommentStatus.setText("待审批");
                mCommentStatus.setTextColor(context.getResources().getColor(R.color.mainColor));
            case 1:
                mCommentStatus.setText("待审批");
                mCommentStatus.setTextColor(context.getResources().getColor(R.color.mainColor));
                break;
            case 2:
                mCommentStatus.setVisibility(View.GONE);
                break;
            case 3:
                mCommentStatus.setText("审批未通过");
                mCommentStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                break;
        }

        return convertView;
    }
}
