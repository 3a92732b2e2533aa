package cn.tan.lib.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cn.tan.lib.R;
import cn.tan.lib.util.ActivityUtil;

import de.greenrobot.event.EventBus;

/**
 * Stands in for cn.tan.lib's activity base. setContentView puts the page under a title bar
 * (hidden until actionBar is called) and beneath a state layer (closed until loadingStart).
 * Activities are registered with ActivityUtil while they live, and with EventBus when
 * setUserEvent(true) was called before onCreate.
 */
public class BaseActivity extends AppCompatActivity {
    public Activity context;
    public ActionBarWidget actionBarWidget;
    public EmptyLayout emptyLayout;
    private boolean userEvent;
    private boolean showInput = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (!showInput) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        ActivityUtil.getInstance().addActivity(this);
        if (userEvent) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (userEvent) {
            EventBus.getDefault().unregister(this);
        }
        ActivityUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        View root = getLayoutInflater().inflate(R.layout.tan_base_layout, null);
        // bound before the page comes in, so that a fragment's own bar and layer in the page are not taken for these
        actionBarWidget = (ActionBarWidget) root.findViewById(R.id.tan_action_bar);
        emptyLayout = (EmptyLayout) root.findViewById(R.id.tan_empty);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) root.findViewById(R.id.tan_content), true);
        emptyLayout.closeLayout();
        super.setContentView(root);
    }

    /** Set before onCreate: with true this activity receives EventBus events while it lives. */
    public void setUserEvent(boolean userEvent) {
        this.userEvent = userEvent;
    }

    /** Set before onCreate: with false the soft keyboard stays hidden when the page opens. */
    public void setShowInput(boolean showInput) {
        this.showInput = showInput;
    }

    public void initView() {
    }

    public void initData() {
    }

    /** Shows the title bar with this title. */
    public ActionBarWidget actionBar(String title) {
        actionBarWidget.setVisibility(View.VISIBLE);
        return actionBarWidget.setTitle(title);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) findViewById(id);
    }

    public void loadingStart() {
        emptyLayout.showLoading();
    }

    public void loadingComplete() {
        emptyLayout.closeLayout();
    }

    public void loadingError(EmptyLayout.OnClickBtnListener retry) {
        emptyLayout.showError(retry);
    }

    /** Shows the error message msg with a retry button. */
    public void loadingError(Object msg, EmptyLayout.OnClickBtnListener retry) {
        emptyLayout.showError(false, 0, String.valueOf(msg), EmptyLayout.RETRY, retry);
    }

    public void JudgeEmpty(int count) {
        emptyLayout.JudgeEmpty(count, 0, EmptyLayout.EMPTY, null, null);
    }

    public void JudgeEmpty(int count, int imageRes, String message, String buttonText,
                           EmptyLayout.OnClickBtnListener listener) {
        emptyLayout.JudgeEmpty(count, imageRes, message, buttonText, listener);
    }

    /** Lets the page draw under a translucent status bar, from Android 4.4 on. */
    public void setSystemBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void hideSoftInput(IBinder windowToken) {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(windowToken, 0);
    }
}
