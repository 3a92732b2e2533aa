/*
 * Changes a password given the old one. A click on the change button runs updatePassword, which
 * reads the three fields and applies the checks below. It then sends the old and new passwords to
 * ApiClient, whose replies go to UpdatePwdHandler through handler.
 */
package com.quatabex.biyinjishi.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;

/**
 * 修改密码界面
 */
public class UpdatePwdActivity extends BaseActivity implements View.OnClickListener{

    private EditText oldPwdEdit; // 旧密码
    private EditText newPwdEdit; // 新密码
    private EditText confirmPwdEdit; // 确认密码

    private String oldPassword; // 旧密码
    private String newPassword; // 新密码
    private String confirmPassword; // 确认密码

    /** 修改密码方法 */
    public void updatePassword() {
        // The fields are re-read on each click, so the values checked are always the ones
        // currently typed.
        oldPassword = oldPwdEdit.getText().toString();
        newPassword = newPwdEdit.getText().toString();
        confirmPassword = confirmPwdEdit.getText().toString();

        // The old and new passwords are checked against rule 3, whose message says 6 to 20 characters.
        // The new password is then compared with its confirmation.
        if (!StringUtils.matchCheck(oldPassword, 3)) {
            ToastUtil.showLongToast("密码长度为6~20之间");
        } else if (!StringUtils.matchCheck(newPassword, 3)) {
            ToastUtil.showLongToast("密码长度为6~20之间");
        } else if (!newPassword.equals(confirmPassword)) {
            ToastUtil.showLongToast("两次输入的密码不一致");
        } else {
            // newPassword is sent; at this point it equals confirmPassword.
            ApiClient.getInstance().updatePassword(context, handler, oldPassword, newPassword);
        }
    }

    /**
     * Field initialisers run at construction, so the handler exists before onCreate and before any
     * click.
     */
    public WeakHandler handler = new WeakHandler(new UpdatePwdHandler(this));

    @Override
    public void initView() {
        actionBar("修改密码");

        oldPwdEdit = (EditText) getView(R.id.old_pwd_edit);
        newPwdEdit = (EditText) getView(R.id.password_edit);
        confirmPwdEdit = (EditText) getView(R.id.confirm_pwd_edit);

        // Only the change button gets a listener, which is why onClick handles just that id.
        getView(R.id.change_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_button:
                updatePassword();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView because initView looks up views by id.
        setContentView(R.layout.activity_update_pwd);

        initView();
    }
}
