/*
 * Fills the header classification grid. Each cell shows a classification's name, its product count
 * with the number coloured through an HTML font tag, and a rounded icon with the default head
 * image as placeholder. A tap on a cell is handed to ClassificationClickListener.
 */
package com.quatabex.biyinjishi.ui.home;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tan.lib.adapter.SimpleBaseAdapter;
import cn.tan.lib.util.ImageLoaderUtil;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.HomeHeadClassification;

import java.util.List;

public class ClassificationAdapter extends SimpleBaseAdapter<HomeHeadClassification> {
    final HomeFragment fragment;

    public ClassificationAdapter(HomeFragment fragment, Context context, List<HomeHeadClassification> data) {
        super(context, data);
        this.fragment = fragment;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_home_head_product_classification;
    }

    @Override
    public View getItemView(int position, View convertView, SimpleBaseAdapter<HomeHeadClassification>.ViewHolder holder) {
        HomeHeadClassification item = data.get(position);
        TextView nameView, countView;
        ImageView image;
        nameView = (TextView) holder.getView(2131624954);
        countView = (TextView) holder.getView(R.id.tv_content);
        image = (ImageView) holder.getView(2131624955);
        nameView.setText(item.Name);
        // Html.fromHtml turns the font tag into spans and SPANNABLE keeps them; with Count 12 the
        // text reads 共 12 件产品 with only the 12 coloured.
        countView.setText(Html.fromHtml("共<font color='#ffa949'> " + item.Count + " </font>件产品"), TextView
                .BufferType.SPANNABLE);
        ImageLoaderUtil.getInstance().displayImageRound(context, item.Iu, image, R.drawable.default_head);
        // The listener is replaced on every bind because convertView is recycled across positions,
        // so a reused cell must point at its current item.
        convertView.setOnClickListener(new ClassificationClickListener(ClassificationAdapter.this, item));
        return convertView;
    }
}
