/*
 * Base dialog fragment that builds its window from the arguments written by `BaseDialogBuilder`
 * and its content from a subclass's `build(Builder)`. `onCreateDialog` applies the theme, the
 * touch-outside flag, gravity, animation and an optional y offset. `onCreateView` then returns
 * whatever view the subclass placed in the `Builder`. Subscriptions added to
 * `mCompositeSubscription` live until `onDestroy`. Click listeners are found by type on the target
 * fragment and the host activity.
 */
package com.zenrevel.tv.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zenrevel.tv.R;
import com.zenrevel.tv.fragment.IDialogViewClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {

    /**
     * Subscriptions for overall fragment's lifecycle
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private OnDialogDismissListener onDialogDismissListener;

    /**
     * Get OnDialogViewClickListeners converted into desired types
     *
     * @see #getDialogViewListeners(Class)
     */
    protected List<IDialogViewClickListener> getDialogViewClickListeners() {
        return getDialogViewListeners(IDialogViewClickListener.class);
    }

    /**
     * Builds the dialog's content view through the given builder
     */
    protected abstract Builder build(Builder builder);

    @Override
    public int getTheme() {
        return R.style.dialog_style;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments, none of the window settings below are applied, and the dialog keeps
        // the theme's defaults.
        Dialog dialog = new Dialog(getActivity(), getTheme());
        Bundle args = getArguments();
        if (args != null) {
            // A missing key reads as false, so arguments without the flag disable
            // cancel-on-touch-outside.
            dialog.setCanceledOnTouchOutside(args.getBoolean(BaseDialogBuilder.ARG_CANCELABLE_ON_TOUCH_OUTSIDE));
            dialog.getWindow().setGravity(
                    args.getInt(BaseDialogBuilder.ARG_DIALOG_GRAVITY, Gravity.CENTER));
            dialog.getWindow().getAttributes().windowAnimations = R.style.ScaleAnimation;
            // Zero means no offset. For example, y=120 moves the window 120 pixels from the
            // position its gravity gives, and a negative value moves it the other way.
            int y = args.getInt(BaseDialogBuilder.WINDOW_ATTRIBUTES_Y, 0);
            if (y != 0) {
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.y = y;
                dialog.getWindow().setAttributes(lp);
            }
        }
        // Registers this fragment so `onShow` runs whenever the dialog appears, and subclasses can
        // override it.
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Builder builder = new Builder(getActivity(), inflater, container);
        final Builder built = build(builder);
        // Returns the view set through `Builder.setView`, or null when the subclass set none.
        return built.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unsubscribe, the composite stays unsubscribed and immediately unsubscribes
        // anything added later, so subscriptions must not be added after `onDestroy`.
        mCompositeSubscription.unsubscribe();

    }

    @Override
    public void onShow(DialogInterface dialog) {
    }


    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        this.onDialogDismissListener = onDialogDismissListener;
    }




  /**
     * Get OnDialogViewListeners converted into desired types
     *
     * @see #getDialogViewClickListeners()
     */
    protected <T> List<T> getDialogViewListeners(Class<T> clazz) {
        // The target fragment is checked before the activity, so the list holds at most two
        // entries in that order. If both implement `clazz`, both receive callbacks.
        final Fragment targetFragment = getTargetFragment();
        final List<T> listeners = new ArrayList<>(2);
        if (targetFragment != null && clazz.isAssignableFrom(targetFragment.getClass())) {
            listeners.add((T) targetFragment);
        }

        if (getActivity() != null && clazz.isAssignableFrom(getActivity().getClass())) {
            listeners.add((T) getActivity());
        }
        // The wrapper is read-only, so callers cannot add listeners to it. With neither a matching
        // fragment nor a matching activity, it is empty.
        return Collections.unmodifiableList(listeners);
    }

    /**
     * View构建器
     */
    public static class Builder {
        private final Context mContext;
        private final LayoutInflater mInflater;
        private View mView;

        public Builder(Context context, LayoutInflater inflater, ViewGroup container) {
            mContext = context;
            mInflater = inflater;
        }

        public LayoutInflater getInflater() {
            return mInflater;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        /**
         * A null text hides the view with `GONE` instead of clearing it, so its space is removed
         * from the layout.
         */
        private void set(TextView textView, CharSequence text, Typeface typeface) {
            if (text != null) {
                textView.setText(text);
                textView.setTypeface(typeface);
            } else {
                textView.setVisibility(View.GONE);
            }
        }

        /**
         * Returns the stored view unchanged, or null if `setView` was never called.
         */
        public View create() {
            return mView;
        }
    }
}
