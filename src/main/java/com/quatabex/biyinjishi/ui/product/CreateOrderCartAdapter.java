/*
 * Feeds the order-creation screen's expandable list from state held by
 * ShopCartCreateOrderActivity. sellerCodes sets the group order, and cartsBySeller maps each code
 * to that seller's cart rows. Group headers are hidden, and each child shows one cart row. The
 * last child of a group also shows a summary bar with the group's summed UC_C, its total, and the
 * option currently chosen in selectedProducts. Tapping that bar starts ProductChoiceClickListener,
 * whose dialog writes into the activity's freightList and selectedProducts; the adapter reads
 * those lists, and freightOptionsPerItem, by group position.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.StringUtils;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.Productdata;
import com.quatabex.biyinjishi.model.ShoppingCart;

import java.util.List;

/**
 * 购物车清单适配器
 *
 */
public class CreateOrderCartAdapter extends BaseExpandableListAdapter {

	/**
	 * Owning screen; every count and row is read through it. Each code in sellerCodes needs a
	 * non-empty list in cartsBySeller, since getGroupView reads element 0.
	 */
	final ShopCartCreateOrderActivity activity;

	public CreateOrderCartAdapter(ShopCartCreateOrderActivity act) {
		this.activity = act;
	}

	@Override
	public int getGroupCount() {
		// The group count follows sellerCodes, not the number of keys in cartsBySeller.
		return activity.sellerCodes.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		String key = activity.sellerCodes.get(groupPosition);
		// A code with no map entry makes get return null, so size() throws NullPointerException.
		return activity.cartsBySeller.get(key).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return activity.sellerCodes.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// The ids handed out are the raw positions from getGroupId and getChildId.
		return true;
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded,
			View convertView, final ViewGroup parent) {
		CreateOrderGroupHolder groupHolder = null;
		// A new view is inflated and its holder is stored as the tag; a recycled view reuses its
		// holder, so findViewById runs once per view.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(2130968829, null);
			groupHolder = new CreateOrderGroupHolder(this);
			groupHolder.title = (TextView) convertView.findViewById(R.id.textview);
			groupHolder.divider = (View) convertView.findViewById(R.id.view_divider);
			convertView.setTag(groupHolder);
		} else {
			groupHolder = (CreateOrderGroupHolder) convertView.getTag();
		}
		final String key = activity.sellerCodes.get(groupPosition);
		// The first cart of the group supplies the title text, so an empty list for a seller
		// throws IndexOutOfBoundsException here.
		ShoppingCart data = activity.cartsBySeller.get(key).get(0);
		groupHolder.title.setText(data.P_N);

		// The title and divider are hidden on every bind, including recycled views, so the seller
		// rows appear without a header.
		groupHolder.divider.setVisibility(View.GONE);
		groupHolder.title.setVisibility(View.GONE);

		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			final boolean isLastChild, View convertView, ViewGroup parent) {
		final String key = activity.sellerCodes.get(groupPosition);
		final ShoppingCart data = activity.cartsBySeller.get(key).get(childPosition);
		CreateOrderChildHolder holder = null;
		if(convertView == null) {
			convertView = activity.getLayoutInflater().inflate(2130968846, null);
			holder = new CreateOrderChildHolder(this);
			holder.summaryBar = (LinearLayout) convertView.findViewById(R.id.settle_relative);
			holder.picture = (ImageView) convertView.findViewById(R.id.ImageDataInfo_eg_img);
			holder.nameText = (TextView) convertView.findViewById(R.id.TextViewDataInfo_item_name);
			holder.specText = (TextView) convertView.findViewById(R.id.TextViewDataInfo_model);
			holder.subtotalText = (TextView) convertView.findViewById(R.id.TextViewDataInfo_subtotal);
			holder.quantityText = (TextView) convertView.findViewById(R.id.TextViewDataInfo_quantity);
			holder.countText = (TextView) convertView.findViewById(R.id.TextViewDataInfo_count);
			holder.totalText = (TextView) convertView.findViewById(R.id.TextViewDataInfo_heji);
			holder.productSelectLayout = (RelativeLayout) convertView.findViewById(R.id.Relative_yunfei_select);
			holder.freightText = (TextView) convertView.findViewById(R.id.TextViewDataInfo_freight);
			convertView.setTag(holder);
		} else {
			holder = (CreateOrderChildHolder) convertView.getTag();
		}

		// Only the last child (childPosition == size - 1) gets the summary bar. Every other row
		// hides it explicitly, because a recycled view may still carry a visible bar from an
		// earlier bind.
		if(activity.cartsBySeller.get(key).size() != childPosition + 1) {
			holder.summaryBar.setVisibility(View.GONE);
		} else {
			holder.summaryBar.setVisibility(View.VISIBLE);

			double total = 0.00;
			int count = 0;
			List<ShoppingCart> list = activity.cartsBySeller.get(key);
			// Example: rows with UC_C 2 and P_CP 10.5, and UC_C 1 and P_CP 4, give a count of 3
			// and a total of 25.0.
			for(ShoppingCart cart : list) {
				count += cart.UC_C;
				total += cart.UC_C * cart.P_CP;
			}

			// 汇总金额
			if(total > 0) {
				holder.totalText.setText("￥ " + StringUtils.doubleTwoDecimalPlaces(total));
			} else {
				holder.totalText.setText("￥ 0.00");
			}
			holder.countText.setText("共" + count + "件商品");

			// The options and the currently selected product are both looked up by group position,
			// so those activity lists need one entry per seller group.
			final List<Productdata> products = activity.freightOptionsPerItem.get(groupPosition);

			holder.freightText.setText(activity.selectedProducts.get(groupPosition).name 
					+ "  " + StringUtils.doubleTwoDecimalPlaces(activity.selectedProducts.get(groupPosition).price) + "元");

			// The listener captures this holder and this last row's cart. The dialog later
			// rewrites this holder's freightText directly, without a rebind.
			holder.productSelectLayout.setOnClickListener(new ProductChoiceClickListener(this, products, holder, groupPosition, data));
		}

		// The image, detail tap, name, spec, quantity and subtotal are bound for every row,
		// whatever its position.
		ImageLoaderUtil.getInstance().displayImage(data.P_PicF, holder.picture);
		holder.picture.setOnClickListener(new ProductDetailClickListener(this, data));
		holder.nameText.setText(data.P_N);
		holder.specText.setText(data.PC_D);
		holder.quantityText.setText("x" + data.UC_C);
		// If formatting throws, the subtotal falls back to plain string concatenation of the
		// double product.
		try {
			holder.subtotalText.setText("￥" + StringUtils.doubleTwoDecimalPlaces(data.P_CP * data.UC_C));
		} catch (Exception e) {
			holder.subtotalText.setText("￥" + data.P_CP * data.UC_C);
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
