/*
 * Binds the settings screen's views to fields on a SettingActivity and routes clicks on eight of
 * those views to its handler methods. The constructor looks up each required view under a root
 * view, casts it, stores it in the activity and, for clickable rows, attaches a debouncing
 * listener that calls back into the same activity. Each clickable view is also kept in a field
 * here so that unbind can later detach its listener. Unbind must run at most once after binding;
 * it clears every field it set in the activity and removes every listener it attached.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in; set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private SettingActivity target;

    /**
     * Each of these eight fields keeps one view that received a click listener, so unbind can
     * remove that listener without looking the view up again.
     */
    private View view7f08010b;
    private View view7f080140;
    private View view7f080173;
    private View view7f080142;
    private View view7f08013f;
    private View view7f080152;
    private View view7f080150;
    private View view7f080141;

    /**
     * Uses the window's decor view as the root, so the lookups search the activity's whole
     * content; the content view must already be set, or the required lookups fail.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each Utils.findRequired* call throws if the id is absent from source, and each cast throws
     * if the view has another type, so a layout change surfaces here at bind time.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // The header views are only stored in fields and get no listener, so unbind only needs to
        // null them.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
        target.tvSettingInternetPlay = Utils.findRequiredViewAsType(source, R.id.tv_setting_internet_play, "field 'tvSettingInternetPlay'", TextView.class);
        // Reused for each clickable view: it is found untyped first because it is needed both as
        // the typed field and as the view that receives the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_is_intertnet_play, "field 'ivIsIntertnetPlay' and method 'onViewClicked'");
        target.ivIsIntertnetPlay = Utils.castView(view, R.id.iv_is_intertnet_play, "field 'ivIsIntertnetPlay'", ImageView.class);
        // Kept so unbind can clear this listener; the same pattern repeats for each clickable row
        // below.
        view7f08010b = view;
        // A DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through, so onViewClicked can tell apart the five views
                // that share it: internet play, clear cache, clear history, clear search and
                // change theme.
                target.onViewClicked(p0);
            }
        });
        target.layoutInternetPlay = Utils.findRequiredViewAsType(source, R.id.layout_internet_play, "field 'layoutInternetPlay'", RelativeLayout.class);
        target.tvSettingClearCache = Utils.findRequiredViewAsType(source, R.id.tv_setting_clear_cache, "field 'tvSettingClearCache'", TextView.class);
        target.tvCacheNumber = Utils.findRequiredViewAsType(source, R.id.tv_cache_number, "field 'tvCacheNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_clear_cache, "field 'layoutClearCache' and method 'onViewClicked'");
        target.layoutClearCache = Utils.castView(view, R.id.layout_clear_cache, "field 'layoutClearCache'", RelativeLayout.class);
        view7f080140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSettingVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'tvSettingVersion'", TextView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        // Unlike the shared rows, the version, info and invite rows each call their own
        // no-argument handler, so the clicked view is not passed on.
        view = Utils.findRequiredView(source, R.id.layout_version, "field 'layoutVersion' and method 'onClickVersion'");
        target.layoutVersion = Utils.castView(view, R.id.layout_version, "field 'layoutVersion'", RelativeLayout.class);
        view7f080173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is dropped here because onClickVersion takes no argument.
                target.onClickVersion();
            }
        });
        target.tvSettingClearHistory = Utils.findRequiredViewAsType(source, R.id.tv_setting_clear_history, "field 'tvSettingClearHistory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_clear_history, "field 'layoutClearHistory' and method 'onViewClicked'");
        target.layoutClearHistory = Utils.castView(view, R.id.layout_clear_history, "field 'layoutClearHistory'", RelativeLayout.class);
        // The history row is stored in view7f080141 and the search row in view7f080142; unbind
        // clears both the same way, so this pairing only matters when reading the field names.
        view7f080141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSettingClearSearch = Utils.findRequiredViewAsType(source, R.id.tv_setting_clear_search, "field 'tvSettingClearSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_clear_search, "field 'layoutClearSearch' and method 'onViewClicked'");
        target.layoutClearSearch = Utils.castView(view, R.id.layout_clear_search, "field 'layoutClearSearch'", RelativeLayout.class);
        view7f080142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSettingChangeTheme = Utils.findRequiredViewAsType(source, R.id.tv_setting_change_theme, "field 'tvSettingChangeTheme'", TextView.class);
        target.tvSettingChangeThemeColor = Utils.findRequiredViewAsType(source, R.id.tv_setting_change_theme_color, "field 'tvSettingChangeThemeColor'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_change_theme, "field 'layoutChangeTheme' and method 'onViewClicked'");
        target.layoutChangeTheme = Utils.castView(view, R.id.layout_change_theme, "field 'layoutChangeTheme'", RelativeLayout.class);
        view7f08013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_info, "field 'layoutInfo' and method 'onClickInfo'");
        target.layoutInfo = Utils.castView(view, R.id.layout_info, "field 'layoutInfo'", RelativeLayout.class);
        view7f080150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_invite, "field 'layoutInvite' and method 'onClickInvite'");
        target.layoutInvite = Utils.castView(view, R.id.layout_invite, "field 'layoutInvite'", RelativeLayout.class);
        view7f080152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickInvite();
            }
        });
        // The background container is bound last and has no listener, so nothing besides its field
        // needs undoing.
        target.rlSettingBackground = Utils.findRequiredViewAsType(source, R.id.rl_setting_background, "field 'rlSettingBackground'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local before nulling the field, so the activity's fields can still be
        // cleared after the binding marks itself unbound.
        SettingActivity target = this.target;
        // A second call finds target already null and fails instead of nulling fields on a
        // possibly new binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, so the activity no longer points at these
        // views once unbound.
        target.ivLeft = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.ivRight2 = null;
        target.layoutHeader = null;
        target.tvSettingInternetPlay = null;
        target.ivIsIntertnetPlay = null;
        target.layoutInternetPlay = null;
        target.tvSettingClearCache = null;
        target.tvCacheNumber = null;
        target.layoutClearCache = null;
        target.tvSettingVersion = null;
        target.tvUpdate = null;
        target.layoutVersion = null;
        target.tvSettingClearHistory = null;
        target.layoutClearHistory = null;
        target.tvSettingClearSearch = null;
        target.layoutClearSearch = null;
        target.tvSettingChangeTheme = null;
        target.tvSettingChangeThemeColor = null;
        target.layoutChangeTheme = null;
        target.layoutInfo = null;
        target.layoutInvite = null;
        target.rlSettingBackground = null;

        // The listeners capture target, so each view would keep the activity reachable until its
        // listener is removed; the field is nulled afterwards to drop the view as well.
        view7f08010b.setOnClickListener(null);
        view7f08010b = null;
        view7f080140.setOnClickListener(null);
        view7f080140 = null;
        view7f080173.setOnClickListener(null);
        view7f080173 = null;
        view7f080141.setOnClickListener(null);
        view7f080141 = null;
        view7f080142.setOnClickListener(null);
        view7f080142 = null;
        view7f08013f.setOnClickListener(null);
        view7f08013f = null;
        view7f080150.setOnClickListener(null);
        view7f080150 = null;
        view7f080152.setOnClickListener(null);
        view7f080152 = null;
    }
}
