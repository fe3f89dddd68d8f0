/*
 * Shows a screen whose header has a background image, a back icon that closes the activity, and a
 * fixed title in dark gray. onCreate sets the content view before ButterKnife.bind, because the
 * annotated fields are looked up in that layout. initUI runs last because it reads those fields.
 */
package com.zenrevel.tv.activity;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevel.tv.R;

public class ThrowScreenActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        int layout_id = R.layout.li_tv_screen_throw_fn;
        super.onCreate(savedInstanceState);
        setContentView(layout_id);
        ButterKnife.bind(this);
        initUI();
    }
    private void initUI() {
        Resources resources = getResources();
        int drawable_id = R.mipmap.mw_rtc_ac_left_back;
        // Both getDrawable and getColor here take only a resource id, so they read app resources
        // without applying the activity theme.
        Drawable drawable = resources.getDrawable(drawable_id);
        RelativeLayout layout = layoutHeader;
        layout.setBackground(drawable);

        ImageView imageView = ivLeft;
        // The icon is made visible whatever visibility the layout gives it.
        int visibility = View.VISIBLE;
        imageView.setVisibility(visibility);
        imageView = ivLeft;
        int res = R.mipmap.back;
        imageView.setImageResource(res);
        View.OnClickListener onClickListener = new View.OnClickListener()
        {
            public void onClick(View view) {
                // Tapping the icon only finishes this activity, so the previous screen on the back
                // stack shows again.
                ThrowScreenActivity.this.finish();
            }
        };

        imageView = ivLeft;
        imageView.setOnClickListener(onClickListener);
        TextView textView = tvTitle;
        // The title is a literal rather than a string resource, so it stays the same under every
        // device locale.
        String string = "投屏助手";
        textView.setText(string);
        TextView textView1 = tvTitle;
        Resources resources1 = getResources();
        int color_id = R.color.tv_text_dark_gray;
        int i = resources1.getColor(color_id);
        textView1.setTextColor(i);
    }
}
