/*
 * Turns each spec string into a tag view for activity.specFlowLayout. The view is inflated from
 * sales_property, whose root must be a TextView because of the cast. Its width is capped at the
 * screen width minus 20dp, so long text wraps inside the screen.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;
import android.widget.TextView;

import cn.tan.lib.util.ScreenUtils;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.DimenConstants;
import com.quatabex.biyinjishi.widget.Flowlayout.FlowLayout;
import com.quatabex.biyinjishi.widget.Flowlayout.TagAdapter;

class ProductTagAdapter extends TagAdapter<String> {
    final ProductInfoActivity activity;

    ProductTagAdapter(ProductInfoActivity activity_, String[] strings) {
        super(strings);
        activity = activity_;
    }

    @Override
    public View createTagView(FlowLayout parent, int position, String s) {
        // With attachToRoot false, specFlowLayout only supplies layout params; the flow layout
        // adds the returned view itself.
        View view = activity.getLayoutInflater().inflate(R.layout.sales_property, activity.specFlowLayout, false);
        TextView text = (TextView) view;
        text.setMaxWidth(ScreenUtils.getScreenWidth(activity.context) - DimenConstants.dp20);
        text.setText(s);

        return text;
    }
}
