/*
 * Binds the views of ChooseThemeDialogFragment's layout to its fields and sends clicks on the
 * black and white theme rows to its onViewClicked method. The constructor looks up each view by id
 * in the source view and fails if a view is missing or has the wrong type. It keeps both clickable
 * rows so that unbind can detach their listeners. unbind may run only once, because it clears
 * target and a second call throws.
 */
package com.zenrevel.tv.fragment.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class ChooseThemeDialogFragment_ViewBinding implements Unbinder {
    private ChooseThemeDialogFragment target;

    /**
     * Holds the clickable rows so unbind can remove their listeners: view7f08017e is the black row
     * and view7f08017f is the white row.
     */
    private View view7f08017e;
    private View view7f08017f;

    public ChooseThemeDialogFragment_ViewBinding(final ChooseThemeDialogFragment target, View source) {
        this.target = target;


        View view;
        target.cbChooseThemeBlack = Utils.findRequiredViewAsType(source, R.id.cb_choose_theme_black, "field 'cbChooseThemeBlack'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_choose_theme_black, "field 'llChooseThemeBlack' and method 'onViewClicked'");
        target.llChooseThemeBlack = Utils.castView(view, R.id.ll_choose_theme_black, "field 'llChooseThemeBlack'", LinearLayout.class);
        view7f08017e = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a fast double tap does not
        // call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbChooseThemeWhite = Utils.findRequiredViewAsType(source, R.id.cb_choose_theme_white, "field 'cbChooseThemeWhite'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_choose_theme_white, "field 'llChooseThemeWhite' and method 'onViewClicked'");
        target.llChooseThemeWhite = Utils.castView(view, R.id.ll_choose_theme_white, "field 'llChooseThemeWhite'", LinearLayout.class);
        view7f08017f = view;
        // The white row shares onViewClicked with the black row, so the fragment tells them apart
        // by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llChooseThemeBackground = Utils.findRequiredViewAsType(source, R.id.ll_choose_theme_background, "field 'llChooseThemeBackground'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChooseThemeDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means the null check above catches any repeated
        // unbind.
        this.target = null;

        target.cbChooseThemeBlack = null;
        target.llChooseThemeBlack = null;
        target.cbChooseThemeWhite = null;
        target.llChooseThemeWhite = null;
        target.llChooseThemeBackground = null;

        // Removing the listeners drops the anonymous classes that still reference the fragment
        // through target.
        view7f08017e.setOnClickListener(null);
        view7f08017e = null;
        view7f08017f.setOnClickListener(null);
        view7f08017f = null;
    }
}
