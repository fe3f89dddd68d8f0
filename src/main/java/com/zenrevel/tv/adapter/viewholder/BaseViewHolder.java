/*
 * Holds an item view with its context and a per-id view cache, so that repeated lookups by view id
 * can skip findViewById while the softly referenced views stay alive.
 */
package com.zenrevel.tv.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final Map<Integer, SoftReference<View>> mViews;
    private Context mContext;

    public BaseViewHolder(View itemView, Context context) {
        super(itemView);
        this.mViews = new HashMap<>();
        this.mContext = context;
    }


    public Context getContext() {
        return this.mContext;
    }

    /**
     * Falls back to findViewById when the id was never cached or its reference was cleared; a null
     * result is cached too, so that id is searched again on the next call.
     */
    public <TView extends View> TView getView(int id) {
        SoftReference<View> softView = this.mViews.get(id);
        View mView = null;
        if (softView != null) {
            mView = this.mViews.get(id).get();
        }

        if (mView == null) {
            mView = this.itemView.findViewById(id);
            softView = new SoftReference<>(mView);
            this.mViews.put(id, softView);
        }

        return (TView) mView;
    }
}
