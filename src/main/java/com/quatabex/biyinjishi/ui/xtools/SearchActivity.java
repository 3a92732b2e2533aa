/*
 * Search entry screen: a keyword input, recommended keywords from the server, and a search history
 * kept in ACache as JSON under "SearchHistoryKey". initView restores the history, binds it to
 * SearchHistoryAdapter and adds a clear-history footer. initData requests recommendations, and the
 * reply is delivered to the WeakHandler wrapping SearchHandler. saveHistory keeps the most recent
 * keyword first, with no duplicates, and writes each change to both the cache and the adapter.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.flowlayout.BGAFlowLayout;
import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.ACache;
import cn.tan.lib.util.InputUtil;

import com.alibaba.fastjson.JSON;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.model.SearchRecommend;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {
    EditText searchInput;
    BGAFlowLayout historyFlow;
    private ListView historyList;

    SearchHistoryAdapter historyAdapter;

    List<SearchRecommend> recommends = new ArrayList();
    private List<String> historyKeywords;
    String keyword;

    public WeakHandler handler;

    public SearchActivity() {
        handler = new WeakHandler(new SearchHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initView();
        initData();
    }

    /**
     * 创建搜索推荐的TextView
     *
     * @param recommend - 搜索推荐
     * @return TextView
     */
    TextView createRecommendView(SearchRecommend recommend) {
        TextView textView = new TextView(this);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundResource(R.drawable.tag_hot_bg_sel);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setTextSize(12);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        int padding = BGAFlowLayout.dp2px(this, 4);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(recommend.DisplayWords);
        // Each recommendation view gets its own listener bound to that recommendation.
        textView.setOnClickListener(new RecommendClickListener(this, recommend));
        return textView;
    }

    /**
     * 保存搜索历史
     *
     * @param keyword - 关键字
     */
    public void saveHistory(String keyword) {
        // Saving a keyword that is already present moves it to the front. For example,
        // ["a","b","c"] with "b" becomes ["b","a","c"], while a new keyword is simply put first.
        // The list has no size limit.
        if (historyKeywords.contains(keyword)) {
            historyKeywords.remove(keyword);
        }
        historyKeywords.add(0, keyword);
        // The whole list is serialized again on every save, using fastjson's pretty-format flag.
        ACache.get(this).put("SearchHistoryKey", JSON.toJSONString(historyKeywords, true));
        historyAdapter.setData(historyKeywords, true);
    }

    @Override
    public void initData() {
        ApiClient.getInstance().requestSearchRecommends(context, handler);
    }

    @Override
    public void initView() {
        historyFlow = (BGAFlowLayout) getView(R.id.history_key);
        searchInput = (EditText) getView(R.id.search_text);
        historyList = (ListView) getView(R.id.history_list);

        getView(R.id.btnBack).setOnClickListener(this);

        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        //初始化搜索输入框抢夺焦点
        searchInput.requestFocus();

        //初始化搜索历史关键字
        View footerView = getLayoutInflater().inflate(R.layout.listview_footer_clear_history, null);
        try {
            // A parse failure is printed and leaves historyKeywords null, which the check below
            // turns into an empty list.
            historyKeywords = JSON.parseArray(ACache.get().getAsString("SearchHistoryKey"), String.class);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        if (historyKeywords == null) {
            historyKeywords = new ArrayList<>();
        }
        // The adapter is given the same list object that saveHistory edits.
        historyAdapter = new SearchHistoryAdapter(this, context, historyKeywords);
        clearButton = (TextView) footerView.findViewById(R.id.clearHistory);
        clearButton.setTextColor(getResources().getColor(R.color.green_light));
        clearButton.setText("清除历史记录");
        clearButton.setGravity(Gravity.CENTER);
        clearButton.setOnClickListener(new ClearHistoryClickListener(this));
        // The footer is added before setAdapter, which older ListView versions require.
        historyList.addFooterView(footerView);
        historyList.setAdapter(historyAdapter);
    }

    private TextView clearButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The keyboard is hidden on leaving, since the search input takes focus when the screen
        // opens.
        InputUtil.getInstance(context).hideKeyboard();
        finish();
        // The 0, 0 transition turns off the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View sourceView) {
        switch (sourceView.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }
}
