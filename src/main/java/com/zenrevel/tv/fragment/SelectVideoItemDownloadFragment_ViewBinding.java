/*
 * Looks up each required child view of a fragment's layout, stores it in the matching field of
 * SelectVideoItemDownloadFragment, and sends taps on four of those views to the fragment's handler
 * methods. The constructor does all the binding in one pass over the source hierarchy. unbind
 * undoes it once: it clears the fragment's view fields and detaches the four listeners. The four
 * clickable views are also kept in this object so that unbind can reach them.
 */
package com.zenrevel.tv.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class SelectVideoItemDownloadFragment_ViewBinding implements Unbinder {
    private SelectVideoItemDownloadFragment target;
    /**
     * These four fields hold the views that got click listeners, so unbind can detach the
     * listeners without searching the hierarchy again.
     */
    private View view7f080167;
    private View view7f080133;
    private View view7f08013b;
    private View view7f08028c;

    /**
     * Each findRequired call throws when the id is missing from source, so the fragment's layout
     * must contain every id listed here.
     */
    public SelectVideoItemDownloadFragment_ViewBinding(final SelectVideoItemDownloadFragment target, View source) {
        this.target = target;
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
        // The view is looked up once and used twice: it is cast into the fragment field and it
        // also receives the click listener.
        View view = Utils.findRequiredView(source, R.id.iv_videoitem_download_close, "field 'ivVideoitemDownloadClose' and method 'onClickItemMore'");
        target.ivVideoitemDownloadClose = Utils.castView(view, R.id.iv_videoitem_download_close, "field 'ivVideoitemDownloadClose'", ImageView.class);
        this.view7f080133 = view;
        // DebouncingOnClickListener ignores further taps until the main thread's next frame, so a
        // quick double tap calls onClickItemMore once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItemMore();
            }
        });
        // This view is kept as a plain View with no cast, so any view type in the layout is
        // accepted.
        target.viewVideoitemDownloadTop = Utils.findRequiredView(source, R.id.view_videoitem_download_top, "field 'viewVideoitemDownloadTop'");
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.layout_select_density, "field 'layoutSelectDensity' and method 'onClickSelectDensity'");
        target.layoutSelectDensity = Utils.castView(view2, R.id.layout_select_density, "field 'layoutSelectDensity'", LinearLayout.class);
        this.view7f080167 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectDensity();
            }
        });
        // The RecyclerView is only stored here; its adapter and layout manager are not set by this
        // class.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClickAll'");
        target.tvAll = Utils.castView(view3, R.id.tv_all, "field 'tvAll'", TextView.class);
        this.view7f08028c = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAll();
            }
        });
        target.tvVideoitemDownloadYihuancun = Utils.findRequiredViewAsType(source, R.id.tv_videoitem_download_yihuancun, "field 'tvVideoitemDownloadYihuancun'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'tvSpace'", TextView.class);
        // The whole bottom container takes the tap, not a single child inside it.
        View view4 = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom' and method 'onClick2DownloadList'");
        target.layoutBottom = Utils.castView(view4, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        this.view7f08013b = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick2DownloadList();
            }
        });
        target.rlVideoitemDownload = Utils.findRequiredViewAsType(source, R.id.rl_videoitem_download, "field 'rlVideoitemDownload'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // target is copied and this.target is nulled before anything else, so a second unbind call
        // fails the null check and throws.
        SelectVideoItemDownloadFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling every bound field leaves the fragment holding no references to these views.
        target.tvClose = null;
        target.ivVideoitemDownloadClose = null;
        target.viewVideoitemDownloadTop = null;
        target.layoutHeader = null;
        target.layoutSelectDensity = null;
        target.recycleView = null;
        target.tvAll = null;
        target.tvVideoitemDownloadYihuancun = null;
        target.tvCount = null;
        target.tvSpace = null;
        target.layoutBottom = null;
        target.rlVideoitemDownload = null;
        // The listeners capture target, so each one is removed before its view reference is
        // dropped; this breaks the link from view back to fragment.
        this.view7f080133.setOnClickListener(null);
        this.view7f080133 = null;
        this.view7f080167.setOnClickListener(null);
        this.view7f080167 = null;
        this.view7f08028c.setOnClickListener(null);
        this.view7f08028c = null;
        this.view7f08013b.setOnClickListener(null);
        this.view7f08013b = null;
    }
}
