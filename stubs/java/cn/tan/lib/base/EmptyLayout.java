package cn.tan.lib.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.tan.lib.R;

/**
 * Stands in for cn.tan.lib's state layer: it covers the page with a loading spinner, an error
 * with a retry button, or an empty notice, until closed. It starts in the loading state.
 */
public class EmptyLayout extends FrameLayout {
    static final String LOADING = "加载中…";
    static final String ERROR = "加载失败，请检查网络后重试";
    static final String RETRY = "重新加载";
    static final String EMPTY = "暂无数据";

    private final ProgressBar progress;
    private final ImageView image;
    private final TextView text;
    private final Button button;

    public interface OnClickBtnListener {
        void onClick(View v);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tan_empty_layout, this, true);
        progress = (ProgressBar) findViewById(R.id.tan_empty_progress);
        image = (ImageView) findViewById(R.id.tan_empty_image);
        text = (TextView) findViewById(R.id.tan_empty_text);
        button = (Button) findViewById(R.id.tan_empty_button);
        showLoading();
    }

    public void showLoading() {
        show(true, 0, LOADING, null, null);
    }

    /** Shows the network error with a retry button. */
    public void showError(OnClickBtnListener listener) {
        showError(false, 0, ERROR, RETRY, listener);
    }

    /**
     * Shows a notice: the spinner when showProgress, the image unless it is 0, the text, and a
     * button with buttonText that calls listener, unless there is no buttonText.
     */
    public void showError(boolean showProgress, int imageRes, String message, String buttonText,
                          final OnClickBtnListener listener) {
        show(showProgress, imageRes, message, buttonText, listener);
    }

    /** Shows the empty notice when count is 0, else closes. */
    public void JudgeEmpty(int count, int imageRes, String message, String buttonText, OnClickBtnListener listener) {
        if (count == 0) {
            show(false, imageRes, message, buttonText, listener);
        } else {
            closeLayout();
        }
    }

    public void closeLayout() {
        setVisibility(GONE);
    }

    private void show(boolean showProgress, int imageRes, String message, String buttonText,
                      final OnClickBtnListener listener) {
        progress.setVisibility(showProgress ? VISIBLE : GONE);
        image.setVisibility(imageRes == 0 ? GONE : VISIBLE);
        if (imageRes != 0) {
            image.setImageResource(imageRes);
        }
        text.setText(message);
        text.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
        button.setText(buttonText);
        button.setVisibility(TextUtils.isEmpty(buttonText) ? GONE : VISIBLE);
        button.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        setVisibility(VISIBLE);
    }
}
