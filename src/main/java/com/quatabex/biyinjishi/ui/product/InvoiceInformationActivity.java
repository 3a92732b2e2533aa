/*
 * Lists the user's invoices and reloads them on demand. onCreate shows the loading state, builds
 * the list with an adapter given the invoices list, and then calls getInvoiceList, whose reply
 * goes to the InvoiceListHandler wrapped in handler. A pull on refreshLayout is handled by
 * InvoiceRefreshListener, and a posted EventRefreshInvoiceList event triggers autoRefresh on the
 * same layout.
 */
package com.quatabex.biyinjishi.ui.product;

import android.os.Bundle;
import android.widget.ListView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.common.PostedEvent;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.model.InvoiceInfo;
import com.quatabex.pulltorefreshandload.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InvoiceInformationActivity extends BaseActivity
{
    public InvoiceListAdapter adapter;
    public WeakHandler handler = new WeakHandler(new InvoiceListHandler(this));
    InvoiceInfo invoiceInfo;
    private ListView listView;
    public boolean loadingMore;
    /**
     * Starts empty and is handed to the adapter in initView.
     */
    private List<InvoiceInfo> invoices = new ArrayList<InvoiceInfo>();
    public int loadedCount = 0;
    public int currentCount = 0;
    /**
     * Paging starts at page 1 with 20 rows per page, and both counters start at zero.
     */
    public int pageNumber = 1;
    public int pageSize = 20;
    public PullToRefreshLayout refreshLayout;
    public int type;

    public void readIntent()
    {
        this.type = getIntent().getIntExtra("type", 0);
        this.invoiceInfo = ((InvoiceInfo) getIntent().getSerializableExtra("invoiceInfos"));
    }

    @Override
    public void initData()
    {
        // The "2" argument matches the literal that AddEditorInVoiceActivity sends with
        // addInvoice.
        ApiClient.getInstance().getInvoiceList(this.context, this.handler, "2");
    }

    @Override
    public void initView()
    {
        actionBar("发票信息").setRightButton("新增", new AddInvoiceClickListener(this));
        this.listView = ((ListView) getView(R.id.fragment_invoice_listView));
        this.refreshLayout = ((PullToRefreshLayout) getView(R.id.refresh_view));
        this.refreshLayout = ((PullToRefreshLayout) getView(R.id.refresh_view));
        this.refreshLayout.setOnRefreshListener(new InvoiceRefreshListener(this));
        this.adapter = new InvoiceListAdapter(this, this.context, this.invoices);
        this.listView.setAdapter(this.adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // setUserEvent(true) is called ahead of super.onCreate. onEventMainThread below receives
        // the posted events.
        setUserEvent(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_invoice_in_fomation);
        loadingStart();
        readIntent();
        initView();
        initData();
    }

    public void onEventMainThread(PostedEvent ed)
    {
        // The null check covers an event arriving before initView has assigned refreshLayout.
        if ((ed.getEvent("EventRefreshInvoiceList")) && this.refreshLayout != null)
            this.refreshLayout.autoRefresh();
    }
}
