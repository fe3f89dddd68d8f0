/*
 * Supplies a RecyclerView with rows built from the main_list_item layout, one per MainMovieList
 * entry. The row count comes from the list passed to the constructor. Each new row is wrapped in a
 * ViewHolder that caches its image and text views. A click listener can be given through the
 * setter and is kept in a field.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.MainMovieList;

import java.util.List;

public class MainSearchAdapter extends RecyclerView.Adapter<MainSearchAdapter.ViewHolder> {
    private Context context;

    /**
     * The caller's list is stored by reference, so later changes to it are seen by the adapter;
     * null is accepted and counts as empty.
     */
    private List<MainMovieList> movies;

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener{
        void onItemClick(MainMovieList movie,int j);
        void onSubBtnClcik(MainMovieList movie);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public MainSearchAdapter(Context context, List<MainMovieList> movies) {
        this.context = context;
        this.movies = movies;
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView but leaves adding the row to the RecyclerView itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.main_list_item,parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MainMovieList mainMovieList=movies.get(position);
        if (movies!=null){
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows; for example, a three-item list gives 3.
        int number=0;
        if (movies!=null){
            number=movies.size();
        }
        return number;
    }


    /**
     * Finds each subview once when the row is created, so a recycled row can be rebound without
     * new findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        View itemview;
        ImageView ivImg;
        TextView tvName;
        TextView tvAddress;
        TextView tvProgress;
        TextView tvSub;
        TextView tvHot;

        public ViewHolder(View itemView){
            super(itemView);
            itemview=itemView;
            ivImg=itemView.findViewById(R.id.m_main_list_item_iv);
            tvName=itemView.findViewById(R.id.m_main_list_item_tv_name);
            tvAddress=itemView.findViewById(R.id.m_main_list_item_tv_address);
            tvProgress=itemView.findViewById(R.id.m_main_list_item_tv_progress);
            tvSub=itemView.findViewById(R.id.m_main_list_item_tv_sub);
            tvHot=itemView.findViewById(R.id.m_main_list_item_tv_hot);
        }
    }
}
