/*
 * Confirmation dialog built on BaseDialogFragment. build inflates dialog_confirm, wires its cancel
 * and OK buttons and hands the view to the builder. Both buttons dismiss the dialog, and OK then
 * calls the listener set through setOnOKClickListener, if there is one.
 */
package com.zenrevel.tv.fragment.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrevel.tv.R;

public class ConfirmDialogFragment extends BaseDialogFragment {

    private OnOKClickListener listener;

    @Override
    protected Builder build(Builder builder) {
        LayoutInflater inflater = builder.getInflater();
        View view = inflater.inflate(R.layout.dialog_confirm, null);

        // 查找但不使用
        TextView content = (TextView) view.findViewById(R.id.tv_tip);

        TextView done = (TextView) view.findViewById(R.id.tv_ok);

        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);

        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss lets the dialog close even after the host's state has
                // been saved, where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        };
        cancel.setOnClickListener(cancelListener);

        View.OnClickListener okListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs. With no listener set, OK acts
                // just like cancel.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onOkClick();
                }

            }
        };
        cancel.setVisibility(View.VISIBLE);
        done.setOnClickListener(okListener);
        done.setVisibility(View.VISIBLE);

        builder.setView(view);

        return builder;
    }

    public void setOnOKClickListener(OnOKClickListener listener) {
        this.listener = listener;
    }

    public interface OnOKClickListener {
        void onOkClick();
    }
}
