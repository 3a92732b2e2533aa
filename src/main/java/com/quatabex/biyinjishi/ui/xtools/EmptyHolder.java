/*
 * Declares an empty package-private type with no fields or methods.
 */
package com.quatabex.biyinjishi.ui.xtools;

class EmptyHolder {
}
