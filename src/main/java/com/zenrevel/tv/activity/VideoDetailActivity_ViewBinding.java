/*
 * Looks up the views of the video detail screen by id, stores them in fields of
 * VideoDetailActivity, and attaches click listeners that forward taps to the activity's handler
 * methods. The constructor does every lookup at once and throws if a required view is missing or
 * has the wrong type. unbind reverses this: it clears the activity's view fields and detaches each
 * listener through the view7f holder fields. Binding needs the layout to be in place first, and
 * unbind may run only once.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;
import com.zenrevel.tv.player.TomatoVideoPlayer;
import com.zenrevel.tv.widget.SlidingTabLayout;

/**
 * One instance serves one activity. It holds that activity from construction until unbind.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is also how a
     * second unbind call is detected.
     */
    private VideoDetailActivity target;

    /**
     * These fourteen fields each keep one view that was given a listener. unbind detaches the
     * listeners through them after the activity's own fields are already null. For play_ad this is
     * the only reference, since the activity has no field for it.
     */
    private View view7f0801ff;
    private View view7f080115;
    private View view7f0800ee;
    private View view7f080130;
    private View view7f080200;
    private View view7f080294;
    private View view7f080144;
    private View view7f08013a;
    private View view7f0802ae;
    private View view7f08012f;
    private View view7f08011e;
    private View view7f080117;
    private View view7f080129;
    private View view7f0802d0;

    /**
     * Searches the window's decor view, so an id anywhere in the window is found. The content view
     * must already be set, or the lookups below throw because the ids are absent.
     */
    public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id is searched. target is final so the anonymous
     * listeners can capture it, and each listener keeps the activity reachable until unbind
     * removes it.
     */
    public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
        this.target = target;

        // A scratch variable reused for each clickable view. It is found untyped first so the same
        // object can be cast into the activity's field, stored in a holder field, and given a
        // listener.
        View view;
        // The quoted description is only used in the exception message when the id is missing or
        // the view is not an ImageView.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        // The description names both the field and the click method, so a missing view is reported
        // against both.
        view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClickBack'");
        target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
        view7f08013a = view;
        // The debouncing listener calls doClick for a tap and ignores further taps until that one
        // has been handled, so a quick double tap calls onClickBack once. p0 is unused because the
        // handlers take no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        // The right-hand header icon both fills ivRight and triggers onClickRight.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClickRight'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view7f08011e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRight();
            }
        });
        // onClickShare is wired here and again for iv_share and iv_video_detail_share. No view is
        // passed, so the handler cannot tell which of the three was tapped.
        view = Utils.findRequiredView(source, R.id.iv_play_share, "field 'ivPlayShare' and method 'onClickShare'");
        target.ivPlayShare = Utils.castView(view, R.id.iv_play_share, "field 'ivPlayShare'", ImageView.class);
        view7f080117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShare();
            }
        });
        // Field-only lookups like this get no listener, so tapping them does nothing through this
        // class.
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
        // tv_brief and tv_desc both call onClickDesc, so tapping either text runs the same
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_brief, "field 'tvBrief' and method 'onClickDesc'");
        target.tvBrief = Utils.castView(view, R.id.tv_brief, "field 'tvBrief'", TextView.class);
        view7f080294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDesc();
            }
        });
        target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
        // This share icon is separate from ivPlayShare and ivVideoDetailShare but leads to the
        // same onClickShare call.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClickShare'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view7f080129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShare();
            }
        });
        target.tvFavor = Utils.findRequiredViewAsType(source, R.id.tv_favor, "field 'tvFavor'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Stored as a plain View with no cast, so any view type under this id is accepted.
        target.viewRecommend = Utils.findRequiredView(source, R.id.view_recommend, "field 'viewRecommend'");
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        // The whole comment title row is the tap target for onClickComment; ivComment and
        // tvComment inside it have no listener of their own.
        view = Utils.findRequiredView(source, R.id.layout_comment_title, "field 'layoutCommentTitle' and method 'onClickComment'");
        target.layoutCommentTitle = Utils.castView(view, R.id.layout_comment_title, "field 'layoutCommentTitle'", RelativeLayout.class);
        view7f080144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickComment();
            }
        });
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
        target.ivFavor = Utils.findRequiredViewAsType(source, R.id.iv_favor, "field 'ivFavor'", ImageView.class);
        // Throws if the view under video_player is not a TomatoVideoPlayer, so the layout must use
        // that class there.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", TomatoVideoPlayer.class);
        view = Utils.findRequiredView(source, R.id.iv_video_detail_share, "field 'ivVideoDetailShare' and method 'onClickShare'");
        target.ivVideoDetailShare = Utils.castView(view, R.id.iv_video_detail_share, "field 'ivVideoDetailShare'", ImageView.class);
        view7f080130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShare();
            }
        });
        // Favoriting is triggered by the row layout. ivFavor and tvFavor are bound above without
        // listeners.
        view = Utils.findRequiredView(source, R.id.rl_videodetail_like, "field 'rlVideodetailLike' and method 'onClickFavor'");
        target.rlVideodetailLike = Utils.castView(view, R.id.rl_videodetail_like, "field 'rlVideodetailLike'", RelativeLayout.class);
        view7f080200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFavor();
            }
        });
        // Downloading is likewise triggered by the row, not by ivDownload or tvDownload.
        view = Utils.findRequiredView(source, R.id.rl_videodetail_download, "field 'rlVideodetailDownload' and method 'onClickDownload'");
        target.rlVideodetailDownload = Utils.castView(view, R.id.rl_videodetail_download, "field 'rlVideodetailDownload'", RelativeLayout.class);
        view7f0801ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDownload();
            }
        });
        // The tab layout and the pager below are bound as fields only. Linking them is left to the
        // activity.
        target.stlVideoDetailYuan = Utils.findRequiredViewAsType(source, R.id.stl_video_detail_yuan, "field 'stlVideoDetailYuan'", SlidingTabLayout.class);
        target.vpVideoDetailJi = Utils.findRequiredViewAsType(source, R.id.vp_video_detail_ji, "field 'vpVideoDetailJi'", ViewPager.class);
        // The view under iv_video_detail_change_he is both stored and wired to onChangeHeClick.
        view = Utils.findRequiredView(source, R.id.iv_video_detail_change_he, "field 'ivVideoDetailChangeHe' and method 'onChangeHeClick'");
        target.ivVideoDetailChangeHe = Utils.castView(view, R.id.iv_video_detail_change_he, "field 'ivVideoDetailChangeHe'", ImageView.class);
        view7f08012f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeHeClick();
            }
        });
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        // Second view wired to onClickDesc, alongside tv_brief above.
        view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onClickDesc'");
        target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        view7f0802ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDesc();
            }
        });
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
        // tv_more forwards taps to onClickItemMore.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClickItemMore'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        view7f0802d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItemMore();
            }
        });
        target.layoutRecommend = Utils.findRequiredViewAsType(source, R.id.layout_recommend, "field 'layoutRecommend'", LinearLayout.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
        target.ivRedpacket = Utils.findRequiredViewAsType(source, R.id.iv_redpacket, "field 'ivRedpacket'", ImageView.class);
        target.recyclerViewJi = Utils.findRequiredViewAsType(source, R.id.recycler_view_ji, "field 'recyclerViewJi'", RecyclerView.class);
        target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
        target.layoutJi = Utils.findRequiredViewAsType(source, R.id.layout_ji, "field 'layoutJi'", LinearLayout.class);
        target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recycler_view_comment, "field 'recyclerViewComment'", RecyclerView.class);
        target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
        target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
        // The ad image is both stored in ivAd and wired to onClickAd.
        view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onClickAd'");
        target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        view7f0800ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAd();
            }
        });
        // Bound only for its click. The activity has no field for play_ad, so unbind clears just
        // its listener and holder.
        view = Utils.findRequiredView(source, R.id.play_ad, "method 'onClickPlayAd'");
        view7f080115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPlayAd();
            }
        });
    }

    /**
     * Must be called at most once. After it returns, every view field listed below is null in the
     * activity, so any activity code running afterwards must not use them unchecked.
     */
    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is set
        // to null.
        VideoDetailActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first so this binding no longer references the activity, even if a later step
        // throws.
        this.target = null;

        // Only fields this class assigned are cleared, and play_ad has none.
        target.ivLeft = null;
        target.layoutBack = null;
        target.ivRight = null;
        target.ivPlayShare = null;
        target.layoutHeader = null;
        target.tvBrief = null;
        target.ivDownload = null;
        target.ivShare = null;
        target.tvFavor = null;
        target.tvShare = null;
        target.tvTitle = null;
        target.viewRecommend = null;
        target.tvComment = null;
        target.ivComment = null;
        target.layoutCommentTitle = null;
        target.layoutRoot = null;
        target.ivFavor = null;
        target.videoPlayer = null;
        target.ivVideoDetailShare = null;
        target.rlVideodetailLike = null;
        target.rlVideodetailDownload = null;
        target.stlVideoDetailYuan = null;
        target.vpVideoDetailJi = null;
        target.ivVideoDetailChangeHe = null;
        target.tvState = null;
        target.tvName = null;
        target.tvPlayCount = null;
        target.tvOther = null;
        target.tvSource = null;
        target.tvDesc = null;
        target.tvDownload = null;
        target.tvMore = null;
        target.layoutRecommend = null;
        target.tvRecommend = null;
        target.ivRecommend = null;
        target.ivRedpacket = null;
        target.recyclerViewJi = null;
        target.recyclerViewRecommend = null;
        target.layoutJi = null;
        target.recyclerViewComment = null;
        target.layoutComment = null;
        target.tvNoComment = null;
        target.ivAd = null;

        // Removing the listener drops the anonymous class that captured the activity, so the view
        // no longer keeps it reachable. The holder is then nulled so the binding releases the view
        // too.
        view7f08013a.setOnClickListener(null);
        view7f08013a = null;
        view7f08011e.setOnClickListener(null);
        view7f08011e = null;
        view7f080117.setOnClickListener(null);
        view7f080117 = null;
        view7f080294.setOnClickListener(null);
        view7f080294 = null;
        view7f080129.setOnClickListener(null);
        view7f080129 = null;
        view7f080144.setOnClickListener(null);
        view7f080144 = null;
        view7f080130.setOnClickListener(null);
        view7f080130 = null;
        view7f080200.setOnClickListener(null);
        view7f080200 = null;
        view7f0801ff.setOnClickListener(null);
        view7f0801ff = null;
        view7f08012f.setOnClickListener(null);
        view7f08012f = null;
        view7f0802ae.setOnClickListener(null);
        view7f0802ae = null;
        view7f0802d0.setOnClickListener(null);
        view7f0802d0 = null;
        view7f0800ee.setOnClickListener(null);
        view7f0800ee = null;
        // play_ad is released last. Its listener was the only link from that view back to the
        // activity.
        view7f080115.setOnClickListener(null);
        view7f080115 = null;
    }
}
