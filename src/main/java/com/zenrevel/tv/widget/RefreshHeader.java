/*
 * A pull-to-refresh header with a spinning wheel, a ball and a success image. Construction
 * inflates the layout, binds the three images and builds a linear rotation animator. The
 * PtrFrameLayout callbacks then drive it: refresh begin sets a flag, the next position change
 * after the finger lifts starts the spin, completion seeks the animator and shows the success
 * image, and reset restores the wheel and ball.
 */
package com.zenrevel.tv.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevel.tv.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class RefreshHeader extends FrameLayout implements PtrUIHandler {
    @BindView(R.id.rota)
    ImageView rotaImage;

    @BindView(R.id.boll)
    ImageView bollImage;

    @BindView(R.id.refresh_suc)
    ImageView refreshSucImage;

    ObjectAnimator objectAnimator;

    private boolean isBeginRefresh;

    public RefreshHeader(Context context) {
        super(context);
        init();
    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public int getBollImageTop() {
        return bollImage.getTop();
    }

    public float getRotaLength() {
        // Circumference of the wheel, height times pi, so a 40 px wheel gives about 125.7 px.
        return (float) (rotaImage.getHeight() * Math.PI);
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.refresh_header, this, true);
        // Must follow the inflate, because the binding looks the three images up by id among the
        // inflated children.
        ButterKnife.bind(this);
        // 20 turns backwards over 10 seconds
        initAnim(-20, 10);
    }

    // Rotates the wheel by the given number of turns within the given number of seconds
    public void initAnim(int turns, int seconds) {
        // Degrees are turns times 360, so the default -20 turns ends at -7200.
        objectAnimator = ObjectAnimator.ofFloat(rotaImage, "rotation", 0f, turns * 360);
        // Converts seconds to milliseconds, giving 10000 for the default call.
        objectAnimator.setDuration(seconds * 1000);
        objectAnimator.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Spins only after the finger is lifted while a refresh is active; the running check keeps
        // repeated position events from restarting the animation.
        if (!isUnderTouch && isBeginRefresh && !objectAnimator.isRunning()) {
            startAnim();
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        isBeginRefresh = true;
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        isBeginRefresh = false;
        if (objectAnimator != null) {
            // Seeks to 10000 ms, the default duration, so the wheel lands on a whole-turn angle.
            objectAnimator.setCurrentPlayTime(10000);
        }
        refreshSuccess();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        isBeginRefresh = false;
        resetHeader();
    }

    public void refreshSuccess() {
        refreshSucImage.setVisibility(VISIBLE);
        rotaImage.setVisibility(INVISIBLE);
        bollImage.setVisibility(INVISIBLE);
    }

    public void resetHeader() {
        // GONE frees its layout space, while the wheel and ball below stay INVISIBLE and keep
        // theirs.
        refreshSucImage.setVisibility(GONE);
        rotaImage.setVisibility(VISIBLE);
        bollImage.setVisibility(VISIBLE);
    }

    @Override
    public void setRotation(float d) {
        getRotaLength();
        rotaImage.setRotation(d);
    }

    public void startAnim() {
        objectAnimator.start();
    }
}
