/*
 * Opens a seller's page from a comment row. On click it builds a fresh SellerSimple that carries
 * only the comment's S_Code and a type of -1, and hands it to Navigator with the adapter's
 * context.
 */
package com.quatabex.biyinjishi.adapter;

import android.view.View;

import com.quatabex.biyinjishi.model.SellerSimple;
import com.quatabex.biyinjishi.model.UserComment;
import com.quatabex.biyinjishi.location.Navigator;

class CommentSellerClickListener implements View.OnClickListener {
	final CommentAdapter2 adapter;
	final UserComment comment;

	CommentSellerClickListener(CommentAdapter2 adapter, UserComment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		SellerSimple item = new SellerSimple();

		item.type=-1;
		item.S_C=comment.S_Code;
		Navigator.openSellersInfo(adapter.context, item);
	}
}
