/*
 * Binds favorited products to list rows and tracks a multi-select edit mode for bulk deletion.
 * Each entity's isSelect flag drives its row icon, while selectedItems mirrors the chosen entities
 * for removeSelected. toggleSelectAll and removeSelected keep both in step and write the selected
 * count into the caller's countView. Every mutator ends with notifyDataSetChanged so rows are
 * rebound from the updated flags, and the select icon is shown only while editMode is on.
 */
package com.quatabex.biyinjishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tan.lib.adapter.SimpleBaseAdapter;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.StringUtils;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.UserProductInFavorite;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends SimpleBaseAdapter<UserProductInFavorite> {
    /**
     * Supplied by the caller and overwritten here with the selected count, so it must be non-null
     * before toggleSelectAll or removeSelected runs.
     */
    TextView countView;
    public boolean editMode = false;
    /**
     * Becomes true only after toggleSelectAll has selected everything; removeSelected leaves it as
     * it is.
     */
    private boolean allSelected = false;
    public List<UserProductInFavorite> selectedItems = new ArrayList<>();

    public FavoriteAdapter(Context context, List<UserProductInFavorite> data, TextView countView) {
        super(context, data);
        this.countView = countView;
    }

    public void toggleSelectAll() {
        // Clears only when the last toggle selected all and the list still holds that many; e.g.
        // with 5 rows and 4 selected the sizes differ, so the next tap selects all 5 again.
        if (allSelected && selectedItems.size() == data.size()) {
            selectedItems.clear();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).isSelect = false;
            }
            allSelected = false;
            countView.setText("0");
        } else {
            selectedItems.clear();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).isSelect = true;
                selectedItems.add(data.get(i));
            }
            countView.setText("" + data.size());
            allSelected = true;
        }
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void removeSelected() {
        // Drops every row equal to a selected entity, then resets the remaining flags so no stale
        // selection survives the refresh.
        data.removeAll(selectedItems);
        selectedItems.clear();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).isSelect = false;
        }
        countView.setText("0");
        notifyDataSetChanged();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_favorite;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        final UserProductInFavorite entity = data.get(position);

        final ImageView selectView = holder.getView(R.id.select);
        ImageView productImage = holder.getView(R.id.product_image);
        TextView productName = holder.getView(R.id.product_name);
        TextView productAttribute = holder.getView(R.id.product_attribute);
        TextView productPrice = holder.getView(R.id.product_price);

        productName.setText(entity.PN);
        productAttribute.setText(entity.SN);

        ImageLoaderUtil.getInstance().displayImage(context, entity.FP, productImage);

        try {
            // CP is parsed as a number for two-decimal display; null or non-numeric text lands in
            // the catch and is shown as given.
            productPrice.setText("￥" + StringUtils.doubleTwoDecimalPlaces(Double.parseDouble(entity.CP)));
        } catch (Exception e) {
            productPrice.setText("￥" + entity.CP);
            e.printStackTrace();
        }

        if (entity.isSelect) {
            selectView.setImageResource(R.drawable.ic_cart_select);
        } else {
            selectView.setImageResource(R.drawable.ic_cart_unselect);
        }

        // Set on every bind because convertView is reused, so the listener must carry this row's
        // entity, position and icon rather than a previous row's.
        convertView.setOnClickListener(new FavoriteClickListener(this, entity, position, selectView));

        if(editMode){
            selectView.setVisibility(View.VISIBLE);
            if (entity.isSelect) {
                selectView.setImageResource(R.drawable.ic_cart_select);
            } else {
                selectView.setImageResource(R.drawable.ic_cart_unselect);
            }
        }else{
            selectView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
