/*
 * Opens the product detail screen for the captured product. It passes its SC, C and SSC values,
 * with a fixed 0L as the third argument, and uses the ProductsAdapter's context.
 */
package com.quatabex.biyinjishi.adapter;

import android.view.View;

import com.quatabex.biyinjishi.model.ProductsSimple;
import com.quatabex.biyinjishi.location.Navigator;

class ProductClickListener implements View.OnClickListener {
    final ProductsAdapter adapter;
    final ProductsSimple product;

    ProductClickListener(ProductsAdapter adapter, ProductsSimple product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        Navigator.openProductInfo(adapter.context, product.SC, product.C, 0L, product.SSC);
    }
}
