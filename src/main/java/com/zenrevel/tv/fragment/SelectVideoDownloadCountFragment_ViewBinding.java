/*
 * Connects the fragment's recyclerView field and its dismiss click handler to views in the
 * inflated layout, and releases them again. The constructor looks up both views in the given root,
 * failing if either is missing. It routes clicks on the dismiss view to onClickDismiss through a
 * debouncing listener. unbind clears those references and the listener, and can succeed only once.
 */
package com.zenrevel.tv.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class SelectVideoDownloadCountFragment_ViewBinding implements Unbinder {

    private SelectVideoDownloadCountFragment target;

    /**
     * Kept so unbind can detach the click listener from the dismiss view.
     */
    private View view7f080298;

    @UiThread
    public SelectVideoDownloadCountFragment_ViewBinding(final SelectVideoDownloadCountFragment target, View source) {
        this.target = target;

        View view;
        // Throws if R.id.recycleView is absent from the layout or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.dismiss, "method 'onClickDismiss'");
        view7f080298 = view;
        // The debouncing listener drops rapid repeated clicks, so a quick burst does not call
        // onClickDismiss several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDismiss();
            }
        });
    }

    @Override
    public void unbind() {
        SelectVideoDownloadCountFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        view7f080298.setOnClickListener(null);
        view7f080298 = null;
    }
}
