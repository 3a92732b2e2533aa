package com.quatabex.biyinjishi.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the stepper's count and minus button in step with typed text; a number past maxCount is
 * replaced by maxCount.
 */
class BtnAddLessTextWatcher implements TextWatcher {
    final BtnAddLess button;

    BtnAddLessTextWatcher(BtnAddLess btn) {
        this.button = btn;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            if (Integer.parseInt(s.toString()) > button.maxCount) {
                // setCount(int) sets the text again, which comes back here within the limit.
                button.setCount(button.maxCount);
                return;
            }
        } catch (NumberFormatException e) {
            // Text that is no number is left to setCount(), which keeps the count it had.
        }
        button.setCount();
    }
}
