/*
 * Looks up MainActivity's view pager and image view from the given root and assigns them to its
 * fields. unbind nulls both fields and throws if it is called a second time.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevel.tv.widget.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        // The ids are literal numbers rather than R.id references, so a change in resource ids
        // shows up only as a runtime lookup failure.
        target.mViewPager = Utils.findRequiredViewAsType(source, 0x7f080344, "field 'mViewPager'", CustomViewPager.class);
        target.ivRedpacket = Utils.findRequiredViewAsType(source, 0x7f08011c, "field 'ivRedpacket'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mViewPager = null;
        target.ivRedpacket = null;
    }
}
