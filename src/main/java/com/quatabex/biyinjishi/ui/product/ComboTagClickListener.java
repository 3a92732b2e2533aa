/*
 * Applies the combo chosen in the combo flow layout to ProductInfoActivity. It stores the index
 * and combos.C as selectedComboId, shows the combo price, picks the favourite icon from
 * comboFlagMap and resets the purchase quantity to 1. ProductInfoHandler later writes 1 or 0 into
 * comboFlagMap under selectedComboId, which is the same key read here.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

import cn.tan.lib.util.StringUtils;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.ProductDetail4Combos;
import com.quatabex.biyinjishi.widget.Flowlayout.FlowLayout;
import com.quatabex.biyinjishi.widget.Flowlayout.OnTagSelectListener;

class ComboTagClickListener implements OnTagSelectListener {
    final ProductInfoActivity activity;

    ComboTagClickListener(ProductInfoActivity activity_) {
        activity = activity_;
    }

    @Override
    public boolean onTagSelect(View view, int position, FlowLayout parent) {
        activity.selectedComboIndex = position;
        ProductDetail4Combos combos = (ProductDetail4Combos) activity.comboList.get(activity.selectedComboIndex);
        try {
            // CP is shown with two decimals; if formatting throws, the raw value is shown instead.
            activity.priceView.setText("￥" + StringUtils.doubleTwoDecimalPlaces(combos.CP));
        } catch (Exception e) {
            activity.priceView.setText("￥" + combos.CP);
            e.printStackTrace();
        }
        activity.selectedComboId = combos.C;

        // 更新收藏状态
        int collectFlag = (Integer) activity.comboFlagMap.get(combos.C);
        int collectFlagRes;
        // The lookup unboxes an Integer, so a combo with no entry in comboFlagMap throws
        // NullPointerException. Only 1 shows the followed icon.
        if (collectFlag == 1) {
            //已关注
            collectFlagRes = R.mipmap.gaunzhu;
        } else {
            //未关注
            collectFlagRes = R.mipmap.buju_guanzhu;
        }
        activity.collectButton.setCompoundDrawablesWithIntrinsicBounds(0, collectFlagRes, 0, 0);

        // 更新购买数
        activity.quantityButton.setCount(1);

        return true;
    }
}
