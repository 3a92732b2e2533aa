/*
 * Binds each UserComment row of a comment list: the seller name, the cached user's avatar, the
 * comment text and time, an approval-status label, either a reply count or a "reply to" line, and
 * a strip of thumbnail images built in code. The logged-in user's profile is read once from ACache
 * in the constructor, and its avatar URL is shown on every row. getItemView also writes U_HURL,
 * U_Name and, for replies, U_UID onto the item. The row's click listener captures that same item,
 * so those fields go with it to the review screen opened by CommentClickListener2.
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
import com.quatabex.biyinjishi.model.ImgZoom;
import com.quatabex.biyinjishi.model.UserComment;
import com.quatabex.biyinjishi.model.UserInfo;
import com.quatabex.biyinjishi.image.ApiEndpoints;
import com.quatabex.biyinjishi.location.DimenConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论
 */
public class CommentAdapter2 extends SimpleBaseAdapter<UserComment> {
	private int itemSize;//图片宽高
	private int itemMargin;//图片间隔
	private UserInfo userInfo;

	public CommentAdapter2(Context context, List<UserComment> list) {
		super(context, list);
		// Each thumbnail side is one fifth of the screen width left after subtracting dp105.
		// Integer division drops the remainder, so up to 4 pixels of that width go unused.
		itemSize = (ScreenUtils.getScreenWidth(context) - DimenConstants.dp105)/5;
		userInfo = (UserInfo) ACache.get(context).getAsObject("UserInfo");
		itemMargin = DimenConstants.dp5Alt;
	}

	@Override
	public int getItemResource() {
		return R.layout.cmp_seller_comment_item3;
	}

	@Override
	public View getItemView(int position, View convertView, ViewHolder holder) {

		final UserComment item = this.data.get(position);

		TextView mUsername = holder.getView(R.id.username);
		//点击商家跳转
		holder.getView(R.id.seller_view).setOnClickListener(new CommentSellerClickListener(this, item));
		ImageView mLogo = holder.getView(R.id.user_logo);
		TextView mName = holder.getView(R.id.user_name);
		TextView mComment = holder.getView(R.id.detail);
		TextView mTime = holder.getView(R.id.time);
		TextView re = holder.getView(R.id.reply_to);
		LinearLayout ivsC = holder.getView(R.id.iv_container);
		TextView count = holder.getView(R.id.count);
		TextView state = holder.getView(R.id.state);

		state.setVisibility(View.VISIBLE);
		// Statuses 0 and 1 share the red pending label, 2 hides the label, and 3 shows the gray
		// not-approved label. Any other value leaves the label visible and changes neither its
		// text nor its color.
		switch (item.C_Status){
			case 0:
			case 1:
				state.setText("待审批");
				state.setTextColor(context.getResources().getColor(R.color.YinteRed900));
				break;
			case 2:
				state.setVisibility(View.GONE);
				break;
			case 3:
				state.setText("审批未通过");
				state.setTextColor(context.getResources().getColor(R.color.YinteGray600));
				break;
		}
		count.setText(""+item.C_Count4Re);

		mUsername.setText(item.S_Name.trim());
		// The avatar always comes from the cached user profile, not from the comment, and is
		// stored on the item for the review screen.
		String logoPath = "";
		logoPath = userInfo.UserHeadImgURL;
		item.U_HURL = logoPath;
		ImageLoaderUtil.getInstance().displayImageRound(context, logoPath, mLogo, R.mipmap.defalt_img);
		mName.setText(item.C_UserName);
		mTime.setText(item.C_Time);
		mComment.setText(item.C_Detail);
		// A blank R_Id marks the user's own top-level comment, which shows its reply count.
		// Otherwise the row is a reply: the name line switches to R_UserName, the "reply to" line
		// names C_UserName, and the count is hidden.
		if (StringUtils.isEmpty(item.R_Id)) {
			item.U_Name = item.C_UserName;
			re.setText("");
			count.setVisibility(View.VISIBLE);
		} else {
			mName.setText(item.R_UserName);
			item.U_Name = item.C_UserName;
			item.U_UID = item.C_UserUID;
			re.setText("回复 "+item.C_UserName+" 的评论");
			count.setVisibility(View.GONE);
		}

		// 如果有多张图片 动态添加
		List<String> thumbs = StringUtils.StringToList(item.C_IMG, ";");
		List<String> imgs = new ArrayList<>();
		List<ImgZoom> lists = new ArrayList<>();
		for (String s : thumbs) {
			imgs.add(ApiEndpoints.joinThreeParts(item.C_IMGPath, s, "s"));
			lists.add(new ImgZoom(ApiEndpoints.joinThreeParts(item.C_IMGPath, s, "s"), ApiEndpoints.joinThreeParts(item.C_IMGPath, s, ""), true, ""));
		}
		int iv = imgs.size();
		// Rows are recycled, so image views left from an earlier item must be removed before this
		// item's are added.
		ivsC.removeAllViews();
		if (iv > 0) {
			ivsC.setVisibility(View.VISIBLE);
			for (int j = 0; j < iv; j++) {
				ImageView imageView = new ImageView(context);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
				// Only the last image gets no right margin; with three images, the first two get
				// itemMargin so the strip ends flush.
				if (j != iv - 1) {
					params.rightMargin = itemMargin;
				}
				ivsC.addView(imageView, params);
				ImageLoaderUtil.getInstance().displayImage(ApiEndpoints.joinThreeParts(item.C_IMGPath, thumbs.get(j), "s"), imageView);
			}
		} else {
			ivsC.setVisibility(View.GONE);
		}

		//item点击事件
		convertView.setOnClickListener(new CommentClickListener2(this, item));

		return convertView;
	}
}
