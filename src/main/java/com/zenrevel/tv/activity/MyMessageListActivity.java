/*
 * Shows a vertical list of message categories under a header with a back button and a title.
 * onCreate sets the layout, binds the views, then styles the header and fills the list. initUI and
 * initData both dereference bound fields, so they must run after ButterKnife.bind. The list data
 * lives in a static field, so it is built once per process and reused by every later instance of
 * this screen.
 */
package com.zenrevel.tv.activity;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.MyMessageAdapter;
import com.zenrevel.tv.bean.MyMessageBean;

import java.util.ArrayList;
import java.util.List;

// 消息列表界面
public class MyMessageListActivity extends BaseActivity {
    /**
     * Shared by all instances and built lazily in initData; nothing here clears it, so the two
     * entries are created only on the first open.
     */
    private static List<MyMessageBean> beans;

    @BindView(R.id.view_message_list)
    RecyclerView viewMessageList;

    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;

    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private MyMessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message_list);
        ButterKnife.bind(this);

        initUI();
        initData();
    }

    private void initUI() {
        Resources res = getResources();
        Drawable bg = res.getDrawable(R.drawable.bg_top);
        layoutHeader.setBackground(bg);

        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_left_back);
        ivLeft.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back arrow simply closes this screen.
                        finish();
                    }
                });

        tvTitle.setText("消息");

        res = getResources();
        tvTitle.setTextColor(res.getColor(R.color.colorTitle));
    }

    private void initData() {
        // On a second open of the screen this block is skipped, and the same list object is handed
        // to a new adapter.
        if (beans == null) {
            beans = new ArrayList<>();
            beans.add(new MyMessageBean(R.drawable.icon_system_message, "系统消息", "代金券过期提醒"));
            beans.add(new MyMessageBean(R.drawable.icon_kefu, "客服消息", "暂时没有新消息"));
        }
        adapter = new MyMessageAdapter(this, beans);
        // Passing false keeps items top to bottom in insertion order, so the system message row
        // appears above the customer service row.
        LinearLayoutManager manager = new LinearLayoutManager(MyMessageListActivity.this, LinearLayoutManager.VERTICAL, false);
        viewMessageList.setLayoutManager(manager);
        viewMessageList.setItemAnimator(new DefaultItemAnimator());
        viewMessageList.setAdapter(adapter);
    }
}
