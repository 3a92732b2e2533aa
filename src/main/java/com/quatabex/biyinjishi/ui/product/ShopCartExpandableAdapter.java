/*
 * Drives the shopping cart's expandable list from ShopCartFragment state. sellerCarts sets the
 * group order, and each entry's S_C keys cartsBySeller for the rows and selectedBySeller for the
 * rows picked for checkout. Each row binds its cart and wires listeners for count changes,
 * deletion, selection and details. The last row of a group also shows a settle bar with
 * select-all, the selected total and a checkout button. The listeners change the fragment's maps
 * and call notifyDataSetChanged, so every row is rebound from that shared state.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.StringUtils;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.ShoppingCart;
import com.quatabex.biyinjishi.widget.BtnAddLess;

import java.util.List;

class ShopCartExpandableAdapter extends BaseExpandableListAdapter
{
	/**
	 * Every S_C taken from sellerCarts must have an entry in cartsBySeller, and in
	 * selectedBySeller for the last row. Otherwise get returns null and binding throws.
	 */
	final ShopCartFragment fragment;

	ShopCartExpandableAdapter(ShopCartFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public Object getChild(int groupPosition, int childPosition) {
		String key = fragment.sellerCarts.get(groupPosition).S_C;
		return fragment.cartsBySeller.get(key).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		String key = fragment.sellerCarts.get(groupPosition).S_C;
		final ShoppingCart data = fragment.cartsBySeller.get(key).get(childPosition);
		ShopCartChildHolder holder = null;
		if(convertView == null) {
			// The layout is inflated by a numeric resource id with no parent; the holder is then
			// stored as the tag and reused for recycled views.
			convertView = fragment.context.getLayoutInflater().inflate(2130968855, null);
			holder = new ShopCartChildHolder(fragment);
			holder.settleLayout = (RelativeLayout) convertView.findViewById(R.id.settle_relative_edit);
			holder.selectAllIcon = (ImageView) convertView.findViewById(R.id.ImageView_ismoren);
			holder.selectIcon = (ImageView) convertView.findViewById(R.id.ImageView_ismoren_item);
			holder.settleButton = (TextView) convertView.findViewById(R.id.TextView_jiesuan);
			holder.countView = (BtnAddLess) convertView.findViewById(R.id.BtnAddLess_shuliang_edit);
			holder.nameText = (TextView) convertView.findViewById(R.id.TextViewDataInfo_item_name);
			holder.priceText = (TextView) convertView.findViewById(R.id.TextViewDataInfo_model);
			holder.picture = (ImageView) convertView.findViewById(R.id.ImageDataInfo_eg_img);
			holder.editText = (TextView) convertView.findViewById(R.id.TextViewDataInfo_edit);
			holder.totalText = (TextView) convertView.findViewById(R.id.TextViewDataInfo_subtotal);
			holder.specText = (TextView)convertView.findViewById(R.id.TextViewDataInfo_model_edit);
			convertView.setTag(holder);
		} else {
			holder = (ShopCartChildHolder) convertView.getTag();
		}

		holder.nameText.setText(data.P_N);
		holder.specText.setText(data.PC_D);
		// If formatting throws, the price falls back to plain concatenation of the double.
		try {
			holder.priceText.setText("￥" + StringUtils.doubleTwoDecimalPlaces(data.P_CP));
		} catch (Exception e) {
			holder.priceText.setText("￥" + data.P_CP);
		}

		// New listeners are created on each bind and capture the current cart, key and positions,
		// so a recycled view never acts on the row it showed before.
		holder.editText.setOnClickListener(
				new ShopCartItemEditClickListener(this, data, key, childPosition, groupPosition));

		ImageLoaderUtil.getInstance().displayImage(data.P_PicF, holder.picture);

		holder.picture.setOnClickListener(new ShopCartItemDetailClickListener(this, data));

		holder.countView.setCount(data.UC_C);

		// This stays null on every row except the last. That null is passed to
		// ShopCartCheckoutListener, which then treats a tap as an empty selection.
		List<ShoppingCart> selectedList = null;
		// Only the last child of a group shows the settle bar; other rows hide it, because a
		// recycled view may carry a visible bar.
		if(fragment.cartsBySeller.get(key).size() != childPosition + 1) {
			holder.settleLayout.setVisibility(View.GONE);
		} else {
			holder.settleLayout.setVisibility(View.VISIBLE);
			List<ShoppingCart> list = fragment.cartsBySeller.get(key);
			selectedList = fragment.selectedBySeller.get(key);
			// Select-all is judged by size alone. Equal sizes give the checked icon and tag 1, and
			// otherwise tag 0; ShopCartSelectAllListener reads the tag to decide whether a tap
			// selects or clears.
			if(selectedList.size() == list.size()) {
				holder.selectAllIcon.setTag(1);
				holder.selectAllIcon.setImageResource(R.mipmap.ic_agree_ok);
			} else {
				holder.selectAllIcon.setTag(0);
				holder.selectAllIcon.setImageResource(R.mipmap.ic_agree_no);
			}
			double total = 0.00;
			// Only selected rows count. Example: rows with UC_C 3 and P_CP 2.5, and UC_C 1 and
			// P_CP 4, total 11.5.
			for (ShoppingCart shoppingCart : selectedList) {
				total += shoppingCart.UC_C * shoppingCart.P_CP;
			}

			// A total of zero or less shows fixed text without formatting.
			if(total > 0) {
				holder.totalText.setText("￥" + StringUtils.doubleTwoDecimalPlaces(total));
			} else {
				holder.totalText.setText("￥0.00");
			}
			// The button label carries the number of selected rows in this seller group.
			holder.settleButton.setText("结算 (" + selectedList.size() + ")");
		}

		holder.settleButton.setOnClickListener(new ShopCartCheckoutListener(this, selectedList, data));

		// The row icon follows isSelect. The toggle and select-all listeners keep this flag in
		// step with membership in selectedBySeller.
		if(data.isSelect){
			holder.selectIcon.setImageResource(R.mipmap.ic_agree_ok);
		}else{
			holder.selectIcon.setImageResource(R.mipmap.ic_agree_no);
		}

		holder.countView.setOnChangeListener(new ShopCartCountChangeListener(this, data, key, childPosition));

		holder.selectIcon.setOnClickListener(new ShopCartSelectToggleListener(this, data, key, childPosition));

		// The holder is passed so the listener reads selectAllIcon's tag when clicked, not when
		// bound.
		holder.selectAllIcon.setOnClickListener(new ShopCartSelectAllListener(this, key, holder));

		return convertView;
	}

	// 汇总购物车 中商家下商品数量
	@Override
	public int getChildrenCount(int groupPosition) {
		String key = fragment.sellerCarts.get(groupPosition).S_C;
		return fragment.cartsBySeller.get(key).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return fragment.sellerCarts.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return fragment.sellerCarts.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ShopCartGroupHolder groupHolder = null;
		if(convertView == null) {
			convertView = fragment.context.getLayoutInflater().inflate(2130968829, null);
			groupHolder = new ShopCartGroupHolder(fragment);
			groupHolder.title = (TextView) convertView.findViewById(R.id.textview);
			convertView.setTag(groupHolder);
		} else {
			groupHolder = (ShopCartGroupHolder) convertView.getTag();
		}

		// The header text is the seller entry's S_N, and unlike the order screen's headers it
		// stays visible.
		groupHolder.title.setText(fragment.sellerCarts.get(groupPosition).S_N);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
