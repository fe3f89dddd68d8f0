/*
 * Lists MyVideo items as text rows using R.layout.item_text, setting each row's tvText to the
 * item's name.
 */
package com.zenrevel.tv.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.MyVideo;

import java.util.List;

public class TextAdapter extends BaseQuickAdapter<MyVideo, TextAdapter.ViewHolder> {

    public TextAdapter(List<MyVideo> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void convert(ViewHolder helper, MyVideo item) {
        helper.tvText.setText(item.getName());
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_text)
        TextView tvText;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills tvText when the holder is built, and convert depends on it; the
            // layout must contain R.id.tv_text or binding fails.
            ButterKnife.bind(this, view);
        }
    }
}
