/*
 * Lists feature filter rows for ProductFragment. Each row shows the name, a small coloured
 * one-character badge chosen from getC(), and a text colour that marks the selected row. Selection
 * lives in each item's isSelect flag, which FeatureItemClickListener changes before it redraws the
 * list and reloads the host. Row 0 starts selected and shows no badge.
 */
package com.quatabex.biyinjishi.ui.product;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tan.lib.adapter.SimpleBaseAdapter;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.DimenConstants;
import com.quatabex.biyinjishi.model.BaseProductFeatureTemp;
import com.quatabex.biyinjishi.widget.TypefaceTextView;

import java.util.List;

public class FeatureTempAdapter extends SimpleBaseAdapter<BaseProductFeatureTemp> {
    final ProductFragment host;

    public FeatureTempAdapter(ProductFragment host_, final Context context, final List<BaseProductFeatureTemp> data) {
        super(context, data);
        host = host_;
        // Selecting index 0 means data must hold at least one item; an empty list throws
        // IndexOutOfBoundsException.
        data.get(0).isSelect = true;
    }

    /**
     * Besides unselecting every row, this empties host.sortKey, so the host has no sort filter
     * until a caller sets one again.
     */
    public void clearSelection() {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).isSelect = false;

        }
        host.sortKey = "";
    }

    @Override
    public int getItemResource() {
        return R.layout.pop_filter_item_brand;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        // A recycled convertView may still carry an earlier row's text, badge and colours, so
        // every one of them is set again on each call.
        final BaseProductFeatureTemp c = data.get(position);

        ImageView itemGoodscatalogimg = (ImageView) convertView.findViewById(R.id.item_goodscatalog_img);
        TextView itemGoodscatalogtxt = (TextView) convertView.findViewById(R.id.item_goodscatalog_txt);
        TypefaceTextView itemGoodscatalogStatus = (TypefaceTextView) convertView.findViewById(R.id.item_goodscatalog_status);
        itemGoodscatalogimg.setVisibility(View.GONE);
        // 对应商品目录名
        itemGoodscatalogtxt.setText(c.getN());

        // A new listener is attached on each bind so that it carries this row's current position
        // and item.
        convertView.setOnClickListener(new FeatureItemClickListener(this, position, c));

        itemGoodscatalogStatus.setBold(false);
        itemGoodscatalogStatus.setMinWidth(0);
        // The badge becomes a 15dp square, centred vertically with a 10dp right margin.
        RelativeLayout.LayoutParams seletcorParams = new RelativeLayout.LayoutParams(DimenConstants.dp15, DimenConstants.dp15);
        seletcorParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        seletcorParams.rightMargin = DimenConstants.dp10;
        itemGoodscatalogStatus.setLayoutParams(seletcorParams);

        itemGoodscatalogStatus.setTextSize(11);
        itemGoodscatalogStatus.setTextColor(Color.WHITE);
        itemGoodscatalogStatus.setGravity(Gravity.CENTER);

        itemGoodscatalogtxt.setTextSize(12);

        // getC() is turned into text and parsed, so a non-numeric value throws
        // NumberFormatException. Other values get an empty badge with a transparent
        // background.
        int tag = Integer.parseInt("" + c.getC());
        switch (tag) {
            case 10:
                // For example, getC() of 20 shows 热 on #ff6666; 50 and 60 share one colour but
                // show different characters.
                itemGoodscatalogStatus.setText("荐");
                itemGoodscatalogStatus.setBackgroundColor(Color.parseColor("#ffcc00"));
                break;
            case 20:
                itemGoodscatalogStatus.setText("热");
                itemGoodscatalogStatus.setBackgroundColor(Color.parseColor("#ff6666"));
                break;
            case 30:
                itemGoodscatalogStatus.setText("立");
                itemGoodscatalogStatus.setBackgroundColor(Color.parseColor("#ff9966"));
                break;
            case 40:
                itemGoodscatalogStatus.setText("送");
                itemGoodscatalogStatus.setBackgroundColor(Color.parseColor("#66cc33"));
                break;
            case 50:
                itemGoodscatalogStatus.setText("普");
                itemGoodscatalogStatus.setBackgroundColor(Color.parseColor("#ff3366"));
                break;
            case 60:
                itemGoodscatalogStatus.setText("增");
                itemGoodscatalogStatus.setBackgroundColor(Color.parseColor("#ff3366"));
                break;
            case 70:
                itemGoodscatalogStatus.setText("星");
                itemGoodscatalogStatus.setBackgroundColor(Color.parseColor("#ff9900"));
                break;
            case 80:
                itemGoodscatalogStatus.setText("优");
                itemGoodscatalogStatus.setBackgroundColor(Color.parseColor("#ff33ff"));
                break;
            default:
                // The default case clears text and background so a recycled view does not keep
                // another row's badge.
                itemGoodscatalogStatus.setText("");
                itemGoodscatalogStatus.setBackgroundColor(Color.TRANSPARENT);
                break;
        }
        // INVISIBLE keeps the badge's space in the layout, so the first row's text lines up with
        // the others.
        if (position == 0) {
            // 不限
            itemGoodscatalogStatus.setVisibility(View.INVISIBLE);
        } else {
            itemGoodscatalogStatus.setVisibility(View.VISIBLE);
        }

        if (c.isSelect) {
            itemGoodscatalogtxt.setTextColor(host.getResources().getColor(R.color.cl_theme));
        } else {
            itemGoodscatalogtxt.setTextColor(host.getResources().getColor(R.color.cl_product_catalog_tex));
        }

        return convertView;
    }
}
