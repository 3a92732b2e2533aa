/*
 * Entry screen for printing knowledge: a search box and six category buttons, all handled by this
 * activity's onClick. The search box opens the search screen. Each button opens the document list
 * with a fixed type from 1 to 6, which KdocsListActivity uses to index its title and header image
 * arrays, so these numbers must stay in step with those arrays. The top area's height comes from
 * DimenConstants' triple-column width.
 */
package com.quatabex.biyinjishi.ui.kdocs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.DimenConstants;
import com.quatabex.biyinjishi.location.Navigator;

public class QueryPrintingKnowledgeActivity extends BaseActivity implements View.OnClickListener {
    private EditText keywordInput;

    @Override
    public void initView() {
        actionBar("查快印知识");
        getView(R.id.topLayout).setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DimenConstants.getTripleColumnWidth(context)));
        // The search box is only a click target here; tapping it opens the search screen instead
        // of taking text.
        getView(R.id.searchInput).setOnClickListener(this);
        getView(R.id.creativeButton).setOnClickListener(this);
        getView(R.id.materialButton).setOnClickListener(this);
        getView(R.id.craftButton).setOnClickListener(this);
        getView(R.id.templateButton).setOnClickListener(this);
        getView(R.id.technicsButton).setOnClickListener(this);
        getView(R.id.printingButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any other view id reaches no case and does nothing.
        switch (view.getId()) {
            case R.id.searchInput:
                Navigator.openSearchKdocs(context);
                break;
            case R.id.technicsButton:
                Navigator.openKdocsList(context, 1);
                break;
            case R.id.templateButton:
                Navigator.openKdocsList(context, 2);
                break;
            case R.id.craftButton:
                Navigator.openKdocsList(context, 3);
                break;
            case R.id.materialButton:
                Navigator.openKdocsList(context, 4);
                break;
            case R.id.creativeButton:
                Navigator.openKdocsList(context, 5);
                break;
            case R.id.printingButton:
                Navigator.openKdocsList(context, 6);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_printing_knowledge);
        // initData is not called, so this screen makes no request when it opens.
        initView();
    }
}
