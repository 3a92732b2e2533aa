/*
 * Binds each UserComment row of the user's own comments as a reply thread: the reply text and
 * replier's name on top, and the user's original comment below with a "我:" prefix. The avatar is
 * the replier's when R_UserUID is positive, otherwise the seller's logo. getItemView writes U_HURL
 * and U_Name onto the item, and the row listener carries that item to the review screen. Attached
 * images are built into a thumbnail strip as in CommentAdapter2.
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
public class MyCommentAdapter extends SimpleBaseAdapter<UserComment> {

	private UserInfo userInfo;
	private int itemSize;//图片宽高
	private int itemMargin;//图片间隔

	public MyCommentAdapter(Context context, List<UserComment> list) {
		super(context, list);
		// A fifth of the screen width minus dp105, truncated by integer division.
		itemSize = (ScreenUtils.getScreenWidth(context) - DimenConstants.dp105)/5;
		itemMargin = DimenConstants.dp5Alt;
		userInfo = (UserInfo) ACache.get(context).getAsObject("UserInfo");
	}

	@Override
	public int getItemResource() {
		return R.layout.cmp_my_comment_item;
	}

	@Override
	public View getItemView(int position, View convertView, ViewHolder holder) {

		final UserComment item = this.data.get(position);

		TextView mUsername = holder.getView(R.id.username);
		//点击商家跳转
		holder.getView(R.id.seller_view).setOnClickListener(new MyCommentSellerClickListener(this, item));
		ImageView mLogo = holder.getView(R.id.user_logo);
		TextView mName = holder.getView(R.id.user_name);
		TextView mComment = holder.getView(R.id.detail);
		TextView re = holder.getView(R.id.re);
		TextView mTime = holder.getView(R.id.time);
		LinearLayout ivsC = holder.getView(R.id.iv_container);

			mUsername.setText(item.S_Name.trim());
			String logoPath;
		// A positive R_UserUID means someone replied, so that replier's avatar is shown; zero or
		// below falls back to the seller's logo.
		if (item.R_UserUID > 0)
			logoPath = item.R_UserHURL;
		else
			logoPath = item.S_Logo;
		item.U_HURL = logoPath;
			ImageLoaderUtil.getInstance().displayImageRound(context, logoPath, mLogo, R.mipmap.defalt_img);
			mName.setText(item.R_UserName);
			// U_Name is set from the cached user's nickname, not from the comment.
			item.U_Name = userInfo.NickName;
		mTime.setText(item.C_Time);
		// The main text is the reply (R_Detail), and the user's own comment (C_Detail) goes on the
		// secondary line.
		mComment.setText(item.R_Detail);
		re.setText("我:"+item.C_Detail);

		// 如果有多张图片 动态添加
		List<String> thumbs = StringUtils.StringToList(item.C_IMG, ";");
		List<String> imgs = new ArrayList<>();
		List<ImgZoom> lists = new ArrayList<>();
		for (String s : thumbs) {
			imgs.add(ApiEndpoints.joinThreeParts(item.C_IMGPath, s, "s"));
			lists.add(new ImgZoom(ApiEndpoints.joinThreeParts(item.C_IMGPath, s, "s"), ApiEndpoints.joinThreeParts(item.C_IMGPath, s, ""), true, ""));
		}
		int iv = imgs.size();
		// Recycled rows may still hold an earlier item's images, so the container is emptied
		// first.
		ivsC.removeAllViews();
		if (iv > 0) {
			ivsC.setVisibility(View.VISIBLE);
			for (int j = 0; j < iv; j++) {
				ImageView imageView = new ImageView(context);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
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
		convertView.setOnClickListener(new MyCommentClickListener(this, item));

		return convertView;
	}
}
