/*
 * Binds SellerSimple entries to a row that has two layouts, chosen by seller.model. Model 0 fills
 * the store block: name, address, rating, stars, verified mark, distance from the device, feature
 * names, logo and a click that opens the store. Any other model hides that block and shows the
 * seller's products in a grid through a nested ProductsAdapter. A tag stub shows a label chosen
 * from seller.type, with different valid codes per mode. setData refreshes the device location
 * before passing data to the base class, and setDataWithKeyword also stores a search keyword that
 * switches the name to highlighted HTML.
 */
package com.quatabex.biyinjishi.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewStub;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tan.lib.adapter.SimpleBaseAdapter;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.StringUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.common.ShopFeatureCatalog;
import com.quatabex.biyinjishi.location.LocationHelper;
import com.quatabex.biyinjishi.model.SellerSimple;

import java.util.List;

public class SellerAdapter extends SimpleBaseAdapter<SellerSimple> {
    private double latitude;
    private double longitude;
    /**
     * Device position built in setData and used by every bind to measure store distance. Distances
     * therefore reflect the position at the last successful setData. If the lookup throws, the
     * previous value stays.
     */
    private LatLng location;
    /**
     * Set only by setDataWithKeyword and kept across plain setData calls until replaced.
     */
    private String keyword;

    public SellerAdapter(Context context, List<SellerSimple> data) {
        super(context, data);
    }

    public void setDataWithKeyword(List<SellerSimple> data, boolean isAppend, String keyword) {
        this.keyword = keyword;
        setData(data, isAppend);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_stores_list;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        final SellerSimple seller = data.get(position);

        RelativeLayout mSellerLayout = holder.getView(R.id.relativeLayout1);
        ViewStub mSellerTag = holder.getView(R.id.sellerTag);
        ViewStub mProTag = holder.getView(R.id.proTag);
        // Both layouts live in the same row and a recycled row may come from the other mode, so
        // each branch sets visibility on both the store block and the product stub.
        if (seller.model == 0) {
            //商家模式
            mSellerLayout.setVisibility(View.VISIBLE);
            mProTag.setVisibility(View.GONE);

            ImageView mSellerLogo = holder.getView(R.id.imageView11);
            TextView mStoreTitle = holder.getView(R.id.textView1);
            TextView mStoreAddress = holder.getView(R.id.textView2);
            TextView mStoreDistance = holder.getView(R.id.textView21);
            TextView mStoreStart = holder.getView(R.id.textView3);
            TextView mStoreVerified = holder.getView(R.id.textView31);
            TextView mCategories = holder.getView(R.id.textView4);
            TextView mPersent = holder.getView(R.id.textView5);

            mStoreTitle.setText(StringUtils.isEmpty(seller.S_SN) ? "" : seller.S_SN.trim());
            mStoreAddress.setText(StringUtils.isEmpty(seller.Z_Add) ? "" : seller.Z_Add.trim());
            // Ratings appear only when P_CT is positive. For example, P_CGP 95 and P_CS 4.8 show
            // "95%好评/4.8分" (95% positive, 4.8 points). Otherwise the text is cleared so a recycled
            // row loses its old rating.
            if (seller.P_CT > 0) {
                mPersent.setText(seller.P_CGP + "%好评/" + seller.P_CS + "分");
            } else {
                mPersent.setText("");
            }

            //商家信息
            if (seller.O_S == 0) {
                mStoreStart.setVisibility(View.GONE);
            } else {
                mStoreStart.setVisibility(View.VISIBLE);
                // A nonzero O_S is shown as a star count, so 4 becomes "4星"; 0 hides the view.
                mStoreStart.setText(seller.O_S + "星");
            }

            //标签
            if (seller.type > 0) {
                // Making a ViewStub visible inflates its layout the first time, which puts toptag
                // in the row for the lookup below. The switch then hides the stub again for any
                // code other than 1, 2 or 3, so only those keep a label in store mode.
                mSellerTag.setVisibility(View.VISIBLE);
                TextView mSellerTagValue = holder.getView(R.id.toptag);
                switch (seller.type) {
                    case 1:
                        mSellerTagValue.setText("印比三家");
                        break;
                    case 2:
                        mSellerTagValue.setText("推荐商家");
                        break;
                    case 3://热门商家
                        mSellerTagValue.setText("热门商家");
                        break;
                    default:
                        mSellerTag.setVisibility(View.GONE);
                        break;
                }
            } else {
                mSellerTag.setVisibility(View.GONE);
            }
            //已认证
            mStoreVerified.setVisibility(seller.S_V != 0 ? View.VISIBLE : View.GONE);

            //距离
            //获取自己的经纬度和商铺经纬度计算距离
            if (seller.L_Lat > 0 || seller.L_Lng > 0) {
                // Distance is computed only when latitude or longitude is positive. A store at 0,0
                // is treated as having no position and the text is cleared. DistanceUtil returns
                // metres, which getMapDistance formats.
                double distance = DistanceUtil.getDistance(location, new LatLng(seller.L_Lat, seller.L_Lng));
                mStoreDistance.setText(StringUtils.getMapDistance(distance));
            } else {
                mStoreDistance.setText("");
            }
            //商铺特色
            List<String> sellerFeatures = StringUtils.StringToList(seller.S_SFs);
            // Each feature code is looked up in ShopFeatureCatalog. Only the first element of an
            // entry with at least two elements is appended, with no separator; shorter entries are
            // skipped.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < sellerFeatures.size(); i++) {
                String[] items = ShopFeatureCatalog.getInstance().getEntry(sellerFeatures.get(i));
                if (items.length >= 2) {
                    sb.append(items[0]);
                }
            }
            mCategories.setText(sb);
            ImageLoaderUtil.getInstance().displayImage(context, seller.S_Logo, mSellerLogo);

            // The click is attached to the store block rather than the whole row, so product-mode
            // rows get no store click from this adapter.
            mSellerLayout.setOnClickListener(new SellerClickListener(this, seller));
            // With a keyword, the name is replaced by HTML-rendered S_SN_HL. The trimmed address
            // is also parsed as HTML, so any markup in it is rendered.
            if (!StringUtils.isEmpty(keyword)) {
                mStoreTitle.setText(Html.fromHtml(seller.S_SN_HL), TextView.BufferType.SPANNABLE);
                mStoreAddress.setText(Html.fromHtml(StringUtils.isEmpty(seller.Z_Add) ? "" : seller.Z_Add.trim()), TextView.BufferType.SPANNABLE);
            }
        } else {
            //产品模式
            mProTag.setVisibility(View.VISIBLE);
            mSellerLayout.setVisibility(View.GONE);

            // In product mode only types 4 and 5 keep the tag visible; codes 1 to 3 and other
            // positive values hit default and hide it.
            if (seller.type > 0) {
                mSellerTag.setVisibility(View.VISIBLE);
                TextView mSellerTagValue = holder.getView(R.id.toptag);
                switch (seller.type) {
                    case 4://商务产品
                        mSellerTagValue.setText("商务产品");
                        break;
                    case 5://个性产品
                        mSellerTagValue.setText("个性产品");
                        break;
                    default:
                        mSellerTag.setVisibility(View.GONE);
                        break;
                }
            } else {
                mSellerTag.setVisibility(View.GONE);
            }

            GridView mProductGridView = holder.getView(R.id.gridView1);
            // A new ProductsAdapter is built from this seller's list_product on every bind,
            // replacing whatever adapter a recycled row's grid held.
            ProductsAdapter productsAdapter = new ProductsAdapter(context, seller.list_product);
            mProductGridView.setAdapter(productsAdapter);
        }
        return convertView;
    }

    @Override
    public void setData(List<SellerSimple> data, boolean isAppend) {
        // The location is refreshed before super.setData so rows bound afterwards use it.
        // getLastLocation is read as latitude at index 0 and longitude at index 1. Any exception
        // is printed, and the earlier location is kept.
        try {
            LocationHelper helper = new LocationHelper();
            double[] location = helper.getLastLocation();
            latitude = location[0];
            longitude = location[1];
            this.location = new LatLng(latitude, longitude);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.setData(data, isAppend);
    }
}
