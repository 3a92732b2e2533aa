/*
 * Binds each delivery address to an item_shopping_address row for the address list activity. Row
 * state comes from the activity: selectedAddress decides the check mark, and selectMode decides
 * whether tapping a row hands its address back. Every bind sets fresh listeners and sets both
 * branches of each visibility, because recycled rows keep whatever the last bind set.
 */
package com.quatabex.biyinjishi.ui.my;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tan.lib.adapter.SimpleBaseAdapter;
import cn.tan.lib.util.StringUtils;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.UserDeliveryAddresses;

import java.util.List;

class AddressListAdapter extends SimpleBaseAdapter<UserDeliveryAddresses> {
    final ShoppingAddressActivity activity;
    public AddressListAdapter(ShoppingAddressActivity activity, Context context, List<UserDeliveryAddresses> items) {
        super(context, items);
        this.activity=activity;
    }



    @Override
    public int getItemResource() {
        return R.layout.item_shopping_address;
    }

    @Override
    public View getItemView(int i, View view, ViewHolder holder) {
        // 布局中的控件
        ImageView iv_edit=(ImageView) holder.getView(R.id.iv_edit);// 编辑
        ImageView iv_checked=(ImageView) holder.getView(R.id.iv_checked);// 选中图标
        TextView tv_name=(TextView) holder.getView(R.id.tv_name);// 姓名
        TextView tv_address=(TextView) holder.getView(R.id.tv_address);// 地址
        TextView tv_default=(TextView) holder.getView(R.id.tv_default);// 是否默认
        TextView tv_phone=(TextView) holder.getView(R.id.tv_phone);// 手机号


        final UserDeliveryAddresses address=data.get(i);
        //根据传进来的地址判断选中哪个地址
        if (activity.selectedAddress!=null){
            // IDs are compared with equals, so a different object carrying the same ID still gets
            // the check mark.
            if (activity.selectedAddress.ID.equals(address.ID)){
                iv_checked.setVisibility(View.VISIBLE);
            }else {
                iv_checked.setVisibility(View.GONE);
            }
        }else {
            iv_checked.setVisibility(View.GONE);
        }

        // Setting a listener in both branches replaces any listener a recycled row still holds for
        // a previous address.
        if (activity.selectMode==0){
            // 点击条目时把地址带到订单生成界面
            view.setOnClickListener(new AddressItemClickListener(this,address));
        }else{
            // 点击条目时不做处理
            view.setOnClickListener(new NoOpClickListener(this));
        }
        iv_edit.setOnClickListener(new AddressEditClickListener(this,address)); // 编辑
        // 设置内容
        tv_name.setText(address.R_N);
        // The four fields are joined with a space only after P_N: values A, B, C and D give "A
        // BCD".
        tv_address.setText(address.P_N+" "+address.C_N+address.D_N+address.A_dr);
        if (address.I_D){
            tv_default.setVisibility(View.VISIBLE);// 默认地址显示默认标签
        }else{
            tv_default.setVisibility(View.GONE);
        }
        // A non-empty M_P is shown through phonePrivate; otherwise F_P is shown as is, even if it
        // is empty too.
        if (!StringUtils.isEmpty(address.M_P)){
            tv_phone.setText(StringUtils.phonePrivate(address.M_P));
        }else {
            tv_phone.setText(address.F_P);
        }
        return view;
    }
}
