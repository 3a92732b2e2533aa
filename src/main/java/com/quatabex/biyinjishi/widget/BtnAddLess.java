/*
 * Builds a horizontal quantity stepper of a minus image, a numeric EditText and a plus image, with
 * the count held both as the field's text and in count. Plus and minus clicks go through onClick,
 * which parses the text, steps it, reports it to the listener and writes it back with
 * setCount(int). Delete, Enter and the keyboard's Done key end in setCount(), which re-reads
 * whatever was typed. The minus button is kept grey and disabled whenever the count would fall
 * below 1, and the notified flag decides whether setCount() reports to the listener.
 */
package com.quatabex.biyinjishi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.DimenConstants;

public class BtnAddLess extends LinearLayout implements View.OnClickListener {

    public ImageView addButton;
    public ImageView minusButton;
    public EditText countEdit;
    public OnValueChangedListener changeListener;
    /**
     * Last committed count; starts at 1 and is updated by both setCount methods.
     */
    public int count;
    public int maxCount;

    public int buttonSize;
    public int editWidth;
    public int editHeight;
    private Context context;
    private int enabledColor;
    private int disabledColor;

    /**
     * Starts true; setCount(int) and the listener call in setCount() both clear it, and setCount()
     * reports only while it is true.
     */
    boolean notified = true;

    public BtnAddLess(Context context) {
        this(context, null);
    }

    public BtnAddLess(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BtnAddLess(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index within the BtnAddLess styleable: 1 button size, 2 edit
        // width, 3 edit height (all pixels), 0 the maximum count.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BtnAddLess, defStyleAttr, 0);

        buttonSize = a.getDimensionPixelSize(1, DimenConstants.dp30);
        editWidth = a.getDimensionPixelSize(2, DimenConstants.dp40);
        editHeight = a.getDimensionPixelSize(3, DimenConstants.dp30);
        maxCount = a.getInteger(0, 999);
        count = 1;

        // The TypedArray must be recycled once read; every value needed is already copied into
        // fields above.
        a.recycle();

        initViews(context);

    }

    public void initViews(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // enabledColor backs the edit box and active buttons, disabledColor the minus button while
        // it is disabled.
        enabledColor = getResources().getColor(R.color.gray_primary_subordinate);
        disabledColor = getResources().getColor(R.color.gray_primary_minor);

        addButton = new ImageView(this.context);
        minusButton = new ImageView(this.context);
        addButton.setScaleType(ImageView.ScaleType.CENTER);
        minusButton.setScaleType(ImageView.ScaleType.CENTER);
        addButton.setImageResource(R.mipmap.ic_product_add);
        minusButton.setImageResource(R.mipmap.ic_product_less);
        countEdit = new EditText(this.context);
        countEdit.setPadding(0, 0, 0, 0);
        countEdit.setText("1");
        countEdit.setTextSize(12);
        // Puts the cursor after the single digit; the index must lie within the current text,
        // whose length is 1 here.
        countEdit.setSelection(1);
        countEdit.setSingleLine();

        addButton.setBackgroundColor(enabledColor);
        // Minus starts disabled because the starting count of 1 is the lowest the stepper allows.
        minusButton.setBackgroundColor(disabledColor);
        minusButton.setEnabled(false);
        countEdit.setBackgroundColor(enabledColor);
        countEdit.setGravity(Gravity.CENTER);
        countEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        countEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // In a layout editor preview no children are added and no click or text listeners are
        // wired; only the key and editor-action listeners below are set.
        if (!isInEditMode()) {
            LayoutParams editLP = new LayoutParams(editWidth, editHeight);
            editLP.leftMargin = 2 * DimenConstants.dp1;
            editLP.rightMargin = 2 * DimenConstants.dp1;

            // The addView order fixes the left-to-right order: minus, edit box, plus.
            addView(minusButton, new LinearLayout.LayoutParams(buttonSize, buttonSize));
            addView(countEdit, editLP);
            addView(addButton, new LinearLayout.LayoutParams(buttonSize, buttonSize));

            // textWatcher is a field initializer, which Java runs before this constructor body, so
            // it is already non-null here.
            countEdit.addTextChangedListener(textWatcher);

            minusButton.setOnClickListener(this);
            addButton.setOnClickListener(this);
        }

        countEdit.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down events act; every other action returns false untouched.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    switch (keyCode) {
                        // Delete re-reads the text and returns true, which consumes the key so the
                        // EditText does not process that delete itself.
                        case KeyEvent.KEYCODE_DEL:
                            setCount();
                            return true;

                        // Enter and D-pad centre commit the text and then return false, leaving
                        // the EditText to handle the key as usual.
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            setCount();
                            break;
                    }

                    return false;

                } else {
                    return false;
                }
            }
        });

        countEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts only when the action carries an Enter or D-pad centre key event; a null
                // event is ignored, and returning false keeps the default editor-action handling.
                if (event != null && ((KeyEvent.KEYCODE_DPAD_CENTER == event.getKeyCode())
                        || (KeyEvent.KEYCODE_ENTER == event.getKeyCode()))) {
                    setCount();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        try {
            // Empty or non-numeric text makes parseInt throw, so the catch resets the field to 1
            // without calling the listener.
            int newCount = Integer.parseInt(countEdit.getText() + "");

            if (view == addButton) {
                newCount = newCount + 1;
                // Example: text "1" steps to 2, so minus is enabled again.
                if (newCount > 0) {
                    minusButton.setEnabled(true);
                    minusButton.setBackgroundColor(enabledColor);
                }
            } else if (view == minusButton) {
                newCount = newCount - 1;
                // Example: text "1" steps to 0 and is clamped back to 1 with minus disabled; text
                // "3" steps to 2 with minus enabled.
                if (newCount <= 0) {
                    newCount = 1;
                    minusButton.setEnabled(false);
                    minusButton.setBackgroundColor(disabledColor);
                } else {
                    minusButton.setBackgroundColor(enabledColor);
                    minusButton.setEnabled(true);
                }
            }
            // The listener hears newCount before setCount(newCount) writes it to the field and the
            // text.
            if (changeListener != null) {
                changeListener.onValueChanged(newCount);
            }
            setCount(newCount);

        } catch (Exception e) {
            e.printStackTrace();
            setCount(1);
        }
    }


    /**
     * Commits whatever is typed: parses the text into count and enables minus only above 1 ("0" or
     * "1" disables it, "4" enables it). A parse failure leaves count unchanged. The listener fires
     * only for a positive count while notified is true, and notified is cleared first, so repeated
     * commits stay silent until it is set true again.
     */
    public void setCount() {
        try {
            int newCount = Integer.parseInt(countEdit.getText() + "");
            count = newCount;
            if (newCount <= 1) {
                minusButton.setBackgroundColor(disabledColor);
                minusButton.setEnabled(false);
            } else {
                minusButton.setBackgroundColor(enabledColor);
                minusButton.setEnabled(true);
            }
        } catch (Exception e) {

        }
        if (changeListener != null && count > 0 && notified) {
            notified = false;
            changeListener.onValueChanged(count);
        }
    }

    /**
     * Writes a count from code: clears notified so a later setCount() does not report it, moves
     * the cursor to the end of the new text and stores count; the minus button state is left as it
     * is.
     */
    public void setCount(int count) {
        notified = false;
        countEdit.setText(count + "");
        countEdit.setSelection(countEdit.getText().length());
        this.count = count;
    }

    public void setOnChangeListener(OnValueChangedListener listener) {
        this.changeListener = listener;
    }

    /**
     * Watcher that initViews registers on countEdit; its behaviour lives in BtnAddLessTextWatcher,
     * which receives this view.
     */
    private TextWatcher textWatcher = new BtnAddLessTextWatcher(this);

}
