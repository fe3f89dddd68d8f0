/*
 * Inflates the agreement layout in a dialog and wires its agree and disagree views to one click
 * handler. The dialog cannot be dismissed with the back key or an outside tap, so the only way to
 * close it is through one of those two views.
 */
package com.zenrevel.tv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zenrevel.tv.R;
import com.zenrevel.tv.event.LoadAdEvent;
import com.zenrevel.tv.manager.AppInfoSPManager;

import de.greenrobot.event.EventBus;

/**
 * First-run agreement. Agreeing is remembered; either answer lets the splash go on through
 * LoadAdEvent, and the splash shows the ad only once the agreement is remembered.
 */
public class AgreementFragment extends DialogFragment implements View.OnClickListener {

    public static AgreementFragment newInstance() {
        return new AgreementFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turning off cancelling is what forces an explicit answer; otherwise LoadAdEvent would
        // never be posted and the splash would not continue.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agreement, container, false);
        view.findViewById(R.id.tv_agree).setOnClickListener(this);
        view.findViewById(R.id.tv_disagree).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_agree) {
            // Only the agree view stores the flag; pressing disagree stores nothing.
            AppInfoSPManager.getInstance().setFirstEnterApp(true);
        }
        // The allowing-state-loss form does not throw if the host's state was already saved.
        dismissAllowingStateLoss();
        // Posted after dismissal for either answer.
        EventBus.getDefault().post(new LoadAdEvent());
    }
}
