/*
 * Helpers for fragments that first check the host activity through getActivity(), so calls made
 * while detached do nothing. The loading-dialog calls act only when the host is a BaseActivity.
 */
package com.zenrevel.tv.fragment;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenrevel.tv.activity.BaseActivity;

/**
 * Common base of the app's fragments: toasts and the host activity's loading dialog.
 */
public class BaseFragment extends Fragment {

    public void showToast(String content) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void dismissLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }
    }
}
