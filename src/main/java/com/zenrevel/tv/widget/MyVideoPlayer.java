/*
 * Extends the GSY standard player with a cycling aspect-ratio button, a cycling speed button, a
 * mirror/flip transform and a button that moves playback into a floating window. The views are
 * looked up after the base class initialises its layout, and the click handlers mutate mType and
 * mSpeed before reapplying them. Scale type, transform mode and source position are copied into
 * the fullscreen player when it opens and copied back when it closes, so the choices survive the
 * switch. The transform and rotation are reapplied whenever the rendering surface is created or
 * resized.
 */
package com.zenrevel.tv.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.SetupTabAdapter;
import com.zenrevel.tv.bean.Speed;
import com.zenrevel.tv.widget.floatUtil.FloatWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义播放器：比例切换、倍速、悬浮窗
 */
public class MyVideoPlayer extends StandardGSYVideoPlayer {

  private RecyclerView bili_rv;   //比例
  private RecyclerView speed_rv;   //速度
  private TextView setup_mode_tv;   //标准模式
  private LinearLayout setup_ll;
  private TextView mMoreScale;  //比例切换
  private TextView mFloat;    //悬浮
  private TextView mySpeed;         //播放速度
  /**
   * Aspect-ratio mode 0 to 4, which resolveTypeUI maps to a label and a GSY show type.
   */
  private int mType = 0;
  /**
   * Mirror mode for resolveTransform: 0 normal, 1 horizontal mirror, 2 vertical flip.
   */
  private int mTransformSize = 0;
  private String mTypeText = "标准";
  private SetupTabAdapter setupTabAdapter;
  /**
   * Starts at 2, which is the "1.0X" entry in the list built by selectSpeed.
   */
  int currentSpeedIndex = 2; //  当前实际播放速度下标


  //全屏视频参数
  private int mSourcePosition = 0;

  public MyVideoPlayer(Context context, Boolean fullFlag) {
    super(context, fullFlag);
  }

  public MyVideoPlayer(Context context) {
    super(context);
  }

  public MyVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }


  @Override
  protected void init(Context context) {
    super.init(context);
    // Runs after super.init so that the views of the layout from getLayoutId exist when they are
    // looked up.
    initView();
  }

  private void initView() {
    bili_rv = findViewById(R.id.bili_rv);
    speed_rv = findViewById(R.id.speed_rv);
    setup_mode_tv = findViewById(R.id.setup_mode_tv);
    setup_ll = findViewById(R.id.setup_ll);
    mMoreScale = findViewById(R.id.bili);
    mFloat = findViewById(R.id.moreScale);
    mySpeed = findViewById(R.id.speed);

     /*
     * 播放速度
     * */
    mySpeed.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        setSpeed();
      }
    });

    //悬浮窗
    mFloat.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        //创建悬浮窗
        FloatWindow.destroy();

        // The floating view gets the current URL and starts its own playback. This player's
        // position is not passed on.
        FloatPlayerView floatPlayerView = new FloatPlayerView(getContext(),mUrl);
        FloatWindow.with(mContext.getApplicationContext())
              .setView(floatPlayerView)
              .setWidth(0, 0.6f)  //设置悬浮控件宽高
              .setHeight(0, 0.4f)
              .setX(0, 0.8f) //设置控件初始位置
              .setY(1, 0.3f)
              .setMoveType(2)
              .setFilter(false)
              .setMoveStyle(500, new BounceInterpolator())
              .build();
        FloatWindow.get().show();

        ((Activity) mContext).finish();
      }
    });

    //比例切换
    mMoreScale.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Ignored until playback has started at least once, which matches resolveTypeUI's own
        // guard.
        if (!mHadPlay) {
          return;
        }
        // Cycles 0→1→2→3→4→0. For example, from 4 (stretch full) a click returns to 0 (default
        // ratio).
        if (mType == 0) {
          mType = 1;
        } else if (mType == 1) {
          mType = 2;
        } else if (mType == 2) {
          mType = 3;
        } else if (mType == 3) {
          mType = 4;
        } else if (mType == 4) {
          mType = 0;
        }
        resolveTypeUI();
      }
    });


  }

  @Override
  public void onSurfaceSizeChanged(Surface surface, int width, int height) {
    super.onSurfaceSizeChanged(surface, width, height);
    // A resize changes the texture width and height that the mirror pivot is computed from, so the
    // transform is rebuilt.
    resolveTransform();
  }

  @Override
  public void onSurfaceAvailable(Surface surface) {
    super.onSurfaceAvailable(surface);
    // A new surface loses the previous rotation and transform, so both are applied again.
    resolveRotateUI();
    resolveTransform();
  }


  /**
   * Builds a scale matrix about a pivot on the texture view. For example, with a 1080-wide view
   * mode 1 scales x by -1 about x=540, which mirrors the image in place. Values other than 0, 1
   * and 2 leave the current transform unchanged.
   */
  protected void resolveTransform() {
    switch (mTransformSize) {
      case 1: {
        Matrix transform = new Matrix();
        transform.setScale(-1, 1, mTextureView.getWidth() / 2, 0);
        mTextureView.setTransform(transform);
        mTextureView.invalidate();
        break;
      }
      case 2: {
        Matrix transform = new Matrix();
        transform.setScale(1, -1, 0, mTextureView.getHeight() / 2);
        mTextureView.setTransform(transform);
        mTextureView.invalidate();
        break;
      }
      case 0: {
        Matrix transform = new Matrix();
        transform.setScale(1, 1, mTextureView.getWidth() / 2, 0);
        mTextureView.setTransform(transform);
        mTextureView.invalidate();
        break;
      }
    }
  }

  @Override
  public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
    // The base class creates the fullscreen instance from the same layout, so the cast holds and
    // the user's choices are copied over before it is shown.
    MyVideoPlayer sampleVideo = (MyVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
    sampleVideo.mSourcePosition = mSourcePosition;
    sampleVideo.mType = mType;
    sampleVideo.mTransformSize = mTransformSize;
    sampleVideo.mUrl = mUrl;
    sampleVideo.mTypeText = mTypeText;
    // Applies the copied mType to the new instance's button text and show type.
    sampleVideo.resolveTypeUI();

    return sampleVideo;
  }


  @Override
  protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
    super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    // On leaving fullscreen, the fullscreen instance's choices are copied back so changes made
    // there persist.
    if (gsyVideoPlayer != null) {
      MyVideoPlayer sampleVideo = (MyVideoPlayer) gsyVideoPlayer;
      mSourcePosition = sampleVideo.mSourcePosition;
      mType = sampleVideo.mType;
      mTransformSize = sampleVideo.mTransformSize;
      mTypeText = sampleVideo.mTypeText;
      // Re-prepares this player with its saved URL, cache flag, cache path and title after it
      // regains the display.
      setUp(mUrl, mCache, mCachePath, mTitle);
      resolveTypeUI();
    }
  }

  //设置播放速度
  private void selectSpeed() {
    // Swaps the settings row for the speed grid. Picking an item swaps them back.
    speed_rv.setVisibility(View.VISIBLE);
    setup_ll.setVisibility(View.GONE);

    List<Speed> speedList = new ArrayList<>();

    speedList.add(new Speed(0, "0.5X"));
    speedList.add(new Speed(1, "0.75X"));
    speedList.add(new Speed(2, "1.0X"));
    speedList.add(new Speed(3, "1.25X"));
    speedList.add(new Speed(4, "1.5X"));
    speedList.add(new Speed(5, "1.75X"));
    speedList.add(new Speed(6, "2.0X"));

    // 当前播放速度显示
    for (int i = 0; i < speedList.size(); i++) {

      if (speedList.get(i).getName().contains(getSpeed() + "")) {
        currentSpeedIndex = i;
      }
    }

    //设置速度列表
    setupTabAdapter = new SetupTabAdapter(App.getContext(), speedList, currentSpeedIndex);
    // Seven columns, so all seven speeds fit on one row.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(App.getContext(), 7);
    speed_rv.setLayoutManager(gridLayoutManager);
    speed_rv.setAdapter(setupTabAdapter);

    //设置播放速度
    setupTabAdapter.setOnItemListener(new SetupTabAdapter.OnItemListener() {
      @Override
      public void onItemClick(Speed speed, int position) {
        try {
          if (getCurrentPlayer() != null) {
            // Strips the trailing "X" and parses the rest, for example "1.5X" becomes 1.5. A parse
            // failure is caught and printed, and the menu stays open.
            getCurrentPlayer().setSpeed(Float.parseFloat(speed.getName().replace("X", "")));
            setupTabAdapter.setSelectPosition(speed.getPosition());
            setupTabAdapter.notifyDataSetChanged();
            speed_rv.setVisibility(View.GONE);
            setup_ll.setVisibility(View.VISIBLE);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

  }


  private void resolveRotateUI() {
    if (!mHadPlay) {
      return;
    }
    // mRotate is owned by the base player. It is reapplied here because the texture view may have
    // been recreated.
    mTextureView.setRotation(mRotate);
    mTextureView.requestLayout();
  }


  /*
   *播放速度设置
   * */
  public void setSpeed() {
    // Switches on the float's string form, so it only matches the exact printed values. For
    // example, 1.0 prints as "1.0" and advances to 1.25, and 2.0 wraps to 0.5. Any speed outside
    // the seven values is left unchanged, but it is still shown and reapplied.
    switch (mSpeed + "") {
      case "0.5":
        mSpeed = (float) 0.75;
        break;
      case "0.75":
        mSpeed = (float) 1.0;
        break;
      case "1.0":
        mSpeed = (float) 1.25;
        break;
      case "1.25":
        mSpeed = (float) 1.5;
        break;
      case "1.5":
        mSpeed = (float) 1.75;
        break;
      case "1.75":
        mSpeed = (float) 2.0;
        break;
      case "2.0":
        mSpeed = (float) 0.5;
        break;
    }

    mySpeed.setText(mSpeed + "倍速");
    // Pushes the new speed into the active playback, and the label above keeps the button in step.
    setSpeedPlaying(mSpeed, false);
  }


  private void resolveTypeUI() {
    if (!mHadPlay) {
      return;
    }
    if (mType == 1) {
      mMoreScale.setText("16:9");
      // setShowType is a static GSY setting, so it applies to every player until it is changed.
      GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9);
    } else if (mType == 2) {
      mMoreScale.setText("4:3");
      GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3);
    } else if (mType == 3) {
      mMoreScale.setText("全屏");
      GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
    } else if (mType == 4) {
      mMoreScale.setText("拉伸全屏");
      GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
    } else if (mType == 0) {
      mMoreScale.setText("默认比例");
      GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
    }
    // Applies the new show type to the texture view, and requestLayout makes the new size take
    // effect.
    changeTextureViewShowType();
    if (mTextureView != null)
      mTextureView.requestLayout();
  }

  @Override
  public int getLayoutId() {
    // Supplies the custom layout that contains the ratio, speed, floating-window and settings
    // views looked up in initView.
    return R.layout.my_video_player;
  }


}
