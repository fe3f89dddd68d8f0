/*
 * Shows the edit screen's operation icons and opens a video picker for the one tapped. Clipping
 * opens the video selection screen with request code 11. Compress, vertical flip, horizontal flip
 * and reverse all open the same local-video list with codes 22, 33, 44 and 55. The request code
 * alone therefore tells the hosting activity's result handler which operation was chosen.
 */
package com.zenrevel.tv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.R;
import com.zenrevel.tv.activity.VideoLocalAllActivity;
import com.zenrevel.tv.cutvideo.features.select.VideoSelectActivity;

/**
 * 编辑: picks the operation. The result goes to MainActivity.onActivityResult, so the requests are
 * started from the activity (a fragment's own request codes would be changed on the way).
 */
public class MainEditFragment extends BaseFragment {
    @BindView(R.id.ll_back)
    RelativeLayout llBack;
    @BindView(R.id.clip_video_iv)
    ImageView clipVideoIv;
    @BindView(R.id.compress_video_iv)
    ImageView compressVideoIv;
    @BindView(R.id.flip_horizontally_iv)
    ImageView flipHorizontallyIv;
    @BindView(R.id.flip_vertically_iv)
    ImageView flipVerticallyIv;
    @BindView(R.id.reverse_order_iv)
    ImageView reverseOrderIv;

    /**
     * The arguments bundle stays empty because the fragment needs no input; it is set so that
     * getArguments() returns a bundle.
     */
    public static MainEditFragment newInstance() {
        MainEditFragment fragment = new MainEditFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_edit, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The five ids are matched by the switch below; the back button is bound but not listed here,
     * so taps on it do not reach this method.
     */
    @OnClick({R.id.clip_video_iv, R.id.compress_video_iv, R.id.flip_vertically_iv, R.id.flip_horizontally_iv, R.id.reverse_order_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            // Clipping is the only operation that uses the selection screen instead of the
            // local-video list.
            case R.id.clip_video_iv:
                //剪辑
                getActivity().startActivityForResult(new Intent(getActivity(), VideoSelectActivity.class), 11);
                break;
            case R.id.compress_video_iv:
                //压缩
                startVideoLocalAll(22);
                break;
            case R.id.flip_vertically_iv:
                //上下翻转
                startVideoLocalAll(33);
                break;
            case R.id.flip_horizontally_iv:
                //左右翻转
                startVideoLocalAll(44);
                break;
            case R.id.reverse_order_iv:
                //倒序
                startVideoLocalAll(55);
                break;
        }
    }

    /**
     * The activity starts the request, so the request code reaches the activity unchanged; with
     * the same target, this code is the only thing that tells the operations apart.
     */
    private void startVideoLocalAll(int requestCode) {
        getActivity().startActivityForResult(new Intent(getActivity(), VideoLocalAllActivity.class), requestCode);
    }
}
