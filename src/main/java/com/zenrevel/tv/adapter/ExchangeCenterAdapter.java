/*
 * Lists exchange offers, each with a coin cost, against a coin balance that is fixed when the
 * adapter is built. Each row shows a fixed coin icon and the offer's name, description and cost.
 * It also has a button whose label and background depend on whether the balance covers the cost. A
 * tap on an affordable offer hands its bean to the listener set through setItemClickListener, and
 * a tap on an offer that costs too much does nothing. coinCount is set only in the constructor, so
 * a changed balance needs a new adapter.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.ExchangeCenterBean;

import java.util.List;

public class ExchangeCenterAdapter extends RecyclerView.Adapter<ExchangeCenterAdapter.ViewHolder> {
    private List<ExchangeCenterBean> beans;
    private Context context;



    public ExchangeCenterAdapter(Context context, List<ExchangeCenterBean> beans, int coinCount) {
        this.context = context;
        this.beans = beans;
        this.coinCount = coinCount;
    }

    /**
     * The balance each offer's cost is compared against. It has no setter.
     */
    private int coinCount;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater =LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_exchange_center, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ExchangeCenterBean missionBean = beans.get(position);
        if(beans != null)
        {
            holder.ivMission.setImageResource(R.drawable.ic_mission_cion);
            holder.tvTitle.setText(missionBean.getServiceName());
            holder.tvDesc.setText(missionBean.getDesc());
            holder.tvCount.setText(missionBean.getCoin()+"醉拳币");
            // Only a cost strictly greater than the balance counts as unaffordable, so an equal
            // cost is allowed. With coinCount 100, an offer of 100 shows the exchange label and an
            // offer of 101 shows the insufficient-balance label.
            if(missionBean.getCoin()>coinCount){
                holder.btnDo.setText("余额不足");
                holder.btnDo.setBackground(App.getContext().getResources().getDrawable(R.drawable.bg_mission_not_enough));
            }else{
                holder.btnDo.setText("去兑换");
                holder.btnDo.setBackground(App.getContext().getResources().getDrawable(R.drawable.bg_mission_get_coin_btn));
            }


            holder.btnDo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeats the affordability check, because the button stays clickable even
                    // when it is styled as unaffordable.
                    if(missionBean.getCoin()>coinCount){
                        return;
                    }
                    // Without a listener, taps on affordable offers are ignored as well.
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClick(missionBean);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list view.
        if(beans != null)
        {
            return beans.size();
        }
        return 0;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }
    private OnItemClickListener onItemClickListener;


    static class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView ivMission;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvCount;
        Button btnDo;

        View itemview;

        public ViewHolder(View itemView) {
            super(itemView);
            itemview = itemView;
            // Views are looked up once per holder here, so each bind only sets their content.
            ivMission = (ImageView) itemView.findViewById(R.id.iv_mission_cion);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_mission_name);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_mission_desc);
            tvCount = (TextView) itemView.findViewById(R.id.tv_mission_cion_count);
            btnDo = (Button) itemView.findViewById(R.id.btn_dial_task);
        }
    }


    /**
     * Receives the whole bean of the offer that was chosen and is affordable.
     */
    public interface OnItemClickListener {
        public void onItemClick(ExchangeCenterBean bean);
    }
}
