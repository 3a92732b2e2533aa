/*
 * List adapter for a mixed filter list of service features (type 1) and service promises, where
 * row 0 acts as an "all" entry. It keeps one flag per row in selected, plus allChecked for row 0.
 * getView draws each row's catalog label, name and check mark, and attaches a
 * ServicePromiseClickListener. That listener toggles the flags and the fragment's circleNames and
 * districtNames, while resetSelection clears all of it.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.common.ServicePromiseCatalog;
import com.quatabex.biyinjishi.common.ShopFeatureCatalog;
import com.quatabex.biyinjishi.model.SellerServiceFeature;
import com.quatabex.biyinjishi.model.SellerServiceFeaturePromise;
import com.quatabex.biyinjishi.model.SellerServicePromise;

import java.util.ArrayList;
import java.util.List;

public class ServicePromiseAdapter extends ArrayAdapter<SellerServiceFeaturePromise> {
    private List<SellerServiceFeaturePromise> items;
    private int layoutRes;
    final SellersFragment activity;

    public ServicePromiseAdapter(SellersFragment activity, Context context, int textViewResourceId, List items) {
        // Only the resource id reaches the superclass; the row count and the rows themselves come
        // from items through the overrides below.
        super(context, textViewResourceId);
        this.activity = activity;
        this.layoutRes = textViewResourceId;
        this.items = items;
        // The list gets one false flag per item, so selected.get(position) in getView stays in
        // range for the items present at construction.
        for (SellerServiceFeaturePromise cc : this.items) {
            selected.add(false);
        }
    }

    /**
     * Called when row 0 is tapped. It sets allChecked so row 0 is drawn in the theme color, clears
     * every row flag and both code lists, and sets both fragment filters to empty strings.
     */
    public void resetSelection() {
        this.allChecked = true;
        for (int i = 0; i < selected.size(); i++) {
            selected.set(i, false);
        }
        activity.circleNames.clear();
        activity.districtNames.clear();
        activity.setBusinessCircle("");
        activity.setDistrict("");

    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * There is one flag per row index; index 0 is never set to true, because row 0 is tracked by
     * allChecked instead.
     */
    List<Boolean> selected = new ArrayList<Boolean>();
    /**
     * True when no feature or promise code is chosen; it controls whether row 0 is highlighted.
     */
    public boolean allChecked = true;

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {


        // A new row is inflated on every call, and the recycled view argument is ignored.
        View row = activity.context.getLayoutInflater().inflate(layoutRes, null);
        SellerServiceFeaturePromise sellerfp = items.get(position);
        SellerServiceFeature sellerServiceFeature = sellerfp.sellerServiceFeature;
        SellerServicePromise sellerServicePromise = sellerfp.sellerServicePromise;
        int type = sellerfp.type;

        TextView tvName = (TextView) row.findViewById(R.id.catalog);
        ImageView ivCheck = (ImageView) row.findViewById(R.id.check);
        TextView name = (TextView) row.findViewById(R.id.name);
        RelativeLayout rl = (RelativeLayout) row.findViewById(R.id.view_container);

        if (type == 1) {
            // The catalog entry is looked up by the code as text and its first element is shown;
            // the feature row at position 0 shows an empty label.
            tvName.setText(position != 0 ? ShopFeatureCatalog.getInstance().getEntry(sellerServiceFeature.getC() + "")[0] : "");
        } else {
            tvName.setText(ServicePromiseCatalog.getInstance().getEntry(sellerServicePromise.getC() + "")[0]);
        }

        name.setText(type == 1 ? sellerServiceFeature.getN() : sellerServicePromise.getN());

        // Each row gets its own listener with its position, type and both model objects; only the
        // one that matches type is used.
        rl.setOnClickListener(new ServicePromiseClickListener(this, position, type, sellerServiceFeature, sellerServicePromise));

        // row 0 is the "all" entry and shows no check mark
        if (position != 0) {
            if (selected.get(position)) {
                ivCheck.setImageResource(R.drawable.tab_check);
            } else {
                ivCheck.setImageResource(R.drawable.tab_uncheck);
            }
        } else {
            // Text color is only set when allChecked is true; because rows are inflated fresh each
            // time, row 0 otherwise keeps the layout's default color.
            if (allChecked) {
                name.setTextColor(activity.getResources().getColor(R.color.theme));
            }
            ivCheck.setImageDrawable(null);
        }
        return row;
    }
}
