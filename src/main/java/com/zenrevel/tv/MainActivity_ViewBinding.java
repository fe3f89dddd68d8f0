/*
 * Binds and releases MainActivity's two @BindView fields in the Butter Knife manner: the
 * constructors look up the views by id under the given root, and unbind clears them.
 */
package com.zenrevel.tv;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrevel.tv.widget.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;


        // findRequiredViewAsType throws, naming the field in its message, when the id is missing
        // or the view has another type.
        target
                .mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", CustomViewPager.class);
        target.ivRedpacket = Utils.findRequiredViewAsType(source, R.id.iv_redpacket, "field 'ivRedpacket'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;
        target.ivRedpacket = null;

    }

}
