/*
 * Applies address-list page results to ShoppingAddressActivity. A success stores the DPages and
 * DRecords totals, hands the items to the adapter along with the loadingMore flag, and shows an
 * empty state whose button opens the editor. A failure shows a toast and undoes the page step.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.UserDeliveryAddresses;

import java.util.List;

class AddressListHandler implements Handler.Callback{

    final ShoppingAddressActivity activity;
    AddressListHandler(ShoppingAddressActivity activity){
        this.activity=activity;
    }
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case -999:
                ToastUtil.showLongToast(""+msg.obj);
                // The pull listener sets loadingMore to false before a load-more raises pageNo, so
                // here a failed page 3 returns pageNo to 2, and the next pull asks for 3 again.
                if (!activity.loadingMore) activity.pageNo--;
                activity.loadingComplete();
                break;
            case 297: // 获取数据成功
                List<UserDeliveryAddresses> items= (List<UserDeliveryAddresses>) msg.obj;

                Bundle data=msg.getData();
                activity.totalPages=data.getInt("DPages");
                activity.totalRecords=data.getInt("DRecords");

                activity.adapter.setData(items,activity.loadingMore);
                activity.JudgeEmpty(activity.adapter.getCount(),R.mipmap.error,"您还没有收货地址哦","新建地址",new EmptyAddAddressListener(this));
                break;
            case 304:
                ToastUtil.showLongToast(""+msg.obj);
                if (!activity.loadingMore) activity.pageNo--;
                activity.loadingComplete();
                break;
        }
        // Runs after every code, known or not, so the pull indicator stops on each reply.
        activity.refreshLayout.finishLoading();
        return false;
    }
}
