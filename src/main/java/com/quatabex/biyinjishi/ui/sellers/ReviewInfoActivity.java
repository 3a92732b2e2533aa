/*
 * Shows one user comment on a seller as a list header, with its author, text, review status and
 * photo thumbnails, and lets the viewer reply, write a further evaluation or open the seller's
 * page. onCreate reads the comment from the intent, builds the views, fills the header and then
 * asks ApiClient for the comment's replies, whose result arrives through the WeakHandler. The
 * cached "UID" and "UserInfo" decide isCurrentUser and isLoggedIn, and these two flags drive which
 * header buttons show. A login-success event re-runs initData so the header reflects the new login
 * state.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.ACache;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.ScreenUtils;
import cn.tan.lib.util.StringUtils;

import com.logging.util.AppLog;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.adapter.CommentSimpleAdapter;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.image.ApiEndpoints;
import com.quatabex.biyinjishi.location.DimenConstants;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.ImgZoom;
import com.quatabex.biyinjishi.model.SellerSimple;
import com.quatabex.biyinjishi.model.UserComment;
import com.quatabex.biyinjishi.model.UserInfo;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ReviewInfoActivity extends BaseActivity implements OnClickListener {

	private int pageSize = 20;
	private int pageIndex = 1;
	boolean hasMore = true;

	UserInfo userInfo;
	UserComment comment;
	ListView listView;
	public PullToRefreshLayout refreshLayout;
	CommentSimpleAdapter adapter;
	private View headerView;
	private String uid;
	private boolean isCurrentUser = false;
	private boolean isLoggedIn = false;

	private RelativeLayout rootLayout;
	RelativeLayout replyBar;
	View replyMask;
	EditText commentInput;

	private TextView sellerNameView;

	/**
	 * Finishes the activity when the "userComment" extra is missing; otherwise marks the comment
	 * as the viewer's own when its U_UID, turned to text, equals the cached "UID" string.
	 */
	public void loadIntentData() {
		comment = (UserComment) getIntent().getSerializableExtra("userComment");
		if (comment == null) {
			finish();
			return;
		} else {
			uid = ACache.get(context).getAsString("UID");
			if (("" + comment.U_UID).equals(uid))
				isCurrentUser = true;
		}
		AppLog.log("" + comment.toString());
	}

	public void loadReviewData() {
		// Requests the replies by the comment's C_ID; the response goes to handler, not back to
		// this method.
		ApiClient.getInstance().getCommentReplies(context, handler, comment.C_ID);
	}

	public WeakHandler handler = new WeakHandler(new ReviewInfoHandler(this));
	
	@Override
	public void initData() {
		// A cached UserInfo object is the only login test here, so clearing that cache entry makes
		// the screen act logged out.
		userInfo = (UserInfo) ACache.get(context).getAsObject("UserInfo");
		if (userInfo == null) {
			isLoggedIn = false;
		} else {
			isLoggedIn = true;
		}
		int space = DimenConstants.dp5Alt;

		// Five thumbnails share the screen width after a fixed inset; for example, a 1080 px
		// screen with dp105 at 315 px gives (1080 - 315) / 5 = 153 px squares.
		int imgWidth = (ScreenUtils.getScreenWidth(context) - DimenConstants.dp105) / 5;
		try {
			// trim() throws on a null S_Name; the catch then sets the untrimmed value instead.
			sellerNameView.setText(comment.S_Name.trim());
		} catch (Exception e) {
			e.printStackTrace();
			sellerNameView.setText(comment.S_Name);
		}

		ImageView img_Header = (ImageView) headerView.findViewById(R.id.user_header);
		TextView t_Name = (TextView) headerView.findViewById(R.id.user_name);
		TextView t_Content = (TextView) headerView.findViewById(R.id.comment_content);

		TextView t_time = (TextView) headerView.findViewById(R.id.comment_time);
		TextView t_comment = (TextView) headerView.findViewById(R.id.commemt_count_info);
		TextView t_hasLike = (TextView) headerView.findViewById(R.id.commemt_count_ic);
		TextView t_info = (TextView) headerView.findViewById(R.id.commemt_count_like);

		TextView t_from = (TextView) headerView.findViewById(R.id.comment_from);

		LinearLayout layout_img = (LinearLayout) headerView.findViewById(R.id.comment_img_layout);

		TextView t_audittag = (TextView) headerView.findViewById(R.id.panel_audittag);
		t_audittag.setVisibility(View.VISIBLE);
		// Status 0 and 1 show "pending approval" in brown, 2 hides the tag, and 3 shows "approval
		// not passed" in carmine. The like button is INVISIBLE, keeping its space, for a logged-in
		// author of a pending comment and GONE for anyone else. Any other status leaves the tag
		// showing with the layout's own text and the button's visibility unchanged.
		switch (comment.C_Status) {
		case 0:
		case 1:
			t_audittag.setText("待审批");
			t_info.setVisibility(isCurrentUser && isLoggedIn ? View.INVISIBLE : View.GONE);
			t_audittag.setTextColor(getResources().getColor(R.color.custom_flat_brown_color));
			break;
		case 2:
			t_audittag.setVisibility(View.GONE);
			t_info.setVisibility(View.INVISIBLE);
			break;

		case 3:
			t_audittag.setText("审批未通过");
			t_audittag.setTextColor(getResources().getColor(R.color.custom_flat_carmine_color));
			t_info.setVisibility(View.INVISIBLE);
			break;

		default:
			break;
		}

		ImageLoaderUtil.getInstance().displayImageRound(context, comment.U_HURL, img_Header, R.drawable.img_user_default);
		t_Name.setText(comment.U_Name);
		if (isCurrentUser)
			t_Name.setTextColor(context.getResources().getColor(R.color.custom_flat_emerald_color));
		else
			t_Name.setTextColor(context.getResources().getColor(R.color.text_content_color));
		t_Content.setText(comment.C_Detail);
		t_time.setText(comment.C_Time);

		// C_IMG holds image names separated by ";"; each name becomes a small URL with the "s"
		// suffix and a full URL with an empty suffix, paired in ImgZoom for the zoom viewer.
		List<String> imgList = StringUtils.StringToList(comment.C_IMG, ";");
		ArrayList<String> images = new ArrayList<String>();
		ArrayList<ImgZoom> imageDatas = new ArrayList<ImgZoom>();
		for (String imgName : imgList) {
			images.add(ApiEndpoints.joinThreeParts(comment.C_IMGPath, imgName, "s"));
			imageDatas.add(new ImgZoom(ApiEndpoints.joinThreeParts(comment.C_IMGPath, imgName, "s"),
					ApiEndpoints.joinThreeParts(comment.C_IMGPath, imgName, ""), true, ""));
		}
		int count = imgList.size();
		// Clearing first keeps a second initData call, after a login event, from doubling the
		// thumbnails.
		layout_img.removeAllViews();
		if (count > 0) {
			layout_img.setVisibility(View.VISIBLE);
			for (int i = 0; i < count; i++) {

				ImageView imageView = new ImageView(context);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgWidth, imgWidth);
				// Only gaps between thumbnails get a margin, so a row of three takes 3 × imgWidth
				// + 2 × space.
				if (i != count - 1)
					layoutParams.rightMargin = space;
				layout_img.addView(imageView, layoutParams);
				// Each thumbnail gets the whole ImgZoom list plus its own index, so the viewer can
				// open at the tapped image and page through the rest.
				imageView.setOnClickListener(new ReviewImageClickListener(this, imageDatas, i));
				ImageLoaderUtil.getInstance().displayImage(
						ApiEndpoints.joinThreeParts(comment.C_IMGPath, imgList.get(i), "s"), imageView);
			}
		} else {
			layout_img.setVisibility(View.GONE);
		}

		// The reply button is hidden on the viewer's own comment; the other button stays invisible
		// but still gets the click listener below.
		t_comment.setVisibility(isCurrentUser ? View.GONE : View.VISIBLE);
		t_hasLike.setVisibility(View.INVISIBLE);

		t_comment.setOnClickListener(this);
		t_info.setOnClickListener(this);
		t_hasLike.setOnClickListener(this);

		commentInput.setHint("回复:" + comment.U_Name);
		commentInput.setImeOptions(EditorInfo.IME_ACTION_SEND);

		getView(R.id.review_reply_submit).setOnClickListener(new ReviewSubmitListener(this));
	}

	@Override
	public void initView() {
		actionBar("评论详情");
		listView = (ListView) getView(R.id.all_commment_list);
		rootLayout = (RelativeLayout) getView(R.id.rootlayout);

		replyBar = (RelativeLayout) getView(R.id.reply_rl_bottom);
		replyMask = getView(R.id.iem_split_lint);

		// fitsSystemWindows is set only from API level 19 upward.
		if (Build.VERSION.SDK_INT >= 19)
			rootLayout.setFitsSystemWindows(true);

		commentInput = (EditText) getView(R.id.review_reply_input);

		// The header is inflated without a parent and added before setAdapter, the order ListView
		// needs for header views on older platform versions.
		headerView = getLayoutInflater().inflate(R.layout.item_list_comment_review_seller, null);
		sellerNameView = (TextView) headerView.findViewById(R.id.seller_name);
		listView.addHeaderView(headerView);
		// The adapter starts empty; replies are filled in later from the handler's response.
		adapter = new CommentSimpleAdapter(context, new ArrayList<>());
		listView.setAdapter(adapter);
		refreshLayout = (PullToRefreshLayout) getView(R.id.refresh_view);
		refreshLayout.setMode(2);

		refreshLayout.setOnRefreshListener(new ReviewInfoRefreshListener(this));
		getView(R.id.goto_seller_home).setOnClickListener(this);
		listView.setOnTouchListener(new ReviewInfoTouchListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.goto_seller_home:
		case R.id.commemt_count_ic:
			// Both the seller-home button and the header icon open the seller page, with type -1
			// and only the seller code set.
			SellerSimple sellerSimple = new SellerSimple();
			sellerSimple.type = -1;
			sellerSimple.S_C = comment.S_Code;
			Navigator.openSellersInfo(context, sellerSimple);
			break;

		case R.id.commemt_count_like:
			if (isLoggedIn) {
				Navigator.openEvaluationOrder(context, "", 3, 0, comment);//跳转到评论订单 type=3
			} else {
				Navigator.openLogin(context);
			}
			break;
		case R.id.commemt_count_info:
			if (isLoggedIn) {
				
				// toggleSoftInput flips the keyboard state, so if the keyboard is already open
				// this call hides it while the reply bar is still being shown.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				replyMask.setVisibility(View.VISIBLE);

				replyBar.setVisibility(View.VISIBLE);
				commentInput.setFocusableInTouchMode(true);
				commentInput.requestFocus();

			} else {
				Navigator.openLogin(context);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These base-class switches are set before super.onCreate runs.
		setShowInput(false);
		setUserEvent(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_review_info);
		loadIntentData();
		// finish() does not stop this method, so the early return keeps initView and initData from
		// dereferencing a null comment.
		if (comment == null)
			return;
		// initView must run before initData, which writes into the header views and input field
		// created there.
		initView();
		initData();
		loadingStart();
		loadReviewData();
	}

	public void onEventMainThread(PostedEvent event) {
		if (event.getEvent("EventLoginSuccess")) {
			initData();
		}
	}
}
