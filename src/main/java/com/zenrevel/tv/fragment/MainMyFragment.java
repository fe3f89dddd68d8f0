/*
 * Builds the "My" screen, whose five rows open the about page, the feedback page, an update
 * dialog, and web pages for the privacy policy and the user agreement. onCreateView inflates the
 * layout and binds the fields. All five rows are routed to one onClick, which picks the action
 * from the clicked view's id and hands navigation to IntentManager.
 */
package com.zenrevel.tv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.util.IntentManager;

/**
 * APP「我的」界面（设置，帮助与反馈）
 */
public class MainMyFragment extends BaseFragment {

    /**
     * Only the row containers receive clicks; the top layout and the icons are bound as fields
     * without click handlers.
     */
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.personal_iv)
    ImageView personalIv;
    @BindView(R.id.personal_rl)
    RelativeLayout personalRl;
    @BindView(R.id.feedback_iv)
    ImageView feedbackIv;
    @BindView(R.id.feedback_rl)
    RelativeLayout feedbackRl;
    @BindView(R.id.update_iv)
    ImageView updateIv;
    @BindView(R.id.update_rl)
    RelativeLayout updateRl;
    @BindView(R.id.privacy_policy_iv)
    ImageView privacyPolicyIv;
    @BindView(R.id.privacy_policy_rl)
    RelativeLayout privacyPolicyRl;
    @BindView(R.id.user_agreement_iv)
    ImageView userAgreementIv;
    @BindView(R.id.user_agreement_rl)
    RelativeLayout userAgreementRl;

    public MainMyFragment() {
        // Required empty public constructor
    }

    public static MainMyFragment newInstance() {
        MainMyFragment fragment = new MainMyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_my, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.personal_rl, R.id.feedback_rl, R.id.update_rl, R.id.privacy_policy_rl, R.id.user_agreement_rl})
    public void onClick(View view) {
        // Ids that are not listed fall through and do nothing, but only the five row ids are wired
        // to this method.
        switch (view.getId()) {
            case R.id.personal_rl: // 关于我
                IntentManager.start2AboutMeActivity(getActivity());
                break;
            case R.id.feedback_rl: // 投诉反馈
                IntentManager.start2FeedbackActivity(getActivity());
                break;
            case R.id.update_rl: // 更新
                // Any exception from creating or showing the dialog is caught and printed, which
                // leaves the screen as it was.
                try {
                    TipsDialogFragment.newInstance("", "").show(getActivity().getSupportFragmentManager(), "update");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.privacy_policy_rl: // 隐私政策
                // Both policy rows start the page from App.getContext() rather than getActivity(),
                // so these two calls do not depend on the fragment being attached.
                IntentManager.start2WebviewActivity(App.getContext(), "隐私政策", "http://203.0.113.10/help/private.html");
                break;
            case R.id.user_agreement_rl: // 用户协议
                IntentManager.start2WebviewActivity(App.getContext(), "用户协议", "http://203.0.113.10/help/user.html");
                break;
        }
    }
}
