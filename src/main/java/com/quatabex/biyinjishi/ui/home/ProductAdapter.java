/*
 * Feeds the home header's horizontal product strip. Each row inflates the sell-product item, shows
 * the product name, its image and a ¥-prefixed price, and opens the product page on click.
 * createProductHolder finds the three views once per holder, and bindProductHolder fills them from
 * the list entry at the given position.
 */
package com.quatabex.biyinjishi.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tan.lib.util.ImageLoaderUtil;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.ProductsSimple;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter {
    final HomeFragment fragment;
    private List<ProductsSimple> products;
    private LayoutInflater inflater;

    public ProductAdapter(HomeFragment fragment, Context context, List<ProductsSimple> products) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * The second argument receives the view type from onCreateViewHolder, under the name position.
     */
    public ProductViewHolder createProductHolder(ViewGroup parent, int position) {
        View itemView = inflater.inflate(R.layout.item_home_head_sell_product, parent, false);
        ProductViewHolder holder = new ProductViewHolder(ProductAdapter.this, itemView);
        holder.image = (ImageView) itemView.findViewById(R.id.iv_logo);
        holder.titleView = (TextView) itemView.findViewById(R.id.tv_name);
        holder.nameView = (TextView) itemView.findViewById(R.id.tv_price);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProductHolder((ProductViewHolder) holder, position);
    }

    public void bindProductHolder(ProductViewHolder holder, int position) {
        ProductsSimple productsSimple = products.get(position);

        holder.titleView.setText(productsSimple.PN);
        ImageLoaderUtil.getInstance().displayImage(productsSimple.FP, holder.image);
        holder.nameView.setText("¥ " + productsSimple.Price);

        // A new listener is set on every bind so that a recycled row opens the product now at its
        // position.
        holder.itemView.setOnClickListener(new ProductClickListener(ProductAdapter.this, productsSimple));

    }

    /**
     * Null input is ignored. With refresh, the given list becomes the adapter's list and is shared
     * with the caller; otherwise items are appended to the current list, so 3 shown plus 2 new
     * gives 5. Either way the whole set is redrawn.
     */
    public void setData(List<ProductsSimple> products, boolean refresh) {
        if (products != null) {
            if (refresh) {
                this.products = products;
            } else {
                this.products.addAll(products);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createProductHolder(parent, viewType);
    }
}
