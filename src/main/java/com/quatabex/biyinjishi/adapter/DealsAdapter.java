/*
 * Binds each DealsQueryByUser row of a deal list: deal code, status text in a server-given color,
 * a type label colored by whether the deal is active, the seller logo and three title/content
 * pairs. The two label colors are resolved once in the constructor. Tapping a row opens the
 * reservation confirmation screen through DealsClickListener.
 */
package com.quatabex.biyinjishi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tan.lib.adapter.SimpleBaseAdapter;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.widget.ButtonCustom;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.DealsQueryByUser;
import com.quatabex.biyinjishi.location.OrderTypes;

import java.util.List;

public class DealsAdapter extends SimpleBaseAdapter<DealsQueryByUser> {

	public DealsAdapter(Context context, List<DealsQueryByUser> list) {
		super(context, list);

		// Resolved once here so each bind reuses the same color ints rather than reading resources
		// again.
		color = context.getResources().getColor(R.color.YinteRed900);
		colorGray = context.getResources().getColor(R.color.YinteGray100);
	}

	@Override
	public int getItemResource() {
		return R.layout.cmp_reservationrecords_item;
	}

	int color;
	int colorGray;

	@Override
	public View getItemView(int position, View convertView, ViewHolder holder) {

		final DealsQueryByUser item = this.data.get(position);

		ButtonCustom mLabel = holder.getView(R.id.label);
		TextView mReservationNo = holder.getView(R.id.reservation_no);
		TextView mRenewal = holder.getView(R.id.renewal_credit_record_status);

		ImageView mlogo = holder.getView(R.id.logo);

		TextView mA_T = holder.getView(R.id.aTitle);
		TextView mA_C = holder.getView(R.id.aContent);

		TextView mB_T = holder.getView(R.id.bTitle);
		TextView mB_C = holder.getView(R.id.bContent);

		TextView mC_T = holder.getView(R.id.cTitle);
		TextView mC_C = holder.getView(R.id.cContent);

		mReservationNo.setText("" + item.DealCode);
		mRenewal.setText("" + item.SysStatusDes);
		// Color.parseColor throws IllegalArgumentException unless SysStatusColor is a recognized
		// color string such as "#RRGGBB".
		mRenewal.setTextColor(Color.parseColor(item.SysStatusColor));

		// Only a DealIsActive of 0 gives the gray label; any other value, including negatives,
		// gives the red one. Both arguments get the same color.
		if (item.DealIsActive == 0)
			mLabel.setPressColor(colorGray, colorGray);
		else
			mLabel.setPressColor(color, color);

		// The label text is the deal type run through OrderTypes.translateOrderType.
		mLabel.setText(OrderTypes.translateOrderType(item.DealType));

		//商家logo
		ImageLoaderUtil.getInstance().displayImage(context, item.SellerLogo, mlogo);

		mA_T.setText(item.DealDes_A_Title);
		mA_C.setText(item.DealDes_A_Content);
		mB_T.setText(item.DealDes_B_Title);
		mB_C.setText(item.DealDes_B_Content);
		mC_T.setText(item.DealDes_C_Title);
		mC_C.setText(item.DealDes_C_Content);

		//item点击事件
		convertView.setOnClickListener(new DealsClickListener(this, item));

		return convertView;
	}
}
