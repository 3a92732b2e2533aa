/*
 * Receives the search request's outcome through a Handler and fans it out to the search result
 * screen. A message with code 263 carries both result sets as JSON strings in its data bundle.
 * These are parsed into the activity's seller and article lists, the total counts are read, the
 * tab titles are updated and each list is handed to its fragment. Codes 264 and -999 only toast
 * msg.obj. Every message, whatever its code, then closes the loading layout.
 */
package com.quatabex.biyinjishi.ui.xtools;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.quatabex.biyinjishi.model.DocList;
import com.quatabex.biyinjishi.model.SellerSimple;

import java.util.ArrayList;

/**
 * Handler callback for SearchResultActivity
 */
class SearchResultHandler implements Handler.Callback {
    /**
     * Reference to the enclosing activity
     */
    final SearchResultActivity activity;

    /**
     * Creates a new callback for the specified Activity
     *
     * @param activity the activity
     */
    SearchResultHandler(SearchResultActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles the message
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Codes other than 263, 264 and -999 match no case and go straight to closing the loading
        // layout.
        switch (msg.what) {
            case 263:
                Bundle bundle = msg.getData();
                // A parse exception resets both lists to empty and both counts to 0, so no partial
                // result set from a failed parse is shown.
                try {
                    activity.sellers = JSON.parseArray(bundle.getString("DTable_Sellers"), SellerSimple.class);
                    activity.docs = JSON.parseArray(bundle.getString("DTable_KBDocs"), DocList.class);
                    activity.sellerCount = bundle.getInt("DRecords_Sellers", 0);
                    activity.docCount = bundle.getInt("DRecords_KBDocs", 0);
                } catch (Exception e) {
                    activity.sellers = new ArrayList<>();
                    activity.docs = new ArrayList<>();
                    activity.sellerCount = 0;
                    activity.docCount = 0;
                    e.printStackTrace();
                }
                // sellerPage becomes the number of sellers returned in this batch. For example, 20
                // sellers with a total of 57 gives a tab title with 57 and a footer saying the
                // first 20 are shown. An empty batch keeps the previous sellerPage and a plain tab
                // title.
                if (activity.sellers.size() > 0) {
                    activity.sellerPage = activity.sellers.size();
                    activity.firstTab.setText("快印店（" + activity.sellerCount + "）");
                } else {
                    activity.firstTab.setText("快印店");
                }
                // Same rule for articles: docPage takes the batch size only when the batch is
                // non-empty.
                if (activity.docs.size() > 0) {
                    activity.docPage = activity.docs.size();
                    activity.secondTab.setText("知识文章（" + activity.docCount + "）");
                } else {
                    activity.secondTab.setText("知识文章");
                }
                activity.sellerFragment.showSellers(activity.sellers, activity.keyword, activity.sellerPage, activity.sellerCount);
                activity.docFragment.showDocs(activity.docs, activity.keyword, activity.docPage, activity.docCount);
                break;
            case 264:
                ToastUtil.showLongToast(msg.obj);
                break;
            case -999:
                ToastUtil.showLongToast(msg.obj);
                break;
        }
        // Runs for every message code, so the loading layout closes on errors as well as on
        // success.
        activity.emptyLayout.closeLayout();
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
