/*
 * Processes messages posted to the product fragment's handler. List results go to the adapter
 * along with the paging counts. Failures and other replies are shown as toasts, and one code
 * triggers a full reload. Every message, handled or not, ends the pull-to-refresh animation.
 */
package com.quatabex.biyinjishi.ui.product;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.tan.lib.util.ToastUtil;

import java.util.List;

class MessageHandlerCallback implements Handler.Callback
{
    final ProductFragment owner;

    MessageHandlerCallback(ProductFragment productFragment)
    {
    	owner = productFragment;
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 277://加载或更新成功
            	List list = (List) msg.obj;
                Bundle bundle = msg.getData();
                // DPages is the total page count. DRecords is stored in totalRecords, and
                // progressLayout is hidden only when it is above 0.
                owner.totalPages = bundle.getInt("DPages");
                owner.totalRecords = bundle.getInt("DRecords");
                //隐藏进度条
                if(owner.totalRecords>0) {
                	owner.progressLayout.setVisibility(View.GONE);
                } else {
                	owner.progressLayout.setVisibility(View.VISIBLE);
                }
                //刷新数据
                owner.productAdapter.setData(list, owner.refreshing);
                break;
            case 278://数据加载失败
            	// String.valueOf turns a null obj into the text "null", so the toast never
            	// receives a null message.
            	ToastUtil.showLongToast((new StringBuilder(String.valueOf(msg.obj))).toString());
            	// Only a load that was not a refresh steps pageIndex back by one; a failed refresh
            	// leaves the index as it is.
            	if (!owner.refreshing) owner.pageIndex--;
            	break;
            case 289:
            	//数据更新成功后,重新加载数据
            	owner.reloadAll();
            	break;
            case 290:
            	ToastUtil.showLongToast((new StringBuilder(String.valueOf(msg.obj))).toString());
            	break;
            case -999:
            	 ToastUtil.showLongToast((new StringBuilder(String.valueOf(msg.obj))).toString());
            	 if (!owner.refreshing) owner.pageIndex--;
                break;
        }
        
        // Returning false lets the Handler's own handleMessage run after this callback, as the
        // Handler.Callback contract defines.
        owner.refreshLayout.refreshFinish();
        return false;
    }
}
