package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Replacement for MaterialShowcaseView (uk.co.deanwild, not served): a one-time hint laid over the
 * whole activity, a mask with a rectangular hole around the target view; the caller adds the hint
 * itself as a child. The Builder's one-letter methods are named as the app calls them; what each
 * does follows from its argument: c(colour) the mask colour, h(pixels) the space around the
 * target, a(true) closing on a touch, a(id) showing only until the user has closed it once for
 * that id, e() showing it. a() asks for the rectangular hole, the only shape here.
 */
public class MaterialShowcaseView extends FrameLayout {

    private static final String PREFS = "material_showcaseview";

    private final Activity activity;
    private final Paint paint = new Paint();
    private View target;
    private int maskColour = Color.argb(190, 0, 0, 0);
    private int padding;
    private boolean dismissOnTouch;
    private String singleUseId;

    MaterialShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(maskColour);
        int width = getWidth();
        int height = getHeight();
        if (target == null || target.getWidth() == 0) {
            canvas.drawRect(0, 0, width, height, paint);
            return;
        }
        int[] targetAt = new int[2];
        int[] at = new int[2];
        target.getLocationInWindow(targetAt);
        getLocationInWindow(at);
        int left = targetAt[0] - at[0] - padding;
        int top = targetAt[1] - at[1] - padding;
        int right = left + target.getWidth() + 2 * padding;
        int bottom = top + target.getHeight() + 2 * padding;
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);
        canvas.drawRect(0, bottom, width, height, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch && event.getActionMasked() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    void show() {
        if (singleUseId != null && prefs().getBoolean(singleUseId, false)) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void dismiss() {
        if (singleUseId != null) {
            prefs().edit().putBoolean(singleUseId, true).apply();
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public static class Builder {
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder c(int maskColour) {
            view.maskColour = maskColour;
            return this;
        }

        public Builder a() {
            return this;
        }

        public Builder h(int padding) {
            view.padding = padding;
            return this;
        }

        public Builder a(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder a(String singleUseId) {
            view.singleUseId = singleUseId;
            return this;
        }

        public MaterialShowcaseView e() {
            view.show();
            return view;
        }
    }
}
