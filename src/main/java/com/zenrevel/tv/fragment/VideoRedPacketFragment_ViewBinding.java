/*
 * Looks up the fragment's money, tip, background, money-layout and tvYao views in the given source
 * view and stores them in its fields, then makes the close image call onClickClose through a
 * debouncing listener. unbind must run once to undo this: it clears the fields and the listener,
 * and a second call throws.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class VideoRedPacketFragment_ViewBinding implements Unbinder {
    private VideoRedPacketFragment target;
    /**
     * Kept so unbind can remove the close listener set in the constructor.
     */
    private View view7f0800f6;

    public VideoRedPacketFragment_ViewBinding(final VideoRedPacketFragment target, View source) {
        this.target = target;
        target.tvMoney = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTip = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.ivPacketBg = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_packet_bg, "field 'ivPacketBg'", ImageView.class);
        target.layoutMoney = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'layoutMoney'", LinearLayout.class);
        target.tvYao = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_yao, "field 'tvYao'", TextView.class);
        // findRequiredView fails with an error naming onClickClose if the layout has no iv_close
        // view.
        View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
        this.view7f0800f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        VideoRedPacketFragment target = this.target;
        // A null target means unbind already ran; clearing this.target first makes any later call
        // fall through to the exception.
        if (target != null) {
            this.target = null;
            target.ivPacketBg = null;
            target.tvYao = null;
            target.layoutMoney = null;
            target.tvMoney = null;
            target.tvTip = null;
            this.view7f0800f6.setOnClickListener(null);
            this.view7f0800f6 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
