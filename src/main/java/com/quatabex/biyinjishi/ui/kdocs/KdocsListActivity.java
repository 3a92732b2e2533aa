/*
 * Lists knowledge documents of one category, page by page, under a header image. onCreate reads
 * the category type and fills the lookup arrays, builds the list and the refresh layout, then
 * requests the first page. KdocsRefreshListener changes currentPage and refreshing before calling
 * initData again, and KdocsListHandler takes each reply and updates the totals and the adapter.
 * loadArguments must run before initView, because the title and the header image are looked up by
 * type.
 */
package com.quatabex.biyinjishi.ui.kdocs;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.ScreenUtils;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.adapter.DocListAdapter;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

import java.util.ArrayList;

public class KdocsListActivity extends BaseActivity {
    private ImageView headerImage;
    private ListView listView;
    public PullToRefreshLayout refreshLayout;

    DocListAdapter adapter;
    private int type = 0;
    private int pageSize = 20;
    int currentPage = 1;
    int totalPages = 0;
    int totalRecords = 0;
    boolean refreshing = true;


    public WeakHandler handler = new WeakHandler(new KdocsListHandler(this));

    private int[] iconResIds;
    private String[] titles;

    public void loadArguments() {
        type = getIntent().getIntExtra("type", 1);
        // Index 0 is a placeholder so that types 1 to 6 index the arrays directly; type must stay
        // within 0 to 6, and it defaults to 1 when the extra is missing.
        iconResIds = new int[]{
                0,
                R.drawable.img_technique,
                R.drawable.img_template,
                R.drawable.img_craft,
                R.drawable.img_material,
                R.drawable.img_creative,
                R.drawable.img_printing
        };

        titles = new String[]{
                "",
                "技巧",
                "模版",
                "工艺",
                "材质",
                "创意",
                "印刷"
        };
    }

    @Override
    public void initData() {
        // The type is sent as a string along with the current page; the other literal arguments
        // are the same for every page.
        ApiClient.getInstance().getDocList(context, handler, "" + type, 0, 0, 0, "", pageSize, currentPage);
    }

    @Override
    public void initView() {
        loadingStart();
        actionBar(titles[type]);
        listView = (ListView) getView(R.id.listView);
        adapter = new DocListAdapter(context, new ArrayList<>());
        headerImage = new ImageView(context);
        // The header height is a third of the screen width, e.g. a 1080 px wide screen gives a
        // 1080 by 360 banner.
        headerImage.setLayoutParams(new AbsListView.LayoutParams(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenWidth(context) / 3));
        headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        listView.addHeaderView(headerImage);
        listView.setAdapter(adapter);
        headerImage.setImageResource(iconResIds[type]);
        refreshLayout = (PullToRefreshLayout) getView(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new KdocsRefreshListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_docs_list);
        loadArguments();
        initView();
        initData();
    }

}
