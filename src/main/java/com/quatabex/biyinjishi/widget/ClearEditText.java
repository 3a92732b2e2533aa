/*
 * Text field with a clear icon drawn as its right compound drawable; the icon shows only while the
 * field has focus and holds text, and a touch released over it empties the field. The view is its
 * own focus and text listener, and both callbacks toggle the icon through setClearIconVisible. A
 * static helper builds a sideways shake animation, which setShakeAnimation attaches.
 */
package com.quatabex.biyinjishi.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.quatabex.biyinjishi.location.DimenConstants;

public class ClearEditText extends EditText implements
		TextWatcher, View.OnFocusChangeListener {

	private Drawable clearIcon;

	/**
	 * Copy of the focus state, kept so onTextChanged leaves the icon hidden while the field is
	 * unfocused.
	 */
	private boolean hasFocus;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

    /**
     * Moves 0 to 10 px along x; CycleInterpolator repeats that swing numChecks times within the
     * 1000 ms duration.
     */
    public static Animation createShakeAnimation(int numChecks) {
        Animation shifting = new TranslateAnimation(0, 10, 0, 0);
        shifting.setInterpolator(new CycleInterpolator(numChecks));
        shifting.setDuration(1000);
        return shifting;
    }


	private void init() {
        // In a layout editor preview the icon, listeners and padding are not set up.
        if (!isInEditMode()) {
            // Index 2 of the compound drawables is the right one; an icon set in the layout is
            // used, otherwise a fallback resource is loaded.
            clearIcon = getCompoundDrawables()[2];
            if (clearIcon == null) {
                clearIcon = getResources().getDrawable(2130837959);
            }
            // setCompoundDrawables draws each drawable with its existing bounds, so the bounds
            // must be set to the intrinsic size before the icon can show.
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
                    clearIcon.getIntrinsicHeight());
            setClearIconVisible(false);
            setOnFocusChangeListener(this);
            addTextChangedListener(this);
            // The right padding of dp10 is what the touch check subtracts from the width.
            setPadding(DimenConstants.dp5Alt, 0, DimenConstants.dp10, 0);
        }
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (getCompoundDrawables()[2] != null) {
				// The hit area runs from where the right drawable column starts (width minus total
				// right padding) to where the plain right padding begins, which is the icon
				// itself.
				boolean touchable = getCompoundDrawables()[2] != null
						&& event.getX() > (getWidth() - getTotalPaddingRight())
						&& (event.getX() < ((getWidth() - getPaddingRight())));
				if (touchable) {
					this.setText("");
				}
			}
		}
		// The event is always passed on, so normal cursor and focus handling still run after a
		// clear.
		return super.onTouchEvent(event);
	}

	protected void setClearIconVisible(boolean visible) {
		Drawable rightDrawable = visible ? clearIcon : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], rightDrawable,
				getCompoundDrawables()[3]);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this.hasFocus = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (hasFocus) {
			setClearIconVisible(s.length() > 0);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	public void setShakeAnimation() {
		this.setAnimation(createShakeAnimation(5));
	}

}
