/*
 * Shows a list of Speed entries as text rows, highlights the row whose index was given at
 * construction, and passes row clicks to a registered listener. The selected index has no setter
 * here, so the highlight stays where the constructor put it. A click only reports the clicked
 * Speed and does not move the highlight.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.Speed;

import java.util.List;

public class SelectRatioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  private List<Speed> speeds;
  /**
   * Index of the highlighted row; the initial 2 is always replaced by the constructor argument.
   */
  private int currendPos = 2;

  private OnSpeedClickListener onSpeedClickListener;

  public SelectRatioAdapter(Context context, List<Speed> speeds, int currendPos) {
    this.context = context;
    this.speeds = speeds;
    this.currendPos=currendPos;
  }

  @Override
  public int getItemCount() {
    return speeds == null ? 0 : speeds.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever creates this adapter's own ViewHolder.
    onBindViewHolder((ViewHolder) holder, position);
  }

  public void onBindViewHolder(ViewHolder holder, int position) {
    // A null entry is skipped without binding, so that row keeps whatever text, colour and
    // listener it last had.
    if (speeds == null || speeds.get(position) == null) {
      return;
    }
    Speed speed = speeds.get(position);
    // Colour is set in both branches because rows are recycled; with currendPos 1, row 1 gets
    // ratio_selected, and a view reused later for row 3 must be reset to base_button_bg.
    if(position==currendPos){
      holder.tvName.setTextColor(context.getResources().getColor(R.color.ratio_selected));
    }else{
      holder.tvName.setTextColor(context.getResources().getColor(R.color.base_button_bg));
    }
    holder.tvName.setText(speed.getName());
    holder.tvName.setText(speeds.get(position).getName());
    // The listener field is read at click time, so a listener registered after binding still
    // receives clicks.
    holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onSpeedClickListener != null) onSpeedClickListener.onSpeedClick(speed);
      }
    });
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    LayoutInflater mInflater = LayoutInflater.from(context);
    View contentView = mInflater.
            inflate(R.layout.item_select_speed, parent, false);
    return new ViewHolder(contentView);
  }


  /**
   * Looks up the name text and clickable root once per inflated view so that binding does not
   * repeat findViewById.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    TextView tvName;
    View layoutRoot;

    public ViewHolder(View view) {
      super(view);
      tvName = view.findViewById(R.id.tv_name);
      layoutRoot = view.findViewById(R.id.layout_root);
    }
  }

  public interface OnSpeedClickListener {
    void onSpeedClick(Speed speed);
  }

  public void setItemClickListener(OnSpeedClickListener onSpeedClickListener) {
    this.onSpeedClickListener = onSpeedClickListener;
  }
}
