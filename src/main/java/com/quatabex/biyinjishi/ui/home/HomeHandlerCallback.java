/*
 * Dispatches results posted to the home fragment's handler by message code, writing into the
 * fragment's fields and adapters. Some codes show msg.obj as a long toast, the feed and head-model
 * codes fill the adapters, the city code may prompt a switch, and the banner codes set up and
 * start rotation. Whatever the code, the empty layout is then closed, the refresh is finished, and
 * false is returned.
 */
package com.quatabex.biyinjishi.ui.home;

import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Html;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.HomeHeadModel;
import com.quatabex.biyinjishi.model.ZoneCitySelect;

import java.util.ArrayList;
import java.util.List;

class HomeHandlerCallback implements Handler.Callback {
    final HomeFragment fragment;

    HomeHandlerCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case -999:
                ToastUtil.showLongToast(msg.obj);
                break;
            case 19:
                fragment.feedAdapter.setData((List) (msg.obj), fragment.refreshing);
                break;
            case 20:
                ToastUtil.showLongToast(msg.obj);
                break;
            case 3:
                final ZoneCitySelect city = (ZoneCitySelect) msg.obj;
                // No prompt appears when no city is cached or when the located city's NF matches
                // the cached one. Otherwise the confirm and cancel listeners decide what the cache
                // ends up holding.
                if (fragment.selectedCity == null || city.getNF().equals(fragment.selectedCity.getNF())) {
                    break;
                }
                new AlertDialog.Builder(fragment.context, R.style.alert_dialog).setMessage(
                        Html.fromHtml("当前定位您在<font color=#0099ff>" + city.getN() + "</font>,是否切换"))
                        .setPositiveButton("切换", new CityConfirmListener(this, city))
                        .setNegativeButton("不切换", new CityCancelListener(this)).setCancelable(false).show();

                break;
            case 151:
                HomeHeadModel model = (HomeHeadModel) msg.obj;
                fragment.feedAdapter.setData(model.list, fragment.refreshing);
                // The fragment's lists are replaced by the model's, and the product adapter, given
                // refresh true, keeps that same list object.
                fragment.products = model.listNotClickProduct;
                fragment.classifications = model.listClassification;
                fragment.productAdapter.setData(fragment.products, true);
                fragment.classificationAdapter.setData(fragment.classifications, true);
                fragment.bindRecommend(model.listRecommend);
                break;
            case 152:
                ToastUtil.showLongToast(msg.obj);
                break;

            case 17:
                try {
                    // The banner list is stored before setPages so that startBanner sees it as
                    // non-empty and starts rotation.
                    fragment.bannerList = (ArrayList) msg.obj;
                    fragment.banner.setPages(new BannerHolderCreator(this), fragment.bannerList)
                            .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R
                            .drawable.ic_page_indicator_focused});

                    fragment.startBanner();
                } catch (Exception e) {
                    e.printStackTrace();

                }

                break;
            case 18:
                fragment.startBanner();
                break;
        }
        // Runs for every message, unknown codes included, so a pending pull-to-refresh ends
        // whatever the result.
        fragment.emptyLayout.closeLayout();
        fragment.refreshLayout.finishRefresh();
        return false;
    }
}
