/*
 * Shows the invite code saved in preferences and offers five actions: copy the code, copy a link
 * text, share a poster through either of two share targets, or save the poster. onCreateView
 * inflates the layout, binds the views with ButterKnife and reads the code once. Each share or
 * save click builds the poster again through savePoster and hands the resulting Uri to ImageUtil.
 * The binding created in onCreateView is released in onDestroyView.
 */
package com.zenrevel.tv.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenrevel.tv.R;
import com.zenrevel.tv.fragment.BaseFragment;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.util.AppUtil;
import com.zenrevel.tv.util.ImageUtil;

import java.io.File;

/**
 * 分享页：邀请码、分享邀请海报到微信 / 朋友圈、保存海报、复制链接。
 */
public class MainShareFragment extends BaseFragment {

    /** 分享任务的类型，分享成功后上报领取醉拳币 */
    private static final int TASK_TYPE_SHARE = 4;

    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.layout_invite_code)
    LinearLayout layoutInviteCode;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Holds the ButterKnife binding made in onCreateView. onDestroyView unbinds it, so the bound
     * views must not be touched after the view is destroyed.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_share, container, false);
        unbinder = ButterKnife.bind(this, view);
        String code = AppInfoSPManager.getInstance().getInviteCode();
        tvInviteCode.setText(code);
        // A null or empty code hides the whole invite-code row rather than showing a blank label.
        layoutInviteCode.setVisibility(TextUtils.isEmpty(code) ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /** 带邀请码的海报，存到 Tomato/Picture 目录 */
    private Uri savePoster() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Tomato" + File.separator + "Picture");
        // mkdirs returns false when the folder already exists, and the result is ignored, so an
        // existing folder is simply reused.
        dir.mkdirs();
        // The invite code is read from preferences again here, not from tvInviteCode, and drawn
        // onto the share_invite_poster drawable. Because savePoster runs on every click, the image
        // is written again each time.
        return ImageUtil.savaWaterparkFile(dir.getPath() + File.separator,
                ImageUtil.createWatermark(R.drawable.share_invite_poster, AppInfoSPManager.getInstance().getInviteCode()));
    }

    @OnClick(R.id.tv_copy_code)
    public void onClickCopyCode() {
        AppUtil.copyToClipboard(tvInviteCode.getText().toString());
        showToast("邀请码已复制");
    }

    @OnClick(R.id.tv_share_wx)
    public void onClickShareWX() {
        // TASK_TYPE_SHARE is passed along so the share helper can report the share task.
        ImageUtil.startShareWX(TASK_TYPE_SHARE, getActivity(), savePoster());
    }

    @OnClick(R.id.tv_share_wxc)
    public void onClickShareWXC() {
        ImageUtil.startShareWXC(TASK_TYPE_SHARE, getActivity(), savePoster());
    }

    @OnClick(R.id.tv_save_qr)
    public void onClickSaveQr() {
        Uri uri = savePoster();
        ImageUtil.saveToPhotoAlbum(uri);
        showToast("保存成功,路径:" + uri.getPath());
    }

    @OnClick(R.id.tv_copy_link)
    public void onClickCopyLink() {
        // The copied text is the description label, then " 邀请码:", then the code shown on screen.
        AppUtil.copyToClipboard(tvDesc.getText() + " 邀请码:" + tvInviteCode.getText());
        showToast("链接已复制");
    }
}
