/*
 * Builds a complaint form with a word-limited text box and a dialog for picking the complaint
 * type. initView caps the box at 100 and links it to a counter view, then builds the dialog once.
 * onClick only shows that prebuilt dialog, and the dialog's done, cancel and radio-group listeners
 * each receive this activity.
 */
package com.quatabex.biyinjishi.ui.sellers;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.util.ScreenUtils;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.widget.EdittextWordlimit;

public class ComplaintsStoresActivity extends BaseActivity
{
    private EdittextWordlimit text;
    TextView wordCountView;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints_stores);
        initView();
    }

    @Override
    public void initView()
    {
        actionBar("投诉商家");
        text = (EdittextWordlimit) getView(R.id.edt_content);
        text.setTextlenght(100);

        wordCountView = (TextView) getView(R.id.txt_count);

        text.setTextView((TextView) getView(R.id.txt_account));

        // 投诉类型弹出框
        createDialog();
    }

    /**
     * It is public with a single View parameter, the shape Android needs for a layout's onClick
     * attribute; any id other than bnt_choice_type is ignored.
     */
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.bnt_choice_type:
                // createDialog runs inside initView, so dialog is already set when a click
                // arrives.
                dialog.show();
                break;
        }
    }

    /** 选择投诉对话框 */
    public void createDialog()
    {
        View view = LayoutInflater.from(context).inflate(
            R.layout.dialog_complaint_type, null);

        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        // The width is 70% of the screen width, truncated by the int cast: a 1080 px screen gives
        // 756 px. The height wraps the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (ScreenUtils
            .getScreenWidth(context) * 0.7), FrameLayout.LayoutParams.WRAP_CONTENT);
        View parent = view.findViewById(R.id.main_view);
        parent.setLayoutParams(params);

        view.findViewById(R.id.bnt_done)
            .setOnClickListener(new ComplaintsDismissListener(this));
        view.findViewById(R.id.bnt_cancle).setOnClickListener(
            new ComplaintsCancelListener(this));
        RadioGroup rad = (RadioGroup) view
            .findViewById(R.id.tygroup);
        rad.setOnCheckedChangeListener(new ComplaintTypeCheckListener(this, view));
    }
}
