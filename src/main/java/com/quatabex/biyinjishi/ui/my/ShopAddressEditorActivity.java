/*
 * Adds or edits a delivery address. onCreate calls loadAddress before initView because initView
 * reads the address type and the passed address: types 1 and 3 add, and type 2 edits and pre-fills
 * the form. The region is picked on another screen and comes back as an EventAddAddress event that
 * replaces the three region ids. saveAddress checks the form and sends it to ApiClient, with
 * replies going to AddressEditorHandler. Leaving by the back key or the left action-bar button
 * posts EventRefreshAddress so the address list reloads.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tan.lib.base.ActionBarWidget;
import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.SelectCity;
import com.quatabex.biyinjishi.model.UserDeliveryAddresses;

import de.greenrobot.event.EventBus;

/**
 * 收货地址编辑界面
 */
public class ShopAddressEditorActivity extends BaseActivity implements View.OnClickListener {
    private EditText receiverNameEdit; // 姓名
    private EditText receiverPhoneEdit; // 电话
    private TextView regionText; // 所在地区
    private EditText detailAddressEdit; // 详细地址
    /**
     * The three region ids start from the passed address and are replaced whenever a region is
     * picked.
     */
    private String provinceId; // 省份ID
    private String cityId;
    private String areaId;

    private TextView saveButton;
    private TextView deleteButton;

    // 地址类型 1、3添加地址 2编辑地址
    private int addressType;

    private SelectCity selectedCity; // 选中的位置
    /**
     * Null when no address extra was passed, as for adds. The edit path reads its fields and id
     * without a null check, so type 2 needs the extra.
     */
    UserDeliveryAddresses address;

    public WeakHandler handler = new WeakHandler(new AddressEditorHandler(this));


    public void loadAddress() {
        // A missing type extra defaults to 1, which the screen treats as an add.
        addressType = getIntent().getIntExtra("type", 1);
        address = (UserDeliveryAddresses) getIntent().getSerializableExtra("userDeliveryAddresses");

        if (address != null) {
            provinceId = address.P_CO;
            cityId = address.C_CO;
            areaId = address.D_CO;
        }
    }

    public void saveAddress() {
        // Appending "" turns each Editable into a String.
        String name = receiverNameEdit.getText() + "";
        String tel = receiverPhoneEdit.getText() + "";
        String info = detailAddressEdit.getText() + "";

        // Checks run in order and stop at the first failure: name, phone, detail text, then
        // region.
        if (StringUtils.isEmpty(name)) {
            ToastUtil.showToast("收货人姓名不能为空");
        } else if (!StringUtils.phoneValidate(tel)) {
            ToastUtil.showToast("收货人手机号不正确");
        } else if (StringUtils.isEmpty(info)){
            ToastUtil.showToast("详细地址不能为空");
        } else if (StringUtils.isEmpty(provinceId) &&
                StringUtils.isEmpty(cityId) &&
                StringUtils.isEmpty(areaId)) {
            ToastUtil.showToast("所在地区不能为空");
        } else {
            // Any type other than 1 or 3 takes the edit call, which carries the existing address's
            // ID and I_D.
            if (addressType == 1 || addressType == 3) {
                // 添加收货地址
                ApiClient.getInstance().saveAddress(context, handler, "", name, info, provinceId, cityId, areaId, tel, "", "", false, "");
            } else {
                ApiClient.getInstance().saveAddress(context, handler, address.ID, "", name, info, provinceId, cityId, areaId, tel, "", "", address.I_D, "");
            }
        }
    }

    @Override
    public void initView() {
        // Types 1 and 3 add and get the 新增 title; type 2 edits and gets 编辑.
        String titleText = addressType == 1 || addressType == 3 ? "新增收货地址" : "编辑收货地址";
        // The left action-bar button posts the same refresh event as the back key before closing
        // the screen.
        actionBar(titleText).setLeftButton("", new ActionBarWidget.OnButtonClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new PostedEvent().putEvent("EventRefreshAddress").add("type", 0));
                finish();
            }
        });

        saveButton = (TextView) getView(R.id.save_address_button);
        deleteButton = (TextView) getView(R.id.delete_address_button);

        receiverNameEdit = (EditText) getView(R.id.receiver_edit);
        receiverPhoneEdit = (EditText) getView(R.id.consignee_phone_edit);
        regionText = (TextView) getView(R.id.region_input);
        detailAddressEdit = (EditText) getView(R.id.detail_address_edit);

        // 地址类型为添加 时将删除按钮隐藏
        if (addressType == 1 || addressType == 3) {
            deleteButton.setVisibility(View.GONE);

            // 修改保存按钮样式
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) saveButton.getLayoutParams();
            layoutParams.leftMargin = 0;
            saveButton.setLayoutParams(layoutParams);
        }

        // 地址类型为编辑, 添加删除按钮
        if (addressType == 2) {
            actionBarWidget.setRightButton("删除", new AddressDeleteClickListener(this));

            // 显示信息
            receiverNameEdit.setText(address.R_N);
            receiverPhoneEdit.setText(address.M_P);
            detailAddressEdit.setText(address.A_dr);
            // Only the province is followed by a space, so names "A", "B" and "C" show as "A BC".
            String receiverCity = address.P_N + " " + address.C_N + address.D_N;
            regionText.setText(receiverCity);
        }

        deleteButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new PostedEvent().putEvent("EventRefreshAddress").add("type", 0));
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.region_layout:
                Navigator.openCitySelect(context);
                break;
            case R.id.save_address_button:
                saveAddress();
                break;
            case R.id.delete_address_button:
                // Reads address.ID, so this relies on the edit case, the only one where the delete
                // button stays visible.
                ApiClient.getInstance().deleteAddress(context, handler, address.ID);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setUserEvent(true) is called before super.onCreate, as in the address list screen.
        setUserEvent(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_address);
        loadAddress();
        initView();
    }

    /**
     * 接收消息
     */
    public void onEventMainThread(PostedEvent event) {
        if (event.getEvent("EventAddAddress")) {
            // The event's selectCity entry must be a SelectCity; its ids overwrite those taken
            // from the passed address.
            selectedCity = (SelectCity) event.get("selectCity");
            provinceId = selectedCity.provinceId;
            cityId = selectedCity.cityId;
            areaId = selectedCity.areaId;

            String city = selectedCity.provinceName + " " + selectedCity.cityName + selectedCity.areaName;
            regionText.setText(city);
        }
    }
}
