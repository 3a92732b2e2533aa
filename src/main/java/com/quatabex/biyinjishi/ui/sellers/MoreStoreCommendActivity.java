/*
 * Lists all comments for one seller under a summary header. onCreate reads the SellerDetail and
 * seller code from the intent, then builds the list with a header and an empty CommentAdapter.
 * initData then requests a page of comments and fills the header from the detail. The request
 * carries paging and three filter fields, scoreLevel, contentType and sortOrder, fixed here at 0,
 * 0 and 1, plus the shared handler whose callback gets this activity. The action-bar comment
 * button and the refresh listener also receive this activity.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.adapter.CommentAdapter;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.DimenConstants;
import com.quatabex.biyinjishi.model.SellerDetail;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

import java.util.ArrayList;

/**
 * 全部评论
 */
public class MoreStoreCommendActivity extends BaseActivity {
    private ListView listView;
    private LinearLayout headerLayout;
    private TextView summaryView;
    public PullToRefreshLayout refreshLayout;
    CommentAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_store_commend);
        // Must run before initData, which reads sellerCode and dereferences sellerDetail. A
        // missing serializable extra leaves sellerDetail null, and initData would then throw
        // NullPointerException.
        readIntentExtras();
        initView();
        initData();
    }

    private SellerDetail sellerDetail;
    long sellerCode;

    public void readIntentExtras() {
        sellerDetail = (SellerDetail) getIntent().getSerializableExtra("sellerDetail");
        sellerCode = getIntent().getLongExtra("SellerCode", 0);
    }

    @Override
    public void initView() {
        actionBar("更多评论").setRightButton("评论", new StoreCommendClickListener(this));

        loadingStart();
        listView = (ListView) getView(R.id.listview);

        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setBackgroundColor(getResources().getColor(R.color.title_bar));

        summaryView = new TextView(context);
        summaryView.setGravity(Gravity.CENTER);
        summaryView.setTextColor(getResources().getColor(R.color.notice_pink));
        summaryView.setTextSize(12);
        summaryView.setPadding(DimenConstants.dp5Alt, DimenConstants.dp5Alt, DimenConstants.dp5Alt, DimenConstants.dp5Alt);
        headerLayout.addView(summaryView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(getResources().getColor(R.color.color_line));
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        headerLayout.addView(line);

        // The header is added before setAdapter below, an order that older ListView versions
        // require.
        listView.addHeaderView(headerLayout);

        commentAdapter = new CommentAdapter(context, new ArrayList<>());
        listView.setAdapter(commentAdapter);

        refreshLayout = (PullToRefreshLayout) getView(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(new StoreCommendRefreshListener(this));
    }

    @Override
    public void initData() {
        ApiClient.getInstance().getSellerComments(context, handler, sellerCode, pageSize, pageNumber, scoreLevel, contentType, sortOrder);
        // The summary is rewritten on each initData call. For example, P_CGP 95, P_CS 4.8 and P_CT
        // 120 give "95%好评 4.8分/120人评论".
        summaryView.setText(sellerDetail.P_CGP + "%好评 " + sellerDetail.P_CS + "分/" + sellerDetail.P_CT + "人评论");
    }

    /**
     * Initializers run at construction, so the first request asks for page 1 with 20 items.
     */
    private int pageSize = 20;
    int pageNumber = 1;
    int totalPages = 0;
    int totalCount = 0;

    private int scoreLevel = 0;
    private int contentType = 0;
    private int sortOrder = 1;

    boolean hasMore = true;
    public WeakHandler handler = new WeakHandler(new StoreCommendHandler(this));
}
