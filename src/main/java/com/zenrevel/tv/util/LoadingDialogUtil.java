package com.zenrevel.tv.util;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zenrevel.tv.fragment.ProgressDialogFragment;

/**
 * 加载菊花进度条
 */
public class LoadingDialogUtil {

	/**
	 * Every overload shares this tag, so at most one loading dialog exists and each show replaces
	 * the previous one.
	 */
	private static final String LOADING_DIALOG_TAG = "progress_dialog";
	/**
	 * Ten seconds in milliseconds, after which every overload's dialog closes itself.
	 */
	public static final int LOADING_TIME_OUT = 10 * 1000;

	public static void showLoadingDialog(Activity activity, int messageId) {
		if (null == activity)
			return;

		// The support fragment manager is needed, so other activities silently get no dialog.
		if(!(activity instanceof FragmentActivity)){
			return;
		}
		
		// DialogFragment.show() will take care of adding the fragment
		// in a transaction.  We also want to remove any currently showing
		// dialog, so make our own transaction and take care of that here.
		FragmentTransaction ft = ((FragmentActivity)activity).getSupportFragmentManager().beginTransaction();
		Fragment prev = ((FragmentActivity)activity).getSupportFragmentManager().findFragmentByTag(LOADING_DIALOG_TAG);
		if (prev != null) {
			ft.remove(prev);
		}
		// Create and show the dialog.
		DialogFragment dialog = ProgressDialogFragment.newInstance(
				LOADING_TIME_OUT, activity.getString(messageId));
		// show() commits the transaction, which throws IllegalStateException if the activity has
		// already saved its state, so no dialog is shown then.
		if (((FragmentActivity)activity).getSupportFragmentManager().isStateSaved()) {
			return;
		}
		dialog.show(ft, LOADING_DIALOG_TAG);
	
	}

	public static void showLoadingDialog(Activity activity, String message) {
		if (null == activity)
			return;

		if(!(activity instanceof FragmentActivity)){
			return;
		}
		
		// DialogFragment.show() will take care of adding the fragment
		// in a transaction.  We also want to remove any currently showing
		// dialog, so make our own transaction and take care of that here.
		FragmentTransaction ft = ((FragmentActivity)activity).getSupportFragmentManager().beginTransaction();
		Fragment prev = ((FragmentActivity)activity).getSupportFragmentManager().findFragmentByTag(LOADING_DIALOG_TAG);
		if (prev != null) {
			ft.remove(prev);
		}
		// Create and show the dialog.
		DialogFragment dialog = ProgressDialogFragment.newInstance(
                LOADING_TIME_OUT, message);
		if (((FragmentActivity)activity).getSupportFragmentManager().isStateSaved()) {
			return;
		}
		dialog.show(ft, LOADING_DIALOG_TAG);
	}
	
	public static void showLoadingDialog(Activity activity, int messageId,
			String message) {
		if (null == activity)
			return;

		if(!(activity instanceof FragmentActivity)){
			return;
		}
		
		// DialogFragment.show() will take care of adding the fragment
		// in a transaction.  We also want to remove any currently showing
		// dialog, so make our own transaction and take care of that here.
		FragmentTransaction ft = ((FragmentActivity)activity).getSupportFragmentManager().beginTransaction();
		Fragment prev = ((FragmentActivity)activity).getSupportFragmentManager().findFragmentByTag(LOADING_DIALOG_TAG);
		if (prev != null) {
			ft.remove(prev);
		}
		// Create and show the dialog.
		DialogFragment dialog = ProgressDialogFragment.newInstance(
				LOADING_TIME_OUT, message);
		if (((FragmentActivity)activity).getSupportFragmentManager().isStateSaved()) {
			return;
		}
		dialog.show(ft, LOADING_DIALOG_TAG);
	}

	public static void dismissLoadingDialog(Activity activity) {
		if (null == activity)
			return;
		if(!(activity instanceof FragmentActivity)){
			return;
		}
		DialogFragment newFragment = (DialogFragment)((FragmentActivity)activity).getSupportFragmentManager().findFragmentByTag(LOADING_DIALOG_TAG);
        
        if (newFragment != null) {
            // State loss is allowed so dismissing after the activity saved its state does not
            // throw, unlike show.
            newFragment.dismissAllowingStateLoss();
        }
	}
}
