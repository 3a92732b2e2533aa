/*
 * Opens a seller's page from one of the user's comments. It builds a new SellerSimple with type -1
 * and S_C set to the comment's S_Code, and passes it to Navigator with the adapter's context.
 */
package com.quatabex.biyinjishi.adapter;

import android.view.View;

import com.quatabex.biyinjishi.model.SellerSimple;
import com.quatabex.biyinjishi.model.UserComment;
import com.quatabex.biyinjishi.location.Navigator;

class MyCommentSellerClickListener implements View.OnClickListener {
    final MyCommentAdapter adapter;
    final UserComment comment;

    MyCommentSellerClickListener(MyCommentAdapter adapter, UserComment comment) {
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
