/*
 * Shows the article half of a search result as a list inside a pull-to-refresh layout. Views are
 * built lazily, the first time the fragment is both visible and hinted visible; onActivityCreated
 * forces that check once. SearchResultHandler pushes each result batch into showDocs, which needs
 * those views. showDocs gives the batch to the adapter together with the isRefresh flag that
 * DocRefreshListener maintains. It then updates the empty state and writes a result summary into
 * the list footer.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.tan.lib.base.BaseFragment;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.adapter.DocListAdapter;
import com.quatabex.biyinjishi.model.DocList;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DocSearchFragment extends BaseFragment {

    /**
     * The list view
     */
    private ListView listView;

    /**
     * The refresh view
     */
    private PullToRefreshLayout refreshLayout;

    /**
     * The adapter
     */
    private DocListAdapter adapter;

    /**
     * The footer view
     */
    private TextView footerView;

    /**
     * The page size num
     */
    private int pageSize = 20;

    /**
     * The page index num
     */
    int pageNo = 1;

    /**
     * Flag for if refresh
     */
    boolean isRefresh = true;

    /**
     * Flag for if it's loaded
     */
    private boolean loaded = false;


    /**
     * Must run before showDocs, because adapter and footerView are created here; the footer is
     * added before setAdapter, as older platform versions require for ListView footers.
     */
    public void initViews() {
        listView = (ListView) getView(R.id.list_view);
        refreshLayout = (PullToRefreshLayout) getView(R.id.refresh_view);
        footerView = (TextView) context.getLayoutInflater().inflate(R.layout.footer_hint, null);
        listView.addFooterView(footerView);
        refreshLayout.setMode(-1);
        refreshLayout.setOnRefreshListener(new DocRefreshListener(this));
        adapter = new DocListAdapter(context, new ArrayList<>());
        listView.setAdapter(adapter);
    }

    public void showDocs(List<DocList> docs, String keyword, int page, int count) {
        adapter.setDataWithKeyword(docs, isRefresh, keyword);
        // The empty check uses the adapter's count after the update rather than the size of docs.
        JudgeEmpty(adapter.getCount());
        // page is the shown count the caller passes. For example, count 57 with page 20 reports 57
        // articles found with the first 20 shown. When page is 0 or less, the footer keeps its
        // previous text.
        if (page > 0) {
            footerView.setText("共搜索到 " + count + "篇文章 ，当前仅为您显示前" + page + "篇。");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs the visibility check once the host activity exists, so the views get built even if
        // no separate visibility hint arrives.
        setUserVisibleHint(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.createView(inflater, container, R.layout.fragment_search_list);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible() is false until the fragment is attached with a view, so early hint calls
        // skip setup; loaded limits initViews to a single run.
        if (isVisible() && isVisibleToUser) {
            if (!loaded) {
                initViews();
                loadingComplete();
                loaded = true;
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

}
