/*
 * Empty public class with no fields or methods.
 */
package com.quatabex.biyinjishi.widget;

public class WidgetPlaceholder {
}
