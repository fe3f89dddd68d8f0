/*
 * Callback receiving a clicked view together with a Bundle of accompanying data.
 */
package com.zenrevel.tv.fragment;

import android.os.Bundle;
import android.view.View;

public interface IDialogViewClickListener {
  void OnDialogViewClick(View v, Bundle data);
}
