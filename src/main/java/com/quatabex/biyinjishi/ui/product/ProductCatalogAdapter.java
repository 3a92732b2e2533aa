/*
 * Adapts catalog or product entries for a selection list inside the product fragment, coloring
 * each row by its type and checked state. setData replaces or extends the data and resets
 * checkedStates, which stays at one Boolean per item. It then hides the fragment's title views for
 * types 2 and 3. Row text is filled only when the type matches the level given to setData. Every
 * row gets its own click listener carrying its position.
 */
package com.quatabex.biyinjishi.ui.product;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.tan.lib.adapter.SimpleBaseAdapter;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.BaseProduct;
import com.quatabex.biyinjishi.model.BaseProductCatalog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//产品目录列表
public class ProductCatalogAdapter extends SimpleBaseAdapter<Object> {
    final ProductFragment owner;
    /**
     * Parallel to data by index; getItemView reads it by position, so it must have at least as
     * many entries as data.
     */
    public List<Boolean> checkedStates = new ArrayList<>();
    int type;
    /**
     * Level passed with the last setData; the constructor sets -1, which only type 1 rows use when
     * filling text.
     */
    private int level = -1;

    public ProductCatalogAdapter(ProductFragment productFragment, Context context, List list, int type) {
        super(context, list);
        owner = productFragment;
        this.type = type;
        setData(-1, list, true);
    }

    public void resetChecked() {
        checkedStates.clear();
        // Counts items by calling next in the update clause, adding one false per element of data.
        for (Iterator iterator = data.iterator(); iterator.hasNext(); iterator.next()) {
            checkedStates.add(false);
        }
    }


    public void setData(int level, List list, boolean addToHead) {
        this.level = level;
        if (list != null) {
            if (addToHead) {
                // true replaces data with the caller's list itself; false appends to the current
                // data.
                data = list;
            } else {
                data.addAll(list);
            }
            // A null list skips this, so data and checked states stay as they were.
            resetChecked();
        } else {
            list = new ArrayList<>();
        }

        notifyDataSetChanged();
        switch (type) {
            case 2:
                owner.firstTitle.setVisibility(View.INVISIBLE);
                owner.secondTitle.setVisibility(View.INVISIBLE);
                owner.thirdTitle.setVisibility(View.GONE);
                break;
            case 3:
                owner.firstTitle.setVisibility(View.INVISIBLE);
                owner.secondTitle.setVisibility(View.INVISIBLE);
                owner.thirdTitle.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public int getItemResource() {
        return R.layout.spinner_item_product_catalog;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView txt = holder.getView(android.R.id.text1);
        // Text is set only for type 1 at level -1 and for types 2 or 3 at level 0; any other pair,
        // such as type 4 or 5, leaves the row's existing text.
        if (type == 1 && level == -1) {
            txt.setText(((BaseProductCatalog) data.get(position)).getN());
        }
        if (type == 2 && level == 0) {
            txt.setText(((BaseProductCatalog) data.get(position)).getN());
        }
        if (type == 3 && level == 0) {
            txt.setText(((BaseProduct) data.get(position)).getN());
        }
        // A new listener is bound on every getItemView call, carrying this row's position.
        txt.setOnClickListener(new CatalogClickListener(this, position));
        // Colors pair by type: checked type 2 shows white text on grey_deep, unchecked type 2
        // shows grey_light on main_color; types outside 1 to 5 keep their current colors.
        if (((Boolean) checkedStates.get(position)).booleanValue()) {
            switch (type) {
                case 1:
                case 4:
                    txt.setTextColor(owner.getResources().getColor(R.color.white));
                    txt.setBackgroundColor(owner.getResources().getColor(R.color.main_color));
                    break;
                case 2:
                case 5:
                    txt.setTextColor(owner.getResources().getColor(R.color.white));
                    txt.setBackgroundColor(owner.getResources().getColor(R.color.grey_deep));
                    break;
                case 3:
                    txt.setTextColor(owner.getResources().getColor(R.color.white));
                    txt.setBackgroundColor(owner.getResources().getColor(R.color.white_grey));
                    break;
            }
        } else {
            switch (type) {
                case 1:
                case 4:
                    txt.setTextColor(owner.getResources().getColor(R.color.grey_light));
                    txt.setBackgroundColor(owner.getResources().getColor(R.color.btn_normal));
                    break;
                case 2:
                case 5:
                    txt.setTextColor(owner.getResources().getColor(R.color.grey_light));
                    txt.setBackgroundColor(owner.getResources().getColor(R.color.main_color));
                    break;
                case 3:
                    txt.setTextColor(owner.getResources().getColor(R.color.grey_light));
                    txt.setBackgroundColor(owner.getResources().getColor(R.color.grey_deep));
                    break;

            }
        }
        return convertView;
    }

}
