/*
 * Applies request results to ShopCartFragment, choosing the action by msg.what. A load result
 * rebuilds the lists and the empty state, and a failure shows a toast and a retry view. The delete
 * and count cases use tempCart, sellerCodeKey, lastPosition and lastCart, which the row listeners
 * set before sending their requests.
 */
package com.quatabex.biyinjishi.ui.product;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.ShopCartModel;
import com.quatabex.biyinjishi.model.ShoppingCart;

import java.util.List;

class ShopCartMessageHandler implements Handler.Callback
{
	final ShopCartFragment fragment;

	ShopCartMessageHandler(ShopCartFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case -999:
			ToastUtil.showToast("" + msg.obj);
			break;
		case 322:
			try {
				// An exception from the cast or from binding is only printed, and it skips the
				// remaining steps, including finishRefresh.
				List<ShopCartModel> list = (List<ShopCartModel>) msg.obj;
				fragment.bindCartModels(list);
				fragment.getEmptyLayout().JudgeEmpty(fragment.cartsBySeller.size(), R.mipmap.ic_noproduct,
						"暂无产品","到产品列表看看", new HandlerEmptyNavListener(this));
				fragment.refreshLayout.finishRefresh();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 323:
			ToastUtil.showToast("" + msg.obj);
			fragment.refreshLayout.finishRefresh();
			fragment.getEmptyLayout().showError(new ShopCartRetryListener(this));
			break;
		case 324:
			ToastUtil.showToast("删除成功");
			// The cart is removed by equality from both the rows and the selection, so totals and
			// select-all recompute on rebind. A seller left with no rows loses its sellerCarts
			// entry, while its map keys remain.
			fragment.cartsBySeller.get(fragment.sellerCodeKey).remove(fragment.tempCart);
			fragment.selectedBySeller.get(fragment.sellerCodeKey).remove(fragment.tempCart);
			if(fragment.cartsBySeller.get(fragment.sellerCodeKey).size() == 0) {
				fragment.sellerCarts.remove(fragment.lastCart);
			}
			fragment.cartAdapter.notifyDataSetChanged();
			break;
		case 325:
			ToastUtil.showToast("" + msg.obj);
			break;
		case 326:
			fragment.cartsBySeller.get(fragment.sellerCodeKey).set(fragment.lastPosition, fragment.tempCart);
			List<ShoppingCart> selectedItems = fragment.selectedBySeller.get(fragment.sellerCodeKey);
			// The selection entry is replaced only if present, so an unselected row does not join
			// the selection.
			if(selectedItems.size() > 0 && selectedItems.contains(fragment.tempCart)) {
				fragment.selectedBySeller.get(fragment.sellerCodeKey).set(selectedItems.indexOf(fragment.tempCart), fragment.tempCart);
			}
			fragment.cartAdapter.notifyDataSetChanged();
			break;
		case 327:
			fragment.cartAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		// Returning false lets the Handler's own handleMessage run after this callback.
		return false;
	}
}
