/*
 * Binds the views of a video detail screen into fields of VideoDownloadDetailActivity and wires
 * eight of them to its click handlers, then undoes both in unbind. The constructor looks each view
 * up by id under a root view and casts it to the field's type. For each clickable view it also
 * keeps the view in a private field, so unbind can later remove the listener. unbind may run only
 * once; afterwards the activity's view fields are null and none of the eight views call back into
 * it.
 */
package com.zenrevel.tv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrevel.tv.R;
import com.zenrevel.tv.player.TomatoVideoPlayer;

public class VideoDownloadDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it for null to detect a second call.
   */
  private VideoDownloadDetailActivity target;

  /**
   * Holds the ivFavor view so unbind can clear its listener.
   */
  private View view7f0800ff;

  /**
   * Holds the ivDownload view for listener removal in unbind.
   */
  private View view7f0800fb;

  /**
   * Holds the ivVideoDetailShare view for listener removal in unbind.
   */
  private View view7f080130;

  /**
   * Holds the tvDesc view for listener removal in unbind.
   */
  private View view7f0802ae;

  /**
   * Holds the tvBrief view for listener removal in unbind.
   */
  private View view7f080294;

  /**
   * Holds the tvShare view for listener removal in unbind.
   */
  private View view7f0802fd;

  /**
   * Holds the layoutBack view for listener removal in unbind.
   */
  private View view7f08013a;

  /**
   * Holds the tvMore view for listener removal in unbind.
   */
  private View view7f0802d0;

  /**
   * Searches the whole window's decor view. Every id below must already be in that tree, so this
   * constructor has to run after the activity's content view is set, or the first lookup throws.
   */
  public VideoDownloadDetailActivity_ViewBinding(VideoDownloadDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDownloadDetailActivity_ViewBinding(final VideoDownloadDetailActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup and its listener setup.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type. A layout that drops any id therefore fails the whole bind
    // instead of leaving a null field.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", TomatoVideoPlayer.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // For clickable views the lookup and the cast are separate steps, so the uncast View can be
    // stored and given a listener. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClickBack'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    view7f08013a = view;
    // The listener captures the final target and calls the activity directly.
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still blocking, until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivPlayShare = Utils.findRequiredViewAsType(source, R.id.iv_play_share, "field 'ivPlayShare'", ImageView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Both tvBrief and tvDesc call onClickDesc, so tapping either view gives the same result.
    view = Utils.findRequiredView(source, R.id.tv_brief, "field 'tvBrief' and method 'onClickDesc'");
    target.tvBrief = Utils.castView(view, R.id.tv_brief, "field 'tvBrief'", TextView.class);
    view7f080294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDesc();
      }
    });
    // Both ivVideoDetailShare and tvShare call onClickShare. ivShare, bound further down, gets no
    // listener here.
    view = Utils.findRequiredView(source, R.id.iv_video_detail_share, "field 'ivVideoDetailShare' and method 'onClickShare'");
    target.ivVideoDetailShare = Utils.castView(view, R.id.iv_video_detail_share, "field 'ivVideoDetailShare'", ImageView.class);
    view7f080130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    target.tvPlaycount = Utils.findRequiredViewAsType(source, R.id.tv_playcount, "field 'tvPlaycount'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onClickDesc'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view7f0802ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDesc();
      }
    });
    // Both ivFavor and ivDownload get listeners, while their labels tvFavor and tvDownload are
    // bound without one.
    view = Utils.findRequiredView(source, R.id.iv_favor, "field 'ivFavor' and method 'onClickFavor'");
    target.ivFavor = Utils.castView(view, R.id.iv_favor, "field 'ivFavor'", ImageView.class);
    view7f0800ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFavor();
      }
    });
    target.rlVideodetailLike = Utils.findRequiredViewAsType(source, R.id.rl_videodetail_like, "field 'rlVideodetailLike'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onClickDownload'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    view7f0800fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDownload();
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvFavor = Utils.findRequiredViewAsType(source, R.id.tv_favor, "field 'tvFavor'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClickShare'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view7f0802fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClickItemMore'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view7f0802d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItemMore();
      }
    });
    target.recycleViewJi = Utils.findRequiredViewAsType(source, R.id.recycleView_ji, "field 'recycleViewJi'", RecyclerView.class);
    target.layoutJi = Utils.findRequiredViewAsType(source, R.id.layout_ji, "field 'layoutJi'", LinearLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.recycleViewRecommend = Utils.findRequiredViewAsType(source, R.id.recycleView_recommend, "field 'recycleViewRecommend'", RecyclerView.class);
    // Looked up without a cast, so this field only needs to be a View.
    target.viewRecommend = Utils.findRequiredView(source, R.id.viewRecommend, "field 'viewRecommend'");
    target.layoutRecommend = Utils.findRequiredViewAsType(source, R.id.layout_recommend, "field 'layoutRecommend'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.layoutCommentTitle = Utils.findRequiredViewAsType(source, R.id.layout_comment_title, "field 'layoutCommentTitle'", RelativeLayout.class);
    target.recycleViewComment = Utils.findRequiredViewAsType(source, R.id.recycleView_comment, "field 'recycleViewComment'", RecyclerView.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_noComment, "field 'tvNoComment'", TextView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    target.ivRedpacket = Utils.findRequiredViewAsType(source, R.id.iv_redpacket, "field 'ivRedpacket'", ImageView.class);
    // All lookups finish before the constructor returns. If one throws, the fields and listeners
    // set before it stay on the activity.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoDownloadDetailActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binding's own reference first, so any later call takes the exception path above.
    this.target = null;

    // Releases each view reference so the activity no longer holds the view tree. Handlers that
    // read these fields after unbind will see null.
    target.videoplayer = null;
    target.ivLeft = null;
    target.layoutBack = null;
    target.ivRight = null;
    target.ivPlayShare = null;
    target.layoutHeader = null;
    target.tvState = null;
    target.tvName = null;
    target.tvBrief = null;
    target.ivVideoDetailShare = null;
    target.tvPlaycount = null;
    target.tvOther = null;
    target.tvSource = null;
    target.tvDesc = null;
    target.ivFavor = null;
    target.rlVideodetailLike = null;
    target.ivDownload = null;
    target.ivShare = null;
    target.tvFavor = null;
    target.tvDownload = null;
    target.tvShare = null;
    target.ivAd = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.recycleViewJi = null;
    target.layoutJi = null;
    target.tvRecommend = null;
    target.ivRecommend = null;
    target.recycleViewRecommend = null;
    target.viewRecommend = null;
    target.layoutRecommend = null;
    target.tvComment = null;
    target.ivComment = null;
    target.layoutCommentTitle = null;
    target.recycleViewComment = null;
    target.tvNoComment = null;
    target.layoutComment = null;
    target.ivRedpacket = null;
    target.layoutRoot = null;

    // Each listener holds the activity. Removing it stops a view that is still alive elsewhere
    // from keeping the activity reachable or invoking its handlers after unbind.
    view7f08013a.setOnClickListener(null);
    view7f08013a = null;
    view7f080294.setOnClickListener(null);
    view7f080294 = null;
    view7f080130.setOnClickListener(null);
    view7f080130 = null;
    view7f0802ae.setOnClickListener(null);
    view7f0802ae = null;
    view7f0800ff.setOnClickListener(null);
    view7f0800ff = null;
    view7f0800fb.setOnClickListener(null);
    view7f0800fb = null;
    view7f0802fd.setOnClickListener(null);
    view7f0802fd = null;
    view7f0802d0.setOnClickListener(null);
    // With this last field cleared, the binding holds no views and no activity.
    view7f0802d0 = null;
  }
}
