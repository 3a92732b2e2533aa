package cn.tan.lib.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tan.lib.R;

/**
 * Stands in for cn.tan.lib's title bar: a left button (id back_btn, which closes the activity
 * until given a listener), a title, two right buttons shown once set, and a line below.
 */
public class ActionBarWidget extends RelativeLayout {
    private final TextView leftButton;
    private final TextView title;
    private final TextView rightButton;
    private final TextView rightButton2;
    private final View titleLine;

    public interface OnButtonClickListener {
        void onClick(View v);
    }

    public ActionBarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tan_action_bar, this, true);
        leftButton = (TextView) findViewById(R.id.back_btn);
        title = (TextView) findViewById(R.id.tan_title);
        rightButton = (TextView) findViewById(R.id.tan_right_btn);
        rightButton2 = (TextView) findViewById(R.id.tan_right_btn2);
        titleLine = findViewById(R.id.tan_title_line);
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public ActionBarWidget setTitle(String text) {
        title.setText(text);
        return this;
    }

    public ActionBarWidget setTitleLine(boolean show) {
        titleLine.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    /** Sets the bar's background resource; 0 leaves it transparent. */
    public ActionBarWidget setBackground(int resource) {
        setBackgroundResource(resource);
        return this;
    }

    public ActionBarWidget setLeftButton(String text, OnButtonClickListener listener) {
        return button(leftButton, text, listener);
    }

    /** Puts the icon left of the left button's text, in place of the back icon. */
    public ActionBarWidget setLeftButtonLeftIco(int resource) {
        leftButton.setCompoundDrawablesWithIntrinsicBounds(resource, 0, 0, 0);
        return this;
    }

    public ActionBarWidget setRightButton(String text, OnButtonClickListener listener) {
        return button(rightButton, text, listener);
    }

    public ActionBarWidget setRightButton2(String text, OnButtonClickListener listener) {
        return button(rightButton2, text, listener);
    }

    public ActionBarWidget setRightButtonTxt(String text) {
        rightButton.setText(text);
        return this;
    }

    private ActionBarWidget button(TextView button, String text, final OnButtonClickListener listener) {
        button.setText(text);
        button.setVisibility(VISIBLE);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        return this;
    }
}
