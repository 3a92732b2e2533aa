/*
 * Account-security menu with two entries: one opens the change-password screen and the other the
 * reset-password screen, both through Navigator.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Bundle;
import android.view.View;

import cn.tan.lib.base.BaseActivity;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;

public class UpdateResetPwdActivity extends BaseActivity implements View.OnClickListener{

    @Override
    public void initView() {
        actionBar("账户安全");

        // These two ids are the only ones with this activity as their listener, matching the cases
        // in onClick.
        getView(R.id.password_reset).setOnClickListener(this);
        getView(R.id.reset_password_reset).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.password_reset:
                Navigator.openUpdatePwd(context);
                break;
            case R.id.reset_password_reset:
                Navigator.openResetPwd(context);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView, which looks the entries up by id.
        setContentView(R.layout.activity_update_reset_pwd);

        initView();
    }
}
