/*
 * List adapter for the seller filter option panels. One class serves several panels, chosen by
 * listType, and for list types 2 and 3 the item class also depends on the tabIndex given to
 * refreshData. selectedFlags runs parallel to data, one flag per item, and is reset to all false
 * whenever new data arrives. getItemView reads those flags to colour each option and hands clicks
 * to FilterOptionClickListener with the row position. For list types 2 and 3, refreshData also
 * shows or hides the fragment's circle, district and subway tabs.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.tan.lib.adapter.SimpleBaseAdapter;
import cn.tan.lib.adapter.SimpleBaseAdapter.ViewHolder;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.CitySubway;
import com.quatabex.biyinjishi.model.CitySubwayStation;
import com.quatabex.biyinjishi.model.SellerMajorBusiness;
import com.quatabex.biyinjishi.model.ZoneCityCBD;
import com.quatabex.biyinjishi.model.ZoneCityDistrict;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends SimpleBaseAdapter<Object> {

    final SellersFragment owner;

    /**
     * Same length and order as data, and getItemView indexes it by position, so it must be rebuilt
     * whenever data changes or get() goes out of range.
     */
    public List<Boolean> selectedFlags = new ArrayList<Boolean>();
    /**
     * Starts at -1 until refreshData sets it. Together with listType it decides which class
     * getItemView casts each item to.
     */
    int tabIndex = -1;
    /**
     * Set once in the constructor. Values 1 to 5 select the text and colour branches in
     * getItemView.
     */
    int listType = 0;


    public FilterAdapter(SellersFragment frag,Context ctx, List list, int tp) {
        super(ctx, list);
        owner=frag;
        listType = tp;
        // The first fill passes -1, so types 1 and 4 show plain strings. For types 2 and 3 the
        // owner's tab views are already touched here, so they must be non-null.
        refreshData(-1, list, true);
    }

    /**
     * Rebuilds selectedFlags as one false per item in data. TabResetClickListener then marks item
     * 0 selected, which needs data to be non-empty.
     */
    public void clearSelection() {
        selectedFlags.clear();
        for (Object obj : data) {
            selectedFlags.add(false);
        }
    }

    public void refreshData(int currentIndex, List list, boolean isRefresh) {
        tabIndex = currentIndex;
        if (list != null) {
            // A refresh replaces the list reference, and anything else is appended. Either way
            // every flag goes back to false, so selections are lost on append too.
            if (isRefresh)
                data = list;
            else
                data.addAll(list);
            clearSelection();
        } else {
            // With null, data and its flags stay as they are. The empty list only feeds the
            // visibility check below, which then sees size 0.
            list = new ArrayList<Object>();
        }
        notifyDataSetChanged();
        // Example: listType 2 with an empty list shows districtTab, hides circleTab and removes
        // subwayTab. With items, districtTab is hidden too. Other list types leave the tabs
        // untouched.
        switch (listType) {
            case 2:
                owner.circleTab.setVisibility(View.INVISIBLE);
                owner.districtTab.setVisibility(list.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                owner.subwayTab.setVisibility(View.GONE);
                break;
            case 3:
                owner.circleTab.setVisibility(View.INVISIBLE);
                owner.districtTab.setVisibility(View.INVISIBLE);
                owner.subwayTab.setVisibility(list.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }

    @Override
    public int getItemResource() {
        // The item layout must contain a TextView with id android.R.id.text1, which getItemView
        // reads.
        return 2130968851;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView snop = (TextView) holder.getView(android.R.id.text1);

        // Combinations not listed below, such as listType 3 with tabIndex 2, set no text, so a
        // recycled row keeps its old text.
        if (listType == 1 && tabIndex == -1) {
            //snop数据类型是字符串
            snop.setText(data.get(position) + "");
        } else if ((listType == 2) && (tabIndex == 0)) {
            //snop的数据类型是商区
            ZoneCityCBD zzc = (ZoneCityCBD) data.get(position);
            snop.setText(zzc.getN());
        } else if ((listType == 2) && (tabIndex == 1)) {
            //snop的数据类型是行政区
            ZoneCityDistrict zcd = (ZoneCityDistrict) data.get(position);
            snop.setText(zcd.getN());
        } else if ((listType == 2) && (tabIndex == 2)) {
            //snop的数据类型是地铁线
            CitySubway cs = (CitySubway) data.get(position);
            snop.setText(cs.getN());
        } else if ((listType == 2) && (tabIndex == 3)) {
            //此组合不设置文本
        } else if ((listType == 3) && (tabIndex == 0)) {
            //snop的数据类型是商区
            ZoneCityCBD cbd = (ZoneCityCBD) data.get(position);
            snop.setText(cbd.getN());
        } else if ((listType == 3) && (tabIndex == 1)) {
            //snop的数据类型是地铁站
            CitySubwayStation css = (CitySubwayStation) data.get(position);
            snop.setText(css.getN());
        } else if (listType == 4 && tabIndex == -1) {
            //snop的数据类型是字符串
            snop.setText(data.get(position) + "");
        } else if ((listType == 5) && (tabIndex == 0)) {
            //snop的数据类型是商家营业项目
            SellerMajorBusiness smb = (SellerMajorBusiness) data.get(position);
            snop.setText(smb.getN());
        }
        // A new listener is attached on every bind so its position matches the row now shown by a
        // recycled view.
        snop.setOnClickListener(new FilterOptionClickListener(this, position));
        // 选中与未选中时的文字和背景颜色
        if (selectedFlags.get(position)) {
            if (listType == 1 || listType == 4) {
                snop.setTextColor(owner.getResources().getColor(R.color.blue_primary));
                snop.setBackgroundColor(owner.getResources().getColor(R.color.gray_primary_minor));
            } else if (listType == 2 || listType == 5) {
                snop.setTextColor(owner.getResources().getColor(R.color.blue_primary));
                snop.setBackgroundColor(owner.getResources().getColor(R.color.gray_primary_subordinate));
            } else if (listType == 3) {
                snop.setTextColor(owner.getResources().getColor(R.color.blue_primary));
                snop.setBackgroundColor(owner.getResources().getColor(R.color.gray_primary_secondary_inverse));
            }
        } else {
            if (listType == 1 || listType == 4) {
                snop.setTextColor(owner.getResources().getColor(R.color.primaryTxtColor));
                snop.setBackgroundColor(owner.getResources().getColor(R.color.white));
            } else if (listType == 2 || listType == 5) {
                snop.setTextColor(owner.getResources().getColor(R.color.primaryTxtColor));
                snop.setBackgroundColor(owner.getResources().getColor(R.color.gray_primary_minor));
            } else if (listType == 3) {
                snop.setTextColor(owner.getResources().getColor(R.color.primaryTxtColor));
                snop.setBackgroundColor(owner.getResources().getColor(R.color.gray_primary_subordinate));
            }
        }
        return convertView;
    }
}
