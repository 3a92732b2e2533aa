package com.quatabex.biyinjishi.widget;

/**
 * 数值改变监听
 */
public interface OnValueChangedListener {
    /**
     * @param value 改变后的值
     */
    void onValueChanged(int value);
}
