/*
 * Finds five views of the movie screen inside the given root view and stores them in the
 * fragment's fields, then clears those fields again on unbind. The constructor needs an already
 * inflated root. Each lookup is required, so a missing id or a view of another class throws an
 * exception instead of leaving a field null. Unbind works once; a second call throws.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class MainMovieFragment_ViewBinding implements Unbinder {
    private MainMovieFragment target;

    public MainMovieFragment_ViewBinding(MainMovieFragment target, View source) {
        this.target = target;

        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rvDate'", RecyclerView.class);
        target.rvMovie = Utils.findRequiredViewAsType(source, R.id.rv_movie, "field 'rvMovie'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainMovieFragment target = this.target;
        // Nulling this.target right after the check makes unbind one-shot, so a repeat call fails
        // loudly instead of silently clearing fields a new binding may have set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutHeader = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.rvDate = null;
        target.rvMovie = null;
    }
}
