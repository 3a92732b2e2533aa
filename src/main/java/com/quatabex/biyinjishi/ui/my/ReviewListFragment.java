/*
 * One page of the review screen, listing either the user's own reviews or replies, in pages of 20.
 * The constructor's type decides both parts: 2 uses MyCommentAdapter and getReplyReviews, and any
 * other value uses CommentAdapter2 and getMyReviews. Replies come back through handler to
 * ReviewListHandlerCallback. Before each reload, ReviewListRefreshListener sets pageIndex and
 * refreshing.
 */
package com.quatabex.biyinjishi.ui.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.tan.lib.base.BaseFragment;
import cn.tan.lib.base.WeakHandler;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.adapter.CommentAdapter2;
import com.quatabex.biyinjishi.adapter.MyCommentAdapter;
import com.quatabex.biyinjishi.base.BaseApiService;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class ReviewListFragment extends BaseFragment {
    private ListView listView;
    MyCommentAdapter replyAdapter;
    CommentAdapter2 myReviewAdapter;
    public PullToRefreshLayout refreshLayout;
    MyReviewActivity activity;

    public ReviewListFragment(int type) {
        this.type = type;
    }

    /**
     * Field initializers run before the constructor body, so the constructor's value always
     * replaces this 1.
     */
    private int type = 1;

    public void initListView() {
        activity = (MyReviewActivity) getActivity();
        listView = (ListView) getView(R.id.list);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        refreshLayout = (PullToRefreshLayout) getView(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new ReviewListRefreshListener(this));
        if (type == 2) {
            replyAdapter = new MyCommentAdapter(context, new ArrayList<>());
            listView.setAdapter(replyAdapter);
        } else {
            myReviewAdapter = new CommentAdapter2(context, new ArrayList<>());
            listView.setAdapter(myReviewAdapter);
        }
    }

    private int pageSize = 20;
    /**
     * Counts from 1. The refresh listener resets it to 1 and raises it by one per load-more, and
     * the handler lowers it again when a load-more fails.
     */
    int pageIndex = 1;
    /**
     * Filled from each reply. It stays 0 until the first reply, so a load-more before then reports
     * no more data.
     */
    int totalPages = 0;
    int totalRecords = 0;
    /**
     * True for the first load and for pull-to-refresh, false during load-more. It is passed to the
     * adapter's setData and decides whether a failure rolls pageIndex back.
     */
    boolean refreshing = true;

    public void loadData() {
        if (type == 2)
            BaseApiService.getInstance().getReplyReviews(context, handler, pageSize, pageIndex);
        else
            BaseApiService.getInstance().getMyReviews(context, handler, pageSize, pageIndex);
    }

    public WeakHandler handler = new WeakHandler(new ReviewListHandlerCallback(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, R.layout.fragment_my_review_list);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs the visibility check with true once the activity exists; loading still happens only
        // if isVisible() already holds.
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisible() && isVisibleToUser && !dataLoaded) {
            // initListView must run before loadData because the handler callback writes to the
            // adapter and refreshLayout that it sets.
            initListView();
            loadData();
            dataLoaded = true;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private boolean dataLoaded = false;

}
