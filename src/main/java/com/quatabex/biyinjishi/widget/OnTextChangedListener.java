/*
 * Callback that receives the changed text as a String.
 */
package com.quatabex.biyinjishi.widget;

/**
 * 监听文字改变。
 */
public interface OnTextChangedListener {
    void onTextChanged(String text);
}
