/*
 * Click handler for DocListAdapter rows that keeps the adapter and the DocList bound to the row.
 * On click it opens that article's details through Navigator with the adapter's context.
 */
package com.quatabex.biyinjishi.adapter;

import android.view.View;

import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.DocList;

/**
 * 资讯点击事件
 */
class DocClickListener implements View.OnClickListener {
    private final DocListAdapter owner;
    private final DocList doc;

    DocClickListener(DocListAdapter owner, DocList doc) {
        this.owner = owner;
        this.doc = doc;
    }

    @Override
    public void onClick(View view) {
        Navigator.openDocInfo(owner.context, doc);
    }
}
