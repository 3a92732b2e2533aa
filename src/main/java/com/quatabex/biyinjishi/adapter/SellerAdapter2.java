/*
 * Binds each SellerSimple card of a seller list: banner image, titles, counts, city, service
 * names, a verified tag and an optional phone number. The seller name and title each open the
 * seller page, and a tap anywhere else on the card opens the seller's B_URL in a browser.
 */
package com.quatabex.biyinjishi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tan.lib.adapter.SimpleBaseAdapter;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.StringUtils;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.common.PrintServiceCatalog;
import com.quatabex.biyinjishi.model.SellerSimple;
import com.quatabex.biyinjishi.location.DimenConstants;
import com.quatabex.biyinjishi.location.ShapeDrawables;

import java.util.List;

public class SellerAdapter2 extends SimpleBaseAdapter<SellerSimple> {
	public SellerAdapter2(Context context, List<SellerSimple> list) {
		super(context, list);
	}

	@Override
	public int getItemResource() {
		return R.layout.cmp_seller_item2;
	}

	@Override
	public View getItemView(int position, View convertView, ViewHolder holder) {

		//item背景
		convertView.setBackgroundDrawable(ShapeDrawables.roundedWhiteBackground());

		final SellerSimple item = this.data.get(position);

		TextView mBN = holder.getView(R.id.tv_b);
		TextView mBT = holder.getView(R.id.title);
		ImageView mBI = holder.getView(R.id.img);
		TextView mPC = holder.getView(R.id.pc);
		TextView mCT = holder.getView(R.id.ct);
		TextView mBT2 = holder.getView(R.id.title2);

		TextView mZCN = holder.getView(R.id.zcn);
		TextView mOS = holder.getView(R.id.os);
		TextView mMBs = holder.getView(R.id.mbs);
		TextView mV = holder.getView(R.id.verified);
		TextView mPN = holder.getView(R.id.phone);
		ImageLoaderUtil.getInstance().displayImage(item.B_FName, mBI);

		// The banner fills the width, its height comes from DimenConstants.getTripleGridWidth, and
		// it sits below the R.id.image view.
		final RelativeLayout.LayoutParams pointViewParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenConstants.getTripleGridWidth(context));
		pointViewParam.addRule(RelativeLayout.BELOW, R.id.image);
		mBI.setLayoutParams(pointViewParam);

		mBT2.setText(item.B_Title.trim());
		mBN.setText(item.getS_SN());
		mBN.getPaint().setFakeBoldText(true);

		mPC.setText(item.P_CS + "");
		mCT.setText(item.P_CT + "");
		mZCN.setText(item.Z_CityName + "");
		mOS.setText(item.O_S + "");


		// S_MBs is split into service codes. Each code is looked up in PrintServiceCatalog, and
		// the first element of its entry is appended with a trailing space, so two codes give "A B
		// ".
		List<String> mbList = StringUtils.StringToList(item.S_MBs);
		StringBuffer mbSb = new StringBuffer();
		for (int j = 0; j < mbList.size(); j++) {
			String mb = mbList.get(j);
			mbSb.append(PrintServiceCatalog.getInstance().getEntry(mb)[0] + " ");
		}
		mMBs.setText(mbSb);
		// Only S_V equal to 1 shows the verified tag; any other value shows empty text.
		mV.setText(item.S_V == 1 ? "认证商家" : "");
		// The name and title listeners take taps on those views, so only the rest of the card
		// reaches the browser listener.
		mBN.setOnClickListener(new SellerNameClickListener(this, item));
		mBT2.setOnClickListener(new SellerTitleClickListener(this, item));
		convertView.setOnClickListener(new SellerUrlClickListener(this, item));
		// The phone line appears only when B_PN is non-empty and is shown trimmed; otherwise it is
		// hidden, so a recycled row cannot keep an earlier number.
		if (!StringUtils.isEmpty(item.B_PN)){
			mPN.setVisibility(View.VISIBLE);
			mPN.setText(item.B_PN.trim());
		}else{
			mPN.setVisibility(View.GONE);
		}

		mBT.setText(item.B_IT.trim());
		return convertView;
	}
}
