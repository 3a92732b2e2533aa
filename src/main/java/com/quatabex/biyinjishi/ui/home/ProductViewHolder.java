/*
 * Holds one product row's views; the image and the two text fields start null and are filled by
 * ProductAdapter.createProductHolder right after construction.
 */
package com.quatabex.biyinjishi.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ProductViewHolder extends RecyclerView.ViewHolder {
    final ProductAdapter adapter;
    ImageView image;
    TextView titleView;
    TextView nameView;

    public ProductViewHolder(ProductAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
