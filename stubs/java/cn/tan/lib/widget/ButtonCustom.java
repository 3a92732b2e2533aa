package cn.tan.lib.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stands in for cn.tan.lib's button: a text button whose rounded background takes one colour and
 * another while pressed.
 */
public class ButtonCustom extends TextView {
    private static final float RADIUS_DP = 4;

    public ButtonCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void setPressColor(int normalColor, int pressedColor) {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor));
        background.addState(new int[0], shape(normalColor));
        setBackground(background);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(RADIUS_DP * getResources().getDisplayMetrics().density);
        return shape;
    }
}
