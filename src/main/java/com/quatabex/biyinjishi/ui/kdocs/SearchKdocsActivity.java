/*
 * Search screen for knowledge documents. initView builds a hidden header above the result list,
 * holding a centered result-count line and a one-pixel divider, and hands keyboard actions to
 * SearchEditorActionListener. That listener calls initData, which shows the header, appends ten
 * numbered strings to items and displays adapter.getCount() as the count. items is a different
 * list from the one given to the adapter. The back button hides the keyboard, then finishes.
 */
package com.quatabex.biyinjishi.ui.kdocs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.util.InputUtil;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.adapter.DocListAdapter;
import com.quatabex.biyinjishi.location.DimenConstants;

import java.util.ArrayList;

public class SearchKdocsActivity extends BaseActivity implements View.OnClickListener {
    EditText searchInput;
    private LinearLayout summaryLayout;
    private TextView summaryView;
    private ListView resultList;
    private DocListAdapter adapter;

    @Override
    public void initData() {
        summaryLayout.setVisibility(View.VISIBLE);
        // Each call appends ten more entries, so items holds 10 after one search and 20 after two.
        for (int i = 0; i < 10; i++) {
            items.add("" + i);
        }
        summaryView.setText(adapter.getCount() + "条搜索结果");
    }

    @Override
    public void initView() {
        resultList = (ListView) getView(R.id.resultList);
        searchInput = (EditText) getView(R.id.searchInput);
        getView(R.id.backButton).setOnClickListener(this);

        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        summaryLayout = new LinearLayout(context);
        summaryLayout.setOrientation(LinearLayout.VERTICAL);
        summaryView = new TextView(context);
        summaryView.setGravity(Gravity.CENTER);
        summaryView.setTextColor(getResources().getColor(R.color.grayTip));
        summaryView.setTextSize(12);
        summaryView.setPadding(DimenConstants.dp5Alt, DimenConstants.dp5Alt, DimenConstants.dp5Alt, DimenConstants.dp5Alt);
        summaryLayout.addView(summaryView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        View lineView = new View(context);
        lineView.setBackgroundColor(getResources().getColor(R.color.line));
        LinearLayout.LayoutParams lineLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        lineView.setLayoutParams(lineLayout);
        summaryLayout.addView(lineView);
        // Hidden until the first search so the empty list shows no count line.
        summaryLayout.setVisibility(View.GONE);
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        resultList.addHeaderView(summaryLayout);
        adapter = new DocListAdapter(context, new ArrayList<>());
        resultList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                // The keyboard is hidden before finish so it doesn't stay open over the previous
                // screen.
                InputUtil.getInstance(context).hideKeyboard();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_docs_search);
        // initData is not called here; it runs only when the keyboard search action fires.
        initView();
    }

    private ArrayList<String> items = new ArrayList<>();

}
