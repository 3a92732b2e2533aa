/*
 * Share button for DocInfoActivity. It opens the share screen through Navigator with the
 * document's title, detail text, the same detail URL the WebView loads, and its cover image, all
 * read from docList at click time.
 */
package com.quatabex.biyinjishi.ui.kdocs;

import android.view.View;

import cn.tan.lib.base.ActionBarWidget.OnButtonClickListener;

import com.quatabex.biyinjishi.image.ApiEndpoints;
import com.quatabex.biyinjishi.location.Navigator;

class DocShareClickListener implements OnButtonClickListener {
    final DocInfoActivity activity;

    DocShareClickListener(DocInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.openShare(activity.context, "" + activity.docList.Title, activity.docList.Detail,
                ApiEndpoints.kdocDetailUrl("" + activity.docList.Code), activity.docList.Img4Face);
    }
}
