/*
 * Single-method callback, dialogDismiss, that takes no arguments and returns nothing.
 */
package com.zenrevel.tv.fragment.dialog;

public interface OnDialogDismissListener {
       void dialogDismiss();
}
