/*
 * Base for the app's screens, supplying a back-navigation hook, short toasts and a single tagged
 * loading dialog. The header back controls found by initBaseUI call onClickBack, which finishes
 * unless a subclass overrides it. Loading dialogs are tracked only through the fragment manager
 * under one tag: each show replaces any earlier one, dismissLoadingDialog closes it, and
 * isShowLoadingDialog checks for its presence.
 */
package com.zenrevel.tv.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zenrevel.tv.R;
import com.zenrevel.tv.fragment.ProgressDialogFragment;

public class BaseActivity extends FragmentActivity {

    /**
     * Passed to the dialog when a caller gives no time.
     */
    public static final int LOADING_MAX_TIME_OUT = Integer.MAX_VALUE;
    public static final int LOADING_TIME_OUT = 10000;
    private static final String LOADING_DIALOG_TAG = "progress_dialog";

    protected TextView tvBaseLeft;
    protected ImageView ivBaseLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Override point shared by both header back controls.
     */
    protected void onClickBack() {
        finish();
    }

    /**
     * Call after setContentView; either control may be missing from a layout, in which case its
     * field stays null and no listener is set.
     */
    protected void initBaseUI() {
        ivBaseLeft = (ImageView) findViewById(R.id.iv_left);
        tvBaseLeft = (TextView) findViewById(R.id.tv_left);
        if (ivBaseLeft != null) {
            ivBaseLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickBack();
                }
            });
        }
        if (tvBaseLeft != null) {
            tvBaseLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickBack();
                }
            });
        }
    }


    public void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示进度框
     */
    public void showLoadingDialog() {
        showLoadingDialog(LOADING_MAX_TIME_OUT);
    }

    public void showLoadingDialog(String content) {
        showLoadingDialog(LOADING_MAX_TIME_OUT, content);
    }

    public void showLoadingDialog(int time) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(
                LOADING_DIALOG_TAG);
        // Removing the old dialog in the same transaction that show commits keeps at most one
        // fragment under the tag.
        if (prev != null) {
            ft.remove(prev);
        }
        ProgressDialogFragment.newInstance(time)
                .show(ft, LOADING_DIALOG_TAG);
    }

    public void showLoadingDialog(int time, String content) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(
                LOADING_DIALOG_TAG);
        if (prev != null) {
            ft.remove(prev);
        }
        ProgressDialogFragment.newInstance(time, content)
                .show(ft, LOADING_DIALOG_TAG);
    }

    /**
     * 手动取消进度框
     */
    public void dismissLoadingDialog() {
        DialogFragment df = (DialogFragment) getSupportFragmentManager()
                .findFragmentByTag(LOADING_DIALOG_TAG);
        if (df != null) {
            // Allows state loss so it can run from a callback that arrives after the activity has
            // saved its state, where a plain dismiss would throw.
            df.dismissAllowingStateLoss();
        }
    }


    /**
     * 是否有进度条
     */
    public boolean isShowLoadingDialog() {
        // Reports whether a fragment is registered under the tag, not whether it is visible; any
        // fragment under that tag must be a DialogFragment or the cast fails.
        DialogFragment loading = (DialogFragment) getSupportFragmentManager().findFragmentByTag(
                LOADING_DIALOG_TAG);
        return loading != null;
    }
}
