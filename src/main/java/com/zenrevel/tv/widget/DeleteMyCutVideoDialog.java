/*
 * Confirmation dialog for deleting saved works. It lists the chosen items and, when the user
 * confirms, deletes each item's file through FileManager and then posts a single refresh event.
 * Its views are bound by ButterKnife in onCreate. Either button closes it.
 */
package com.zenrevel.tv.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.CutVideoTextAdapter;
import com.zenrevel.tv.bean.MyCutVideo;
import com.zenrevel.tv.event.UpdateWorksDelEvent;
import com.zenrevel.tv.manager.FileManager;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 删除作品确认框
 */
public class DeleteMyCutVideoDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_dialog)
    RecyclerView rvDialog;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Held by reference; the same list feeds the adapter and the delete loop, so the caller should
     * not change it while the dialog is open.
     */
    private List<MyCutVideo> videos;

    public DeleteMyCutVideoDialog(Context context, List<MyCutVideo> videos) {
        super(context, R.style.delete_dialog);
        this.videos = videos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_rv);
        // Must follow setContentView, since binding searches the inflated layout.
        ButterKnife.bind(this);
        tvTitle.setText("确定删除以下作品吗？");
        rvDialog.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDialog.setAdapter(new CutVideoTextAdapter(videos));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            // Files are deleted one path at a time on the calling thread, which here is the UI
            // thread of the click.
            for (MyCutVideo video : videos) {
                FileManager.getInstance(getContext()).deleteCutVideoSingleFile(getContext(), video.getPath());
            }
            // Posted once after all deletions rather than per item, so the subscribers refresh a
            // single time.
            EventBus.getDefault().post(new UpdateWorksDelEvent());
        }
        dismiss();
    }
}
