/*
 * Fluent builder that creates a `BaseDialogFragment` subclass by class name and shows it.
 * Subclasses supply `self()` for chaining and `prepareArguments()` for the argument `Bundle`.
 * `show()` calls `create()`, which instantiates the fragment, writes the touch-outside flag into
 * the arguments and applies cancelability. It then adds the fragment under `mTag` in a
 * transaction. The keys below are read back by `BaseDialogFragment.onCreateDialog`.
 */
package com.zenrevel.tv.fragment.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 自定义弹出框的基类
 */
public abstract class BaseDialogBuilder<T extends BaseDialogBuilder<T>> {

    /**
     * These argument keys are shared with `BaseDialogFragment`. In this class only the
     * touch-outside key is written, so gravity and the y offset come only from a subclass's
     * `prepareArguments`.
     */
    public static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_oto";
    public static final String ARG_DIALOG_GRAVITY = "arg_dialog_gravity";
    public static final String WINDOW_ATTRIBUTES_Y = "window_attributes_y";

    protected final Context mContext;
    protected final FragmentManager mFragmentManager;
    protected final Class<? extends BaseDialogFragment> mClass;
    /**
     * Holds the fragment from the most recent `create()`, and each `show()` replaces it.
     */
    public BaseDialogFragment baseDialogFragment;
    private boolean mCancelableOnTouchOutside = true;
    private boolean mCancelable = true;
    private String mTag;

    public BaseDialogBuilder(Context context, FragmentManager fragmentManager,
                             Class<? extends BaseDialogFragment> clazz) {
        mFragmentManager = fragmentManager;
        // Only the application context is kept, so the builder holds no reference to the caller's
        // activity.
        mContext = context.getApplicationContext();
        mClass = clazz;
    }

    /**
     * The fragment's arguments come from `prepareArguments`, or from a fresh empty `Bundle` when
     * that returns null.
     */
    private BaseDialogFragment create() {
        Bundle args = prepareArguments();
        if (args == null) {
            args = new Bundle();
            BaseDialogFragment fragment = (BaseDialogFragment) Fragment.instantiate(mContext, mClass.getName(), args);
            args.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, mCancelableOnTouchOutside);
            fragment.setCancelable(mCancelable);
            baseDialogFragment = fragment;
            return fragment;
        } else {
            // the arguments are prepared once more for the fragment itself
            args = prepareArguments();
            BaseDialogFragment fragment = (BaseDialogFragment) Fragment.instantiate(mContext, mClass.getName(), args);
            args.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, mCancelableOnTouchOutside);
            fragment.setCancelable(mCancelable);
            baseDialogFragment = fragment;
            return fragment;
        }
    }

    /**
     * Subclass must implement it and supply {@link BaseDialogBuilder}'s subclass
     */
    protected abstract T self();

    /**
     * Prepare arguments which will be used while dialog creating
     */
    protected abstract Bundle prepareArguments();

    /**
     * Passing true also forces `mCancelable` to true, while false leaves it unchanged. So
     * `setCancelable(false).setCancelableOnTouchOutside(true)` ends cancelable, and the reverse
     * order ends not cancelable.
     */
    public T setCancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        if (cancelable) {
            mCancelable = cancelable;
        }
        return self();
    }

    public T setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return self();
    }

    public T setTag(String tag) {
        mTag = tag;
        return self();
    }

    /**
     * Each call builds a new fragment through `create()`, so calling it twice shows two dialogs.
     */
    public DialogFragment show() {
        BaseDialogFragment fragment = create();
        FragmentManager manager = mFragmentManager;
        String tag = mTag;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(fragment, tag);
        // `commitAllowingStateLoss` lets the transaction commit even after the host saved its
        // state, and the dialog may then be lost on restore. A null tag adds the fragment
        // untagged.
        ft.commitAllowingStateLoss();
        return fragment;
    }
}
