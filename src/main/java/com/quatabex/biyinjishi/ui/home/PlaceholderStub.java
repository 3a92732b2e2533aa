/*
 * Declares an empty public class with no fields or methods.
 */
package com.quatabex.biyinjishi.ui.home;

public class PlaceholderStub {
}
