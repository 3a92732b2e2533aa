/*
 * Binds each ProductsSimple row of a product list: name, description, city, price to two decimals
 * with unit, monthly sales count and image. Tapping a row opens the product screen through
 * ProductClickListener. Any exception while binding is caught and printed, and the row is still
 * returned.
 */
package com.quatabex.biyinjishi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tan.lib.adapter.SimpleBaseAdapter;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.ScreenUtils;
import cn.tan.lib.util.StringUtils;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.ProductsSimple;
import com.quatabex.biyinjishi.location.DimenConstants;
import com.quatabex.biyinjishi.location.OrderTypes;

import java.util.List;

public class ProductsAdapter extends SimpleBaseAdapter<ProductsSimple> {

	public ProductsAdapter(Context context, List<ProductsSimple> list) {
		super(context, list);
		screenWidth = ScreenUtils.getScreenWidth(context);
		// Half the screen width less dp20, divided by about 1.333 for a 4:3 shape. For example,
		// 1040 px of usable width gives 520 / 1.33333333 = 390 after the int cast.
		imageHeight = (int) ((screenWidth - DimenConstants.dp20)/2/1.33333333);
	}

	@Override
	public int getItemResource() { return R.layout.frg_seller_product_item; }

	public int screenWidth;//屏幕宽度
	public int imageHeight;
	@Override
	public View getItemView(int position, View convertView, ViewHolder holder) {
		final ProductsSimple item = this.data.get(position);

		TextView mT = holder.getView(R.id.productName);
		TextView mD = holder.getView(R.id.description);
		TextView mC = holder.getView(R.id.city);
		TextView mS = holder.getView(R.id.price);
		TextView mU = holder.getView(R.id.unit);
		ImageView mI = holder.getView(R.id.image_view);
		TextView mB = holder.getView(R.id.mothSale);

		// A null item skips all text and image binding, but the click listener is still attached.
		try {
			if(item != null){

				mT.setText(item.N);
				mD.setText(item.D);
				// The city name is passed through StringUtils.splitEnd with the character "市".
				mC.setText(StringUtils.splitEnd(item.ZCN,"市"));
				// If two-decimal formatting throws, the raw price is shown instead.
				try{
					mS.setText(""+StringUtils.doubleTwoDecimalPlaces(item.Price));
				}catch (Exception e){
					mS.setText(""+item.Price);
					e.printStackTrace();
				}

				mU.setText("/"+item.RTU);
				// The sales count is formatted by OrderTypes.intToString and wrapped in the
				// monthly-sales label text.
				mB.setText("月销量"+ OrderTypes.intToString(item.RSDSSN)+"笔");
				ImageLoaderUtil.getInstance().displayImage(item.P, mI);

			}
			convertView.setOnClickListener(new ProductClickListener(this, item));
		}catch (Exception e){
			e.printStackTrace();
		}


		return convertView;
	}
}
