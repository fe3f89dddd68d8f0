/*
 * A dialog fragment that shows the dialogfragment_tips layout in a custom theme and closes through
 * its quit view. newInstance stores desc and url in the arguments, and the binding routes the quit
 * click to onClick, which dismisses.
 */
package com.zenrevel.tv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.R;

public class TipsDialogFragment extends DialogFragment  {
    @BindView(R.id.tv_tips_quit)
    TextView tvTipsQuit;

    View view;
    private String releaseUrl="";

    public static  TipsDialogFragment newInstance(String desc, String stickerPack) {
        Bundle args = new Bundle();
        args.putString("desc", desc);
        args.putString("url", stickerPack);
        TipsDialogFragment dialogFragment = new TipsDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style has to be set here, before the dialog is created, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);//加载自己定义的主题样式
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialogfragment_tips, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @OnClick({R.id.tv_tips_quit})
    public void onClick() {
        // Allows state loss so that a click after the activity has saved its state does not throw.
        dismissAllowingStateLoss();
    }

    private void initUI() {

    }
}
