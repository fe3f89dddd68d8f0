/*
 * Confirmation dialog for deleting local video files. It shows the chosen videos and, when the
 * user confirms, deletes each path through FileManager, then posts a single UpdateEvent so lists
 * refresh. Views are bound by ButterKnife after the layout is set, and both buttons dismiss.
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
import com.zenrevel.tv.adapter.TextAdapter;
import com.zenrevel.tv.bean.MyVideo;
import com.zenrevel.tv.event.UpdateEvent;
import com.zenrevel.tv.manager.FileManager;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 删除本地视频文件确认框
 */
public class DeleteRecycleViewDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_dialog)
    RecyclerView rvDialog;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * The caller's list, used unchanged for both display and deletion.
     */
    private List<MyVideo> videos;

    public DeleteRecycleViewDialog(Context context, List<MyVideo> videos) {
        super(context, R.style.delete_dialog);
        this.videos = videos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_rv);
        // Binding here fills the fields annotated above and hooks the two buttons to onClick.
        ButterKnife.bind(this);
        tvTitle.setText("确定删除以下文件吗？");
        rvDialog.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDialog.setAdapter(new TextAdapter(videos));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            // Each file is removed in turn; with an empty list nothing is deleted, but the
            // UpdateEvent is still posted.
            for (MyVideo video : videos) {
                FileManager.getInstance(getContext()).deleteSingleFile(getContext(), video.getPath());
            }
            // A single event after the loop tells subscribers that the local file list changed.
            EventBus.getDefault().post(new UpdateEvent());
        }
        dismiss();
    }
}
