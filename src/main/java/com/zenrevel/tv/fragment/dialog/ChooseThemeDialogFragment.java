/*
 * Shows two theme rows and ticks the box that matches App.theme. On a tap it writes the new theme,
 * broadcasts it over EventBus and closes.
 */
package com.zenrevel.tv.fragment.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.event.ChangeThemeEvent;

import de.greenrobot.event.EventBus;

/**
 * 选择主题：黑色（0）或白色（1），选中后通知各界面换肤。
 */
public class ChooseThemeDialogFragment extends FullSceneBaseDialogFragment {

    @BindView(R.id.cb_choose_theme_black)
    CheckBox cbChooseThemeBlack;
    @BindView(R.id.ll_choose_theme_black)
    LinearLayout llChooseThemeBlack;
    @BindView(R.id.cb_choose_theme_white)
    CheckBox cbChooseThemeWhite;
    @BindView(R.id.ll_choose_theme_white)
    LinearLayout llChooseThemeWhite;
    @BindView(R.id.ll_choose_theme_background)
    LinearLayout llChooseThemeBackground;

    @Override
    public int getLayoutId() {
        return R.layout.dialogfragment_choose_theme;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both boxes are set from one value, so a theme other than 0 or 1 leaves neither ticked.
        cbChooseThemeBlack.setChecked(App.theme == 0);
        cbChooseThemeWhite.setChecked(App.theme == 1);
    }

    @OnClick({R.id.ll_choose_theme_black, R.id.ll_choose_theme_white})
    public void onViewClicked(View view) {
        // Any click other than the white row counts as black; only the two row ids are bound to
        // this handler.
        App.theme = view.getId() == R.id.ll_choose_theme_white ? 1 : 0;
        ChangeThemeEvent event = new ChangeThemeEvent();
        event.setTheme(App.theme);
        EventBus.getDefault().post(event);
        // The allowing-state-loss variant lets the dialog close even if the host has already saved
        // its state.
        dismissAllowingStateLoss();
    }
}
