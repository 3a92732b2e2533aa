/*
 * Binds each UserComment to a comment-list row showing a review-status label, a round avatar, the
 * author name, the text, the time, the reply count and a row of thumbnails rebuilt on every bind.
 * The author name is highlighted when its id matches the UID that was cached when the adapter was
 * built. The thumbnail size is computed once in the constructor. Each row's click goes to a
 * CommentClickListener created for that row's comment.
 */
package com.quatabex.biyinjishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tan.lib.adapter.SimpleBaseAdapter;
import cn.tan.lib.util.ACache;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.ScreenUtils;
import cn.tan.lib.util.StringUtils;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.image.ApiEndpoints;
import com.quatabex.biyinjishi.location.DimenConstants;
import com.quatabex.biyinjishi.model.UserComment;

import java.util.List;

public class CommentAdapter extends SimpleBaseAdapter<UserComment> {
    /**
     * Side of each square thumbnail in pixels: the screen width minus DimenConstants.dp105, split
     * five ways with integer division. For example, a 1080 px screen with a 300 px dp105 gives 780
     * / 5 = 156.
     */
    private int itemWidth;
    /**
     * Filled once from ACache in the constructor, so the highlight compares against the UID cached
     * at that moment.
     */
    private String userId;

    public CommentAdapter(Context context, List<UserComment> data) {
        super(context, data);
        itemWidth = (ScreenUtils.getScreenWidth(context) - DimenConstants.dp105) / 5;
        userId = ACache.get().getAsString("UID");
    }

    @Override
    public int getItemResource() {
        return R.layout.item_judge_list;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        final UserComment comment = data.get(position);

        final int itemSpace = DimenConstants.dp5Alt;

        ImageView mUserLogo = holder.getView(R.id.commentimg);
        TextView mUserName = holder.getView(R.id.author);
        TextView mCommentValue = holder.getView(R.id.commentvalue);
        TextView mCommentDate = holder.getView(R.id.commentdate);
        TextView mCommentCount = holder.getView(R.id.comments0);
        LinearLayout mCommentImages = holder.getView(R.id.imgList);
        TextView mCommentStatus = holder.getView(R.id.commentstatus);

        //评论状态
        mCommentStatus.setVisibility(View.VISIBLE);
        // The label was made visible just above because a recycled row may have been hidden by an
        // earlier status-2 comment. Status 0 falls into case 1, so both show pending approval
        // (待审批) in mainColor. Status 2 hides the label. Status 3 shows not approved (审批未通过) in
        // colorPrimary. Any other value keeps the recycled view's old text and color.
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

        ImageLoaderUtil.getInstance().displayImageRound(context, comment.U_HURL, mUserLogo, R.drawable.ic_head_mine);
        mUserName.setText(comment.U_Name);

        // Concatenating with "" turns U_UID into its string form so it can be compared with the
        // cached string. The author's own comments get textColorHighlights and all others get
        // mainColor02.
        if ((comment.U_UID + "").equals(userId)) {
            mUserName.setTextColor(context.getResources().getColor(R.color.textColorHighlights));
        } else {
            mUserName.setTextColor(context.getResources().getColor(R.color.mainColor02));
        }

        mCommentValue.setText(comment.C_Detail);
        mCommentDate.setText(comment.C_Time);
        // The concatenation passes a String, so setText treats the count as text rather than as a
        // resource id.
        mCommentCount.setText(comment.C_Count4Re + "");

        //评论图片
        List<String> commentImages = StringUtils.StringToList(comment.C_IMG, ";");
        // C_IMG is split on ';' into file names, so "a.jpg;b.jpg" gives two thumbnails and an
        // empty result hides the strip.
        int imageCount = commentImages.size();
        // The row view is recycled, so the thumbnails of the previously bound comment are removed
        // before new ones are added.
        mCommentImages.removeAllViews();
        if (imageCount > 0) {
            mCommentImages.setVisibility(View.VISIBLE);
            for (int i = 0; i < commentImages.size(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
                // Only images before the last get a right margin of dp5Alt, so gaps appear only
                // between images.
                if (i != imageCount - 1) {
                    layoutParams.rightMargin = itemSpace;
                }
                mCommentImages.addView(imageView, layoutParams);
                // Each thumbnail URL is joined from C_IMGPath, the file name and "s".
                ImageLoaderUtil.getInstance().displayImage(ApiEndpoints.joinThreeParts(comment.C_IMGPath, commentImages.get(i), "s"), imageView);
            }
        } else {
            mCommentImages.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind so a recycled row opens the comment it now
        // shows, not the one it showed before.
        convertView.setOnClickListener(new CommentClickListener(this, comment));
        return convertView;
    }
}
