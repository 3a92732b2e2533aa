/*
 * Stores each new text on the EdittextWordlimit it watches, then after every change writes that
 * text's length and the field's limit into its counter view, so 12 characters of 140 show
 * "12/140"; with no counter view only the stored text changes.
 */
package com.quatabex.biyinjishi.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many of its field's allowed characters are used, as "used/limit".
 */
class WordLimitTextWatcher implements TextWatcher {
    final EdittextWordlimit editText;

    WordLimitTextWatcher(EdittextWordlimit editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        editText.text = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editText.textView != null) {
            editText.textView.setText(editText.text.length() + "/" + editText.limit);
        }
    }
}
