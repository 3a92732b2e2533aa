/*
 * Opens the product details page for the product bound to a strip row, passing its SC, PC, ECC and
 * SSC with the home fragment's context.
 */
package com.quatabex.biyinjishi.ui.home;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.ProductsSimple;

class ProductClickListener implements View.OnClickListener {
    final ProductAdapter adapter;
    final ProductsSimple product;

    ProductClickListener(ProductAdapter adapter, ProductsSimple product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {

        Navigator.openProductInfo(adapter.fragment.context, product.SC, product.PC, product.ECC, product.SSC);
    }
}
