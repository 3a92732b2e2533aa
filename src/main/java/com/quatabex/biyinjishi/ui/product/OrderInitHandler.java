package com.quatabex.biyinjishi.ui.product;

import android.os.Handler;
import android.os.Message;

import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.OrderInit;
import com.quatabex.biyinjishi.model.Productdata;

import java.util.List;

class OrderInitHandler implements Handler.Callback {
    final ShopCartCreateOrderActivity activity;

    OrderInitHandler(ShopCartCreateOrderActivity activity_) {
        activity = activity_;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 340 stores the order data before onOrderInitLoaded reads it. 341 shows the error and
            // a retry that repeats the request.
            case 340:
                activity.orderInit = (OrderInit) msg.obj;
                activity.onOrderInitLoaded();
                break;
            case 341:
                ToastUtil.showToast("" + msg.obj);
                activity.loadingError(new OrderRetryClickListener(OrderInitHandler.this));
                break;
            // 344 brings the freight for the delivery address just chosen, in place of order init's.
            case 344:
                activity.productDataList = (List<Productdata>) msg.obj;
                activity.buildFreightOptions();
                break;
            // 338 opens the new bill's screen in the order's place; 339 shows why the server refused the bill.
            case 338:
                Navigator.openShopCartOrderBilling(activity.context);
                activity.finish();
                break;
            case 339:
                ToastUtil.showToast("" + msg.obj);
                break;
        }
        return false;
    }
}
