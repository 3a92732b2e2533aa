/*
 * Lists stores in a selectable layout. Each row shows the store details also used by
 * SellerAdapter's store mode, plus a checkbox shown only while selectable is true. Selection lives
 * in three structures shared with SellerSelectClickListener: checkedStates maps position to a
 * flag, selectedItemsMap maps position to store, and selectedItems is the public list. countView
 * shows the number chosen. toggleSelectAll, deleteSelected and setData rebuild or reset these
 * together, and setData also refreshes the device location used for distances.
 */
package com.quatabex.biyinjishi.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tan.lib.adapter.SimpleBaseAdapter;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.StringUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.LocationHelper;
import com.quatabex.biyinjishi.model.SellerSimple;

import java.util.ArrayList;
import java.util.List;

public class SellerSelectAdapter extends SimpleBaseAdapter<SellerSimple> {
    private double latitude;
    private double longitude;
    private LatLng location;
    /**
     * Read on every bind and by the click listener at click time. True shows checkboxes and turns
     * clicks into selection toggles; false makes clicks open the store page.
     */
    public boolean selectable = false;
    /**
     * Set only when toggleSelectAll selects every item; clearSelection and the deselect branch
     * reset it, and single-row clicks never change it.
     */
    private boolean allSelected = false;
    private int selectLimit;
    /**
     * Package-private, like the fields below, so SellerSelectClickListener can update the
     * selection directly.
     */
    SparseBooleanArray checkedStates;
    SparseArray selectedItemsMap;
    public List<SellerSimple> selectedItems;
    TextView countView;

    public SellerSelectAdapter(Context context, List<SellerSimple> data, int selectLimit, TextView countView) {
        super(context, data);
        this.selectLimit = selectLimit;
        checkedStates = new SparseBooleanArray();
        selectedItems = new ArrayList<>();
        selectedItemsMap = new SparseArray();
        this.countView = countView;
    }

    public void toggleSelectAll() {
        // All items are deselected only if the last toggle selected all and the selection still
        // has one entry per item. For example, after selecting all 5 stores and unchecking one,
        // the size is 4, so the next call selects all 5 again instead of clearing.
        if (allSelected && selectedItems.size() == data.size()) {
            selectedItems.clear();
            checkedStates.clear();
            for (int i = 0; i < data.size(); i++) {
                checkedStates.put(i, false);
            }
            countView.setText("0");
            allSelected = false;
        } else {
            //更新选中状态
            checkedStates.clear();
            selectedItems.clear();
            selectedItemsMap.clear();
            // The three structures are rebuilt from scratch, so the count written below equals
            // data.size().
            for (int i = 0; i < data.size(); i++) {
                checkedStates.put(i, true);
                selectedItemsMap.put(i, data.get(i));
                selectedItems.add(data.get(i));
            }
            //更新计数
            countView.setText("" + data.size());
            allSelected = true;
        }
        //更新视图
        notifyDataSetChanged();
    }

    /**
     * 切换选中状态
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public void deleteSelected() {
        // Only positions flagged true are deleted. Each store is taken from selectedItemsMap by
        // position and removed from data by object, so earlier removals do not shift later
        // lookups.
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.valueAt(i)) {
                data.remove(selectedItemsMap.get(checkedStates.keyAt(i)));
            }
        }
        // The selection is reset after deleting because the old positions would now point at
        // different stores in the shorter list.
        clearSelection();
        notifyDataSetChanged();
    }

    /**
     * Unchecks every position of the list held now, empties the selection and shows a count of 0.
     */
    private void clearSelection() {
        selectedItems.clear();
        selectedItemsMap.clear();
        checkedStates.clear();
        for (int i = 0; i < data.size(); i++) {
            checkedStates.put(i, false);
        }
        allSelected = false;
        //更新视图
        countView.setText("0");
    }

    @Override
    public int getItemResource() {
        return R.layout.item_stores_list_colleted;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        SellerSimple seller = data.get(position);

        ImageView mSellerLogo = holder.getView(R.id.imageView11);
        TextView mStoreTitle = holder.getView(R.id.textView1);
        TextView mStoreAddress = holder.getView(R.id.textView2);
        TextView mStoreDistance = holder.getView(R.id.textView21);
        TextView mStoreStart = holder.getView(R.id.textView3);
        TextView mStoreVerified = holder.getView(R.id.textView31);
        TextView mCategories = holder.getView(R.id.textView4);
        TextView mPersent = holder.getView(R.id.textView5);
        ImageView mSellerChecket = holder.getView(R.id.checkbox);

        mStoreTitle.setText(seller.S_SN.trim());
        mStoreAddress.setText(seller.Z_Add.trim());

        //商家信息
        if (seller.P_CT > 0) {
            mPersent.setText(seller.P_CGP + "%好评/" + seller.P_CS + "分");
        } else {
            mPersent.setText("");
        }

        if (seller.O_S == 0) {
            mStoreStart.setVisibility(View.GONE);
        } else {
            mStoreStart.setVisibility(View.VISIBLE);
            mStoreStart.setText(seller.O_S + "星");
        }

        //已认证
        mStoreVerified.setVisibility(seller.S_V != 0 ? View.VISIBLE : View.GONE);

        //距离
        double distance = DistanceUtil.getDistance(location, new LatLng(seller.L_Lat, seller.L_Lng));
        // Unlike SellerAdapter, the distance is computed for every store, including one at 0,0,
        // from the location saved in setData.
        mStoreDistance.setText(StringUtils.getMapDistance(distance));

        //商铺特色
        List<String> sellerFeatures = StringUtils.StringToList(seller.S_SFs);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < sellerFeatures.size(); i++) {
            String[] items = com.quatabex.biyinjishi.common.ShopFeatureCatalog.getInstance().getEntry(sellerFeatures.get(i));
            if (items.length >= 2) {
                sb.append(items[0]);
            }
        }
        mCategories.setText(sb);
        ImageLoaderUtil.getInstance().displayImage(context, seller.S_Logo, mSellerLogo);

        //选择
        convertView.setOnClickListener(new SellerSelectClickListener(this, position, seller, mSellerChecket));

        // The checkbox image is redrawn from checkedStates on every bind because a recycled row
        // may carry another position's image. Positions never written read as false.
        if (selectable) {
            mSellerChecket.setVisibility(View.VISIBLE);
            if (checkedStates.get(position)) {
                mSellerChecket.setImageResource(R.drawable.checkbox_on_background);
            } else {
                mSellerChecket.setImageResource(R.drawable.checkbox_off_background);
            }
        } else {
            mSellerChecket.setVisibility(View.GONE);
        }


        return convertView;
    }

    @Override
    public void setData(List<SellerSimple> data, boolean isAppend) {
        // Unlike SellerAdapter, a failure while reading the location is not caught here and
        // reaches the caller before the data changes.
        LocationHelper helper = new LocationHelper();
        double[] location = helper.getLastLocation();
        latitude = location[0];
        longitude = location[1];
        this.location = new LatLng(latitude, longitude);

        // Any selection is dropped before the new data is applied, even when appending.
        clearSelection();

        super.setData(data, isAppend);
    }
}
