/*
 * Shows the order billing screen as a list with an invoice header and a footer layout. The adapter
 * starts with an empty list of strings, and nothing here adds rows or reads input from the header
 * or footer.
 */
package com.quatabex.biyinjishi.ui.product;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;

import java.util.ArrayList;

public class ShopCartOrderBillingActivity extends BaseActivity
{

    private ListView billingListView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_order_billing);
        initView();
    }

    @Override
    public void initView()
    {
        billingListView = (ListView) getView(R.id.billing_list_view);
        View listHeader = getLayoutInflater().inflate(R.layout.layout_invoice_header, null);//头部
        View listFooter = getLayoutInflater().inflate(R.layout.fragment_billing_other, null);//底部
        // Header and footer go in before setAdapter, as older ListView versions require.
        billingListView.addHeaderView(listHeader);
        billingListView.addFooterView(listFooter);
        ShopCartOrderBillingAdapter billingAdapter = new ShopCartOrderBillingAdapter(this, context, new ArrayList<String>());
        billingListView.setAdapter(billingAdapter);
    }
}
