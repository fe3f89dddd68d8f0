/*
 * Dialog that shows a money amount passed in through its arguments. newInstance stores the amount
 * in a Bundle. onCreateView inflates and binds the layout, reads the amount back and fills the
 * labels. Dismissing the dialog posts a ViewPacketDismissEvent on the default EventBus.
 * handleIntent must run before initUI, because initUI reads the field that handleIntent sets.
 */
package com.zenrevel.tv.fragment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevel.tv.R;
import com.zenrevel.tv.event.ViewPacketDismissEvent;
import com.zenrevel.tv.util.MyLog;

import de.greenrobot.event.EventBus;

public class GrapRedPacketResultFragment extends DialogFragment {
  @BindView(R.id.tv_money)
  TextView tvMoney;
  @BindView(R.id.tv_tip)
  TextView tvTip;// 提示

  private View view;
  private float money;

  /**
   * The amount travels in the arguments rather than a field, so it survives the framework
   * recreating the fragment.
   */
  public static GrapRedPacketResultFragment newInstance(float money) {
    GrapRedPacketResultFragment fragment = new GrapRedPacketResultFragment();
    Bundle args = new Bundle();
    args.putFloat("money", money);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_grap_red_packet_result, container, false);
    this.view = view;
    ButterKnife.bind(this, view);
    handleIntent();
    initUI();
    return this.view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    EventBus bus = EventBus.getDefault();
    ViewPacketDismissEvent event = new ViewPacketDismissEvent();
    bus.post(event);
    super.onDismiss(dialog);
  }

  private void initUI() {
    MyLog.d("TEST-----money:" + money);
    tvMoney.setText(String.valueOf(money));

    // Only a positive amount keeps its text and shows the tip. Zero or a negative value, including
    // the 0.0 left when no arguments were set, gets fixed text and a hidden tip.
    if (money > 0.0F) {
      tvTip.setVisibility(View.VISIBLE);
      return;
    }

    tvMoney.setText("红包抢完了");
    tvTip.setVisibility(View.GONE);
  }

  private void handleIntent() {
    Bundle args = getArguments();
    if (args != null) {
      money = args.getFloat("money");
    }
  }
}
