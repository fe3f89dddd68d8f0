/*
 * Shows a list of feedback question beans as rows, each with a title and a check image that is
 * visible only while the bean's select flag is set. Tapping a row flips that flag on the bean
 * itself, redraws the list, then tells the optional click listener. Selection state lives in the
 * list given to the constructor, which getSelectQuestion later scans.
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
import com.zenrevel.tv.bean.FeebackQuestionBean;

import java.util.ArrayList;
import java.util.List;

public class FeedbackQuestionAdapter extends RecyclerView.Adapter {

    private List<FeebackQuestionBean> questions;

    private Context context;

    private OnItemClickListener itemClickListener;

    /**
     * Called after the tapped bean's flag has been toggled, so isSelect() on the received bean
     * already reports the new state.
     */
    public interface OnItemClickListener {
        public void onItemClick(FeebackQuestionBean feebackQuestionBean, int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.feedback_question_item, parent, false);
        ViewHolder viewholder = new FeedbackQuestionAdapter.ViewHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        onBindViewHolder(viewHolder, position);
    }

    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final FeebackQuestionBean questionBean = questions.get(position);
        if (questions == null) {
            return;
        }
        viewHolder.tvTitle.setText(questionBean.getTitle());
        // Both branches are needed because holders are recycled, so a reused row must not keep a
        // check image from an earlier bean.
        if (questionBean.isSelect()) {
            viewHolder.imageViewl.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imageViewl.setVisibility(View.GONE);
        }
        viewHolder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the bean and position from this bind, and a later rebind
                // replaces it.
                questionBean.setSelect(!questionBean.isSelect());
                // A full refresh rebinds every row, so the tapped row's image follows its new
                // flag.
                notifyDataSetChanged();
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(questions.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound.
        return (null == questions) ? 0 : questions.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView imageViewl;
        View itemview;

        public ViewHolder(View view) {
            super(view);
            itemview = view;
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            imageViewl = (ImageView) view.findViewById(R.id.imageViewl);
        }
    }

    public FeedbackQuestionAdapter(Context context, List<FeebackQuestionBean> questions) {
        this.context = context;
        this.questions = questions;
    }

    /**
     * Builds a new list in the original order that holds the same bean objects; flags [true,
     * false, true] give the first and third beans, and no selection gives an empty list.
     */
    public List<FeebackQuestionBean> getSelectQuestion() {
        List<FeebackQuestionBean> questionBeans = new ArrayList<>();
        for (FeebackQuestionBean bean : questions) {
            if (bean.isSelect()) {
                questionBeans.add(bean);
            }
        }
        return questionBeans;
    }
}
