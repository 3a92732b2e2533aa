package cn.tan.lib.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Stands in for cn.tan.lib's keyboard helper.
 */
public class InputUtil {
    private final Context context;

    private InputUtil(Context context) {
        this.context = context;
    }

    public static InputUtil getInstance(Context context) {
        return new InputUtil(context);
    }

    /** Hides the soft keyboard of the activity's window. */
    public void hideKeyboard() {
        if (!(context instanceof Activity)) {
            return;
        }
        View view = ((Activity) context).getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
