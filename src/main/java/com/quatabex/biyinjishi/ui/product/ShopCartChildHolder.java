package com.quatabex.biyinjishi.ui.product;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatabex.biyinjishi.widget.BtnAddLess;

/**
 * 购物车商品条目视图持有者
 */
public final class ShopCartChildHolder {
	/**
	 * The views of one cart row, kept in its tag. The settle bar views are used only on a seller's
	 * last row.
	 */
	RelativeLayout settleLayout;
	ImageView selectAllIcon;
	ImageView selectIcon;
	ImageView picture;
	TextView settleButton;
	TextView nameText;
	TextView priceText;
	TextView editText;
	TextView totalText;
	TextView specText;
	BtnAddLess countView;

	final ShopCartFragment fragment;

	public ShopCartChildHolder(final ShopCartFragment fragment) {
		this.fragment = fragment;
	}
}
