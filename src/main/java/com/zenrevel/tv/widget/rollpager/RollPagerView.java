/*
 * Relative layout that hosts a ViewPager and an optional page indicator pinned bottom-centre. A
 * self-reposting task advances the pager every delay milliseconds and wraps from the last page to
 * the first; startPlayDelay sets the delay, and attaching to or detaching from the window restarts
 * or stops the task. The indicator is sized from the adapter's count whenever the adapter or the
 * indicator is set, and follows page selections afterwards.
 */
package com.zenrevel.tv.widget.rollpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenrevel.tv.R;

/**
 * 自动轮播的 ViewPager：底部显示页码，到最后一页后回到第一页。
 */
public class RollPagerView extends RelativeLayout {
    /**
     * Protected so subclasses can change padding, clipping and the page transformer.
     */
    protected final ViewPager viewPager;
    private View hintView;
    private int delay;
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps with a smooth scroll: with 3 pages, current item 2 moves to (2 + 1) % 3 =
                // 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // Reposts even with fewer than two pages, so playback begins once an adapter with
            // enough pages is set.
            postDelayed(this, delay);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // A ViewPager needs an id to have its state saved and restored.
        viewPager.setId(R.id.view_pager);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView instanceof HintView) {
                    ((HintView) hintView).setCurrent(position);
                }
            }
        });
    }

    public void setHintView(HintView hint) {
        if (hintView != null) {
            removeView(hintView);
        }
        // The hint must be a View as well as a HintView, or this cast fails.
        hintView = (View) hint;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(hintView, lp);
        initHint();
    }

    /**
     * 白色圆点（当前页）和半透明圆点。
     */
    public void setDefaultHintView() {
        setHintView(new DotHintView(getContext()));
    }

    public void setAdapter(LoopPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // The hint is sized from the count at this moment; later changes to the data do not
        // rebuild it.
        initHint();
    }

    public void startPlayDelay(int delay) {
        this.delay = delay;
        // Clearing first keeps a single pending task; a delay of zero or less just stops playback.
        removeCallbacks(playTask);
        if (delay > 0) {
            postDelayed(playTask, delay);
        }
    }

    /**
     * 翻页动画使用 ViewPager 自带的平滑滚动。
     */
    public void setAnimationDurtion(int duration) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the countdown from a full delay on every attach; detaching removes it so
        // nothing is posted while off the window.
        removeCallbacks(playTask);
        if (delay > 0) {
            postDelayed(playTask, delay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    private void initHint() {
        if (hintView instanceof HintView && viewPager.getAdapter() != null) {
            ((HintView) hintView).initView(viewPager.getAdapter().getCount());
            ((HintView) hintView).setCurrent(viewPager.getCurrentItem());
        }
    }

    private static class DotHintView extends android.widget.LinearLayout implements HintView {
        DotHintView(Context context) {
            super(context);
        }

        @Override
        public void initView(int length) {
            removeAllViews();
            int size = (int) (6 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < length; i++) {
                View dot = new View(getContext());
                LayoutParams lp = new LayoutParams(size, size);
                // Side margins are half the dot size and top and bottom margins the full size: at
                // density 2 each dot is 12 px with 6 px at the sides and 12 px above and below.
                lp.setMargins(size / 2, size, size / 2, size);
                addView(dot, lp);
            }
        }

        @Override
        public void setCurrent(int current) {
            for (int i = 0; i < getChildCount(); i++) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
                getChildAt(i).setBackground(dot);
            }
        }
    }
}
