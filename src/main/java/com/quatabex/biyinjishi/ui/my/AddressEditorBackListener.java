/*
 * Action-bar back handler of the address editor: it posts an EventRefreshAddress event with type 0
 * before finishing, so subscribers to that event run even when the user leaves without saving.
 */
package com.quatabex.biyinjishi.ui.my;

import android.view.View;

import cn.tan.lib.base.ActionBarWidget;
import cn.tan.lib.common.PostedEvent;

import de.greenrobot.event.EventBus;

class AddressEditorBackListener implements ActionBarWidget.OnButtonClickListener{
    final ShopAddressEditorActivity activity;


    AddressEditorBackListener(ShopAddressEditorActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new PostedEvent().putEvent("EventRefreshAddress").add("type",0));
        activity.finish();
    }
}
