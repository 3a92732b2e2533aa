/*
 * List adapter for invoices on the invoice information screen. Each row maps InvoiceTitle 1, 2 or
 * 3 to a short label and a full type description, fills the content and company fields, shows a
 * check mark when the row's Id matches the activity's selected invoiceInfo, and attaches a click
 * listener that receives the short label.
 */
package com.quatabex.biyinjishi.ui.product;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tan.lib.adapter.SimpleBaseAdapter;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.InvoiceInfo;

import java.util.List;

public class InvoiceListAdapter extends SimpleBaseAdapter<InvoiceInfo> {
    final InvoiceInformationActivity activity;

    public InvoiceListAdapter(InvoiceInformationActivity activity, Context context, List<InvoiceInfo> data) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    public int getItemResource() {
        return R.layout.new_invoice_item;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        InvoiceInfo info = data.get(position);

        TextView tvTitle = holder.getView(R.id.tv_invoice_title);
        TextView tvInfo = holder.getView(R.id.tv_invoice_info);
        TextView tvContent = holder.getView(R.id.tv_invoice_content);
        TextView tvCompany = holder.getView(R.id.tv_invoice_company);
        ImageView ivSelect = holder.getView(R.id.iv_invoice_select);
        // Any other InvoiceTitle leaves both label and description empty, and the click listener
        // then gets an empty title.
        String title="";
        String reValue="";
        if(info.InvoiceTitle==1){
            title="个人";
            reValue="增值税普通发票(个人)";
            // For personal invoices the model's CompanyName is overwritten, so both the company
            // field and the showName built on click read 个人.
            info.CompanyName="个人";
        }else if(info.InvoiceTitle==2){
            title="单位";
            reValue="增值税普通发票(单位)";
        }else if(info.InvoiceTitle==3){
            title="专用";
            reValue="增值税专用发票";
        }
        tvTitle.setText(title);
        tvInfo.setText(reValue);
        tvContent.setText(info.InvoiceContent);
        tvCompany.setText(info.CompanyName);
        // mark the invoice that is currently selected
        if(activity.invoiceInfo!=null){
            // Each branch sets visibility explicitly because convertView can be a reused row that
            // would otherwise keep a stale check mark.
            if(activity.invoiceInfo.Id.equals(info.Id)){
                ivSelect.setVisibility(View.VISIBLE);
            }else {
                ivSelect.setVisibility(View.GONE);
            }
        }else{
            ivSelect.setVisibility(View.GONE);
        }


        convertView.setOnClickListener(new InvoiceItemClickListener(this, info, title));
        return convertView;
    }
}
